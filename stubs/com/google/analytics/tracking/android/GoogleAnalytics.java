package com.google.analytics.tracking.android;

import android.content.Context;

/**
 * Stand-in for Google Analytics v2's GoogleAnalytics (no registry serves it): it makes the
 * Tracker for a tracking id.
 */
public class GoogleAnalytics {
	public static GoogleAnalytics getInstance(Context context) {
		// Returns a new object on each call, unlike the library's getInstance, which returns one
		// shared instance.
		return new GoogleAnalytics();
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
