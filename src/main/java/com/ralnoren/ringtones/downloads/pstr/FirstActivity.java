/*
 * Shows a home screen of four bouncing buttons that each open Display_SongActivity. Before
 * launching, every button checks for a connected network and stores a different "song_pos" value
 * (1 to 4) in default shared preferences. If there is no connection, the click only shows a toast.
 * onCreate also fills the static more-apps settings, hides the action bar, and may load a
 * full-screen ad once. Pressing back opens the MoreApps screen and closes this one.
 */
package com.ralnoren.ringtones.downloads.pstr;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import com.moreapps.collections.CCOfMoreApps;
import com.moreapps.collections.CustomGridViewAdapter;
import com.moreapps.collections.MoreApps;

public class FirstActivity extends Activity {
	Button btn_garba, btn_arati, all_song, btn_god;
	/**
	 * One Intent shared by all four buttons; each click puts the same "Page" extra again, so only
	 * the stored song_pos tells the buttons apart.
	 */
	Intent i;
	Context contex;
	SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Runs first so the static more-apps settings are filled before the user can press back
		// and open MoreApps.
		configMoreAppData();
		try {
			// getActionBar can return null when the theme has no action bar; the resulting
			// exception is caught so the screen still loads.
			ActionBar actionBar = getActionBar();
			actionBar.hide();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The flag is cleared before the ad load, so later creations of this screen skip the load
		// while the flag stays false.
		if (CC.flag) {
			CC.flag = false;
			BannerAndFullAD.loadFullScreenAd(getApplicationContext());
	}
		i = new Intent(FirstActivity.this, Display_SongActivity.class);

		btn_garba = (Button) findViewById(R.id.btn_garba);
		btn_arati = (Button) findViewById(R.id.btn_arati);
		all_song = (Button) findViewById(R.id.all_song);
		btn_god = (Button) findViewById(R.id.btn_god);

		// A single loaded Animation instance is started on all four buttons, so they bounce
		// together.
		Animation animBounce = AnimationUtils.loadAnimation(this,
				R.anim.bounce);
		all_song.startAnimation(animBounce);
		btn_garba.startAnimation(animBounce);
		btn_arati.startAnimation(animBounce);
		btn_god.startAnimation(animBounce);
		all_song.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					// Checking first avoids opening the song screen offline; the else branch
					// leaves preferences untouched.
					if (isNetworkAvailable()) {

						i.putExtra("Page", "Pluse");
						SharedPreferences.Editor editor = preferences.edit();
						// For example, "All songs" writes 1, arati 2, garba 3 and god 4; apply()
						// updates the in-memory preferences at once, so the value is visible by
						// the time startActivity runs.
						editor.putInt("song_pos", 1);
						editor.apply();
						startActivity(i);
					} else {

						Toast.makeText(getApplicationContext(),
								"Check your Internet connection! try again",
								Toast.LENGTH_LONG).show();

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		btn_arati.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					if (isNetworkAvailable()) {

						i.putExtra("Page", "Pluse");
						SharedPreferences.Editor editor = preferences.edit();
						editor.putInt("song_pos", 2);
						editor.apply();
						startActivity(i);
					} else {

						Toast.makeText(getApplicationContext(),
								"Check your Internet connection! try again",
								Toast.LENGTH_LONG).show();

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		btn_garba.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					if (isNetworkAvailable()) {

						i.putExtra("Page", "Pluse");
						SharedPreferences.Editor editor = preferences.edit();
						editor.putInt("song_pos", 3);
						editor.apply();
						startActivity(i);
					} else {

						Toast.makeText(getApplicationContext(),
								"Check your Internet connection! try again",
								Toast.LENGTH_LONG).show();

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		btn_god.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					if (isNetworkAvailable()) {

						i.putExtra("Page", "Pluse");
						SharedPreferences.Editor editor = preferences.edit();
						editor.putInt("song_pos", 4);
						editor.apply();
						startActivity(i);
					} else {

						Toast.makeText(getApplicationContext(),
								"Check your Internet connection! try again",
								Toast.LENGTH_LONG).show();

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Writes static fields that the MoreApps classes read: category name, list URL, logo base URL,
	 * and the activity class name to return to.
	 */
	public void configMoreAppData() {

		CCOfMoreApps.catName = "Hot Photo Effect";
		CCOfMoreApps.moreAppUrl = "http://apps.example/Moreapps/json.php";
		CustomGridViewAdapter.LOGO_URL_WEB = "http://apps.example/Moreapps/";
		CCOfMoreApps.className = "com.ralnoren.ringtones.downloads.pstr.StartSplash"; // It Will Redirect User To Main Page

	}

	@Override
	public void onBackPressed() {
		// The base call already finishes the activity; the code then starts MoreApps, so leaving
		// this screen always passes through the more-apps list.
		super.onBackPressed();
		Intent I = new Intent(FirstActivity.this, MoreApps.class);
		startActivity(I);
		finish();
		// Called after startActivity and finish so the right-slide animation replaces the default
		// transition.
		overridePendingTransition(R.anim.trans_right_in,
				R.anim.trans_right_out);
	}

	@Override
	protected void onResume() {

		super.onResume();

		try {
			// Each permission call has its own try block, so an exception in the first still lets
			// the second run; both are swallowed.
			MarshmallowPermission.readExternalStoragePermission(this,
					FirstActivity.this);
		} catch (Exception e) {

		}
		try {
			MarshmallowPermission.readExternalStoragePermission(this,
					getApplicationContext());

		} catch (Exception e) {

		}
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// A null active network (airplane mode, no connection) yields false, as does a network
		// that exists but is not connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
