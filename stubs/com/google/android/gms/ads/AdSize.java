package com.google.android.gms.ads;

/**
 * Stand-in for Google's ads SDK, which is not served: a banner size.
 */
public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
