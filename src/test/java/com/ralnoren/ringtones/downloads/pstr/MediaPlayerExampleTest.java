/*
 * Runs MediaPlayerExample under Robolectric with ShadowMediaPlayer, ShadowDownloadManager and
 * MediaStoreProvider registered for the media authority. Each test opens the player with the
 * extras a song-list tap sends, and with song_pos 2, so the expected stream is the art folder's Om
 * Jai.mp3. setUp gives that URL a 125000 ms duration and makes player calls made in the wrong
 * state throw. The tests cover play, pause, forward and rewind, release on leaving, a failed
 * stream and the banner. They also cover the three ringtone dialog choices: each queues a
 * download, and the ringtone and alarm choices also insert a media row and set a default.
 */
package com.ralnoren.ringtones.downloads.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

/** The player, its ringtone dialog and its banner. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaPlayerExampleTest.LegacyStorageRequest.class)
public class MediaPlayerExampleTest {
	/**
	 * The space in the product name appears as %20 in the URL the player must request. art is the
	 * folder for song_pos 2.
	 */
	private static final String STREAM = "http://ringtones.example/ringtone/art/Om%20Jai.mp3";
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Created in setUp and read after a dialog choice to see what was inserted.
	 */
	private MediaStoreProvider mediaStore;

	/** A device gives an app of target 23 legacy storage, where any public folder is taken. */
	@Implements(DownloadManager.Request.class)
	public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
		/**
		 * Robolectric injects the Request this shadow belongs to, which is returned for chaining
		 * as the framework method does.
		 */
		@RealObject
		DownloadManager.Request request;

		@Implementation
		protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
			setDestinationFromBase(Environment.getExternalStoragePublicDirectory(dirType), subPath);
			return request;
		}
	}

	/** The device's media store, as far as the dialog uses it: an insert answers a new row. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Counts inserts so that each one answers a fresh id; the first insert answers row 1.
		 */
		private long rows;
		/**
		 * A copy of the last insert's values, taken so the test sees them even if the caller
		 * reuses its object.
		 */
		ContentValues inserted;
		/**
		 * The number of download requests already queued when the insert came, which shows whether
		 * the download was queued before the media row.
		 */
		int downloadsBeforeInsert;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			inserted = new ContentValues(values);
			// Read at insert time, because a later download request would raise the count.
			downloadsBeforeInsert = ((ShadowDownloadManager) Shadow.extract(getContext().getSystemService(DownloadManager.class))).getRequestCount();
			// Appends the id as the last path segment, so the first insert answers the given uri
			// plus /1.
			return ContentUris.withAppendedId(uri, ++rows);
		}

		/**
		 * The dialog path uses only insert; the other operations answer nothing.
		 */
		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Before
	public void setUp() {
		// As on a device, a call in the wrong state throws (the player's late prepareAsync).
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		// Robolectric's player needs media info registered for a data source: here a 125000 ms
		// duration and a 0 ms preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(125000, 0));
		// Registers the provider under the media authority so that MediaStore inserts reach it.
		mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		// song_pos 2 selects the art folder, and with it the arati picture checked in the playback
		// test.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("song_pos", 2).apply();
	}

	/** Opens the player as the song list's tap does. */
	private ActivityController<MediaPlayerExample> player() {
		// Page, product and MUSIC_ID match what Display_SongActivity's tap sends.
		Intent intent = new Intent(app, MediaPlayerExample.class).putExtra("Page", "Pluse")
				.putExtra("product", "Om Jai.mp3").putExtra("COUNTARRAY", 0).putExtra("MUSIC_ID", 0).putExtra("NAME", "[]");
		// Returned unstarted so that theBannerShowsOnceItLoads can stop after create.
		return Robolectric.buildActivity(MediaPlayerExample.class, intent);
	}

	private MediaPlayerExample openPlayer() {
		return player().setup().get();
	}

	private static int pictureOf(View view) {
		// getCreatedFromResId gives the drawable resource a background was loaded from, so the
		// tests compare ids rather than pixels.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void thePlayerStreamsTheSongAndFollowsPlayPauseForwardRewind() {
		MediaPlayerExample activity = openPlayer();
		// mediaPlayer is static on the activity, so its shadow is taken from there.
		ShadowMediaPlayer player = shadowOf(MediaPlayerExample.mediaPlayer);
		assertEquals(DataSource.toDataSource(STREAM), player.getDataSource());
		assertTrue(MediaPlayerExample.mediaPlayer.isPlaying());
		assertEquals(R.drawable.arati, pictureOf(activity.findViewById(R.id.mp3Image)));

		// 200 ms of looper time lets the duration label's update run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals("2 min, 4 sec", ((TextView) activity.findViewById(R.id.songDuration)).getText().toString());

		View play = activity.findViewById(R.id.media_play);
		play.performClick();
		assertFalse(MediaPlayerExample.mediaPlayer.isPlaying());
		assertEquals(R.drawable.play, pictureOf(play));
		play.performClick();
		assertTrue(MediaPlayerExample.mediaPlayer.isPlaying());
		assertEquals(R.drawable.pause, pictureOf(play));

		// idle() runs only tasks that are already due and adds no clock time, so only the seeks
		// move the position.
		int at = MediaPlayerExample.mediaPlayer.getCurrentPosition();
		activity.forward(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(at + 2000, MediaPlayerExample.mediaPlayer.getCurrentPosition());
		activity.rewind(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(at, MediaPlayerExample.mediaPlayer.getCurrentPosition());
		// Only about 200 ms have played, so a 2000 ms rewind would pass the start and the position
		// must stay.
		activity.rewind(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("no rewind before the start", at, MediaPlayerExample.mediaPlayer.getCurrentPosition());

		activity.onBackPressed();
		// END shows that Back released the player.
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}

	@Test
	public void leavingWhilePausedReleasesThePlayer() {
		// setup runs create through resume, so the pause, stop and destroy below follow a real
		// exit.
		ActivityController<MediaPlayerExample> controller = player().setup();
		controller.get().findViewById(R.id.media_play).performClick();
		controller.get().onBackPressed();
		// The player was paused when Back came, and the rest of the lifecycle must still release
		// it.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(MediaPlayerExample.mediaPlayer).getState());
	}

	@Test
	public void aSongThatFailsToStreamToastsAndClosesThePlayer() {
		// Makes setDataSource throw for this URL, as a stream that cannot be reached would.
		ShadowMediaPlayer.addException(DataSource.toDataSource(STREAM), new IOException("no stream"));
		MediaPlayerExample activity = openPlayer();
		assertEquals("Check your Internet connection! try again", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theBannerShowsOnceItLoads() {
		// Only create has run, so the banner load has not been delivered yet and the bar is still
		// GONE.
		FrameLayout adBar = player().create().get().findViewById(R.id.adBar);
		assertTrue(adBar.getChildAt(0) instanceof AdView);
		assertEquals(View.GONE, adBar.getVisibility());
		// Running the looper delivers the load, and BannerAdListner's message 121 leads to the bar
		// being shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, adBar.getVisibility());
	}

	/** Opens the ringtone dialog and picks one of its choices. */
	private void choose(MediaPlayerExample activity, int item) {
		activity.findViewById(R.id.btn_ringtone).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Three choices in this order: ringtone 0, save 1, alarm 2.
		assertEquals(3, dialog.getListView().getCount());
		shadowOf(dialog).clickOnItem(item);
	}

	@Test
	public void saveDownloadsTheSongIntoGodRingtones() {
		// Cleared so that the not-null check proves the save choice created an interstitial.
		BannerAndFullAD.interstitialAd = null;
		MediaPlayerExample activity = openPlayer();
		choose(activity, 1);
		assertNotNull("the dialog shows an interstitial", BannerAndFullAD.interstitialAd);
		assertEquals("Saved..", ShadowToast.getTextOfLatestToast());
		ShadowDownloadManager downloads = Shadow.extract(app.getSystemService(DownloadManager.class));
		assertEquals(1, downloads.getRequestCount());
		// The download's shadow is extracted as LegacyStorageRequest, which extends ShadowRequest
		// and so keeps its getters.
		LegacyStorageRequest request = Shadow.extract(downloads.getRequest(0));
		assertEquals(STREAM, request.getUri().toString());
		// endsWith keeps the check independent of where the public directory lies in this
		// environment.
		assertTrue(request.getDestination().getPath().endsWith("/GodRingtones/Om Jai.mp3"));
	}

	@Test
	public void ringtoneAndAlarmChoicesSetTheDefaults() {
		MediaPlayerExample activity = openPlayer();
		choose(activity, 0);
		assertEquals("Set as  ringtone", ShadowToast.getTextOfLatestToast());
		Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
		// The default ringtone points at the row the provider answered, which is id 1 on the first
		// insert.
		assertEquals("1", ringtone.getLastPathSegment());
		assertEquals("the download is queued first", 1, mediaStore.downloadsBeforeInsert);
		// DATA names the file in GodRingtones, the same folder the download writes to.
		assertEquals("/sdcard/GodRingtones/Om Jai.mp3", mediaStore.inserted.getAsString(MediaStore.MediaColumns.DATA));

		choose(activity, 2);
		assertEquals("Alaram Tone..", ShadowToast.getTextOfLatestToast());
		assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
	}

	@Test
	public void offlineTheDialogOnlyToasts() {
		MediaPlayerExample activity = openPlayer();
		// The network is cut after the player has opened, so the stream works and only the dialog
		// sees the device as offline.
		shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		choose(activity, 1);
		assertEquals("Check your Internet connection! try again", ShadowToast.getTextOfLatestToast());
		ShadowDownloadManager downloads = Shadow.extract(app.getSystemService(DownloadManager.class));
		assertEquals(0, downloads.getRequestCount());
	}
}
