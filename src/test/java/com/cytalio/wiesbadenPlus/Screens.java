/*
 * Drives the app's screens from tests the way a user would, on top of Robolectric. Each screen
 * start first swaps the AsyncTask executor for one that runs tasks inline, so background loads
 * finish during setup and only their posted results still wait on the main looper. Taps and clicks
 * go through the widgets' own click paths and then take the one intent the activity's shadow
 * recorded, which follow can open as the next screen. The other helpers read what tests check or
 * set device state, such as the dashboard tiles, list sizes, the map, contact batches and a GPS
 * fix.
 */
package com.cytalio.wiesbadenPlus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.ContactsContract;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * What the tests do as a user: start screens, read the dashboard's tiles, tap rows and views.
 */
final class Screens {

	/**
	 * Unlike start, this does not idle the main looper afterwards, so results the inline loads
	 * posted may still be pending when the controller is returned.
	 */
	static ActivityController<MainActivity> startMain() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// background loads (AsyncTask) run at once; their results are posted to the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// setup() drives the activity through create, start, post-create, resume and visible, so
		// its views exist and are attached when get() returns it.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Runs what the inline background tasks posted (their result callbacks), so lists loaded
		// on start are filled before the caller looks at them.
		idle();
		return activity;
	}

	// the started intent, opened as the screen it names
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Intent intent) {
		try {
			// The intent must name an explicit component; an implicit one gives a null component
			// and fails here. An unknown class becomes an AssertionError, so the test fails
			// instead of declaring a checked exception.
			return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Each tile is built fresh from the adapter with no view to reuse, so titles come back in
	 * adapter order even if the grid has not laid out any children.
	 */
	static List<String> tiles(Activity main) {
		GridView grid = (GridView) main.findViewById(R.id.grid_view);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View tile = grid.getAdapter().getView(i, null, grid);
			titles.add(((TextView) tile.findViewById(R.id.title)).getText().toString());
		}
		return titles;
	}

	// taps the tile and returns the intent it started
	static Intent tapTile(Activity main, String title) {
		GridView grid = (GridView) main.findViewById(R.id.grid_view);
		// The title must match a tile exactly; otherwise indexOf gives -1 and that position goes
		// on into getView and the click.
		int position = tiles(main).indexOf(title);
		// The clicked view is a fresh adapter view rather than the on-screen child, and the
		// position doubles as the row id.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		// Takes the recorded intent off the shadow's queue, so a second call returns the next one,
		// or null if the tap started nothing.
		return shadowOf(main).getNextStartedActivity();
	}

	// taps the list row at position (header rows count) and returns the intent it started
	static Intent tapRow(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(android.R.id.list);
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
		return shadowOf(screen).getNextStartedActivity();
	}

	// the first view under root showing this text
	static View withText(View root, String text) {
		// Depth-first in child order, so with duplicate texts the one earliest in the tree wins;
		// the match is exact and case-sensitive.
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		// Null when nothing matches; clickText calls performClick on the result without a check,
		// so a missing text fails there.
		return null;
	}

	static View withText(Activity screen, String text) {
		return withText(screen.getWindow().getDecorView(), text);
	}

	static void screenshot(Activity activity, String name) throws Exception {
		// Lets pending posts run first so the drawn picture shows their results.
		idle();
		View decor = activity.getWindow().getDecorView();
		// The decor view must already be laid out; a width or height of 0 makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The screenshot.dir system property must be set; an existing file of the same name is
		// overwritten.
		try (FileOutputStream out = new FileOutputStream(new File(System.getProperty("screenshot.dir"), name))) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static GoogleMap map(Activity screen) {
		// The map screen must hold a MapFragment under R.id.map; the cast fails for any other
		// fragment type.
		return ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMap();
	}

	static Intent click(Activity screen, int id) {
		// Throws a NullPointerException if the screen has no view with this id.
		screen.findViewById(id).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	static List<ContentProviderOperation> contactRows() {
		// The batch operations the shadow content resolver recorded for the contacts authority,
		// letting a test check what a save to contacts would write.
		return shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY);
	}

	static void deviceAt(double lat, double lon) {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(lat);
		here.setLongitude(lon);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider's last known fix is set; code that reads another provider or waits
		// for updates will not see it.
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}

	static Intent clickText(Activity screen, String text) {
		withText(screen, text).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	static int count(Activity screen) {
		// ListView.getCount includes header and footer rows, not only adapter items.
		return ((ListView) screen.findViewById(android.R.id.list)).getCount();
	}
}
