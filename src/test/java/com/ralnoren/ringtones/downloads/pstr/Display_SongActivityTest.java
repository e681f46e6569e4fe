/*
 * Runs Display_SongActivity under Robolectric against the server held by StandInRule. Before each
 * test, that server's song folder gets two empty files in each category folder. openList stores
 * song_pos, builds the activity, then polls the main looper until the list has an adapter,
 * sleeping between rounds so background work can finish. The tests check the rows of each
 * category, the intent a tap sends to MediaPlayerExample, an empty list when the server is down,
 * and no fetch when offline.
 */
package com.ralnoren.ringtones.downloads.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import standin.StandInRule;

/** The song list fetched from the stand-in server, and a tap that opens the player. */
@RunWith(RobolectricTestRunner.class)
public class Display_SongActivityTest {
	/**
	 * Gives each test its own song folder and server, with this JVM's HTTP proxy pointed at that
	 * server until the test ends.
	 */
	@Rule
	public StandInRule standIn = new StandInRule();
	private final Application app = RuntimeEnvironment.getApplication();

	/** Serves two songs in each category folder. */
	@Before
	public void addSongs() throws IOException {
		// The four folder names line up with song_pos 1 to 4 in
		// eachCategoryListsItsSongsWithoutTheFolder.
		for (String category : new String[]{"mnt", "art", "gra", "ring"}) {
			File folder = new File(standIn.songs(), category);
			folder.mkdir();
			new File(folder, category + " one.mp3").createNewFile();
			new File(folder, category + " two.mp3").createNewFile();
		}
	}

	/** Opens the list of a category as the home screen does, and waits for the fetch. */
	private ListView openList(int songPos) throws InterruptedException {
		// apply writes to disk later but updates the in-memory preferences at once, so the
		// activity built next reads the new value.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("song_pos", songPos).apply();
		Display_SongActivity activity = Robolectric.buildActivity(Display_SongActivity.class,
				new Intent(app, Display_SongActivity.class).putExtra("Page", "Pluse")).setup().get();
		ListView list = activity.findViewById(R.id.listview_index);
		// Up to 200 waits of 25 ms, about 5 seconds, for the fetch to set an adapter. Each round
		// runs the main looper so posted results can land.
		for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A further 100 ms of looper time lets delayed posts run, so the rows exist for
		// getChildAt.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return list;
	}

	private static String row(ListView list, int position) {
		// getChildAt indexes laid-out rows, so this matches the adapter position only while the
		// list sits at its top.
		return ((TextView) list.getChildAt(position).findViewById(R.id.view_text)).getText().toString();
	}

	@Test
	public void eachCategoryListsItsSongsWithoutTheFolder() throws InterruptedException {
		String[] folders = {"mnt", "art", "gra", "ring"};
		// songPos picks folders[songPos - 1]; for example, songPos 3 expects the gra files.
		for (int songPos = 1; songPos <= 4; songPos++) {
			ListView list = openList(songPos);
			String category = folders[songPos - 1];
			assertEquals(2, list.getAdapter().getCount());
			assertEquals(category + " one.mp3", row(list, 0));
			assertEquals(category + " two.mp3", row(list, 1));
		}
	}

	@Test
	public void aTapOpensThePlayerWithTheSong() throws InterruptedException {
		ListView list = openList(3);
		// Position 1 in category 3 is "gra two.mp3". The tap toasts that name and passes position
		// 1 on as MUSIC_ID.
		shadowOf(list).performItemClick(1);
		assertEquals("gra two.mp3", ShadowToast.getTextOfLatestToast());
		Intent player = shadowOf(app).getNextStartedActivity();
		assertEquals(MediaPlayerExample.class.getName(), player.getComponent().getClassName());
		assertEquals("Pluse", player.getStringExtra("Page"));
		assertEquals("gra two.mp3", player.getStringExtra("product"));
		assertEquals(1, player.getIntExtra("MUSIC_ID", -1));
	}

	@Test
	public void aFailedFetchLeavesTheListEmpty() throws InterruptedException {
		// Stopping the server before the activity opens makes the request fail. The list still
		// gets an adapter, but one with no rows.
		standIn.server.stop();
		assertEquals(0, openList(1).getAdapter().getCount());
	}

	@Test
	public void offlineTheListToastsAndFetchesNothing() throws InterruptedException {
		// With no active network the activity toasts and never sets an adapter, so openList's loop
		// runs its full 5 seconds.
		shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		ListView list = openList(1);
		assertEquals("Check your Internet connection! try again", ShadowToast.getTextOfLatestToast());
		assertNull(list.getAdapter());
	}
}
