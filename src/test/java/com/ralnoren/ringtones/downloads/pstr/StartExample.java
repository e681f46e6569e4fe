package com.ralnoren.ringtones.downloads.pstr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): launches the launcher activity under Robolectric as the system would and
 * saves a screenshot of its screen. Not run with the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.ralnoren.ringtones.downloads.pstr", FirstActivity.class.getName());
		Activity home = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
		// The host draws no frames while the buttons bounce, and the bounce has ended by now: clear
		// it as a device's last frame of it would.
		for (int id : new int[]{R.id.all_song, R.id.btn_arati, R.id.btn_garba, R.id.btn_god}) {
			home.findViewById(id).clearAnimation();
		}
		View screen = home.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/home.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Home screen saved to " + file);
	}
}
