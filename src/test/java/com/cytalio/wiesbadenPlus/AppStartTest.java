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
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		List<String> titles = Screens.tiles(activity);
		System.out.println("Dashboard: " + titles);
		assertTrue(titles.toString(), titles.containsAll(List.of("Stadtkarte", "bearbeiten", "Rheingauer Weinwoche", "Veranstaltungen")));
		assertTrue(titles.toString(), !titles.contains("Wiesbaden Magazin 10") && !titles.contains("Stadtfest"));

		ContentDatabaseHandler db = new ContentDatabaseHandler(activity);
		assertEquals(2, db.getMarker("Parkhäuser").size());
		assertEquals(6, db.getMarker("Sehenswürdigkeiten").size());
		assertEquals(2, db.getMarker("Einkaufsführer").size());
		assertEquals(2, db.getMarker("Toiletten").size());
		assertEquals(2, db.getMarker("Kulturpfad").size());
		assertEquals(4, db.getMarker("Rheingauer Weinwoche").size());
		assertTrue(db.getMarker("Stadtfest").size() >= 2);
		assertEquals(List.of("Einkaufsführer", "Kulturpfad", "Stadtfest"), categories(db, "Partner"));

		Screens.screenshot(activity, "dashboard.png");
	}

	private static List<String> categories(ContentDatabaseHandler db, String filter) {
		List<String> names = new ArrayList<String>();
		for (MapMarkerCategory c : db.getMarkerCategories(filter)) {
			names.add(c.getCategory());
		}
		return names;
	}
}
