/*
 * Gets dictionary, sound and morphology data files onto the device, either by downloading them or
 * by having the user copy them from a PC into an SD card directory. onCreate reads part ids, URLs
 * and sizes from string resources and builds the text for each panel. The main panel's choice goes
 * to processMainChoice, which opens either the offline panel or, through startDownload and
 * showOnlinePanel, the storage choice panel. From that panel the confirmation dialog calls
 * beginDownload, which passes the ids, URLs and skip list to Downloader. The step field records
 * the active panel so onKeyDown can step back, and finishWithResult records installed components
 * in AppConfig before closing.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torvibex.phrasebook.AppConfig;
import com.torvibex.phrasebook.CardLauncher;
import com.torvibex.phrasebook.Downloader;

import java.io.File;
import java.util.ArrayList;

public class LoadBase extends Activity
{
	/**
	 * Assigned in onCreate, so it holds the most recently created activity for static code.
	 */
	static LoadBase	instance;
	public static	Handler handler=new LoadBaseHandler();
	/**
	 * Static so that onStop and the Back key can stop the transfer. Each call to startDownload
	 * replaces it with a new instance.
	 */
	static  Downloader 	downloader;
	RadioGroup 			onlineRadioGroup;
	RadioGroup 			mainRadioGroup;
		



	private CheckBox soundCheck;
	private CheckBox dictCheck;
	private CheckBox morphCheck;
	String		offlineInfo;//information for offline mode
	
	private String dictInfo;//information for dictionary files
	private String soundInfo;//information for sound files
	private String morphInfo;//information for morf files

	private String loadMessage;// text on the main panel about items for download
	int			selectedIndex;// checked item on OTA panel 1 - external card; 2- internal memory

	boolean		soundEnabled=false;
	boolean		morphEnabled=false;
	
	
	String[] 	dictIds= new String[2];  // part 1 and part2 of dictinary files(ids only)
	private String[]	soundIds= new String[2];// part 1 and part2 of sound
	private String[]	morphIds= new String[2];// part 1 and part2 of morf
	/**
	 * Filled in onCreate in the same order as urls, so index i in allIds and in urls names the
	 * same part. The skip indexes built in beginDownload refer to this order.
	 */
	String[]		allIds=new String[6]; //all ids
	private	int[] dictSizes=new int[2]; // size 1 and 2 of the dictionary part1,part2
	private	int[] soundSizes=new int[2]; // size 1 and 2 of the sound part1,part2	
	private int[] morphSizes=new int[2]; // size 1 and 2 of the morf part1,part2	
	/**
	 * Filled by beginDownload with the allIds/urls indexes, 0 to 5, that the Downloader should
	 * skip because their component is installed or unchecked.
	 */
	ArrayList pendingSteps=new ArrayList();// indexes of the parts that are not downloaded

	private String notFoundText;
	private String dictDirName;
	String 		urls[]=new String[6];//url dictionary part1, dictionary part2, sound 1,sound 2, morf 1, morf2

	String dialogMessage;


	/**
	 * 1 is the main panel, 2 the offline panel, 3 the offline panel after updateOfflineText, 5 the
	 * online storage panel and 6 the download banner. onKeyDown reads it to decide what Back does.
	 */
	int 		step=1;//current step of the load process
	private LayoutInflater inflater;
	private View dialogView;
	private AlertDialog dialog;
	private TextView dialogText;
	private long[]	externalSizes;// sizes for external option on OTA panel
	private long[]	internalSizes;// sizes for internal  option on OTA panel
	
	//sizes for options on OTA panel
	private long[]	dictBytes={0,0,0};// total, external, internal
	/**
	 * Index 0 is the size to fetch. Indexes 1 and 2 are the bytes already present on storage
	 * option 1 or 2, matching selectedIndex. These arrays stay at zero for installed components,
	 * because startDownload refreshes only missing ones.
	 */
	long[]			soundBytes={0,0,0};// total, external, internal
	long[]			morphBytes={0,0,0};// total, external, internal
	long			totalBytes=0;// general OTA size
	/**
	 * Recomputed by updateSelection for the chosen storage. updateOptions also overwrites it as
	 * scratch while it checks both options.
	 */
	long			selectedBytes=0;// bytes already present on the selected storage
	//boolean to prevent update text for checkboxes on OTA pane(summary)
	boolean			updating;


	
	
	/**
	 * 1 for the external card, which the PC copy path also uses, and 2 for internal memory. It is
	 * passed to Downloader.download and stored through AppConfig on success.
	 */
	int 		downloadMode;
	private Button okButton; // load button on the main panel
	Button 		stopButton;//close button on the progress banner
	Button 		offlineBackButton;// back button on offline panel
	private Button 		offlineForwardButton;//load button on offline panel
	private Button 		onlineBackButton;//back button on OTA panel
	Button 		onlineForwardButton;//load button on OTA panel
	LinearLayout mainLayout;// main panel of the activity
	LinearLayout onlinePanel;// OTA panel
	LinearLayout downloadPanel;// panel banner
	LinearLayout offlinePanel;//  offline panel
	ProgressBar progressBar;// progress bar on banner 
	TextView progressTopText;//text on the banner(name and size of the downloading file)
	TextView offlineText;// text on offline panel(information about files to download)
	private TextView loadText;// text on main panel (information about files to download)
	private RadioButton externalRadio;// Radio button for external on the OTA panel
	private RadioButton 		internalRadio;// Radio button for internal  on the OTA panel
	private TextView onlineSummaryText;// summary for OTA panel(size of new files|selected files).
	
	
	

	private ConnectivityManager connectivity;// conectivity manager
	private NetworkInfo networkInfo;//network info  obtained by connectivity manager
	
	
/*--------------------------------
 * ERROR_DIALOG
---------------------------------*/
	private Dialog createErrorDialog(String message) 
	{
		


		// Builds an alert showing the given message, whose OK button returns to the main panel and
		// resets step to 1. It writes the shared dialogView, dialogText and dialog fields, and it
		// relies on inflater having been set by onCreateDialog.
		dialogView = inflater.inflate(R.layout.load_base_dialog,null);

		dialogText = (TextView)dialogView.findViewById(R.id.LoadBase_Message);
		dialogText.setText(message);

		dialog=new AlertDialog.Builder(this)
		           .setIcon(android.R.drawable.ic_dialog_alert)
		           .setTitle(R.string.shdd_not_base_error_dialog_title)
		           .setView(dialogView)
		           .setPositiveButton(R.string.shdd_not_base_ok, new DialogInterface.OnClickListener() 
		           {
						public void onClick(DialogInterface dialog, int whichButton) 
						{
							showMainPanel();
							step=1;
						}// onClick)
		           })
		           .create();
		return dialog;
	}
	

	/**
	 * Picks the largest unit, in powers of 1024, whose whole count is at least one, and truncates
	 * to one decimal. For example, 1572864 gives 1.5 Mb and 2048 gives 2.0 Kb, while 500 gives
	 * 500.0 b because the double is appended as it is.
	 */
	public static String formatSize(double size) 
		{
		double scale2;
		double scale3;   
		scale2=size/1024.0/1024.0;
		scale3=size/1024.0;
		String result="";
		
		if    (Math.floor(size/(1024.0*1024.0))   > 0)
			result=Double.toString(Math.floor(scale2*10)/10) + " Mb"; 
		else
			if    (Math.floor(scale3)   > 0)
			result=Double.toString(Math.floor(scale3*10)/10) + " Kb"; 
			else
				result=size+" b";
		 return result; 
		}

/*--------------------------------
 * UPDATE_SELECTION
---------------------------------*/
	
	final void updateSelection(int downloadType)
	{
		// Sums the bytes already present on storage option downloadType (1 external, 2 internal):
		// the dictionary's when it is not installed, plus sound and morphology when their boxes
		// are checked. For example, with totalBytes at 30 MB and 30 MB already there, nothing
		// remains, so Load is disabled. Only updateOptions re-enables it.
		selectedIndex=downloadType;
		selectedBytes=0;
		if (!AppConfig.isDictionaryInstalled()) selectedBytes=dictBytes[selectedIndex];
		if (soundEnabled) selectedBytes+=soundBytes[downloadType];
		if (morphEnabled) selectedBytes+=morphBytes[downloadType];
	
		if (totalBytes==selectedBytes) 		onlineForwardButton.setEnabled(false);
	
		onlineSummaryText.setText("\n"+getString(R.string.shdd_not_base_text_ota_bottom,formatSize(totalBytes),formatSize(selectedBytes))+
				getString(R.string.shdd_not_base_text_choose));
	}
	
/*--------------------------------
 * ENSURE_STORAGE_DIR
 * opens directory on SDcard to write an ota files to it
---------------------------------*/
	final boolean ensureStorageDir()
	{
	  	// Returns true only when external storage is mounted and the brand-named directory under
	  	// /sdcard already exists or is created. A shared card, or any other state, gives false.
	  	boolean status=false;
	  	String storageState=Environment.getExternalStorageState();
	  	if (storageState.equals(Environment.MEDIA_MOUNTED))
			{
			File dir=new File("/sdcard/"+getApplicationContext().getString(R.string.shdd_brand_dictonary));
				if	(!dir.exists())
				{//create new one
					status=dir.mkdirs();
				}
				else
					{
					status=true;
					}
			}
	  	else
	  		if (storageState.equals(Environment.MEDIA_SHARED))
	  			{
	  			status=false;
	  			}
	  	return status;
	}
	
/*--------------------------------
 * SHOW_MAIN_PANEL
---------------------------------*/
	final void showMainPanel()
	{
		offlinePanel.setVisibility(View.GONE);
		mainLayout.setVisibility(View.VISIBLE);
	}


/*--------------------------------
 * START_DOWNLOAD
---------------------------------*/
	final void startDownload()
		{
		// Re-enables both storage radios, which updateOptions may have disabled earlier. It then
		// asks a new Downloader for per-part sizes of each component still not installed.
		// Installed components keep their earlier arrays, which are zeros at first, so they add
		// nothing to the totals.
		externalRadio.setEnabled(true);
		internalRadio.setEnabled(true);
		downloader=new Downloader(this,progressTopText,progressBar,stopButton);
		if (!AppConfig.isDictionaryInstalled()) dictBytes=downloader.getPartSizes(dictIds, dictSizes);
		if (!AppConfig.isSoundInstalled()) soundBytes=downloader.getPartSizes(soundIds, soundSizes);
		if (!AppConfig.isMorphologyInstalled()) morphBytes=downloader.getPartSizes(morphIds, morphSizes);
		showOnlinePanel();
		
		}

	
/*--------------------------------
 * UPDATE_OPTIONS
---------------------------------*/
	final void updateOptions()
		{
		// For each storage option, the bytes still needed are totalBytes minus what is already on
		// that storage. External is usable only if its first size value covers that amount and the
		// directory can be made. Internal is usable only if its first size value covers it. For
		// example, a 40 MB total with 10 MB already on the card needs 30 MB there. A checked
		// option that becomes unusable loses its check, with a low-memory toast.
		onlineForwardButton.setEnabled(true);
	
		for (int option=1;option<3;option++)
			{
			// Scratch value for this option. showOnlinePanel calls updateSelection afterwards to
			// set it for the chosen storage.
			selectedBytes=dictBytes[option]+soundBytes[option]+morphBytes[option];
			if (option==1)
				{
				if (!(externalSizes[0]>=(totalBytes-selectedBytes)&&ensureStorageDir()))
						{
						if (externalRadio.isChecked()) CardLauncher.showToast(this,getString(R.string.shdd_not_base_toast_memmory_low));
						externalRadio.setChecked(false);
						externalRadio.setEnabled(false);
						}
					else
						{
						externalRadio.setEnabled(true);
						}
				}
			
			if (option==2) 
				{
				if (!(internalSizes[0]<(totalBytes-selectedBytes))) 
						{
						internalRadio.setEnabled(true);
						
						// When both options fit, internal is checked first and external last, so
						// the external radio ends up as the last one checked.
						if (externalRadio.isEnabled())
							{
							if (!internalRadio.isChecked()) 
								{
								internalRadio.setChecked(true);
								externalRadio.setChecked(true);	
								}
							}
						else
							{
							// Only internal has room, so it becomes the choice.
							internalRadio.setChecked(true);
							}
						}
				else 
					{
					if (internalRadio.isChecked()) CardLauncher.showToast(this,getString(R.string.shdd_not_base_toast_memmory_low));
					internalRadio.setChecked(false);
					internalRadio.setEnabled(false);
					// Neither storage has room, so nothing can be loaded.
					if (!externalRadio.isEnabled()) 
					{
						onlineForwardButton. setEnabled(false);
					}
					else externalRadio.setChecked(true);
					
					}
				}
			}
		}

/*--------------------------------
 * SHOW_ONLINE_PANEL
---------------------------------*/
 final void showOnlinePanel()
	{
	// The first value of each storage info array is the first figure shown in the option labels
	// and the one updateOptions compares against the bytes needed.
	externalSizes=Downloader.getStorageInfo(1);
	internalSizes=Downloader.getStorageInfo(2);
	
	// Keeps the internal radio's listener from reacting while the checks below are changed in
	// code. It is cleared at the end of this method.
	updating=true;
	
	soundEnabled=false;
	morphEnabled=false;
	
	// Rebuilt as the sum of index 0 for each component still to install. Sound and morphology
	// count only when the app has them and they are missing, and the dictionary counts when it is
	// missing.
	totalBytes=0;
	
	if (AppConfig.hasSound() && !AppConfig.isSoundInstalled()) 
		{
		soundCheck.setChecked(true);
		soundEnabled=true;
		totalBytes+=soundBytes[0];
		soundCheck.setText(getString(R.string.shdd_not_base_check_sound,(" ("+formatSize(soundBytes[0])+")")));
		}
	
	if (AppConfig.hasMorphology() && !AppConfig.isMorphologyInstalled()) 
		{
		morphCheck.setChecked(true);
		morphEnabled=true;
		totalBytes+=morphBytes[0];
		morphCheck.setText(getString(R.string.shdd_not_base_check_morph,(" ("+formatSize(morphBytes[0])+")")));
		}
	
	if (!AppConfig.isDictionaryInstalled()) 
		{
		totalBytes+=dictBytes[0];
		dictCheck.setText(getString(R.string.shdd_not_base_check_dict,(" ("+formatSize(dictBytes[0])+")")));
		}
	
	externalRadio.setText(getString(R.string.shdd_not_base_online_external,formatSize(externalSizes[0]),formatSize(externalSizes[1])));
	internalRadio.setText(getString(R.string.shdd_not_base_online_internal,formatSize(internalSizes[0]),formatSize(internalSizes[1])));
	
	// Defaults to external and lets updateOptions disable or move the choice. updateSelection must
	// run after it, because updateOptions overwrites selectedBytes.
	externalRadio.setChecked(true);
	updateOptions();
	updateSelection(1);

	
	externalRadio.requestFocus();
	mainLayout.setVisibility(View.GONE);
	onlinePanel.setVisibility(View.VISIBLE);
	// Marks the online panel, so Back hides it and returns to the main panel.
	step=5;
	updating=false;
	}

 

/*--------------------------------
 * UPDATE_OFFLINE_TEXT
 * update offline text with respect 
 * to state of the external card
---------------------------------*/
	final void updateOfflineText()
	{

		// Chooses one message when the SD card is currently shared with a PC and another for any
		// other state; both name the dictionary directory. Setting step 3 makes Back restore
		// offlineInfo.
		String storageState=Environment.getExternalStorageState();
		
		if (Environment.MEDIA_SHARED.equals(storageState)) 
				{
				
				offlineText.setText(getString(R.string.shdd_not_base_offline_info2_1,getApplicationContext().getString(R.string.shdd_brand_dictonary)));
				}
		else 
				{
				offlineText.setText(getString(R.string.shdd_not_base_offline_info2,getApplicationContext().getString(R.string.shdd_brand_dictonary)));
				}	
		step=3;
	}

/*--------------------------------
 * PROCESS_MAIN_CHOICE
 * OTA download or copying files from PC
---------------------------------*/
	void processMainChoice()
	{
		// OTA goes to startDownload. PC first needs the SD directory; if it cannot be made, dialog
		// 3 reports a missing card and the main panel stays. With no choice made, nothing happens.
		switch (mainRadioGroup.getCheckedRadioButtonId())
			{
			case R.id.ButtonOTA:
				startDownload();
				break;
			case R.id.ButtonPC:
				if (!ensureStorageDir())
					{
					showDialog(3);
					break;
					}
				// Files copied from a PC go to the external card, so this is mode 1.
				downloadMode=1;
				offlineBackButton.requestFocus();
				mainLayout.setVisibility(View.GONE);
				offlinePanel.setVisibility(View.VISIBLE);
				offlineText.setText(offlineInfo);
				step=2;
				break;
			default:
				break;
			}
	}

/*--------------------------------
 * REFRESH_OFFLINE_PANEL
---------------------------------*/
	void refreshOfflinePanel()
	{
		// Hiding the offline panel and showing it again requests a fresh layout of it.
		offlinePanel.setVisibility(View.GONE);
		offlinePanel.setVisibility(View.VISIBLE);
	}

/*--------------------------------
 * DICT_FILES_EXIST
 * checks that the dictionary parts are on the SD card
---------------------------------*/
	boolean dictFilesExist()
	{
		// Each non-empty dictionary id needs a matching .sdc file in the /sdcard directory, and an
		// empty id is skipped. For example, ids {"a",""} need only a.sdc. Any missing file returns
		// false at once.
		boolean status=false;
		String dirPath="/sdcard/"+getApplicationContext().getString(R.string.shdd_brand_dictonary);
		File[] files={new File(dirPath+"/"+dictIds[0]+".sdc"),new File(dirPath+"/"+dictIds[1]+".sdc")};
		for (int i=0;i<2;i++)
			{
			if (dictIds[i].compareTo("")!=0 && !files[i].exists()) return status;
			}
		status=true;
		return status;
	}

/*--------------------------------
 * CONFIRM_ONLINE_DOWNLOAD
---------------------------------*/
	void confirmOnlineDownload()
	{
		switch (onlineRadioGroup.getCheckedRadioButtonId())
			{
			// With no storage radio checked there is nothing to confirm.
			case -1:
				return;
			case R.id.onlineButtonExternal:
				downloadMode=1;
				break;
			case R.id.onlineButtonInternal:
				downloadMode=2;
				break;
			default:
				break;
			}
		// Android caches a managed dialog after it is first created. Removing id 0 first makes
		// onCreateDialog rebuild it with the current network and byte counts.
		removeDialog(0);
		showDialog(0);
	}

/*--------------------------------
 * BEGIN_DOWNLOAD
 * shows the progress banner and starts loading of the files
---------------------------------*/
	void beginDownload()
	{
		stopButton.requestFocus();
		onlinePanel.setVisibility(View.GONE);
		downloadPanel.setVisibility(View.VISIBLE);
		step=6;
		// Indexes follow the allIds/urls order: 0–1 dictionary, 2–3 sound, 4–5 morphology. A
		// component's pair is added when it is already installed or, for sound and morphology,
		// when it is unchecked.
		pendingSteps.clear();
		if (AppConfig.isDictionaryInstalled())
			{
			pendingSteps.add(Integer.valueOf(0));
			pendingSteps.add(Integer.valueOf(1));
			}
		if (AppConfig.isSoundInstalled() || !soundEnabled)
			{
			pendingSteps.add(Integer.valueOf(2));
			pendingSteps.add(Integer.valueOf(3));
			}
		if (AppConfig.isMorphologyInstalled() || !morphEnabled)
			{
			pendingSteps.add(Integer.valueOf(4));
			pendingSteps.add(Integer.valueOf(5));
			}
		int total=(int)totalBytes;
		int present=(int)selectedBytes;
		progressTopText.setText(getString(R.string.shdd_not_base_text_progress_top1)+" "+formatSize(total)+" "
				+getString(R.string.shdd_not_base_text_progress_top2)+" "+formatSize(present));
		// Secondary progress shows the share already present. For example, 5 MB present out of 20
		// MB gives 25.
		progressBar.setSecondaryProgress((int)((float)present/total*100.0F));
		downloader.download(downloadMode,totalBytes,selectedBytes,allIds,urls,pendingSteps);
	}

/*--------------------------------
 * RETURN_TO_MAIN_PANEL
---------------------------------*/
	void returnToMainPanel()
	{
		// Shows the main panel, but startDownload then re-reads the part sizes, and
		// showOnlinePanel switches back to the online panel.
		downloadPanel.setVisibility(View.GONE);
		mainLayout.setVisibility(View.VISIBLE);
		startDownload();
	}
		
	

/*--------------------------------
 * FINISH_WITH_RESULT
---------------------------------*/
	public void finishWithResult(int result)
	{
		Intent intent = new Intent();
		// Result 3 records, with downloadMode as the storage, each component that was fetched:
		// sound and morphology when checked, and the dictionary when not yet installed. Any other
		// result only sets the activity result. Result 2 is used for Back on the main panel and
		// after the missing-files dialog.
		if (result==3)
			{
			if (soundEnabled) 
				{
				AppConfig.setSoundStorage(downloadMode);
				AppConfig.setSoundInstalled(soundEnabled);
				}
			if (morphEnabled) 
				{
				AppConfig.setMorphologyStorage(downloadMode);
				AppConfig.setMorphologyInstalled(morphEnabled);
				}
			if (!AppConfig.isDictionaryInstalled()) 
				{
				AppConfig.setDictionaryStorage(downloadMode);
				AppConfig.setDictionaryInstalled(true);
				}
			}
		
		setResult(result,intent);
		finish();
	}

	
/*--------------------------------
 * ONCREATE
---------------------------------*/
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features are accepted only before
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.load_base_main);
		instance=this;
		setTitle (R.string.app_name);
		
		
/*--------------------------------
 * UI ELEMENTS
---------------------------------*/
		mainLayout=(LinearLayout) 		findViewById(R.id.load_base_main);
		onlinePanel=(LinearLayout) 		findViewById(R.id.load_base_online_ota);
		downloadPanel=(LinearLayout) 		findViewById(R.id.load_base_download);
		offlinePanel=(LinearLayout)		findViewById(R.id.load_base_offline);
		okButton=(Button) 				findViewById(R.id.Ok_Load);
		offlineBackButton=(Button)  	findViewById(R.id.load_base_offline_back);
		offlineForwardButton=(Button)  	findViewById(R.id.load_base_offline_forward);
		onlineBackButton=(Button)  		findViewById(R.id.load_base_online_back);
		onlineForwardButton=(Button)  	findViewById(R.id.load_base_online_forward);
		loadText=(TextView)				findViewById(R.id.load_base_text);
		offlineText=(TextView)			findViewById(R.id.load_base_text_offline);
		onlineSummaryText=(TextView)		findViewById(R.id.load_base_online_text_ota_bottom);
		
		externalRadio=(RadioButton)		findViewById(R.id.onlineButtonExternal);
		internalRadio=(RadioButton)		findViewById(R.id.onlineButtonInternal);
		// The updating check keeps the changes made in code by showOnlinePanel from recomputing
		// the summary.
		internalRadio.setOnCheckedChangeListener(new OnCheckedChangeListener() 
			{
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
				{
				if (updating) return;
				updateSelection(2);
				}
			});

		externalRadio.setOnCheckedChangeListener(new EnableOnCheckListener(this));
		
		// Each size string must parse as an int; otherwise parseInt throws NumberFormatException
		// and onCreate fails.
		dictSizes[0]=Integer.parseInt(getString(R.string.shdd_id_dictonary_size1));
		dictSizes[1]=Integer.parseInt(getString(R.string.shdd_id_dictonary_size2));

		soundSizes[0]=Integer.parseInt(getString(R.string.shdd_id_sound_size1));
		soundSizes[1]=Integer.parseInt(getString(R.string.shdd_id_sound_size2));
		
		morphSizes[0]=Integer.parseInt(getString(R.string.shdd_morph_size1));
		morphSizes[1]=Integer.parseInt(getString(R.string.shdd_morph_size2));
		
		progressBar=(ProgressBar) 		findViewById(R.id.progress_bar);
		progressTopText=(TextView) 		findViewById(R.id.load_base_progress_text_top);
		stopButton=(Button)   			findViewById(R.id.Stop_Load);
		mainRadioGroup=(RadioGroup) 	findViewById(R.id.RadioGroupMain);
		onlineRadioGroup=(RadioGroup) 	findViewById(R.id.RadioGroupOnline);
		soundCheck=(CheckBox) 			findViewById(R.id.CheckSound);
		dictCheck=(CheckBox) 			findViewById(R.id.CheckDict);
		morphCheck=(CheckBox) 			findViewById(R.id.CheckMorph);

/*--------------------------------
 * INIT
---------------------------------*/

	connectivity = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	
	 // Only the main panel starts out visible.
	 onlinePanel.setVisibility(View.GONE);
	 downloadPanel.setVisibility(View.GONE);
	 offlinePanel.setVisibility(View.GONE);


		dictDirName=getApplicationContext().getString(R.string.shdd_brand_dictonary);
		// Collects the expected .sdc paths, which go into the text of the missing-files dialog (id
		// 4).
		String filesList="";
		urls[0]	=	getString(R.string.shdd_url_dictonary1);
		urls[1]	=	getString(R.string.shdd_url_dictonary2);
		dictIds[0]=	getString(R.string.shdd_id_dictonary_part1);
		dictIds[1]=	getString(R.string.shdd_id_dictonary_part2);
		dictInfo="";
		soundInfo="";
		morphInfo="";
		// Reused below for sound and morphology, with new values before each block.
		int[]		sizes={Integer.parseInt(getString(R.string.shdd_id_dictonary_size1)),
					Integer.parseInt(getString(R.string.shdd_id_dictonary_size2))};
		// For a missing dictionary, each non-empty part adds its URL and size to dictInfo and its
		// expected SD path to filesList. The main text also gets the not-installed note.
		if (!AppConfig.isDictionaryInstalled())
			{
			for (int i=0;i<2;i++)
				{
				
				if (dictIds[i].compareTo("")!=0) 
					{
					dictInfo+=urls[i]+" ("+formatSize(sizes[i])+")"+"\n\n";
					filesList+="\n"+"/sdcard/"+dictDirName+"/"+dictIds[i]+".sdc";
					}
				}

			loadMessage=getString(R.string.shdd_not_base)+getString(R.string.shdd_not_base_next);
			}
		else
			{
			loadMessage=getString(R.string.shdd_not_base_next);
			}
		loadText.setText(loadMessage);

		urls[2]	=	getString(R.string.shdd_url_sound1);
		urls[3]	=	getString(R.string.shdd_url_sound2);
		soundIds[0]=	getString(R.string.shdd_id_sound_part1);
		soundIds[1]=	getString(R.string.shdd_id_sound_part2);
		sizes[0]=Integer.parseInt(getString(R.string.shdd_id_sound_size1));
		sizes[1]=Integer.parseInt(getString(R.string.shdd_id_sound_size2));
		if (AppConfig.hasSound() && !AppConfig.isSoundInstalled())
			{
			for (int i=0;i<2;i++)
				{
				if (soundIds[i].compareTo("")!=0) 
					{
					// urls 2 and 3 hold the sound parts, so part i uses urls[i+2].
					soundInfo+=urls[i+2]+" ("+formatSize(sizes[i])+")"+"\n\n";
					filesList+="\n"+"/sdcard/"+dictDirName+"/"+soundIds[i]+"."+"sdc";
					}
				}
			}

		
		urls[4]	=	getString(R.string.shdd_morph_url1);
		urls[5]	=	getString(R.string.shdd_morph_url2);
		morphIds[0]=getString(R.string.shdd_morph_id1);
		morphIds[1]=getString(R.string.shdd_morph_id2);
		sizes[0]=Integer.parseInt(getString(R.string.shdd_morph_size1));
		sizes[1]=Integer.parseInt(getString(R.string.shdd_morph_size2));
		if (AppConfig.hasMorphology() && !AppConfig.isMorphologyInstalled())
			{
			for (int i=0;i<2;i++)
				{
				if (morphIds[i].compareTo("")!=0) 
					{
					// urls 4 and 5 hold the morphology parts, so part i uses urls[i+4].
					morphInfo+=urls[i+4]+" ("+formatSize(sizes[i])+")"+"\n\n";
					filesList+="\n"+"/sdcard/"+dictDirName+"/"+morphIds[i]+"."+"sdc";
					}
				}
			}
              // Lists only components with at least one non-empty part.
              offlineInfo=getString(R.string.shdd_not_base_offline_info1);
          if (dictInfo.compareTo("")!=0)
        	  offlineInfo+=getString(R.string.shdd_not_base_check_dict,"\n"+dictInfo);
          
          if(soundInfo.compareTo("")!=0)
        	 offlineInfo+=getString(R.string.shdd_not_base_check_sound,"\n"+soundInfo);
          
          if(morphInfo.compareTo("")!=0)
        	  offlineInfo+=getString(R.string.shdd_not_base_check_morph,"\n"+morphInfo);
          
          // Same order as urls, so the skip indexes in beginDownload line up with both arrays.
          allIds[0]=dictIds[0];
          allIds[1]=dictIds[1];
          allIds[2]=soundIds[0];
          allIds[3]=soundIds[1];
          allIds[4]=morphIds[0];
          allIds[5]=morphIds[1];
          
          notFoundText=getString(R.string.shdd_not_base_file_on_sdcard_not_found,filesList);
		
//Hide(delete) unused(installed) components
		
		if (AppConfig.isDictionaryInstalled()) dictCheck.setVisibility(View.GONE);
		
		// Only components that the app has and that are missing get a check box with a listener.
		// The others are hidden.
		if (AppConfig.hasSound() && !AppConfig.isSoundInstalled()) 
			soundCheck.setOnCheckedChangeListener(new FirstToggleListener(this));
		else  
			soundCheck.setVisibility(View.GONE);//remove sound check box
		
		if (AppConfig.hasMorphology() && !AppConfig.isMorphologyInstalled()) 
			morphCheck.setOnCheckedChangeListener(new SecondToggleListener(this));
		else  
			morphCheck.setVisibility(View.GONE);//remove morph check box
		
		
/*--------------------------------
 * LISTENERS
---------------------------------*/	
		okButton.setOnClickListener(new ReloadClickListener(this));
		
		offlineBackButton.setOnClickListener(new StateClickListener(this));
		offlineForwardButton.setOnClickListener(new StorageClickListener(this));
		onlineBackButton.setOnClickListener(new ShowListClickListener(this));
		onlineForwardButton.setOnClickListener(new RefreshClickListener(this));
		
	}
	
/*--------------------------------
 * DIALOG
---------------------------------*/
      	
    @Override
    protected Dialog onCreateDialog(int id)
        {
        // Id 0 is the confirmation with network type and sizes, 2 an error showing dialogMessage,
        // 3 a missing SD card and 4 missing files. Any other id returns null.
        Dialog dialog=null;
        // Set here because createErrorDialog uses it and is only called from this method.
        inflater = LayoutInflater.from(this);

        switch(id) {

/*--------------------------------
 * CONFIRMATION DIALOG 
---------------------------------*/
        case 0:

			dialogView = inflater.inflate(R.layout.load_base_dialog,null);

			dialogText = (TextView)dialogView.findViewById(R.id.LoadBase_Message);
			
			networkInfo=connectivity.getActiveNetworkInfo();
			// With no active network, an error dialog replaces the confirmation.
			if (networkInfo==null) return createErrorDialog(getString(R.string.shdd_not_base_error_connection));
			
			String summary="";
			// Wi-Fi-like networks share one message that names the network kind, and every mobile
			// type shares another. Any other type leaves the summary empty.
			switch (networkInfo.getType())
			{
			case ConnectivityManager.TYPE_WIFI:summary=  getString(R.string.shdd_not_base_using_wifi,getString(R.string.type_wifi)); break;
			case ConnectivityManager.TYPE_WIMAX: summary= getString(R.string.shdd_not_base_using_wifi,getString(R.string.type_WiMax)); break;
			case 15: summary=getString(R.string.shdd_not_base_using_wifi,getString(R.string.type_UsbNet));break;
			case ConnectivityManager.TYPE_MOBILE:
			case ConnectivityManager.TYPE_MOBILE_DUN :
			case ConnectivityManager.TYPE_MOBILE_HIPRI :
			case ConnectivityManager.TYPE_MOBILE_MMS :
			case ConnectivityManager.TYPE_MOBILE_SUPL :summary= getString(R.string.shdd_not_base_using_mobile);
				
			
			}
			dialogText.setText(summary+getString(R.string.shdd_not_base_text_ota_bottom,formatSize(totalBytes),formatSize(selectedBytes)));

			this.dialog=new AlertDialog.Builder(this)
			           .setIcon(android.R.drawable.ic_dialog_info)
			           .setTitle(R.string.shdd_not_base_dialog_title)
			           .setView(dialogView)
			           .setPositiveButton(R.string.shdd_not_base_ok, new DialogInterface.OnClickListener() 
			           {
							public void onClick(DialogInterface dialog, int whichButton) 
							{
								// OK starts the transfer, while Cancel leaves the online panel as
								// it is.
								beginDownload();
							}// onClick)
			           })
			           .setNegativeButton(R.string.shdd_not_base_cancel, new DialogInterface.OnClickListener() 
			           {
							public void onClick(DialogInterface dialog, int whichButton) 
							{
								// stay on the OTA panel
							}
			           })
			           .create();
			return this.dialog;

			
/*--------------------------------
 * ERROR_DIALOG
---------------------------------*/
	case 2:

            // dialogMessage must be set before showDialog(2) is called.
            return createErrorDialog(dialogMessage);

	case 3:
		dialogView = inflater.inflate(R.layout.load_base_dialog, null);

		dialogText = (TextView)dialogView.findViewById(R.id.LoadBase_Message);
		dialogText.setText(R.string.shdd_not_base_sdcard_not_found);

		this.dialog=new AlertDialog.Builder(this)
		           .setIcon(android.R.drawable.ic_dialog_alert)
		           .setTitle(R.string.shdd_not_base_error_dialog_title)
		           .setView(dialogView)
		           .setPositiveButton(R.string.shdd_not_base_ok, new DialogInterface.OnClickListener() 
		           {
						public void onClick(DialogInterface dialog, int whichButton) 
						{
							showMainPanel();
							step=1;
						}// onClick)
		           })
		           .create();
		return this.dialog;


case 4:
	dialogView = inflater.inflate(R.layout.load_base_dialog, null);

	dialogText = (TextView)dialogView.findViewById(R.id.LoadBase_Message);
	dialogText.setText(notFoundText);

	this.dialog=new AlertDialog.Builder(this)
	           .setTitle(R.string.shdd_not_base_error_dialog_title)
	           .setView(dialogView)
	           .setPositiveButton(R.string.shdd_not_base_ok, new DialogInterface.OnClickListener() 
	           {
					public void onClick(DialogInterface dialog, int whichButton) 
					{
						// Closing with result 2 reports that the expected files were not found.
						finishWithResult(2);				}// onClick)
	           })
	           .create();
	return this.dialog;

           }
		return dialog;
        }
//end of DIALOG
    
    
/*--------------------------------
 * BACK/MENU BUTTONS
---------------------------------*/
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        boolean handled = true;
  
        // CardLauncher gets the menu key first. If it does not handle the key, the key falls
        // through to the branches below, and this class itself handles only Back.
        if(keyCode == KeyEvent.KEYCODE_MENU && CardLauncher.handleMenuKey(event)) 
        {
           // menu key is already handled
        } 
        else         if (keyCode== KeyEvent.KEYCODE_BACK)
        	
	  			{
			  	// Back moves one panel toward the main panel. At step 1 it closes the activity,
			  	// and at 2 and 5 it shows the main panel. At 3 it restores the offline file list
			  	// and returns to 2, and at 4 it reapplies the storage-state text. At 6 it stops
			  	// the download. Each case that breaks out of the switch resets step to 1.
			  	switch (step) 
		  			{
		  			case 1: finishWithResult(2);
		  					return handled;
		  			case 2:  showMainPanel();
		  					break;
		  			case 3: offlineText.setText(offlineInfo);
		  					step=2;
		  					return handled;
		  			case 4: updateOfflineText();
		  					return handled;
		  			case 5:
		      				onlinePanel.setVisibility(View.GONE);
		    				mainLayout.setVisibility(View.VISIBLE);
		            		break;
		  					
		  			case 6:
		  					if (downloader!=null) downloader.stop();
		  					break;
		  			default:
		  					return handled;
		            	}
			  	step=1;
	            
	  			}
	  		else handled = super.onKeyDown(keyCode, event);
	  	
        return handled;
    }
    
    @Override
    protected void onStop() 
    {
      // Stops any running transfer when the activity is no longer visible, since the downloader is
      // held in a static field.
      super.onStop();
      if (downloader!=null) 
    	  downloader.stop();
    }
    
}// end of MAIN ACTIVITY CLASS
