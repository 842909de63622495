/*
 * Starts the app as the Android launcher would, from the launch intent the package manager gives
 * for the app's own package. The other tests call launch() in their setup, while start() runs it
 * alone and echoes the log to standard output.
 */
package com.veltatra.androidkitkat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: opens the app's launcher activity as Android does, and prints what it shows.
 * Run it with mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Takes the launch intent from the package manager and starts its activity. */
	@SuppressWarnings("unchecked")
	static ActivityController<Activity> launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when no activity is declared as launcher, and the
		// next line then throws NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is loaded by name, so these tests follow whatever activity the manifest marks
		// as launcher.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return (ActivityController<Activity>) Robolectric.buildActivity(launcher, intent).create().start().resume();
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Activity activity = launch().get();
		System.out.println("started " + activity.getClass().getName() + ", showing "
				+ ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getClass().getName());
	}
}
