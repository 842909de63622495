package com.google.android.gms.games;

import android.util.Log;

/**
 * Stand-in for the Play Games leaderboard and achievement service (a game's server, not rebuilt
 * here): each call logs what it is given under the tag "GamesClient".
 */
public class GamesClient {
	static final String TAG = "GamesClient";

	public void submitScore(String leaderboardId, long score) {
		// Only logs, unlike the library, which sends these to Play Games.
		Log.i(TAG, "submitScore " + leaderboardId + " " + score);
	}

	public void unlockAchievement(String id) {
		Log.i(TAG, "unlockAchievement " + id);
	}

	public void incrementAchievement(String id, int numSteps) {
		Log.i(TAG, "incrementAchievement " + id + " " + numSteps);
	}
}
