/*
 * Hosts the catalog, dictionary and favorites screens as tabs and owns the static FavoritesManager
 * that the other screens use. onCreate reads the settings, creates the manager over the private
 * "Favorites" preferences and leaves the rest of start-up to a message for its handler.
 * checkInstall adds the tabs at once when the dictionary is installed; otherwise it starts
 * LoadBase with request 1, whose result either adds the tabs or finishes. Settings are saved on
 * each pause, and the menu key opens dialog 1 unless CardLauncher handles it.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;

import com.torvibex.phrasebook.AppConfig;
import com.torvibex.phrasebook.CardLauncher;
import com.torvibex.phrasebook.DictionaryInfo;
import com.torvibex.phrasebook.FavoritesManager;

/**
 * The launcher: the catalog, dictionary and favorites tabs, once the dictionary is installed.
 */
public class TabActivity extends android.app.TabActivity
{
	/**
	 * Static so that FavoritesActivity and TranslateActivity reach it as TabActivity.manager.
	 * Every onCreate replaces it.
	 */
	static FavoritesManager manager;
	final Handler handler = new TabHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppConfig.readSettings(this);
		manager = new FavoritesManager(getSharedPreferences("Favorites", MODE_PRIVATE));
		handler.sendEmptyMessage(200);
	}

/*--------------------------------
 * START-UP CHECK
 * the install screen first while the dictionary is not installed
---------------------------------*/
	void checkInstall()
	{
		if (AppConfig.isDictionaryInstalled()) addTabs();
		else startActivityForResult(new Intent(this, LoadBase.class), 1);
	}

	final void addTabs()
	{
		TabHost tabHost = getTabHost();
		// Both arrays are indexed by TabKind ordinal, so their order must follow TabKind's
		// declaration order. Each tab's tag is the kind's name, which is what getSpecByTag looks
		// up.
		Class[] screens = {BookActivity.class, DictionaryActivity.class, FavoritesActivity.class};
		int[] labels = {R.string.tab_catalog, R.string.tab_dictionary, R.string.tab_favorites};
		for (TabKind kind : TabKind.values())
			tabHost.addTab(tabHost.newTabSpec(kind.name()).setIndicator(getString(labels[kind.ordinal()]))
				.setContent(new Intent(this, screens[kind.ordinal()])));
	}

	// LoadBase's result: 2 leaves the app, 3 goes on, 4 also records the dictionary as on the card
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != 1) return;
		if (resultCode == 4)
			{
			AppConfig.setDictionaryStorage(1);
			AppConfig.setDictionaryInstalled(true);
			}
		// Any other result, including RESULT_CANCELED, finishes the launcher without tabs.
		if (resultCode == 3 || resultCode == 4) addTabs();
		else finish();
	}

	public void showMainTab()
	{
		getTabHost().setCurrentTab(TabKind.catalog.ordinal());
	}

	static int getAboutTitleRes(TabActivity activity)
	{
		return R.string.title_about;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		new SettingsSaveRunnable(this).run();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode != KeyEvent.KEYCODE_MENU) return super.onKeyDown(keyCode, event);
		// The menu key is always consumed: either CardLauncher handles it or the action list
		// opens.
		if (!CardLauncher.handleMenuKey(event)) showDialog(1);
		return true;
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Only id 1 builds the action list; every other id gets the news dialog.
		if (id == 1)
			{
			WordListAdapter adapter = new WordListAdapter(this, this, new DictionaryInfo(this));
			return new AlertDialog.Builder(this).setTitle(R.string.app_name)
				.setAdapter(adapter, new ItemActionListener(this, adapter)).create();
			}
		// 3: news
		View view = getLayoutInflater().inflate(R.layout.news_dialog, null);
		SocialLinkListener listener = new SocialLinkListener(this);
		view.findViewById(R.id.btn_feed).setOnClickListener(listener);
		view.findViewById(R.id.btn_facebook).setOnClickListener(listener);
		view.findViewById(R.id.btn_twitter).setOnClickListener(listener);
		return new AlertDialog.Builder(this).setTitle(R.string.title_news).setView(view).create();
	}
}
