/*
 * Robolectric tests of the app's first start. The launcher class is looked up through the package
 * manager, the activity is taken through its lifecycle, and then the dashboard and the content
 * database are checked. The checks cover which tiles show, how many markers each category holds
 * and which categories a filter returns. The other tests check that an offline first run still
 * loads markers on the next start, and that content ids survive both repeated inserts and an
 * upgrade.
 */
package com.cytalio.wiesbadenPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the manifest's launcher activity, its first run against the content stand-in, the
 * dashboard's tiles. Prints the tile titles and writes target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void launcherShowsActiveTilesAfterFirstRun() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cytalio.wiesbadenPlus");
		// The launch intent's component names whatever the manifest declares as launcher, so the
		// test follows the manifest and doesn't hard-code a class.
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup runs create, start, post-create, resume and visible, so the first-run loading in
		// those callbacks has run before the assertions.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		List<String> titles = Screens.tiles(activity);
		System.out.println("Dashboard: " + titles);
		assertTrue(titles.toString(), titles.containsAll(List.of("Stadtkarte", "bearbeiten", "Rheingauer Weinwoche", "Veranstaltungen")));
		// Only active tiles appear, so these two must stay hidden after a first run.
		assertTrue(titles.toString(), !titles.contains("Wiesbaden Magazin 10") && !titles.contains("Stadtfest"));

		ContentDatabaseHandler db = new ContentDatabaseHandler(activity);
		assertEquals(2, db.getMarker("Parkhäuser").size());
		assertEquals(6, db.getMarker("Sehenswürdigkeiten").size());
		assertEquals(2, db.getMarker("Einkaufsführer").size());
		assertEquals(2, db.getMarker("Toiletten").size());
		assertEquals(2, db.getMarker("Kulturpfad").size());
		// The expected value is boxed so that assertEquals compares two Integer objects.
		assertEquals(Integer.valueOf(1), db.getMarker("Kulturpfad").get(0).getIsActive());
		// no marker list for this category: none saved, none taken from the category before
		assertTrue(db.getMarker("Veranstaltungen").isEmpty());
		assertEquals(4, db.getMarker("Rheingauer Weinwoche").size());
		assertTrue(db.getMarker("Stadtfest").size() >= 2);
		// The order is part of the check: the Partner filter must return exactly these three
		// categories in this order.
		assertEquals(List.of("Einkaufsführer", "Kulturpfad", "Stadtfest"), categories(db, "Partner"));

		Screens.screenshot(activity, "dashboard.png");
	}

	@Test
	public void offlineFirstRunLoadsTheMarkersOnTheNextStart() throws Exception {
		// The listener is restarted in finally, so a failure during the offline start still leaves
		// it running for later tests.
		StandInListener.stop();
		try {
			Screens.startMain();
		} finally {
			StandInListener.start();
		}
		ContentDatabaseHandler db = new ContentDatabaseHandler(RuntimeEnvironment.getApplication());
		// Nothing is loaded while the source is unreachable, so the second start has to fetch the
		// markers.
		assertTrue(db.getMarker("Parkhäuser").isEmpty());
		Screens.startMain();
		assertEquals(2, db.getMarker("Parkhäuser").size());
	}

	@Test
	public void contentRowsKeepTheirIdsAndAnUpgradeKeepsTheMarkers() {
		Screens.startMain();
		ContentDatabaseHandler db = new ContentDatabaseHandler(RuntimeEnvironment.getApplication());
		Content kurier = new Content();
		kurier.setId(40);
		kurier.setTitle("Kurier");
		db.addContent(kurier);
		// Adding the same id twice must leave a single row, and getContent(40) must find it by
		// that id.
		db.addContent(kurier);
		int rows = 0;
		for (Content c : db.getAllContent()) {
			rows += c.getTitle().equals("Kurier") ? 1 : 0;
		}
		assertEquals(1, rows);
		assertEquals("Kurier", db.getContent(40).getTitle());

		// Runs the upgrade path directly on the live database; the markers and the content row 99
		// titled Stadtkarte must both survive it.
		db.onUpgrade(db.getWritableDatabase(), 1, 2);
		assertEquals(2, db.getMarker("Parkhäuser").size());
		assertEquals("Stadtkarte", db.getContent(99).getTitle());
	}

	private static List<String> categories(ContentDatabaseHandler db, String filter) {
		List<String> names = new ArrayList<String>();
		for (MapMarkerCategory c : db.getMarkerCategories(filter)) {
			names.add(c.getCategory());
		}
		return names;
	}
}
