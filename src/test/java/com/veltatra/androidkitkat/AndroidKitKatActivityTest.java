/*
 * Robolectric tests of the launcher activity, each freshly started by Launch.launch through
 * create, start and resume. They check what the activity shows and registers at startup, and that
 * pause and resume toggle its paused flag. They also check that the static entry points openVideo,
 * resetScoreAlert and exitApp act on the launched activity, though none of them takes it as an
 * argument.
 */
package com.veltatra.androidkitkat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.veltatra.DLGLSurface;
import com.veltatra.GATracker;
import com.veltatra.GooglePlayServices;
import com.veltatra.LocalStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroidKitKatActivityTest {
	ActivityController<Activity> controller;
	AndroidKitKatActivity activity;

	@Before
	public void setUp() throws Exception {
		controller = Launch.launch();
		// The cast holds only while the manifest's launcher is AndroidKitKatActivity; otherwise
		// every test fails here.
		activity = (AndroidKitKatActivity) controller.get();
	}

	@Test
	public void startsWithTheSurfaceAndHandsItselfToTheHelpers() {
		// Child 0 of android.R.id.content is the view given to setContentView, so the surface must
		// be the content itself, not nested inside another layout.
		View shown = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shown instanceof DLGLSurface);
		assertSame(activity, LocalStorage.context);
		assertSame(activity, GATracker.context);
		assertSame(activity, GooglePlayServices.instance.activity);
	}

	@Test
	public void pausesAndResumes() {
		controller.pause();
		assertTrue(activity.paused);
		controller.resume();
		assertFalse(activity.paused);
	}

	@Test
	public void backLeftToAndroidClosesTheActivity() {
		activity.onBackPressed();
		// Finishing shows that the back press went on to Android's default handling.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void openVideoViewsTheUrl() {
		AndroidKitKatActivity.openVideo("https://example.com/trailer");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://example.com/trailer"), started.getData());
	}

	@Test
	public void resetScoreAlertSaysDoneWithOnlyOk() {
		AndroidKitKatActivity.resetScoreAlert("");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Done!", shadowOf(alert).getMessage());
		assertEquals("OK", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// AlertDialog hides a button that was given no text, so GONE means no negative button was
		// set.
		assertEquals(View.GONE, alert.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		assertFalse(shadowOf(alert).isCancelable());
	}

	@Test
	public void exitAppFinishesTheActivity() {
		AndroidKitKatActivity.exitApp("");
		assertTrue(activity.isFinishing());
	}
}
