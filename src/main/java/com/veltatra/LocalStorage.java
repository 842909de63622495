/*
 * One process-wide static Context, null until something assigns it.
 */
package com.veltatra;

import android.content.Context;

/**
 * The activity sets context in onCreate.
 */
public class LocalStorage {
	public static Context	context;
}
