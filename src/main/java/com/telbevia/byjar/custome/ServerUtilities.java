package com.telbevia.byjar.custome;

import android.content.Context;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Tells the app server about this device's GCM registration id.
 */
public class ServerUtilities {
	private static final String TAG = "ServerUtilities";

	/** Sends the id with the name and email to the register URL that GcmMainClass keeps. */
	public static void register(Context context, String name, String email, String regId) {
		post(GcmMainClass.serverUrl, "regId", regId, "name", name, "email", email);
	}

	/** Asks the server to forget the id, through unregister.php beside the register URL. */
	public static void unregister(Context context, String regId) {
		String url = GcmMainClass.serverUrl;
		post(url.substring(0, url.lastIndexOf('/') + 1) + "unregister.php", "regId", regId);
	}

	/** POSTs the name and value pairs as a form; a failure is logged. */
	private static void post(String url, String... pairs) {
		try {
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < pairs.length; i += 2) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream os = connection.getOutputStream();
			os.write(form.toString().getBytes("UTF-8"));
			os.close();
			int status = connection.getResponseCode();
			Log.i(TAG, "POST " + url + ": " + status);
		} catch (Exception e) {
			Log.e(TAG, "POST " + url + " failed: " + e);
		}
	}
}
