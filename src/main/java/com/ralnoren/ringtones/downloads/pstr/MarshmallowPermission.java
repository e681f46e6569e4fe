package com.ralnoren.ringtones.downloads.pstr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Runtime permission asks (Android 6 and later).
 */
public class MarshmallowPermission {
	public static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 1;

	/**
	 * Asks for the external-storage read permission when it is not granted. Only an activity can
	 * show the ask, so a caller that is not one asks nothing.
	 */
	public static void readExternalStoragePermission(Context context, Context caller) {
		if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				&& caller instanceof Activity) {
			((Activity) caller).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
					READ_EXTERNAL_STORAGE_REQUEST_CODE);
		}
	}
}
