package com.ralnoren.ringtones.downloads.pstr;

import java.util.Random;

/**
 * Shared ad settings: the interstitial counter and its bounds, and whether the home screen still
 * owes its first full-screen ad.
 */
public class CC {
	public static boolean flag = true;
	public static int startAd = 0;
	public static int minBig = 3;
	public static int maxBig = 6;

	private static final Random random = new Random();

	/** A random whole number from min to max, both included. */
	public static int randInt(int min, int max) {
		return random.nextInt(max - min + 1) + min;
	}
}
