/*
 * Connects the game to Play Games sign-in, leaderboard and achievements through a GameHelper,
 * behind static string-argument entry points that act on the instance stored by the constructor.
 * The constructor must run first, then init, whose setup creates the helper that every other entry
 * point uses; setup runs only when Play services are available. A score sent while signed out is
 * held and a sign-in started, and the success callback submits it.
 */
package com.veltatra;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.example.games.basegameutils.GameHelper;

public class GooglePlayServices implements GameHelper.GameHelperListener {

	public static GooglePlayServices instance;
	
	public Activity 	activity;
	public GameHelper 	helper;
	public static String  leaderboardId;
	public Boolean signed=false;
	public Boolean connecting=false;
	public int    scoreToSend;

	public GooglePlayServices(Activity pActivity) {
		instance = this;
		this.activity = pActivity;
		leaderboardId = "CgkI7piGmqkNEAIQAA"; 
		signed 	   = false;
		connecting = false;
		scoreToSend = 0;
	}
	
	public void setup() {
		Log.i("dlx", "[GooglePlayServices] setting up...");
		helper = new GameHelper(activity);
		helper.enableDebugLog(true, "dlx");
		
		helper.setup(this, GameHelper.CLIENT_GAMES);
	}

	@Override
	public void onSignInSucceeded() {
		Log.i("dlx", "[GooglePlayServices] onSignInSucceeded");
		signed=true;
		connecting=false;
		// A held score of 0 is never submitted; clearing it afterwards keeps it from going out
		// twice.
		if (scoreToSend > 0) {
			Log.i("dlx", "[GooglePlayServices] onSignInSucceeded sending score");
			helper.getGamesClient().submitScore(leaderboardId, scoreToSend);
			scoreToSend = 0;
		}
	}

	@Override
	public void onSignInFailed() {
		Log.i("dlx", "[GooglePlayServices] onSignInFailed");
		connecting=false;
		signed=false;
		
	}

	public static void init(final String LEADERBOARD)
	{
		Log.i("dlx", "[GooglePlayServices] init");
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(instance.activity) == ConnectionResult.SUCCESS) {
			Log.i("dlx", "[GooglePlayServices] SERVICES AVAILABLE!");
			instance.setup();
			
		} else {
			Log.i("dlx", "[GooglePlayServices] servoces not available...");
		}
	}

	public static void signIn(final String param)
	{
		Log.i("dlx", "[GooglePlayServices] signIn");
		instance.connecting=true;
		if (instance.helper.isSignedIn()) {
			// Already signed in: run the success path directly so the flags and any pending score
			// are handled.
			instance.onSignInSucceeded();
		} else {
			instance.helper.beginUserInitiatedSignIn();
		}
		
	}
	
	public static void signOut(final String param)
	{
		Log.i("dlx", "[GooglePlayServices] signOut");
		instance.helper.signOut();
	}
	
	public static void sendScore(final String param)
	{
		Log.i("dlx", "[GooglePlayServices] sendScore: " + param);
		int score = Integer.parseInt(param);
		
		if (instance.helper.isSignedIn()) {
			instance.helper.getGamesClient().submitScore(leaderboardId, score);
		} else {
			// Only the latest score waits; a second call before sign-in replaces it.
			instance.scoreToSend = score;
			instance.signIn("");
		}
	}
		
	public static void reportAchievement(final String param)
	{
		Log.i("dlx", "[GooglePlayServices] report: " + param);

		if (instance.helper.isSignedIn()) {
			
			// Param is either an id, which unlocks, or id,steps, which increments; for example a,3
			// adds 3 steps. When signed out nothing is sent or queued.
			String[] fields = param.split(",");
			if (fields.length == 1) { // unlock
				instance.helper.getGamesClient().unlockAchievement(fields[0]);
			} else { // increment
				int steps = Integer.parseInt(fields[1]);
				instance.helper.getGamesClient().incrementAchievement(fields[0], steps);
			}
		}
	}
	

}
