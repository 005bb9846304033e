/*
 * Drives List4Activity under Robolectric through its list, the player dialog that picking a song
 * opens, voice recording and playback, navigation and ads. Before each test, launch() builds a
 * fresh activity, pauses the choreographer and makes every media source three seconds long. The
 * helpers pick rows, read the dialog's buttons and label, and move time frame by frame. The tests
 * read the activity's package-visible fields (dialog, mp, mediaRecorder, mediaPlayer,
 * AudioSavePathInDevice) to see its state, so renaming them breaks the tests. Recording tests must
 * call grantRecording first, or the activity asks for permissions instead.
 */
package com.selmetix.dangdut_offline;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class List4ActivityTest {

	/**
	 * Replaced by launch() before each test; list is the activity's R.id.list ListView, whose
	 * laid-out children the helpers click.
	 */
	private List4Activity activity;
	private ListView list;

	@Before
	public void launch() {
		// The blinking label and the frame animations repeat for ever: frames are moved by hand.
		ShadowChoreographer.setPaused(true);
		// Every song and recording plays for three seconds on this host.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(3000, 0));
		// setup() takes the activity through create, start and resume and makes it visible. Its
		// interstitial load already fails during this step, which
		// interstitialLoadFailureIsReported relies on.
		activity = Robolectric.buildActivity(List4Activity.class).setup().get();
		list = activity.findViewById(R.id.list);
	}

	/**
	 * Moves the clock forward frame by frame, running what falls due. A frame also lays out the
	 * windows, which lets the messages queued behind a pending layout run.
	 */
	private void passTime(long millis) {
		// Steps one frame delay at a time, so any positive millis runs at least one frame. With a
		// 16 ms delay, passTime(500) would run 32 frames and move the clock 512 ms.
		for (long t = 0; t < millis; t += ShadowChoreographer.getFrameDelay().toMillis()) {
			shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
		}
	}

	/** Lets the progress timer's own thread tick, then runs the ticks it posted. */
	private int progressAfterTicks(SeekBar bar) throws InterruptedException {
		// Robolectric's clock does not drive that thread, so real time must pass; 300 ms is what
		// these tests allow for ticks to happen.
		Thread.sleep(300);
		passTime(1);
		return bar.getProgress();
	}

	private Dialog pick(int position) {
		// Only rows already laid out exist as children, so position must be a visible row; the
		// position also serves as the item id. The frame that follows lets the opened dialog show.
		list.performItemClick(list.getChildAt(position), position, position);
		passTime(1);
		return activity.dialog;
	}

	private Button button(int id) {
		return activity.dialog.findViewById(id);
	}

	private String label() {
		return ((TextView) activity.dialog.findViewById(R.id.output)).getText().toString();
	}

	private int iconOf(ImageView view) {
		// Images are compared by the resource id their drawable was loaded from, not by pixels.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private void grantRecording() {
		// Without this grant, the record button requests permissions instead of recording.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO);
	}

	private static String textOf(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listScreenShowsTitlesAnimationsAdAndSixRows() {
		String[][] rows = {{"Lagi Syantik", "Siti Badriyah"}, {"Goyang Nasi Padang", "Duo Anggrek"},
				{"Jaran Goyang", "Nella Karisma"}, {"Juragan Empang", "Nella Karisma"}, {"Sayang", "Via Valen"},
				{"LAGU BERIKUTNYA >>", "Next List"}};
		assertEquals(rows.length, list.getAdapter().getCount());
		for (int i = 0; i < rows.length; i++) {
			// Rows are built straight from the adapter, so rows below the screen are checked too.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i][0], textOf(row, R.id.item));
			assertEquals(rows[i][1], textOf(row, R.id.singer));
			// Every row carries the same play_t icon.
			assertEquals(R.drawable.play_t, iconOf(row.findViewById(R.id.icon)));
		}
		TextView title = activity.findViewById(R.id.textView1);
		// Shows only that the title's typeface differs from a plain TextView's default, not which
		// font it is.
		assertNotEquals(new TextView(activity).getTypeface(), title.getTypeface());
		assertEquals(Animation.INFINITE, ((TextView) activity.findViewById(R.id.textView2)).getAnimation().getRepeatCount());
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);

		AnimationDrawable frames = (AnimationDrawable) activity.findViewById(R.id.imageAnim).getBackground();
		// The frame animation follows window focus: it runs while the window is focused and stops
		// when focus is lost.
		activity.onWindowFocusChanged(true);
		assertTrue(frames.isRunning());
		activity.onWindowFocusChanged(false);
		assertFalse(frames.isRunning());
	}

	@Test
	public void pickingASongOpensItsPlayerAndTheProgressAdvances() throws InterruptedException {
		String[] singers = {"Siti Badriyah", "Duo Anggrek", "Nella Karisma", "Nella Karisma", "Via Valen"};
		String[] lyrics = {"hei sayangku", "Goyang nasi padang", "Jaran goyang", "yen bener kakang", "Sayang opo krungu"};
		// Songs are picked one after another without closing the player. Each pick must bring up a
		// showing dialog with its singer, lyrics and running animation while the song plays.
		for (int position = 0; position < singers.length; position++) {
			Dialog dialog = pick(position);
			assertTrue(dialog.isShowing());
			assertEquals(singers[position], ((TextView) dialog.findViewById(R.id.penyanyi)).getText().toString());
			WebView lyricsView = dialog.findViewById(R.id.webView);
			// The lyrics are loaded into the WebView as data, so a fragment of that text
			// identifies the song.
			assertTrue(shadowOf(lyricsView).getLastLoadData().data.contains(lyrics[position]));
			assertTrue(((AnimationDrawable) dialog.findViewById(R.id.imageAnim2).getBackground()).isRunning());
			assertTrue(activity.mp.isPlaying());
		}
		assertTrue(progressAfterTicks(activity.dialog.findViewById(R.id.progress)) > 0);
	}

	@Test
	public void playButtonPausesAndResumesTheSongAndTheProgress() throws InterruptedException {
		Dialog dialog = pick(0);
		ImageButton play = dialog.findViewById(R.id.btnPlay);
		SeekBar bar = dialog.findViewById(R.id.progress);

		// The first click pauses: the song stops and the button turns into a play icon.
		play.performClick();
		assertFalse(activity.mp.isPlaying());
		assertEquals(R.drawable.btn_play, iconOf(play));
		int paused = progressAfterTicks(bar);
		// Two rounds of ticks while paused must leave the bar where it stopped.
		assertEquals(paused, progressAfterTicks(bar));

		play.performClick();
		assertTrue(activity.mp.isPlaying());
		assertEquals(R.drawable.btn_pause, iconOf(play));
		assertTrue(progressAfterTicks(bar) > paused);

		// The two clicks that the dialog posts for itself leave the song playing.
		passTime(800);
		assertTrue(activity.mp.isPlaying());
		assertEquals(R.drawable.btn_pause, iconOf(play));
	}

	@Test
	public void recordingWritesToAudioVcdAndRemembersThePath() {
		grantRecording();
		pick(0);
		button(R.id.button).performClick();

		String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AudioVCD/";
		String path = activity.AudioSavePathInDevice;
		// The name must be two digits, three word characters, four digits and three two-digit
		// groups, joined by underscores and ending in .3gp. Pattern.quote keeps the folder's
		// characters literal, and the path itself is the failure message.
		assertTrue(path, path.matches(Pattern.quote(folder) + "\\d\\d_\\w{3}_\\d{4}_\\d\\d_\\d\\d_\\d\\d\\.3gp"));
		assertTrue(new File(folder).isDirectory());
		// The same path is stored in shared preferences; the empty default makes a missing key
		// fail the check.
		assertEquals(path, activity.getSharedPreferences("MY_AUDIO4_PREF", 0).getString("AUDIOs4", ""));
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(activity.mediaRecorder).getState());
		assertEquals("Merekam", label());
		assertFalse(button(R.id.button).isEnabled());
		assertTrue(button(R.id.button2).isEnabled());
		assertTrue(ShadowToast.showedToast("Recording started"));
	}

	/** A recorder that cannot start, as when another app holds the microphone. */
	@Implements(MediaRecorder.class)
	public static class BusyRecorder extends ShadowMediaRecorder {
		@Implementation
		@Override
		protected void start() {
			throw new IllegalStateException("in use");
		}
	}

	@Test
	@Config(shadows = BusyRecorder.class)
	public void aRecordingThatCannotStartLeavesTheButtonsAsTheyWere() {
		grantRecording();
		pick(0);
		button(R.id.button).performClick();
		// performClick must not throw here, so the activity has to handle the failed start itself,
		// leaving record enabled, stop disabled and the label unchanged.
		assertTrue(button(R.id.button).isEnabled());
		assertFalse(button(R.id.button2).isEnabled());
		assertNotEquals("Merekam", label());
	}

	@Test
	public void recordingWithoutPermissionsAsksForBothAndReportsTheAnswer() {
		pick(0);
		button(R.id.button).performClick();
		assertNull(activity.AudioSavePathInDevice);
		PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(List4Activity.RequestPermissionCode, request.requestCode);
		// Both permissions are asked for in one request, in this order.
		assertEquals(Arrays.asList(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO), Arrays.asList(request.requestedPermissions));

		int granted = PackageManager.PERMISSION_GRANTED;
		int denied = PackageManager.PERMISSION_DENIED;
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {granted, granted});
		assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
		// One denial among the two answers is enough to report denial.
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {granted, denied});
		assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
	}

	/** Records, then stops: returns the "Dengarkan Suara" box. */
	private AlertDialog recordAndStop() {
		grantRecording();
		pick(0);
		button(R.id.button).performClick();
		button(R.id.button2).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void stoppingTheRecordingTogglesTheSongAndOffersToListen() {
		// Read before recording, so the next check proves that stopping leaves a fresh, different
		// recorder in the field.
		MediaRecorder recorder = activity.mediaRecorder;
		AlertDialog box = recordAndStop();
		assertNotSame(recorder, activity.mediaRecorder);
		assertEquals(ShadowMediaRecorder.STATE_INITIAL, shadowOf(activity.mediaRecorder).getState());
		// Stopping the recording also toggles the song: it was playing after the pick, so it is
		// now paused and the button shows play.
		assertFalse(activity.mp.isPlaying());
		assertEquals(R.drawable.btn_play, iconOf(activity.dialog.findViewById(R.id.btnPlay)));
		assertFalse(button(R.id.button2).isEnabled());
		assertTrue(button(R.id.button).isEnabled());
		assertTrue(button(R.id.button3).isEnabled());
		assertFalse(button(R.id.button4).isEnabled());
		assertEquals("Berhenti Rekam", label());
		assertTrue(ShadowToast.showedToast("Recording Completed"));
		assertTrue(box.isShowing());
		assertEquals("Dengarkan Suara", shadowOf(box).getMessage().toString());
		assertEquals("Putar", box.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Close", box.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
	}

	@Test
	public void listenOpensTheSavedRecordingAndCloseDismissesTheBox() {
		AlertDialog box = recordAndStop();
		// Listening hands the file to another app through an audio ACTION_VIEW intent and leaves
		// the box open.
		box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("audio/*", view.getType());
		assertEquals(Uri.fromFile(new File(activity.AudioSavePathInDevice)), view.getData());
		assertTrue(box.isShowing());

		box.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// AlertDialog dismisses through a message that the click posts, so a frame must run before
		// isShowing turns false.
		passTime(1);
		assertFalse(box.isShowing());
		assertTrue(button(R.id.button).isEnabled());
		// Nothing is recording, so stopping the recording stays out of reach.
		assertFalse(button(R.id.button2).isEnabled());
	}

	@Test
	public void playingBackTheRecordingAndStoppingIt() {
		recordAndStop().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		button(R.id.button3).performClick();
		// The recording and the song play at the same time.
		assertTrue(activity.mediaPlayer.isPlaying());
		assertTrue(activity.mp.isPlaying());
		assertFalse(button(R.id.button).isEnabled());
		assertFalse(button(R.id.button2).isEnabled());
		assertTrue(button(R.id.button4).isEnabled());
		assertEquals("Putar Rekam", label());
		// The label changes to the saved path within 500 ms of starting playback.
		passTime(500);
		assertEquals("File tersimpan :" + activity.AudioSavePathInDevice, label());

		ShadowMediaPlayer playback = shadowOf(activity.mediaPlayer);
		button(R.id.button4).performClick();
		// END is the state after release(), so stopping releases the player rather than only
		// stopping it.
		assertEquals(ShadowMediaPlayer.State.END, playback.getState());
		assertTrue(button(R.id.button).isEnabled());
		assertTrue(button(R.id.button3).isEnabled());
		assertFalse(button(R.id.button4).isEnabled());
		assertEquals("Berehenti Putar", label());
		passTime(5000);
		assertEquals("Karaoke", label());

		// A recording that can no longer be opened is not played, and stopping still works.
		ShadowMediaPlayer.addException(DataSource.toDataSource(activity.AudioSavePathInDevice), new FileNotFoundException());
		button(R.id.button3).performClick();
		// A failed open leaves no player in the field and the label untouched.
		assertNull(activity.mediaPlayer);
		assertEquals("Karaoke", label());
		button(R.id.button4).performClick();
		assertTrue(button(R.id.button3).isEnabled());
	}

	@Test
	public void closingThePlayerStopsTheSongAndRestartsTheList() {
		// Cancelling the player dialog stops the song, finishes this activity and starts
		// List4Activity afresh.
		pick(0).cancel();
		passTime(1);
		assertFalse(activity.mp.isPlaying());
		assertTrue(activity.isFinishing());
		assertEquals(List4Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void nextListRowAndFolderOpenPlaylist() {
		// Row 5 is the next-list row: it opens PlaylistActivity and shows a toast instead of a
		// player.
		pick(5);
		assertEquals(PlaylistActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("List Baru", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.imageFolder).performClick();
		assertEquals(PlaylistActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Mainkan", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backGoesToMainActivityAndFinishes() {
		// true means the Back key is consumed here rather than passed on to default handling.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Intent main = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// getFlags must equal exactly these two flags; any additional flag fails the check.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void optionsMenuHasSettings() {
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		MenuItem settings = menu.findItem(R.id.action_settings);
		assertEquals("Settings", settings.getTitle().toString());
		assertTrue(activity.onOptionsItemSelected(settings));
	}

	@Test
	public void interstitialLoadFailureIsReported() {
		// Shown during launch(), because the InterstitialAd in use fails every load.
		assertEquals("onAdFailedToLoad()", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void randomAudioFileNameDrawsFromAToP() {
		pick(0);
		// 40 letters drawn only from A to P; a length of 0 gives an empty string.
		assertTrue(activity.CreateRandomAudioFileName(40).matches("[A-P]{40}"));
		assertEquals("", activity.CreateRandomAudioFileName(0));
	}
}
