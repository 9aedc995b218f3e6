/*
 * Shows one phrase as an HTML page in a WebView, with buttons to step to its neighbours, add it to
 * favorites, finish or go home, and a link that opens another headword. The intent's "wordId" and
 * "dictId" extras hold the card's word: loadWord builds the page from them and setCardWord
 * rewrites them. Page events go to a TranslateWordCallback and the step buttons to a
 * WordNavigator, both given this activity. The favorite button reads pageLoaded, which starts
 * false and is not set in this class.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.torvibex.phrasebook.AppConfig;
import com.torvibex.phrasebook.DictionaryInfo;
import com.torvibex.phrasebook.Items.WordItem;
import com.torvibex.phrasebook.WordList;

/**
 * The card of a phrase: headword, translation and a link to another headword, stepping through
 * the list it was opened from (the catalog's folder in mode 100, all phrases otherwise).
 */
public class TranslateActivity extends Activity
{
	/**
	 * Column 0 of getWordText is the headword, 1 the translation and 2 the linked headword, null
	 * when there is none.
	 */
	WordList wordList;
	WebView webView;
	boolean pageLoaded;
	boolean navigating;
	int viewedCount;
	WordItem lastWord;
	private WordNavigator navigator;
	private WordCallback callback;
	private Button previousButton;
	private Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.translate_main);
		// A missing mode counts as 100 and uses the catalog's current list, so
		// BookActivity.instance must exist. Any other mode, such as 102, reads all phrases.
		wordList = getIntent().getIntExtra("mode", 100) == 100 ? BookActivity.instance.getCurrentList() : new WordList(new DictionaryInfo(this));
		navigator = new WordNavigator(this);
		callback = new TranslateWordCallback(this);
		webView = (WebView)findViewById(R.id.translate_web);
		webView.setWebViewClient(new WebViewClient()
			{
			public void onPageStarted(WebView view, String url, Bitmap favicon)
				{
				callback.onLoadingStarted();
				}

			public boolean shouldOverrideUrlLoading(WebView view, String url)
				{
				// Drops the "word:" prefix and decodes the rest: "word:You're%20welcome" gives
				// "You're welcome". loadWord then rebuilds the page from the extras, so the page
				// only changes if the callback has rewritten them.
				callback.onWordSelected(Uri.decode(url.substring("word:".length())), getIntent().getIntExtra("dictId", 0));
				loadWord();
				// Returning true keeps the WebView from loading the word: URL itself.
				return true;
				}

			public void onPageFinished(WebView view, String url)
				{
				callback.onWordChanged();
				}
			});
		previousButton = (Button)findViewById(R.id.translate_previous);
		nextButton = (Button)findViewById(R.id.translate_next);
		View.OnClickListener stepListener = new View.OnClickListener()
			{
			public void onClick(View view)
				{
				navigating = true;
				if (view == previousButton) navigator.goPrevious();
				else navigator.goNext();
				}
			};
		previousButton.setOnClickListener(stepListener);
		nextButton.setOnClickListener(stepListener);
		findViewById(R.id.translate_done).setOnClickListener(new DoneClickListener(this));
		findViewById(R.id.translate_home).setOnClickListener(new HomeClickListener(this));
		findViewById(R.id.translate_favorite).setOnClickListener(new View.OnClickListener()
			{
			public void onClick(View view)
				{
				// Clicks before pageLoaded do nothing. The word added comes from lastWord, not
				// from the intent.
				if (pageLoaded) TabActivity.manager.add(wordList.getWordText(lastWord.getPosition(), 0));
				}
			});
		loadWord();
		updateButtons();
	}

	void loadWord()
	{
		int wordId = getIntent().getIntExtra("wordId", -1);
		AppConfig.setCurrentWord(new WordItem(wordId, wordList.getDictId(), wordId));
		String link = wordList.getWordText(wordId, 2);
		// Every text is HTML-escaped, and the link is also URI-encoded, so "You're welcome"
		// becomes href "word:You're%20welcome" with the text "You&#39;re welcome".
		webView.loadDataWithBaseURL(null, "<html><body><h2>" + TextUtils.htmlEncode(wordList.getWordText(wordId, 0)) + "</h2><p>"
			+ TextUtils.htmlEncode(wordList.getWordText(wordId, 1)) + "</p>"
			+ (link == null ? "" : "<p>&rarr; <a href=\"word:" + Uri.encode(link) + "\">" + TextUtils.htmlEncode(link) + "</a></p>")
			+ "</body></html>", "text/html", "UTF-8", null);
	}

	void updateButtons()
	{
		previousButton.setEnabled(navigator.getPreviousWordId() != -1);
		nextButton.setEnabled(navigator.getNextWordId() != -1);
	}

	// the word that the page shows becomes the card's word
	void setCardWord(int dictId, int position)
	{
		// putExtra changes the activity's own intent, so later reads in loadWord and the link
		// handler see the new word.
		getIntent().putExtra("dictId", dictId).putExtra("wordId", position);
		updateButtons();
	}

	// Done hands the shown word back
	void setWordResult()
	{
		// The result is built from lastWord, the word the page showed. After a followed link, this
		// differs from the card's starting word.
		setResult(RESULT_OK, new Intent().putExtra("word", wordList.getWordText(lastWord.getPosition(), 0))
			.putExtra("dictId", lastWord.getDictId()).putExtra("wordId", lastWord.getWordId()));
	}

	void showTitle(WordItem word)
	{
		setTitle(wordList.getWordText(word.getPosition(), 0));
	}

	void stopNavigating()
	{
		navigating = false;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		new WebViewDestroyRunnable(this).run();
	}
}
