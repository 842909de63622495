/*
 * Follows the wallpaper flow across two activities. setWallpaper starts WallpaperPreview for a
 * result, with the asset path in the wallpaper extra. The preview's accept click returns
 * RESULT_OK, and that result raises a yes/no dialog whose yes sets the system wallpaper.
 * Robolectric does not pass results between activities, so close copies the preview's result code
 * and intent into the launcher's receiveResult by hand.
 */
package com.veltatra.androidkitkat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltatra.GooglePlayServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	Activity activity;
	Intent request;

	@Before
	public void setUp() throws Exception {
		activity = Launch.launch().get();
		GooglePlayServices.init("");
	}

	/** Opens the preview for the asset as the native game does. */
	WallpaperPreview preview(String asset) {
		AndroidKitKatActivity.setWallpaper(asset);
		request = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(asset, request.getStringExtra("wallpaper"));
		// setup runs create through visible, so the preview's views exist before tests read them.
		return Robolectric.buildActivity(WallpaperPreview.class, request).setup().get();
	}

	ViewGroup layout(WallpaperPreview preview) {
		return (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Hands the preview's result back to the activity, as Android does when it closes. */
	void close(WallpaperPreview preview) {
		ShadowActivity shadow = shadowOf(preview);
		shadowOf(activity).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
	}

	AlertDialog install(String asset) {
		WallpaperPreview preview = preview(asset);
		// Child 1 is the view whose click accepts; child 0 is the ImageView.
		layout(preview).getChildAt(1).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
		close(preview);
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Would you like to change your wallpaper?", shadowOf(question).getMessage());
		return question;
	}

	Bitmap wallpaper() {
		// Idling the main looper runs any posted work first; a null bitmap means no system
		// wallpaper was set.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	@Test
	public void previewShowsEachImage() {
		// Expected pixel at the centre (60, 120) of each 120 by 240 asset, for wallpaper1 to
		// wallpaper3 in order.
		int[] colours = {0xff1e3a8a, 0xff166534, 0xff4c1d95};
		for (int i = 0; i < 3; i++) {
			ImageView image = (ImageView) layout(preview("wallpapers/wallpaper" + (i + 1) + ".png")).getChildAt(0);
			Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
			assertEquals(120, shown.getWidth());
			assertEquals(colours[i], shown.getPixel(60, 120));
		}
	}

	@Test
	public void yesSetsTheAssetScaledToTheScreenHeight() {
		install("wallpapers/wallpaper2.png").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The expected size is the 120 by 240 asset scaled by screen height over 240. For example,
		// a 480-pixel-high screen gives scale 2 and a 240 by 480 bitmap, truncated by the int
		// casts.
		float scale = metrics.heightPixels / 240f;
		Bitmap set = wallpaper();
		assertEquals((int) (120 * scale), set.getWidth());
		assertEquals((int) (240 * scale), set.getHeight());
		assertEquals(0xff166534, set.getPixel(set.getWidth() / 2, set.getHeight() / 2));
	}

	@Test
	public void noAndBackLeaveTheWallpaper() {
		install("wallpapers/wallpaper1.png").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertNull(wallpaper());

		// Clears the first dialog so the null check below sees only what the back press caused.
		ShadowAlertDialog.reset();
		WallpaperPreview preview = preview("wallpapers/wallpaper3.png");
		preview.onBackPressed();
		close(preview);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(preview).getResultCode());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
