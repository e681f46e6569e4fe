package com.moreapps.collections;

/**
 * Stand-in for the more-apps cross-promotion library, which is not served: where its app logos
 * are fetched from.
 */
public class CustomGridViewAdapter {
	public static String LOGO_URL_WEB;
}
