/*
 * Sends screen views and game events to Google Analytics through one shared static tracker;
 * context must be set and init called before either track method is used.
 */
package com.veltatra;

import android.content.Context;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

public class GATracker {
	static Tracker tracker;
	public static Context	context;

	static public void init(final String IdAndHost) {
		tracker = GoogleAnalytics.getInstance(context).getTracker(IdAndHost);
	}

	static public void trackPageView(final String PageView) {
		tracker.sendView(PageView);
	}
	
	static public void trackEvent(final String NewEvent) {
		tracker.sendEvent("game", NewEvent, null, null);
	}
}
