package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check (play-services is not served): it
 * answers as a device with Play services does.
 */
public class GooglePlayServicesUtil {
	public static int isGooglePlayServicesAvailable(Context context) {
		// Always returns SUCCESS, unlike the library, which checks the device.
		return ConnectionResult.SUCCESS;
	}
}
