package com.ralnoren.ringtones.downloads.pstr;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends an HTTP request and parses the answer as one JSON object.
 */
public class JSONParser {

	/**
	 * The params go form-encoded in the query (the app sends GET only). Answers null when the
	 * request or the parse fails.
	 */
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			StringBuilder form = new StringBuilder();
			for (NameValuePair param : params) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			if (form.length() > 0) {
				url += "?" + form;
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			InputStream is = connection.getInputStream();
			ByteArrayOutputStream json = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = is.read(buffer)) != -1; ) {
				json.write(buffer, 0, n);
			}
			is.close();
			return new JSONObject(json.toString("UTF-8"));
		} catch (Exception e) {
			Log.e("JSON Parser", "Request to " + url + " failed: " + e);
			return null;
		}
	}
}
