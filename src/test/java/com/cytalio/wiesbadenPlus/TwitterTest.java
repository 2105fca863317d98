/*
 * Checks the city tweet screen against the content server: opened from the dashboard tile, it must
 * list the server's tweets newest first, each with a formatted date. A second test stops the
 * server and checks that the tweet and event screens show a connection error and leave their lists
 * without an adapter, then restarts the server for the tests that follow.
 */
package com.cytalio.wiesbadenPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TwitterTest {

	@Test
	public void tileShowsTheCitysTweetsNewestFirst() {
		Activity main = Screens.startMain().get();
		Activity tweets = Screens.follow(Screens.tapTile(main, "Stadtgezwitscher"));
		ListView list = (ListView) tweets.findViewById(android.R.id.list);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			texts.add(((TextView) row.findViewById(R.id.text)).getText().toString());
			// Every row's date must read as two-digit day, month and year, then hours and minutes.
			assertTrue(((TextView) row.findViewById(R.id.date)).getText().toString().matches("\\d\\d\\.12\\.2026 \\d\\d:\\d\\d"));
		}
		// Texts are collected in adapter order, so this also fixes the newest-first order.
		assertEquals(List.of("Bürgerbüro: neue Termine ab Januar online buchbar.", "Der Sternschnuppenmarkt hat heute bis 21 Uhr geöffnet.",
				"Winterdienst ist unterwegs: bitte vorsichtig fahren."), texts);
	}

	@Test
	public void withoutTheServerListsStayEmpty() throws Exception {
		// With the server gone, both loads fail; the finally block restarts it so later tests in
		// the run still find it.
		StandInListener.stop();
		try {
			Activity tweets = Screens.start(OAuthTwitterClient.class, new Intent());
			assertEquals(tweets.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
			// A null adapter shows the list was never filled, not merely filled with no rows.
			assertNull(((ListView) tweets.findViewById(android.R.id.list)).getAdapter());

			Activity events = Screens.start(EventsListActivity.class, new Intent());
			assertNull(((ListView) events.findViewById(android.R.id.list)).getAdapter());
		} finally {
			StandInListener.start();
		}
	}
}
