package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;

/**
 * Stand-in for GameHelper, the Play Games sign-in helper (a sign-in service, not rebuilt here):
 * a sign-in always succeeds at once and is reported to the listener.
 */
public class GameHelper {
	public static final int CLIENT_GAMES = 0x01;

	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	GameHelperListener listener;
	GamesClient gamesClient = new GamesClient();
	boolean signedIn;

	public GameHelper(Activity activity) {
	}

	public void enableDebugLog(boolean enabled, String tag) {
	}

	public void setup(GameHelperListener listener, int clientsToUse) {
		this.listener = listener;
	}

	public void beginUserInitiatedSignIn() {
		// Signs in at once and always succeeds, unlike the library, which connects and may call
		// onSignInFailed.
		signedIn = true;
		listener.onSignInSucceeded();
	}

	public void signOut() {
		signedIn = false;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
	}
}
