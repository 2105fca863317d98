package com.cytalio.wiesbadenPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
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

		GridView grid = (GridView) activity.findViewById(R.id.grid_view);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View tile = grid.getAdapter().getView(i, null, grid);
			titles.add(((TextView) tile.findViewById(R.id.title)).getText().toString());
		}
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

		screenshot(activity, "dashboard.png");
	}

	private static List<String> categories(ContentDatabaseHandler db, String filter) {
		List<String> names = new ArrayList<String>();
		for (MapMarkerCategory c : db.getMarkerCategories(filter)) {
			names.add(c.getCategory());
		}
		return names;
	}

	static void screenshot(Activity activity, String name) throws Exception {
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(new File(System.getProperty("screenshot.dir"), name))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
