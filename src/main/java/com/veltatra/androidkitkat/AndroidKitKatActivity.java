/*
 * Hosts the game's native GL surface and answers its wallpaper, video, dialog and exit requests
 * through static methods that all act on the activity kept in current. onCreate wires the
 * analytics, storage and Play services helpers before creating the surface. setWallpaper opens
 * WallpaperPreview for a result and stores the asset path; a RESULT_OK reply makes
 * onActivityResult call applyWallpaper, which asks for confirmation, scales the asset to screen
 * height and sets it. Pause and resume are forwarded to the surface.
 */
package com.veltatra.androidkitkat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.veltatra.DLGLSurface;
import com.veltatra.GATracker;
import com.veltatra.GooglePlayServices;
import com.veltatra.LocalStorage;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

public class AndroidKitKatActivity extends Activity
{
	// Load the native libraries on application startup.
	static 
	{
		// Runs once when the class is first loaded, before any instance exists, so the native code
		// is ready when the surface is created.
		System.loadLibrary("dlgl");
		System.loadLibrary("androidkitkat");		
	}

	static final int WALLPAPER_CODE = 2;
	/**
	 * Asset path kept between setWallpaper and the later onActivityResult, since the preview
	 * activity returns only a result code.
	 */
	static String wallpaperURL;
	private DLGLSurface surface;
	protected static Activity current;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
    {		
		// Hand this activity to the static helpers before the surface is created.
		LocalStorage.context = this;		
		GATracker.context = this;
		new GooglePlayServices(this);		
			
		super.onCreate(savedInstanceState);
		surface = new DLGLSurface(this);
		setContentView(surface);
		
		current=AndroidKitKatActivity.this;
	}
                
    @Override
    public void onBackPressed() 
    {
    	// A false return means the surface consumed the press, so the activity stays open.
    	if (surface.backButton())	// if android handles the back, just exit as normal
    	{
    		super.onBackPressed();
    	}    
    }
      
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The helper field is assigned only by GooglePlayServices.setup, so init must have found
		// Play services before any result arrives here.
		Log.i("dlx", "onActivityResult");
		// pass the request to the GooglePlayServices object
		GooglePlayServices.instance.helper.onActivityResult(requestCode, resultCode, data);
		
		
		// check if resultCode == Activity.RESULT_OK then we can set our wallpaper
		
		if (requestCode == WALLPAPER_CODE && resultCode == Activity.RESULT_OK) {
			// RESULT_OK comes only from the preview's Install button; leaving the preview any
			// other way keeps the default cancelled result, so nothing is applied.
			applyWallpaper(wallpaperURL);
		}
	}
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) 
    {
    	super.onWindowFocusChanged(hasFocus);
    	
    	if(hasFocus && surface.getVisibility() == android.view.View.GONE) 
    	{
    	} 
    }

    boolean paused;

	@Override
	protected void onPause()
	{
		Log.d("libdlgl", "onPause");
		super.onPause();
		surface.onPause();
		paused = true;
	}
	
	@Override
	protected void onResume()
	{ 
		Log.d("libdlgl", "onResume");
		super.onResume();
		surface.onResume();
		paused = false;
	}
	
	static void setWallpaper(String imageURL) {
		wallpaperURL = imageURL;
		Intent wallpaperPreview = new Intent(current, WallpaperPreview.class);
		Bundle b = new Bundle();
		b.putString("wallpaper", imageURL); 
		wallpaperPreview.putExtras(b);
		current.startActivityForResult(wallpaperPreview, WALLPAPER_CODE);
	}

	// This is usually called by onActivityResult
	static void applyWallpaper(String imageURL) {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            // The work runs only on Yes; No closes the dialog without changes.
	            switch (which){
	            case DialogInterface.BUTTON_POSITIVE:
                    Context context = current.getBaseContext();
                    AssetManager assetManager = context.getAssets();
			        InputStream istr;
					try {
						// If the asset cannot be opened, the catch blocks only print the stack
						// trace and the current wallpaper stays in place.
						istr = assetManager.open(imageURL);
						Bitmap bitmap = BitmapFactory.decodeStream(istr);
						istr.close();
				        DisplayMetrics metrics = new DisplayMetrics();
				        current.getWindowManager().getDefaultDisplay().getMetrics(metrics);
				        float maxSizeH = metrics.heightPixels;

				        float inWidth = bitmap.getWidth();
				        float inHeight = bitmap.getHeight();

				        float scaleH = maxSizeH / inHeight;
				        // Only the height ratio is used, so the image fills the screen height and
				        // the width keeps the aspect ratio. For example, a 1000x2000 image on a
				        // 1080x1920 screen gives a scale of 0.96 and an output of 960x1920.
				        // The cast truncates toward zero.
				        int outWidth = (int) (inWidth * scaleH);
				        int outHeight = (int) (inHeight * scaleH);
				        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);

						context.setWallpaper(resizedBitmap);
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
	            	
					break;
	
	            case DialogInterface.BUTTON_NEGATIVE:
	                
	            	break;
	            }
	        }
		};
		
		new AlertDialog.Builder(current).setMessage("Would you like to change your wallpaper?").setPositiveButton("Yes", dialogClickListener)
		        .setNegativeButton("No", dialogClickListener).show();
		
	}
	
	static void openVideo(String videoURL) {
        // The URL is handed to whichever app handles ACTION_VIEW for it, such as a browser or
        // video app.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoURL));
        current.startActivity(browserIntent);
	}
	
	static void resetScoreAlert(String param)
	{
		// A fixed, non-cancelable notice whose OK button just dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(current);
		builder.setMessage("Done!")
		       .setCancelable(false)
		       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {

		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
	}
		
	static void exitApp()
	{
		// The null check makes exit requests that arrive before onCreate do nothing.
		if(current != null)
			current.finish();
	}
	
	static void exitApp(String param) {
		// The string overload matches the single-argument form of the other entry points and
		// delegates unchanged.
		exitApp();
	}
	
	
	
}
