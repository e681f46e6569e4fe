package com.moreapps.collections;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the more-apps cross-promotion library, which is not served: a plain screen that
 * names the category it would promote.
 */
public class MoreApps extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("More apps: " + CCOfMoreApps.catName);
		setContentView(text);
	}
}
