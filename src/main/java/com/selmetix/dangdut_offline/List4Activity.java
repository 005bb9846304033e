/*
 * Shows a six-row song list and, for the first five rows, opens a full-screen player dialog that
 * plays a bundled track, shows its lyrics in a WebView, advances a progress bar and offers
 * microphone recording. onCreate builds the list. Each song row builds the dialog, calls
 * managerOfSound to swap the shared MediaPlayer mp, and routes the dialog's four record buttons
 * back to this activity's onClick, which switches on the view id. That switch shares mp, the
 * current dialog, the button fields, mediaRecorder, mediaPlayer, AudioSavePathInDevice and the
 * pause flag with the song dialogs. A recording must be started (button) before it is stopped
 * (button2) or played back (button3). Interstitial ads are loaded at start-up and shown before
 * navigation when one is ready.
 */
package com.selmetix.dangdut_offline;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own OnClickListener, so the record buttons of whichever dialog was built
 * last all report to onClick below, and the view id tells them apart.
 */
public class List4Activity extends Activity implements OnClickListener{

	/**
	 * anim runs on the main screen and anim2 inside the player dialog; each AnimationDrawable is
	 * taken from its ImageView's background after that background is set.
	 */
	ImageView anim, anim2;
	AnimationDrawable animAnimation, animAnimation2;
	/**
	 * Holds only the most recently opened player dialog, and onClick looks up the buttons it
	 * animates in it, so onClick assumes a song row has been opened first.
	 */
	Dialog dialog;
	public CheckBox dontShowAgain; 
	ListView list, list1, list2;
	ScrollView scw;
	
	WebView webView01;
	LinearLayout mainLayout, mainLayout2;
	/**
	 * Row labels indexed by list position: positions 0 to 4 are songs and position 5 leads on to
	 * the playlist screen, matching the branches in the item click listener.
	 */
	String itemname[] = { "Lagi Syantik",
			                "Goyang Nasi Padang",
			                "Jaran Goyang",
			                "Juragan Empang",
			                "Sayang", "LAGU BERIKUTNYA >>" };
	/**
	 * Second line of each row, in the same order as itemname; the adapter pairs the arrays by
	 * index, so all three arrays must keep the same length of six.
	 */
	String itemname1[] = { "Siti Badriyah", "Duo Anggrek", "Nella Karisma", "Nella Karisma","Via Valen","Next List" };

	/**
	 * Every row uses the same play icon; one entry per row keeps the index pairing with the two
	 * name arrays.
	 */
	Integer imgid[] = {R.drawable.play_t, 
			           R.drawable.play_t, 
			           R.drawable.play_t, 
			           R.drawable.play_t,
			           R.drawable.play_t,
			           R.drawable.play_t};

	private AdView mAdView;
	private InterstitialAd mInterstitialAd;
	final Context context = this;
	/**
	 * Player for the user's own recording, created fresh on each playback by the button3 case and
	 * stopped by the button4 case.
	 */
	MediaPlayer mediaPlayer;
	
	/**
	 * Microphone recorder, rebuilt by MediaRecorderReady each time a recording starts or playback
	 * of a recording stops.
	 */
	MediaRecorder mediaRecorder ;
	
	Button  buttonStart, buttonStop, buttonPlayLastRecordAudio,
			buttonStopPlayingRecording ;
	
	/**
	 * Assigned when a song dialog opens; CreateRandomAudioFileName needs it to be non-null.
	 */
	Random random ; 
	
	/**
	 * The song player shared by every dialog; managerOfSound resets and releases the old one
	 * before creating the next, so only one song plays at a time.
	 */
	MediaPlayer mp = null;
	private ImageButton btnPlay;
	private SeekBar mBar;
	
	// LAGU
	String lagi_syantik = "lagi_syantik!";
	/**
	 * Song keys handed to managerOfSound, which compares them by reference with ==; callers pass
	 * these fields themselves so the identity check matches.
	 */
	String goyang_nasipadang= "goyang_nasipadang!";
	String jaran_goyang= "jaran_goyang!";
	String juragan_empang= "juragan_empang!";
	String sayang= "sayang!";

	//LOCAL
	private MediaRecorder recorder = new MediaRecorder();
	private MediaPlayer player = new MediaPlayer();
	private boolean recording = false;
	private boolean playing = false;
	private File outfile = null;

	//LOCAL DEVICE
	public static final int RequestPermissionCode = 1;
	/**
	 * Stays null until the first Start press, then holds the full path of the latest recording
	 * file; MediaRecorderReady and the button3 playback both read it.
	 */
	String AudioSavePathInDevice = null;
	/**
	 * Character pool for CreateRandomAudioFileName: sixteen letters, each equally likely per
	 * position.
	 */
	String RandomAudioFileName = "ABCDEFGHIJKLMNOP";

	public static final String PREFS_NAME = "MyPrefsFile1";
	
	/**
	 * Mirrors whether the user paused the song; while true the progress timer keeps ticking but
	 * stops advancing the bar.
	 */
	private boolean pause = false;
	/**
	 * Tick counter that the progress timer adds one to per tick and copies into the seek bar.
	 */
	int progresss = 0;

	/**
	 * Created in the prepared callback of managerOfSound and scheduled at a rate based on the
	 * song's length.
	 */
	private Timer timer = null;
	private TimerTask task;
	
	/**
	 * Status label in the open dialog; the record cases of onClick write short state messages into
	 * it.
	 */
	private TextView resultView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_list4);

		// The Mobile Ads SDK is initialised with the app id before any banner or interstitial
		// request below.
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

		AdRequest adRequest = new AdRequest.Builder().build();

		// The banner is held in a local that hides the field of the same name; it is only loaded
		// here.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(adRequest);


		// Starts the interstitial request early; its listener shows the ad as soon as it arrives
		// unless a click handler has replaced that listener first.
		loadInterstitialAd();



		anim = (ImageView) findViewById(R.id.imageAnim);		
		anim.setBackgroundResource(R.drawable.gifanimasi); 
		// The cast works because gifanimasi is an animation-list drawable; onWindowFocusChanged
		// starts and stops it.
		animAnimation = (AnimationDrawable) anim.getBackground();

		// createFromAsset throws a RuntimeException if the font file is missing from assets, which
		// would end onCreate here.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/DS-DIGIB.TTF");

		TextView play = (TextView) findViewById(R.id.play);
		play.setTypeface(tf);

		// These TextView locals reuse the names of the ListView fields but are separate views.
		TextView list1 = (TextView) findViewById(R.id.textView1);
		list1.setTypeface(tf);

		TextView list2 = (TextView) findViewById(R.id.textView2);
		list2.setTypeface(tf);      	
		// The blink animation loops on the second label only.
		Animation shake = AnimationUtils.loadAnimation(context, R.anim.blink);
		list2.startAnimation(shake);


		ImageView folder = (ImageView) findViewById(R.id.imageFolder);
		folder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// A click on the folder icon opens the playlist screen; when an interstitial is
				// ready, the navigation waits until the ad is closed.
				InterstitialAd mInterstitialAd = getInterstitialAd();
				if (mInterstitialAd.isLoaded()) {
					// Replacing the listener also removes the auto-show listener from
					// loadInterstitialAd, so this ad is shown once, here, and the intent fires
					// from onAdClosed.
					mInterstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							Intent myIntent = new Intent(v.getContext(), PlaylistActivity.class);
							startActivityForResult(myIntent, 0);
							Toast.makeText(getApplicationContext(), "Mainkan",
									Toast.LENGTH_SHORT).show();
						}
					});
					mInterstitialAd.show();
				} else {
					// No ad is ready, so the playlist screen opens at once with the same toast.
					Intent myIntent = new Intent(v.getContext(), PlaylistActivity.class);
					startActivityForResult(myIntent, 0);
					Toast.makeText(getApplicationContext(), "Mainkan",
							Toast.LENGTH_SHORT).show();
				}



			}
		});


		/*definisikan custom ArrayAdapter
		 * param  :
		 * 1. Context
		 * 2. ArrayListName 
		 * 3. ArrayListImage
		 * 4. StringName2
		 * */
		CustomListAdapter adapter = new CustomListAdapter(this, itemname, imgid, itemname1);

		// The adapter above pairs itemname, imgid and itemname1 by index, so row n shows
		// itemname[n] over itemname1[n].
		list = (ListView) findViewById(R.id.list);

		// Binding Array Adapter ke ListView
		list.setAdapter(adapter);

		/* Memberi aksi ketika kita pilih itemlist */
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Each position runs its own branch: 0 to 4 build the same player dialog around a
			// different song, and 5 moves on to the playlist screen. Positions above 5 do nothing.
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Song row 0; the steps below repeat in the other song branches and change only
				// the song key, the lyrics and the singer label.
				if (position == 0) 
				{
					// A new Dialog is created on every tap and replaces the field, so later
					// onClick calls act on this dialog's buttons.
					dialog = new Dialog(context); //membuat custom dialog
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					dialog.setContentView(R.layout.play1);

					// The layout params are copied from the window and then widened to
					// MATCH_PARENT; applying them after setContentView makes the dialog fill the
					// screen.
					android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
					lp.copyFrom(dialog.getWindow().getAttributes());
					lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
					lp.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
					dialog.getWindow().setAttributes(lp);


					anim2 = (ImageView) dialog.findViewById(R.id.imageAnim2);		
					anim2.setBackgroundResource(R.drawable.gifanimasi_cd); 
					// The cast needs gifanimasi_cd to be an animation-list drawable; the spinning
					// animation starts at once rather than waiting for focus.
					animAnimation2 = (AnimationDrawable) anim2.getBackground();
					animAnimation2.start();

					WebView webView01 = (WebView) dialog.findViewById(R.id.webView);
					webView01.setBackgroundColor(Color.parseColor("#0059B2"));

					try {
						// URLEncoder turns spaces into '+' and other reserved characters into %XX;
						// replaceAll puts the spaces back, and loadData decodes the percent
						// escapes. For example "hei sayangku" becomes "hei+sayangku" and then "hei
						// sayangku", and "<p>" becomes "%3Cp%3E". A literal '+' would have been
						// escaped as %2B, so only encoded spaces are touched.
						webView01.loadData(URLEncoder.encode("<html><body style=\"text-align:left;color:#1FB211;font-size:15px \"></body></Html>" +
								"<p>emang lagi syantik<br/>" +
								"hei sayangku<br/>" +
								"hari ini aku syantik<br/>" +
								"syantik bagai bidadari<br/>" +
								"bidadari di hatimu</p>" +
								"<p>hei sayangku<br/>" +
								"perlakukanlah diriku<br/>" +
								"seperti seorang ratu<br/>" +
								"ku ingin dimanja kamu<br/></p>" +
								"<p>hei sayangku, hari ini aku syantik<br/>" +
								"syantik bagai bidadari, bidadari di hatimu<br/>" +
								"hei sayangku, perlakukanlah diriku<br/>" +
								"seperti seorang ratu, ku ingin dimanja kamu<br/></p>" +
								"<p>emang lagi manja, lagi pengen dimanja<br/>" +
								"pengen berduaan dengan dirimu saja<br/>" +
								"emang lagi syantik, tapi bukan sok syantik<br/>" +
								"syantik syantik gini hanya untuk dirimu<br/></p>" +
								"<p>hei sayangku, hari ini aku syantik<br/>" +
								"syantik bagai bidadari, bidadari di hatimu<br/>" +
								"hei sayangku, perlakukanlah diriku<br/>" +
								"seperti seorang ratu, ku ingin dimanja kamu<br/></p>" +
								"<p>emang lagi syantik, emang lagi syantik</p>" +

								"<p>emang lagi manja, lagi pengen dimanja<br/>" +
								"pengen berduaan dengan dirimu saja<br/>" +
								"emang lagi syantik, tapi bukan sok syantik<br/>" +
								"syantik syantik gini hanya untuk dirimu<br/></p>" +

								"<p>emang lagi manja, lagi pengen dimanja<br/>" +
								"pengen berduaan dengan dirimu saja<br/>" +
								"emang lagi syantik, tapi bukan sok syantik<br/>" +
								"syantik syantik gini hanya untuk dirimu<br/></p>"

								, "utf-8").replaceAll("\\+"," "),"text/html", "null"); 
					} catch (UnsupportedEncodingException e) {
						// UTF-8 is a charset every Java platform must support, so this catch is
						// not expected to run; if it did, the lyrics area would stay blank.
						e.printStackTrace();
					}

					// Swaps mp to this track and starts it at once; it also sets up the progress
					// timer, which reads mBar, assigned on the next line.
					managerOfSound(lagi_syantik);
					// mBar is a field that the timer task in managerOfSound reads on each tick, so
					// it must point at this dialog's seek bar.
					mBar = (SeekBar) dialog.findViewById(R.id.progress);

					TextView penyanyi = (TextView) dialog.findViewById(R.id.penyanyi);
					penyanyi.setText("Siti Badriyah");
					penyanyi.setTextColor(Color.parseColor("#fd8e2f"));

					AdRequest adRequest = new AdRequest.Builder().build();

					AdView mAdView = (AdView) dialog.findViewById(R.id.adView);

					mAdView.loadAd(adRequest);


					// btnPlay is a field so the delayed runnables below and the record cases in
					// onClick can change its icon.
					btnPlay = (ImageButton) dialog.findViewById(R.id.btnPlay);


					// After 500 ms, two scripted clicks follow at +100 ms and +200 ms. The song is
					// already playing from managerOfSound, so the first click pauses it and shows
					// the play icon, and the second resumes it and shows the pause icon with pause
					// set to false. The listener is attached below before these runnables fire,
					// because they run later on the main thread.
					Handler h = new Handler();
					h.postDelayed(new Runnable() {
						public void run() {
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {			             		               
									btnPlay.callOnClick();	             		               
								}
							}, 100);
							Handler handler2 = new Handler();
							handler2.postDelayed(new Runnable() {
								public void run() {			             		               
									btnPlay.callOnClick();	             		               
								}
							}, 200);

						}
					}, 500);


					// Toggles the shared song player: a playing song is paused with the play icon
					// and pause set to true, and otherwise it is started with the pause icon and
					// pause set to false, so the progress bar freezes and resumes with the song.
					btnPlay.setOnClickListener(new OnClickListener() { 
						@Override 
						public void onClick(View arg0) { 
							if (mp.isPlaying()) 
							{ 
								if (mp != null) 
								{ 
									mp.pause(); 
									btnPlay.setImageResource(R.drawable.btn_play); 
									pause = true;
								} 
							} else 
							{ 
								if (mp != null) 
								{ 
									pause = false;
									mp.start(); 
									btnPlay.setImageResource(R.drawable.btn_pause); 
								} 
							} 
						} 
					}); 



					// All four record buttons point at this activity; onClick tells them apart by
					// view id.
					resultView = (TextView) dialog.findViewById(R.id.output);
					buttonStart = (Button) dialog.findViewById(R.id.button);
					buttonStart.setOnClickListener(List4Activity.this);

					buttonStop = (Button) dialog.findViewById(R.id.button2);
					buttonStop.setOnClickListener(List4Activity.this); 
					
					buttonPlayLastRecordAudio = (Button) dialog.findViewById(R.id.button3);
					buttonPlayLastRecordAudio.setOnClickListener(List4Activity.this);
					
					buttonStopPlayingRecording = (Button) dialog.findViewById(R.id.button4);
					buttonStopPlayingRecording.setOnClickListener(List4Activity.this);
					
					// Only Start is usable at first, since there is no recording to stop or play
					// yet.
					buttonStop.setEnabled(false); 
					buttonPlayLastRecordAudio.setEnabled(false);
					buttonStopPlayingRecording.setEnabled(false);

					// Used only by CreateRandomAudioFileName.
					random = new Random();
					// Cancelling by back or outside touch stops the song, then finishes and
					// restarts this activity with its own intent, so the list screen is rebuilt
					// from scratch.
					dialog.setOnCancelListener(new Dialog.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							mp.stop();

							// getIntent returns the intent that launched this activity, so the new
							// instance starts the same way.
							Intent intent2 = getIntent();
							finish();
							startActivity(intent2);

							dialog.dismiss();  
						}
					});

					// show must come after every view lookup and listener above, because the
					// dialog's buttons are only wired once this setup has run.
					dialog.show();  	


				}

				// Song row 1: the same player dialog as row 0 with its own lyrics, song key and
				// singer label.
				if (position == 1) 
				{
					dialog = new Dialog(context); //membuat custom dialog
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					dialog.setContentView(R.layout.play1);

					android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
					lp.copyFrom(dialog.getWindow().getAttributes());
					lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
					lp.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
					dialog.getWindow().setAttributes(lp);

					anim2 = (ImageView) dialog.findViewById(R.id.imageAnim2);		
					anim2.setBackgroundResource(R.drawable.gifanimasi_cd); 
					animAnimation2 = (AnimationDrawable) anim2.getBackground();
					animAnimation2.start();

					WebView webView01 = (WebView) dialog.findViewById(R.id.webView);
					webView01.setBackgroundColor(Color.parseColor("#0059B2"));

					try {
						webView01.loadData(URLEncoder.encode("<html><body style=\"text-align:left;color:#1FB211;font-size:15px \"></body></Html>" +
								"<p>Janganlah bersedih jangan merana<br/>" +
								"Hanya gara-gara di putuskan cinta<br/>" +
								"Bila memang tak ada jodohnya<br/>" +
								"Lalu mau bilang apa<br/></p>" +
								"<p>Mari menari ikuti irama kita bergembira<br/>" +
								"Berjoget bersama hilangkan semua duka lara</p>" +
								"<p>Buanglah rasa Kecewa</p>" +
								"<p>Ini lagu baru di ciptakan<br/>" +
								"Di ciptakan hanya satu malam<br/>" +
								"Karena Penciptanya orang padang<br/>" +
								"Lagu ini judulnya goyang nasi padang<br/></p>" +
								"<p>Goyang nasi padang pakai sambal randang<br/>" +
								"Sama orang minang yang ikut bergoyang<br/>" +
								"Semua masalah jadi hilang<br/>" +
								"Pikiranku jadi tenang</p>" +
								"<p>Goyang nasi padang pakai sambal randang<br/>" +
								"Sama orang minang yang ikut bergoyang<br/>" +
								"Di Jamin pasti tak mau pulang karena ketagihan<br/>" +
								"Maunya terus di goyang<br/></p>" +
								"<p>Mari menari ikuti irama kita bergembira<br/>" +
								"Berjoget bersama hilangkan semua duka lara<br/>" +
								"Buanglah rasa kecewa</p>" +
								"<p>Ini lagu baru di ciptakan<br/>" +
								"Di ciptakan hanya satu malam<br/>" +
								"Karena Penciptanya orang padang<br/>" +
								"Lagu ini judulnya goyang nasi padang<br/></p>" +
								"<p>Goyang nasi padang pakai sambal randang<br/>" +
								"Sama orang minang yang ikut bergoyang<br/>" +
								"Semua masalah jadi hilang<br/>" +
								"Pikiranku jadi tenang</p>" +
								"<p>Goyang nasi padang pakai sambal randang<br/>" +
								"Sama orang minang yang ikut bergoyang<br/>" +
								"Di Jamin pasti tak mau pulang karena ketagihan<br/>" +
								"Maunya terus di goyang<br/></p>"								
								, "utf-8").replaceAll("\\+"," "),"text/html", "null"); 
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}						

					// Passes this row's key, so managerOfSound releases any song still loaded and
					// creates the matching track.
					managerOfSound(goyang_nasipadang);
					mBar = (SeekBar) dialog.findViewById(R.id.progress);

					TextView penyanyi = (TextView) dialog.findViewById(R.id.penyanyi);
					penyanyi.setText("Duo Anggrek");
					penyanyi.setTextColor(Color.parseColor("#fd8e2f"));

					AdRequest adRequest = new AdRequest.Builder().build();

					AdView mAdView = (AdView) dialog.findViewById(R.id.adView);

					mAdView.loadAd(adRequest);


					btnPlay = (ImageButton) dialog.findViewById(R.id.btnPlay);

					// The same delayed pause-then-resume pair as in row 0, ending with the song
					// playing and the pause icon shown.
					Handler h = new Handler();
					h.postDelayed(new Runnable() {
						public void run() {
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {			             		               
									btnPlay.callOnClick();	             		               
								}
							}, 100);
							Handler handler2 = new Handler();
							handler2.postDelayed(new Runnable() {
								public void run() {			             		               
									btnPlay.callOnClick();	             		               
								}
							}, 200);

						}
					}, 500);


					btnPlay.setOnClickListener(new OnClickListener() { 
						@Override 
						public void onClick(View arg0) { 
							if (mp.isPlaying()) 
							{ 
								if (mp != null) 
								{ 
									mp.pause(); 
									btnPlay.setImageResource(R.drawable.btn_play); 
									pause = true;
								} 
							} else 
							{ 
								if (mp != null) 
								{ 
									pause = false;
									mp.start(); 
									btnPlay.setImageResource(R.drawable.btn_pause); 
								} 
							} 
						} 
					}); 



					resultView = (TextView) dialog.findViewById(R.id.output);
					buttonStart = (Button) dialog.findViewById(R.id.button);
					buttonStart.setOnClickListener(List4Activity.this);

					buttonStop = (Button) dialog.findViewById(R.id.button2);
					buttonStop.setOnClickListener(List4Activity.this); 
					
					buttonPlayLastRecordAudio = (Button) dialog.findViewById(R.id.button3);
					buttonPlayLastRecordAudio.setOnClickListener(List4Activity.this);
					
					buttonStopPlayingRecording = (Button) dialog.findViewById(R.id.button4);
					buttonStopPlayingRecording.setOnClickListener(List4Activity.this);
					
					buttonStop.setEnabled(false); 
					buttonPlayLastRecordAudio.setEnabled(false);
					buttonStopPlayingRecording.setEnabled(false);

					random = new Random();
					// Same cancel handling as row 0: stop the song and restart this activity.
					dialog.setOnCancelListener(new Dialog.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							mp.stop();

							Intent intent2 = getIntent();
							finish();
							startActivity(intent2);

							dialog.dismiss();  
						}
					});

					dialog.show();  	

				}

				// Song row 2, built the same way; only the lyrics, key and singer differ.
				if (position == 2) 
				{
					dialog = new Dialog(context); //membuat custom dialog
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					dialog.setContentView(R.layout.play1);

					android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
					lp.copyFrom(dialog.getWindow().getAttributes());
					lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
					lp.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
					dialog.getWindow().setAttributes(lp);

					anim2 = (ImageView) dialog.findViewById(R.id.imageAnim2);		
					anim2.setBackgroundResource(R.drawable.gifanimasi_cd); 
					animAnimation2 = (AnimationDrawable) anim2.getBackground();
					animAnimation2.start();

					WebView webView01 = (WebView) dialog.findViewById(R.id.webView);
					webView01.setBackgroundColor(Color.parseColor("#0059B2"));

					try {
						webView01.loadData(URLEncoder.encode("<html><body style=\"text-align:left;color:#1FB211;font-size:15px \"></body></Html>" +
								"<p>Apa salah dan dosaku sayang<br/>" +
								"Cinta suciku kau buang-buang<br/>" +
								"Lihat jurus yang kan kuberikan</p>" +
								"<p>Jaran goyang, jaran goyang</p>" +
								"<p>Sayang janganlah kau waton serem<br/>" +
								"Hubungan kita semula adem<br/>" +
								"Tapi sekarang kecut bagaikan asem<br/>" +
								"semar mesem, semar mesem<br/></p>" +
								"<p>Jurus yang sangat ampuh<br/>" +
								"teruji terpercaya<br/>" +
								"tanpa anjuran dokter<br/>" +
								"Tanpa harus muter-muter<br/>" +
								"cukup siji solusinya<br/>" +
								"pergi ke mbah dukun saja<br/>" +
								"langsung sambat<br/>" +
								"Mbah saya putus cinta<br/></p>" +
								"<p>Kalau tidak berhasil<br/>" +
								"pakai jurus yang kedua<br/>" +
								"Semar mesem namanya<br/>" +
								"jaran goyang jodohnya<br/>" +
								"cek rodok ndaget syarate<br/>" +
								"penting di lakoni wae<br/>" +
								"ndang di cobo pasti kasil<br/>" +
								"terbukti khasiate genjrot<br/></p>" +
								"<p>Dam du di dam aku padamu<br/>" +
								"I love you, I can't stop loving you<br/>" +
								"oh darling Jarang goyang<br/>" +
								"menunggumu<br/></p>" +
								"<p>Apa salah dan dosaku sayang<br/>" +
								"Cinta suciku kau buang-buang<br/>" +
								"Lihat jurus yang kan kuberikan<br/>" +
								"Jaran goyang, jaran goyang<br/></p>" +
								"<p>Sayang janganlah kau waton serem<br/>" +
								"Hubungan kita semula adem<br/>" +
								"Tapi sekarang kecut bagaikan asem<br/>" +
								"semar mesem, semar mesem<br/></p>" +
								"<p>I'm slow woles-woles, baby baby<br/>" +
								"rasakno aku wes wani perih baby<br/>" +
								"rungokno kualami hal yang sama<br/>" +
								"dengan dirimu<br/>" +
								"Bojoku mencampakkan diriku<br/>" +
								"podo bojomu podo tanggamu<br/></p>" +
								"<p>Dam du di dam aku padamu<br/>" +
								"I love you, I can't stop loving you<br/>" +
								"oh darling Jarang goyang<br/>" +
								"menunggumu<br/></p>" +
								"<p>Apa salah dan dosaku sayang<br/>" +
								"Cinta suciku kau buang-buang<br/>" +
								"Lihat jurus yang kan kuberikan<br/>" +
								"Jaran goyang, jaran goyang<br/></p>" +
								"<p>Sayang janganlah kau waton serem<br/>" +
								"Hubungan kita semula adem<br/>" +
								"Tapi sekarang kecut bagaikan asem<br/>" +
								"semar mesem, semar mesem<br/></p>" +
								"<p>ini terakhir cara tuk dapatkan kamu<br/>" +
								"Jika ini gagal kan kuracuni dirimu<br/></p>"
								, "utf-8").replaceAll("\\+"," "),"text/html", "null"); 
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}						

					// Starts this row's track through the shared player.
					managerOfSound(jaran_goyang);
					mBar = (SeekBar) dialog.findViewById(R.id.progress);

					TextView penyanyi = (TextView) dialog.findViewById(R.id.penyanyi);
					penyanyi.setText("Nella Karisma");
					penyanyi.setTextColor(Color.parseColor("#fd8e2f"));

					AdRequest adRequest = new AdRequest.Builder().build();

					AdView mAdView = (AdView) dialog.findViewById(R.id.adView);

					mAdView.loadAd(adRequest);


					btnPlay = (ImageButton) dialog.findViewById(R.id.btnPlay);

					Handler h = new Handler();
					h.postDelayed(new Runnable() {
						public void run() {
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {			             		               
									btnPlay.callOnClick();	             		               
								}
							}, 100);
							Handler handler2 = new Handler();
							handler2.postDelayed(new Runnable() {
								public void run() {			             		               
									btnPlay.callOnClick();	             		               
								}
							}, 200);

						}
					}, 500);


					btnPlay.setOnClickListener(new OnClickListener() { 
						@Override 
						public void onClick(View arg0) { 
							if (mp.isPlaying()) 
							{ 
								if (mp != null) 
								{ 
									mp.pause(); 
									btnPlay.setImageResource(R.drawable.btn_play); 
									pause = true;
								} 
							} else 
							{ 
								if (mp != null) 
								{ 
									pause = false;
									mp.start(); 
									btnPlay.setImageResource(R.drawable.btn_pause); 
								} 
							} 
						} 
					}); 



					resultView = (TextView) dialog.findViewById(R.id.output);
					buttonStart = (Button) dialog.findViewById(R.id.button);
					buttonStart.setOnClickListener(List4Activity.this);

					buttonStop = (Button) dialog.findViewById(R.id.button2);
					buttonStop.setOnClickListener(List4Activity.this); 
					
					buttonPlayLastRecordAudio = (Button) dialog.findViewById(R.id.button3);
					buttonPlayLastRecordAudio.setOnClickListener(List4Activity.this);
					
					buttonStopPlayingRecording = (Button) dialog.findViewById(R.id.button4);
					buttonStopPlayingRecording.setOnClickListener(List4Activity.this);
					
					buttonStop.setEnabled(false); 
					buttonPlayLastRecordAudio.setEnabled(false);
					buttonStopPlayingRecording.setEnabled(false);

					random = new Random();
					// Same cancel handling: stop, finish and relaunch.
					dialog.setOnCancelListener(new Dialog.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							mp.stop();

							Intent intent2 = getIntent();
							finish();
							startActivity(intent2);

							dialog.dismiss();  
						}
					});

					dialog.show();  	

				}

				// Song row 3, built the same way as the rows above.
				if (position == 3) 
				{
					dialog = new Dialog(context); //membuat custom dialog
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					dialog.setContentView(R.layout.play1);

					android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
					lp.copyFrom(dialog.getWindow().getAttributes());
					lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
					lp.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
					dialog.getWindow().setAttributes(lp);

					anim2 = (ImageView) dialog.findViewById(R.id.imageAnim2);		
					anim2.setBackgroundResource(R.drawable.gifanimasi_cd); 
					animAnimation2 = (AnimationDrawable) anim2.getBackground();
					animAnimation2.start();

					WebView webView01 = (WebView) dialog.findViewById(R.id.webView);
					webView01.setBackgroundColor(Color.parseColor("#0059B2"));

					try {
						webView01.loadData(URLEncoder.encode("<html><body style=\"text-align:left;color:#1FB211;font-size:15px \"></body></Html>" +
								"<p>urip sun lagi ketiban lintang<br/>" +
								"gemerlap cahya sinare terang<br/>" +
								"dasar nasib sun lagi kaberan<br/>" +
								"di demeni ning juragan empang" +
								"di demeni ning juragan empang<br/></p>" +
								"<p>rasa seneng sun ora kejagan<br/>" +
								"duwe demenan macem sampean<br/>" +
								"uwonge boral bli perhitungan<br/>" +
								"ngupai sewakan bandeng se empang<br/></p>" +
								"<p>duh kakang kulo demen sampean<br/>" +
								"demene kulo sampek bleg blegan<br/>" +
								"yen ora teka sanja sedina<br/>" +
								"kekatonen baen kaya ning mata<br/></p>" +
								"<p>yen bener kakang arep temenan<br/>" +
								"nglamar kulo nggo pendamping sampean<br/>" +
								"ngomongo karo mimi lan mama<br/>" +
								"lamaran sampean pasti di trima<br/></p>" +
								"<p>rasa seneng sun ora kejagan<br/>" +
								"duwe demenan macem sampean<br/>" +
								"uwonge boral bli perhitungan<br/>" +
								"ngupai sewakan bandeng se empang<br/></p>" +
								"<p>duh kakang kulo demen sampean<br/>" +
								"demene kulo sampek bleg blegan<br/>" +
								"yen ora teka sanja sedina<br/>" +
								"kekatonen baen kaya ning mata<br/></p>" +
								"<p>yen bener kakang arep temenan<br/>" +
								"nglamar kulo nggo pendamping sampean<br/>" +
								"ngomongo karo mimi lan mama<br/>" +
								"lamaran sampean pasti di trima<br/></p>" +
								"<p>rasa seneng sun ora kejagan<br/>" +
								"duwe demenan macem sampean<br/>" +
								"uwonge boral bli perhitungan<br/>" +
								"ngupai sewakan bandeng se empang<br/></p>" +
								"<p>urip sun lagi ketiban lintang<br/>" +
								"gemerlap cahya sinare terang<br/>" +
								"dasar nasib sun lagi kaberan<br/>" +
								"di demeni ning juragan empang" +
								"di demeni ning juragan empang<br/></p>" +
								"<p>rasa seneng sun ora kejagan<br/>" +
								"duwe demenan macem sampean<br/>" +
								"uwonge boral bli perhitungan<br/>" +
								"ngupai sewakan bandeng se empang<br/></p>"



								, "utf-8").replaceAll("\\+"," "),"text/html", "null"); 
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}	

					// Starts this row's track through the shared player.
					managerOfSound(juragan_empang);
					mBar = (SeekBar) dialog.findViewById(R.id.progress);

					TextView penyanyi = (TextView) dialog.findViewById(R.id.penyanyi);
					penyanyi.setText("Nella Karisma");
					penyanyi.setTextColor(Color.parseColor("#fd8e2f"));

					AdRequest adRequest = new AdRequest.Builder().build();

					AdView mAdView = (AdView) dialog.findViewById(R.id.adView);

					mAdView.loadAd(adRequest);

					btnPlay = (ImageButton) dialog.findViewById(R.id.btnPlay);

					Handler h = new Handler();
					h.postDelayed(new Runnable() {
						public void run() {
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {			             		               
									btnPlay.callOnClick();	             		               
								}
							}, 100);
							Handler handler2 = new Handler();
							handler2.postDelayed(new Runnable() {
								public void run() {			             		               
									btnPlay.callOnClick();	             		               
								}
							}, 200);

						}
					}, 500);


					btnPlay.setOnClickListener(new OnClickListener() { 
						@Override 
						public void onClick(View arg0) { 
							if (mp.isPlaying()) 
							{ 
								if (mp != null) 
								{ 
									mp.pause(); 
									btnPlay.setImageResource(R.drawable.btn_play); 
									pause = true;
								} 
							} else 
							{ 
								if (mp != null) 
								{ 
									pause = false;
									mp.start(); 
									btnPlay.setImageResource(R.drawable.btn_pause); 
								} 
							} 
						} 
					}); 


					resultView = (TextView) dialog.findViewById(R.id.output);
					buttonStart = (Button) dialog.findViewById(R.id.button);
					buttonStart.setOnClickListener(List4Activity.this);

					buttonStop = (Button) dialog.findViewById(R.id.button2);
					buttonStop.setOnClickListener(List4Activity.this); 
					
					buttonPlayLastRecordAudio = (Button) dialog.findViewById(R.id.button3);
					buttonPlayLastRecordAudio.setOnClickListener(List4Activity.this);
					
					buttonStopPlayingRecording = (Button) dialog.findViewById(R.id.button4);
					buttonStopPlayingRecording.setOnClickListener(List4Activity.this);
					
					buttonStop.setEnabled(false); 
					buttonPlayLastRecordAudio.setEnabled(false);
					buttonStopPlayingRecording.setEnabled(false);

					random = new Random();
					// Same cancel handling: stop, finish and relaunch.
					dialog.setOnCancelListener(new Dialog.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							mp.stop();

							Intent intent2 = getIntent();
							finish();
							startActivity(intent2);

							dialog.dismiss();  
						}
					});

					dialog.show();  	

				}

				// Song row 4, the last song row, with the same dialog steps.
				if (position == 4) 
				{
					dialog = new Dialog(context); //membuat custom dialog
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					dialog.setContentView(R.layout.play1);

					android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
					lp.copyFrom(dialog.getWindow().getAttributes());
					lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
					lp.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
					dialog.getWindow().setAttributes(lp);


					anim2 = (ImageView) dialog.findViewById(R.id.imageAnim2);		
					anim2.setBackgroundResource(R.drawable.gifanimasi_cd); 
					animAnimation2 = (AnimationDrawable) anim2.getBackground();
					animAnimation2.start();

					WebView webView01 = (WebView) dialog.findViewById(R.id.webView);
					webView01.setBackgroundColor(Color.parseColor("#0059B2"));

					try {
						webView01.loadData(URLEncoder.encode("<html><body style=\"text-align:left;color:#1FB211;font-size:15px \"></body></Html>" +
								"<p>Sayang......,Opo kowe krungu jerite atiku<br/>" +
								"Mengharap engkau kembali<br/>" +
								"Sayang.....,Nganti memutih rambutku<br/>" +
								"Rabakal luntur trenosku<br/></p>" +
								"<p>Wes tak cobo ngelalekne jenengmu soko atiku<br/>" +
								"Sak tenane ra ngapusi isih terno sliramu<br/>" +
								"Duko pujane ati nanging koe ora ngerti<br/>" +
								"Kowe wes tak wanti wanti<br/>" +
								"Malah jebul sak iki koe mblenjani janji<br/>" +
								"Jare sehidup semati nanging opo bukti<br/>" +
								"Kowe medot tresno ku demi wedoan liyo<br/>" +
								"Yowes ra popo insyaallah aku isoh, lilo<br/></p>" +
								"<p>Meh sambat kaleh sinten nyen sampun mekaten<br/>" +
								"Merana urip ku<br/>" +
								"Aku welasno kangmas. . . . aku mesakno aku<br/>" +
								"ku nangis, nganti metu eluh getih putih<br/></p>" +
								"<p>Sayang......,Opo kowe krungu jerite atiku<br/>" +
								"Mengharap engkau kembali<br/>" +
								"Sayang.....,Nganti memutih rambutku<br/>" +
								"Rabakal luntur trenosku<br/></p>" +
								"<p>Hari demi hari uwes tak lewati<br/>" +
								"Yen pancen dalane kudu kuat ati<br/>" +
								"Ibarate sego uwes dadi bubur<br/>" +
								"Nanging tresno iki ora bakal luntur<br/>" +
								"Sak tenane aku iki pancen tresno awakmu<br/>" +
								"Ora ono liyane sing isoh dadi pengantimu<br/>" +
								"Wes kanggo awak mu seng cocok neng ati ku<br/>" +
								"Nganti rambutku putih ati mu ra bakal krungu" +
								"</p>" +
								"<p>Meh sambat kaleh sinten nyen sampun mekaten<br/>" +
								"Merana urip ku<br/>" +
								"Aku welasno kangmas. . . . aku mesakno aku<br/>" +
								"ku nangis, nganti metu eluh getih putih<br/></p>" +
								"<p>Sayang opo krungu tangise atiku<br/>" +
								"Mengharap koe bali nang jero ati iki<br/>" +
								"Nganti rambutku putih tangis eloh dadi getih<br/>" +
								"Mbok yo gek ndang bali nglakoni tresno suci<br/>" +
								"Aku marang sliramu jero ning ati<br/>" +
								"Aku ra isoh ngapusi sak tenan e neng ati<br/>" +
								"Mung kango sliramu<br/>" +
								"Cinta mu tetap abadi<br/>" +
								"Selamanya sampai akhir hayat ini" +
								"</p>" +

								"<p>Meh sambat kaleh sinten nyen sampun mekaten<br/>" +
								"Merana urip ku<br/>" +
								"Aku welasno kangmas. . . . aku mesakno aku<br/>" +
								"ku nangis, nganti metu eluh getih putih<br/></p>" +

								"<p>Percoyo opo pemujamu<br/>" +
								"Cintamu tetap abadi" +
								"</p>"

								, "utf-8").replaceAll("\\+"," "),"text/html", "null"); 
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}						

					// Starts this row's track through the shared player.
					managerOfSound(sayang);
					mBar = (SeekBar) dialog.findViewById(R.id.progress);

					TextView penyanyi = (TextView) dialog.findViewById(R.id.penyanyi);
					penyanyi.setText("Via Valen");
					penyanyi.setTextColor(Color.parseColor("#fd8e2f"));

					AdRequest adRequest = new AdRequest.Builder().build();

					AdView mAdView = (AdView) dialog.findViewById(R.id.adView);

					mAdView.loadAd(adRequest);


					btnPlay = (ImageButton) dialog.findViewById(R.id.btnPlay);

					Handler h = new Handler();
					h.postDelayed(new Runnable() {
						public void run() {
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {			             		               
									btnPlay.callOnClick();	             		               
								}
							}, 100);
							Handler handler2 = new Handler();
							handler2.postDelayed(new Runnable() {
								public void run() {			             		               
									btnPlay.callOnClick();	             		               
								}
							}, 200);

						}
					}, 500);


					btnPlay.setOnClickListener(new OnClickListener() { 
						@Override 
						public void onClick(View arg0) { 
							if (mp.isPlaying()) 
							{ 
								if (mp != null) 
								{ 
									mp.pause(); 
									btnPlay.setImageResource(R.drawable.btn_play); 
									pause = true;
								} 
							} else 
							{ 
								if (mp != null) 
								{ 
									pause = false;
									mp.start(); 
									btnPlay.setImageResource(R.drawable.btn_pause); 
								} 
							} 
						} 
					}); 



					resultView = (TextView) dialog.findViewById(R.id.output);
					buttonStart = (Button) dialog.findViewById(R.id.button);
					buttonStart.setOnClickListener(List4Activity.this);

					buttonStop = (Button) dialog.findViewById(R.id.button2);
					buttonStop.setOnClickListener(List4Activity.this); 
					
					buttonPlayLastRecordAudio = (Button) dialog.findViewById(R.id.button3);
					buttonPlayLastRecordAudio.setOnClickListener(List4Activity.this);
					
					buttonStopPlayingRecording = (Button) dialog.findViewById(R.id.button4);
					buttonStopPlayingRecording.setOnClickListener(List4Activity.this);
					
					buttonStop.setEnabled(false); 
					buttonPlayLastRecordAudio.setEnabled(false);
					buttonStopPlayingRecording.setEnabled(false);

					random = new Random();
					// Same cancel handling: stop, finish and relaunch.
					dialog.setOnCancelListener(new Dialog.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							mp.stop();

							Intent intent2 = getIntent();
							finish();
							startActivity(intent2);

							dialog.dismiss();  
						}
					});

					dialog.show();  	

				}

				// The "next" row opens the playlist screen, held behind a ready interstitial in
				// the same way as the folder icon, but with startActivity instead of
				// startActivityForResult.
				if (position == 5) 
				{
					InterstitialAd mInterstitialAd = getInterstitialAd();
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdClosed() {
								super.onAdClosed();
								Intent newActivity0 = new Intent(List4Activity.this, PlaylistActivity.class);
								startActivity(newActivity0);
								Toast.makeText(getApplicationContext(), "List Baru",
										Toast.LENGTH_SHORT).show();
							}
						});
						mInterstitialAd.show();
					} else {
						Intent newActivity0 = new Intent(List4Activity.this, PlaylistActivity.class);
						startActivity(newActivity0);
						Toast.makeText(getApplicationContext(), "List Baru",
								Toast.LENGTH_SHORT).show();
					}


				}

			}
		});



	}

	/**
	 * Builds a new interstitial on each call and starts loading it; the field then refers to the
	 * new ad. synchronized makes calls through this activity's lock run one at a time.
	 */
	public synchronized void loadInterstitialAd() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// This first listener shows the ad as soon as it loads, unless a click handler has
		// replaced the listener before loading finishes.
		mInterstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Toast.makeText(List4Activity.this, "onAdLoaded()", Toast.LENGTH_SHORT).show();
				// Code to be executed when an ad finishes loading.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// On failure only a toast appears; no retry is made here, and isLoaded stays
				// false, so the click handlers navigate without an ad.
				super.onAdFailedToLoad(errorCode);
				Toast.makeText(List4Activity.this, "onAdFailedToLoad()", Toast.LENGTH_SHORT).show();
				// Code to be executed when an ad request fails.
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loading is asynchronous; the callbacks above run later, so callers must not assume the
		// ad is ready on return.
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Loads lazily only when the field is null. Because onCreate already called
	 * loadInterstitialAd, this normally returns that same instance whether or not it has finished
	 * loading, so callers check isLoaded.
	 */
	public synchronized InterstitialAd getInterstitialAd() {
		if(mInterstitialAd==null){
			loadInterstitialAd();
		}
		return mInterstitialAd;
	}

	@Override
	public void onClick(View v) {

		// The cases are Start recording (button), Stop recording (button2), Play last recording
		// (button3) and Stop playback (button4); each one first sets which of the four buttons may
		// be pressed next.
		switch (v.getId()) {

			// Plays the latest recording: only Stop playback stays enabled, so playback cannot be
			// started twice or mixed with a new recording.
			case R.id.button3:   

				buttonStop.setEnabled(false);
				buttonStart.setEnabled(false);
				buttonStopPlayingRecording.setEnabled(true);
				buttonPlayLastRecordAudio.setEnabled(false);

				// A new player is created for each playback. The button4 case stops and releases
				// it. If the recording cannot be opened, the player is released and nothing plays.
				mediaPlayer = new MediaPlayer();
				try {
					mediaPlayer.setDataSource(AudioSavePathInDevice);
					mediaPlayer.prepare();
				} catch (IOException e) {
					e.printStackTrace();
					mediaPlayer.release();
					mediaPlayer = null;
					break;
				}

				mediaPlayer.start();

				Toast.makeText(this, "Recording Playing",
						Toast.LENGTH_LONG).show();

				// A 30 ms bounce on the pressed button in the current dialog, used as click
				// feedback.
				YoYo.with(Techniques.BounceIn)    	                                                       
						.duration(30)    	                                                    
						.playOn(dialog.findViewById(R.id.button3));

				resultView.setText("Putar Rekam");

				// After 500 ms the status switches from the playing message to the saved file
				// path, in a smaller text size so the long path fits.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() { 
						resultView.setText("File tersimpan :"+AudioSavePathInDevice);    	 
						resultView.setTextSize(10);
					}
				}, 500);   

				// Toggles the song the same way as btnPlay, so a playing song is paused while the
				// recording is heard.
				if (mp.isPlaying())

				{   			           

					if (mp != null)

					{

						mp.pause();

						btnPlay.setImageResource(R.drawable.btn_play); 
						pause = true;

					}

				} else 

				{

					if (mp != null)

					{
						pause = false;
						mp.start();

						btnPlay.setImageResource(R.drawable.btn_pause); 

					}

				}                             


				break;

			// Stops playback of the recording and enables Start and Play again.
			case R.id.button4:

				buttonStop.setEnabled(false);
				buttonStart.setEnabled(true);
				buttonStopPlayingRecording.setEnabled(false);
				buttonPlayLastRecordAudio.setEnabled(true);

				// mediaPlayer is null here when the button3 case could not open the file, so the
				// stop and release are skipped.
				if(mediaPlayer != null){

					mediaPlayer.stop();
					mediaPlayer.release();

					// Rebuilds the recorder for the same path and stores that path in preferences
					// again.
					MediaRecorderReady();

				}

				// Shown at size 18, undoing the smaller size set for the file path.
				resultView.setText("Berehenti Putar");
				resultView.setTextSize(18);

				YoYo.with(Techniques.BounceIn)    	                                                       
						.duration(30)    	                                                    
						.playOn(dialog.findViewById(R.id.button4));


				// Five seconds later the label goes back to its idle text.
				android.os.Handler mHandler = new android.os.Handler(); 
				mHandler.postDelayed(new Runnable() { 

					@Override
					public void run() { 
						resultView.setText("Karaoke");

					} 
				}, 5000); 


				break;

			// Starts recording only when both storage and microphone permission are held;
			// otherwise it asks for them, and the user must press Start again after granting.
			case R.id.button:

				if(checkPermission()) 
				{

					// The name is built from the current time by the pattern: day, short month
					// name, year, hour 1 to 24 (kk), minute and second. Two starts within the same
					// second produce the same name, and the second recording overwrites the first.
					String audioFileName = new SimpleDateFormat("dd_MMM_yyyy_kk_mm_ss").format(new Date()) + ".3gp";
					String audioFolderPath = Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/AudioVCD/";

					// The folder is created on first use; the println calls are only console
					// traces.
					File pF = new File(audioFolderPath);
					if (!pF.exists()) {
						System.out.println("pF not exist");
						pF.mkdirs();
					}
					if (pF.exists()) {
						System.out.println("pF  exist");
					}

					// This path feeds the recorder, the button3 playback and the saved preference.
					AudioSavePathInDevice = audioFolderPath + audioFileName;


					// Must run after the path is set, because the new recorder's output file comes
					// from AudioSavePathInDevice.
					MediaRecorderReady();

					// prepare must come before start. If it fails, the exception is printed, and
					// the buttons and labels below stay as they were.
					try {
						mediaRecorder.prepare();
						mediaRecorder.start();
					} catch (IllegalStateException e) {
						e.printStackTrace();
						break;
					} catch (IOException e) {
						e.printStackTrace();
						break;
					}

					// Reached only after a successful start, so the buttons change only once
					// recording is really running.
					buttonStart.setEnabled(false);
					buttonStop.setEnabled(true);

					resultView.setText("Merekam");

					Toast.makeText(this, "Recording started", 
							Toast.LENGTH_LONG).show();
				}
				else {
					requestPermission();
				}



				break;

			// Stops recording, toggles the song back, then offers to play the file in another app.
			case R.id.button2:

				// getInterstitialAd returns the field itself, so mInterstitialAd2 and
				// mInterstitialAd refer to the same ad here.
				InterstitialAd mInterstitialAd2 = getInterstitialAd();
				if (mInterstitialAd2.isLoaded()) {
					mInterstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							Toast.makeText(getApplicationContext(), "Karaoke",
									Toast.LENGTH_SHORT).show();
						}
					});
					mInterstitialAd.show();
				} else {
					Toast.makeText(getApplicationContext(), "Karaoke",
							Toast.LENGTH_SHORT).show();
				}

				// Same toggle as btnPlay; with the song playing, this pauses it as recording ends.
				if (mp.isPlaying()) 
				{ 
					if (mp != null) 
					{ 
						mp.pause();
						btnPlay.setImageResource(R.drawable.btn_play); 
						pause = true;
					} 
				} else 
				{ 
					if (mp != null) 
					{ 
						pause = false;
						mp.start(); 
						btnPlay.setImageResource(R.drawable.btn_pause);

					} 
				} 

				// Ends and finalises the recorded file; the recorder must be in the recording
				// state from the Start case for this call to succeed.
				mediaRecorder.stop();

				// After a recording, Start and Play are enabled and both Stop buttons are
				// disabled.
				buttonStop.setEnabled(false);
				buttonPlayLastRecordAudio.setEnabled(true);
				buttonStart.setEnabled(true);
				buttonStopPlayingRecording.setEnabled(false);

				Toast.makeText(List4Activity.this, "Recording Completed",
						Toast.LENGTH_LONG).show();

				YoYo.with(Techniques.BounceIn)    	                                                       
						.duration(30)    	                                                    
						.playOn(dialog.findViewById(R.id.button2));

				resultView.setText("Berhenti Rekam");
				// The buttons get null listeners here and have real listeners set after show();
				// listeners set directly on the buttons do not dismiss the dialog on their own,
				// which is why Close cancels it explicitly.
				AlertDialog alertDialog = new AlertDialog.Builder(this)
						.setMessage("Dengarkan Suara")
						.setIcon(R.drawable.ic_launcher)
						.setCancelable(false)
						.setPositiveButton("Putar", null)
						.setNeutralButton("Close", null)
						.show();

				Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				positiveButton.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						String strSaveAudio = getSharedPreferences("MY_AUDIO4_PREF", 
								MODE_PRIVATE).getString("AUDIOs4", "");

						Intent intent = new Intent();
						intent.setAction(android.content.Intent.ACTION_VIEW);
						File file = new File(strSaveAudio);
						intent.setDataAndType(Uri.fromFile(file), "audio/*");
						startActivity(intent);
					}
				});


				// This listener runs the same ad-gated toast and then clicks Stop playback, so the
				// recording player is stopped through the button4 case.
				final Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				negativeButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(final View v) {
						InterstitialAd mInterstitialAd = getInterstitialAd();
						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.setAdListener(new AdListener() {
								@Override
								public void onAdClosed() {
									super.onAdClosed();
									Toast.makeText(getApplicationContext(), "Stop playing",
											Toast.LENGTH_SHORT).show();
								}
							});
							mInterstitialAd.show();
						} else {
							Toast.makeText(getApplicationContext(), "Stop playing",
									Toast.LENGTH_SHORT).show();
						}
						buttonStopPlayingRecording.performClick();
					}
				});

				// "Close" re-enables the start button, leaves stop disabled as nothing is recording,
				// then cancels the dialog.
				// Cancelling is needed here because this listener replaces the automatic dismiss.
				final Button netralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
				// Until Close is pressed, the alert cannot be dismissed by back or by touching
				// outside, because setCancelable(false) was set above.
				netralButton.setOnClickListener(new OnClickListener() 
				{

					@Override
					public void onClick(View v) 
					{
						buttonStop.setEnabled(false);
						buttonStart.setEnabled(true);
						alertDialog.cancel();
					} 
				}); 
				break;
		}
	}

	/**
	 * Releases the previous recorder, builds a fresh one for AudioSavePathInDevice and remembers
	 * the path in MY_AUDIO4_PREF under "AUDIOs4". AudioSavePathInDevice must be set before this is
	 * called.
	 */
	public void MediaRecorderReady(){
		// The old recorder is released before a new one replaces it, so the microphone is freed
		// and one recorder exists at a time.
		if (mediaRecorder != null) {
			mediaRecorder.release();
		}
		mediaRecorder=new MediaRecorder();
		// MediaRecorder needs this order: audio source, then output format, then encoder and
		// output file; prepare and start in the Start case follow.
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mediaRecorder.setOutputFile(AudioSavePathInDevice);



		// The path is saved when the recorder is built, before any audio is captured, so the
		// preference always names the file the latest recorder writes to.
		SavePreferences4("AUDIOs4", AudioSavePathInDevice);
	}

	/**
	 * commit writes synchronously before returning, so a read right after this call sees the new
	 * value; its boolean result is not checked.
	 */
	private void SavePreferences4(String key, String value){
		SharedPreferences sharedPreferences = getSharedPreferences("MY_AUDIO4_PREF", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Appends length characters, each chosen uniformly from the sixteen-letter pool, so a length
	 * of 4 gives a string such as "PADE"; a length of 0 returns an empty string. random must be
	 * assigned first.
	 */
	public String CreateRandomAudioFileName(int length){
		StringBuilder stringBuilder = new StringBuilder( length );
		int i = 0 ;
		while(i < length ) {
			stringBuilder.append(RandomAudioFileName.
					charAt(random.nextInt(RandomAudioFileName.length())));

			i++ ;
		}
		return stringBuilder.toString();
	}

	/**
	 * Both permissions are requested in one call, and the results come back in this order: index 0
	 * for storage and index 1 for the microphone.
	 */
	private void requestPermission() {
		ActivityCompat.requestPermissions(List4Activity.this, new
				String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, RequestPermissionCode);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
	                                       String permissions[], int[] grantResults) {
		switch (requestCode) {
			case RequestPermissionCode:
				// An empty result array means the request was interrupted, and then no toast is
				// shown.
				if (grantResults.length> 0) {
					// The results use the order of the request array, so index 0 is storage and
					// index 1 is the microphone; both must be granted for the "granted" toast.
					boolean StoragePermission =grantResults[0] ==
							PackageManager.PERMISSION_GRANTED;
					boolean RecordPermission =grantResults[1] ==
							PackageManager.PERMISSION_GRANTED;
					if (StoragePermission &&RecordPermission) {
						Toast.makeText(List4Activity.this, "Permission Granted",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(List4Activity.this,"Permission Denied",
								Toast.LENGTH_LONG).show();
					}
				}
				break;
		}
	}

	/**
	 * Returns true only when storage and microphone permission are both granted; the Start case
	 * depends on this.
	 */
	public boolean checkPermission() {
		int result =ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
		int result1
				=ContextCompat.checkSelfPermission(getApplicationContext(), RECORD_AUDIO);
		return result== PackageManager.PERMISSION_GRANTED &&result1 ==PackageManager.PERMISSION_GRANTED;
	}


	protected void managerOfSound(String songKey) {

		// reset and then release free the previous track before a new player takes the field, so
		// switching songs never leaves two players running.
		if(mp != null)
		{
			mp.reset();
			mp.release();
		}
		
		// LAGU
		if(songKey == lagi_syantik)
		{
			// MediaPlayer.create returns a player that is already prepared, which is why start can
			// be called right after the branch.
			mp = MediaPlayer.create(this, R.raw.lagisyantik_sitibadriyah);
		}
		else if(songKey == goyang_nasipadang)
		{
			mp = MediaPlayer.create(this, R.raw.goyang_nasipadang_duoanggrek);
		}
		else if(songKey == jaran_goyang)
		{
			mp = MediaPlayer.create(this, R.raw.jarangoyang_nelakarisma);
		}
		else if(songKey == juragan_empang)
		{
			mp = MediaPlayer.create(this, R.raw.juragan_empang_nelakarisma);
		}
		else if(songKey == sayang)
		{
			mp = MediaPlayer.create(this, R.raw.sayang_viavalen);
		}
		// A key that matches no branch leaves mp without a new player, and this start then acts on
		// whatever mp already holds.
		mp.start();
		// When the player reports prepared, this starts it and begins ticking the progress bar.
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer preparedPlayer) {
				preparedPlayer.start();
				final int duration = preparedPlayer.getDuration();
				// period is the duration in whole seconds, and the tick interval is period*10 ms,
				// so 100 ticks span the whole song. For example, 200000 ms gives a period of 200,
				// a tick every 2000 ms and a progress of 100 after 200 s, which fills a bar with
				// the default maximum of 100. Timer.schedule throws if the period is not positive,
				// which happens when the duration is under 1000 ms.
				final int period = duration/1000;

				task = new TimerTask() {
					@Override
					public void run() {

						// The task runs on the Timer thread, so the bar update is posted to the
						// view's UI thread.
						mBar.post(new Runnable() {                   	                       
							@Override
							public void run() {
								// Menambahkan jika nilai "pause" false, maka proress nya jalan, jika true, progres nya stop
								if(!pause){
									progresss++;
									// increase the progress bar
									mBar.setProgress(progresss);
								}

							}
						});
					}
				};

				// A new Timer is created for each prepared callback and runs until it is
				// cancelled.
				timer = new Timer();
				timer.schedule(task, 0, period*10);
			}
		});

	}	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.playlist, menu);
		// Returning true makes the inflated playlist menu available.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Settings is handled by doing nothing but consuming the event; any other item goes to the
		// default handling.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// The main screen animation runs only while this window has focus, so it pauses while a
		// player dialog or the alert has focus and resumes when it closes.
		if(hasFocus)
			animAnimation.start();
		else
			animAnimation.stop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to MainActivity, reusing its existing instance and clearing the activities
		// above it, and finishes this screen; returning true marks the key as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent i = new Intent(this, MainActivity.class);
			// start in a new task and clear the activities above the target
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			return true;
		}
		// Other keys, such as volume, get the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed()
	{
		// Only the default back behaviour runs here.
		super.onBackPressed();
	}


}
