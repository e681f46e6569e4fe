package com.moreapps.collections;

/**
 * Stand-in for the more-apps cross-promotion library, which is not served: its settings.
 */
public class CCOfMoreApps {
	public static String catName;
	public static String moreAppUrl;
	public static String className;
}
