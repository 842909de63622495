package com.veltatra;

import android.content.Context;

import com.google.analytics.tracking.android.Tracker;

/**
 * Every entry point is static and takes one string. The activity sets context in onCreate.
 */
public class GATracker {
	static Tracker tracker;
	public static Context	context;

	static public void init(final String IdAndHost) {
	}

	static public void trackPageView(final String PageView) {
	}
	
	static public void trackEvent(final String NewEvent) {
	}
}
