package com.google.analytics.tracking.android;

import android.util.Log;

/**
 * Stand-in for Google Analytics v2's Tracker (no registry serves it, and its server can't be
 * had): each hit is logged under the tag "GoogleAnalytics" with the tracking id and its fields.
 */
public class Tracker {
	static final String TAG = "GoogleAnalytics";
	final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void sendView(String appScreen) {
		// Only logs, unlike the library, which sends the hit to Google Analytics.
		Log.i(TAG, trackingId + " view " + appScreen);
	}

	public void sendEvent(String category, String action, String label, Long value) {
		Log.i(TAG, trackingId + " event " + category + " " + action + " " + label + " " + value);
	}
}
