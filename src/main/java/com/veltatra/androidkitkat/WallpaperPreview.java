/*
 * Shows a full-screen preview of the wallpaper asset named by the launching intent, with an
 * Install button that returns RESULT_OK. The path comes from the wallpaper extra set by
 * AndroidKitKatActivity.setWallpaper, and the caller applies the wallpaper only when that result
 * arrives.
 */
package com.veltatra.androidkitkat;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;

public class WallpaperPreview extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ImageView imageView = new ImageView(this);
		RelativeLayout rl = new RelativeLayout(this);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.WRAP_CONTENT,
	            RelativeLayout.LayoutParams.WRAP_CONTENT);
		Bundle b = getIntent().getExtras();
		String url = b.getString("wallpaper");
		
		// Placement and background colour are chosen per known asset path; any other path keeps
		// the layout's default top-left placement and no background colour.
		if (url.equals("wallpapers/wallpaper1.png")) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			rl.setBackgroundColor(Color.parseColor("#ec393e"));
		} else if (url.equals("wallpapers/wallpaper2.png")) {
			lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			rl.setBackgroundColor(Color.parseColor("#eebb33"));
		} else if (url.equals("wallpapers/wallpaper3.png")) {
			lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			rl.setBackgroundColor(Color.parseColor("#f5f5f5"));
		}
		rl.addView(imageView, lp);
		
		// Add the Install button
		RelativeLayout.LayoutParams btnLp = new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.WRAP_CONTENT,
	            RelativeLayout.LayoutParams.WRAP_CONTENT);
		btnLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		btnLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// Width is in pixels, so the button's size on screen varies with display density.
		btnLp.width = 250;
		
		Button installButton = new Button(this);
		installButton.setLayoutParams(btnLp); 
		installButton.setText("Install");
		
		installButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	
		    	// Only this path sets RESULT_OK; leaving by the back button keeps the default
		    	// cancelled result.
		    	setResult(RESULT_OK);
		    	finish();   // The line that closes the current screen
		    }
		});
		rl.addView(installButton);

		// If the asset cannot be opened, the error is swallowed and the preview shows the
		// background and button with no image.
		try {
		      InputStream is = getAssets().open(url);
		      Drawable d = Drawable.createFromStream(is, null);
		      is.close();
		      imageView.setImageDrawable(d);
		} catch (IOException e) {
		}
				
		setContentView(rl);
	}

}
