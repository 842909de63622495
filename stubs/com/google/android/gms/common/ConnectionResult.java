package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' ConnectionResult (play-services is not served): the code
 * that says services are available.
 */
public class ConnectionResult {
	public static final int SUCCESS = 0;
}
