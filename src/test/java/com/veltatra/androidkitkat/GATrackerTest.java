/*
 * Checks that page views and events passed to GATracker after init reach the Tracker stub in call
 * order, as read back from its GoogleAnalytics log lines.
 */
package com.veltatra.androidkitkat;

import static org.junit.Assert.assertEquals;

import com.veltatra.GATracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GATrackerTest {

	@Test
	public void viewsAndEventsReachTheTracker() throws Exception {
		Launch.launch();
		GATracker.init("UA-1234-1");
		GATracker.trackPageView("menu");
		GATracker.trackPageView("level1");
		GATracker.trackEvent("start");

		List<String> hits = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
			hits.add(item.msg);
		}
		// trackEvent's one argument becomes the action, under category game, with a null label and
		// value.
		assertEquals(List.of("UA-1234-1 view menu", "UA-1234-1 view level1", "UA-1234-1 event game start null null"), hits);
	}
}
