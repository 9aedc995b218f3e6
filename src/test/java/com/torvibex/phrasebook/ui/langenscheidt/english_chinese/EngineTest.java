/*
 * Tests the dictionary engine directly on the sample, without starting any screen. It covers
 * wildcard search over headwords, word lookup inside a catalog list, link and title texts, and an
 * empty dictionary when the file is absent.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.torvibex.phrasebook.AppConfig;
import com.torvibex.phrasebook.DictionaryIndex;
import com.torvibex.phrasebook.DictionaryInfo;
import com.torvibex.phrasebook.Items.ListItem;
import com.torvibex.phrasebook.WordList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EngineTest extends AppTest
{
	static List<String> titles(ArrayList items)
	{
		List<String> titles = new ArrayList<>();
		for (Object item : items) titles.add(((ListItem)item).getTitle());
		return titles;
	}

	@Test
	public void wildcardPatternsMatchWholeHeadwordsIgnoringCase() throws Exception
	{
		installSample();
		DictionaryIndex index = new DictionaryIndex(new DictionaryInfo(RuntimeEnvironment.getApplication()));
		// ? stands for one character and * for any run, case is ignored, and a pattern must cover
		// the whole headword, so "wat" and "(water)" find nothing.
		assertEquals(asList("tea"), titles(index.search(SearchMode.WILL_CARD, "t?a")));
		assertEquals(asList("Where is the station?", "Where is the toilet?"), titles(index.search(SearchMode.WILL_CARD, "WHERE*")));
		assertEquals(asList("How much is it?"), titles(index.search(SearchMode.WILL_CARD, "how much is it?")));
		assertTrue(index.search(SearchMode.WILL_CARD, "wat").isEmpty());
		assertTrue(index.search(SearchMode.WILL_CARD, "(water)").isEmpty());
		// NONE with no pattern returns every headword in getWordIndex order.
		assertEquals(index.getWordIndex(), titles(index.search(SearchMode.NONE, null)));
		ListItem tea = (ListItem)index.search(SearchMode.WILL_CARD, "tea").get(0);
		// A row's id is its headword's index in getWordIndex.
		assertEquals(index.getWordIndex().indexOf("tea"), tea.getId());
	}

	@Test
	public void listsFindOnlyTheirOwnPhrases() throws Exception
	{
		installSample();
		DictionaryInfo dictionary = new DictionaryInfo(RuntimeEnvironment.getApplication());
		WordList drinks = new WordList(dictionary, new ArrayList<>(asList(1, 0)));
		assertEquals(asList(1, 0, 1), drinks.getPath());
		assertEquals(1, drinks.findWord("tea", -1).getWordId());
		// findWord finds only the phrases of its own list: "Hello" belongs to another folder and
		// "Drinks" is a folder, so both give -1.
		assertEquals(-1, drinks.findWord("Hello", -1).getWordId());
		assertEquals(-1, drinks.findWord("tea", 2).getWordId());
		assertEquals(-1, new WordList(dictionary, new ArrayList<>(asList(1))).findWord("Drinks", -1).getWordId());
		assertEquals("water", drinks.getWordText(1, 2));
		// Column 2 is null for a phrase without a link.
		assertNull(drinks.getWordText(0, 2));
		assertEquals("英汉常用语手册", dictionary.getCatalogInfo().getTitle().getText(1, 2));
	}

	@Test
	public void aDictionaryThatIsNotThereIsEmpty()
	{
		// Storage 1 is the card, where no file was installed, so the dictionary reads as empty.
		AppConfig.setDictionaryStorage(1);
		DictionaryInfo dictionary = new DictionaryInfo(RuntimeEnvironment.getApplication());
		assertTrue(dictionary.getWords().isEmpty() && dictionary.getDictIds().isEmpty());
		assertEquals(0, new WordList(dictionary, new ArrayList()).getCount());
	}
}
