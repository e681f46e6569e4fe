/*
 * Shows the song display layout when the activity is created, then passes the application context,
 * a register URL and a label to GcmMainClass.getgcm.
 */
package com.telbevia.byjar.custome;

import android.app.Activity;
import android.os.Bundle;

import com.ralnoren.ringtones.downloads.pstr.R;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display__song);

		// This runs on every onCreate, including each recreation of the activity, so the call
		// repeats each time.
		GcmMainClass.getgcm(getApplicationContext(), "http://push-server.example/gcm_server_php/register.php",
				"Zipper Lock Testing");
	}
}
