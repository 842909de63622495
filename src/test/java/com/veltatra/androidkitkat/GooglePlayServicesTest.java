/*
 * Each test relaunches the app and calls init, then reads what reached the GamesClient stub from
 * its log lines. Since the GameHelper stub signs in at once, the tests can check the sign-in gate.
 * A score sent while signed out starts a sign-in and is still submitted, while an achievement
 * reported while signed out is dropped, not queued.
 */
package com.veltatra.androidkitkat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.veltatra.GooglePlayServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Calls the static entry points as the native game does. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayServicesTest {

	@Before
	public void setUp() throws Exception {
		Launch.launch();
		GooglePlayServices.init("");
	}

	/** What reached the games service. */
	List<String> sent() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GamesClient")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void initSetsUpTheHelper() {
		assertNotNull(GooglePlayServices.instance.helper);
		assertFalse(GooglePlayServices.instance.helper.isSignedIn());
	}

	@Test
	public void scoreIsSubmittedOnceSignedIn() {
		GooglePlayServices.sendScore("42");
		assertTrue(GooglePlayServices.instance.helper.isSignedIn());
		// Zero here shows the pending score was cleared once submitted.
		assertEquals(0, GooglePlayServices.instance.scoreToSend);
		GooglePlayServices.sendScore("7");
		assertEquals(List.of("submitScore CgkI7piGmqkNEAIQAA 42", "submitScore CgkI7piGmqkNEAIQAA 7"), sent());

		GooglePlayServices.signOut("");
		assertFalse(GooglePlayServices.instance.helper.isSignedIn());
	}

	@Test
	public void achievementsUnlockOrIncrementOnlyWhenSignedIn() {
		GooglePlayServices.reportAchievement("first");
		assertEquals(List.of(), sent());

		GooglePlayServices.signIn("");
		GooglePlayServices.reportAchievement("first");
		// A comma splits the id from a step count and makes the report an increment; without a
		// comma it unlocks.
		GooglePlayServices.reportAchievement("steps,5");
		assertEquals(List.of("unlockAchievement first", "incrementAchievement steps 5"), sent());
	}

	@Test
	public void scoreMustBeADecimalInteger() {
		// The score text is parsed as an integer, so a decimal throws instead of being rounded.
		assertThrows(NumberFormatException.class, () -> GooglePlayServices.sendScore("4.5"));
	}
}
