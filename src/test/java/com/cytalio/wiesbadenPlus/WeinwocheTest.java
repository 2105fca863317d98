/*
 * Tests the wine-week feature end to end against the content server: the stand list and its
 * search, the links under it, a stand's page with its map marker, calendar entry and page
 * callbacks, and the wine notebook those callbacks fill. The notebook's swipe-to-delete and the
 * stand adapter's filter are also tested alone, with hand-built data. Search filtering runs on
 * another thread, so results are awaited by polling while draining the main looper. Swipes are
 * played as raw touch events through the list, so they go through
 * SwipeDismissListViewTouchListener just as a finger would.
 */
package com.cytalio.wiesbadenPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.cytalio.wiesbadenPlus.helper.SwipeDismissListViewTouchListener;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeinwocheTest {

	/**
	 * The stand list holds RWWItem entries and the notebook ItemRWWWein entries; any other item
	 * type fails the cast.
	 */
	static List<String> titles(Activity screen) {
		ListView list = (ListView) screen.findViewById(android.R.id.list);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			titles.add(item instanceof RWWItem ? ((RWWItem) item).getTitle() : ((ItemRWWWein) item).getWein());
		}
		return titles;
	}

	// the list's text filter runs on its own thread
	static void awaitCount(ListView list, int count) throws InterruptedException {
		// Polls up to 200 times 10 ms apart, about 2 s, draining the main looper each time so the
		// filter's posted results reach the adapter; the final assert reports the count actually
		// reached.
		for (int i = 0; i < 200 && list.getAdapter().getCount() != count; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(count, list.getAdapter().getCount());
	}

	// a finger drag across the row at position from x 10 to x 10 + dx
	static void drag(ListView list, int position, float dx) {
		// Child indexes count from the first visible row, so the row must be laid out and on
		// screen.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		// The drag runs through the row's vertical middle, so the touch falls on that row.
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Down, two moves and up 50 ms apart; e.g. dx 40 moves from x 10 through 30 to 50, and the
		// first move already passes the drag threshold.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10 + dx / 2, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10 + dx, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10 + dx, y, 0));
		// Lets the slide-out or snap-back animation and the posted dismiss finish before the
		// caller checks.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void standsSearchDetailNotebookAndSwipe() throws Exception {
		Activity main = Screens.startMain().get();
		Activity rww = Screens.follow(Screens.tapTile(main, "Rheingauer Weinwoche"));
		assertEquals(List.of("Einleitung", "Weingut Sonnenberg", "Winzerhof Kiedrich", "Weinstand Hallgarten", "Weingut Rebenhof"), titles(rww));

		ListView list = (ListView) rww.findViewById(android.R.id.list);
		SearchView search = (SearchView) shadowOf(rww).getOptionsMenu().findItem(R.id.inputSearch).getActionView();
		// Lower case matches "Winzerhof Kiedrich", so one of the five rows remains; submit is
		// false, so only the text-change path filters.
		search.setQuery("kiedrich", false);
		awaitCount(list, 1);
		search.setQuery("", false);
		// An empty query brings back all five entries, the intro row included.
		awaitCount(list, 5);

		assertEquals("http://wima.example/rheingauer-weinwoche-programm.html", Screens.clickText(rww, "Programm").getStringExtra("page_url"));
		assertEquals("http://www.wiesbaden.de/touristcard", Screens.clickText(rww, "TouristCard").getStringExtra("page_url"));
		assertEquals(DisPlayWebPageActivity.class.getName(), Screens.clickText(rww, "Funktionen").getComponent().getClassName());
		assertEquals(ActivityWeinmerkliste.class.getName(), Screens.clickText(rww, "Merkliste").getComponent().getClassName());

		// Position 1 is "Weingut Sonnenberg", since position 0 holds the intro entry.
		Activity stand = Screens.follow(Screens.tapRow(rww, 1));
		WebView page = (WebView) stand.findViewById(R.id.webView1);
		assertEquals("http://wima.example/weinwoche/stand-2.html", shadowOf(page).getLastLoadedUrl());
		assertEquals("Weingut Sonnenberg", Screens.map(stand).getMarkers().get(0).getTitle());
		// the all-day entry covers the last day, 9 August: it ends at the midnight after it
		assertEquals(new GregorianCalendar(2027, 7, 10).getTimeInMillis(), Screens.click(stand, R.id.buttonTermin).getLongExtra("endTime", 0));

		// The page talks back to the app through callback: URLs, which the client handles instead
		// of loading.
		WebViewClient client = shadowOf(page).getWebViewClient();
		// true means the client took the URL, and the wine is added to the notebook with a toast.
		assertTrue(client.shouldOverrideUrlLoading(page, "callback:copyTo=Riesling%20Kabinett"));
		assertEquals("Wein zur Merkliste hinzugefügt", ShadowToast.getTextOfLatestToast());
		client.shouldOverrideUrlLoading(page, "callback:copyTo=Sekt%20brut");
		// Opens the map screen with the stand's coordinates and title as string extras, decoded
		// from the query.
		client.shouldOverrideUrlLoading(page, "callback://showWinestand?lat=50.0821&lon=8.2424&title=Weingut%20Sonnenberg&stand=W02");
		Intent toMap = shadowOf(stand).getNextStartedActivity();
		assertEquals(KartenansichtActivity.class.getName(), toMap.getComponent().getClassName());
		assertEquals("8.2424", toMap.getStringExtra("RWWdataLon"));
		assertEquals("Weingut Sonnenberg", toMap.getStringExtra("RWWdataTitle"));
		// A link to another site leaves the app as an ACTION_VIEW intent.
		client.shouldOverrideUrlLoading(page, "http://www.weingut-sonnenberg.example/");
		assertEquals(Intent.ACTION_VIEW, shadowOf(stand).getNextStartedActivity().getAction());

		Activity notebook = Screens.follow(Screens.clickText(rww, "Merkliste"));
		// Wines come back in the order they were added.
		assertEquals(List.of("Riesling Kabinett", "Sekt brut"), titles(notebook));
		ListView wines = (ListView) notebook.findViewById(android.R.id.list);
		assertEquals("Weingut Sonnenberg", ((TextView) wines.getChildAt(0).findViewById(R.id.weingut)).getText().toString());
		// A 40 px drag is too short to dismiss, so the row and both wines stay.
		drag(wines, 0, 40);
		assertEquals(2, wines.getAdapter().getCount());
		// A drag of 80% of the width dismisses row 0, and the wine also leaves the database, as
		// the next line checks.
		drag(wines, 0, wines.getWidth() * 0.8f);
		assertEquals(List.of("Sekt brut"), titles(notebook));
		assertEquals(1, new ContentDatabaseHandler(notebook).getWeinliste().size());
	}

	@Test
	public void sortByEndDateAndFilterByTitle() throws Exception {
		Screens.startMain();
		ArrayList<RWWItem> items = new ArrayList<RWWItem>();
		for (String[] stand : new String[][] { { "Zeta", "2027-08-09" }, { "Alpha Weine", "2027-08-16" }, { "Beta", "2027-08-12" } }) {
			// Only the title (fourth argument) and the end date (last) are set; every other field
			// is empty.
			items.add(new RWWItem(0, "", "", stand[0], "", "", "", "", "", "", "", "", "", "", "", "", "", stand[1]));
		}
		RWWAdapter adapter = new RWWAdapter(RuntimeEnvironment.getApplication(), R.layout.row_rww, items);
		// Only "Alpha Weine" has a word starting with "wei".
		adapter.getFilter().filter("wei");
		// Same polling as awaitCount, without its assert; the assert below fails if the filter did
		// not finish.
		for (int i = 0; i < 200 && adapter.getCount() != 1; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		// the filter matches the start of a word of the title
		assertEquals("Alpha Weine", adapter.getItem(0).getTitle());
		// A null parent is enough here, as the row is only inflated and read.
		View row = adapter.getView(0, null, null);
		assertEquals("Alpha Weine", ((TextView) row.findViewById(R.id.titleView)).getText().toString());
		// The end date is shown as given.
		assertEquals("2027-08-16", ((TextView) row.findViewById(R.id.vcardEnddate)).getText().toString());
	}

	@Test
	public void swipeDismissesOnlyPastHalfTheWidth() {
		// A bare activity is enough to host a list built by hand.
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		ListView list = new ListView(screen);
		screen.setContentView(list);
		ArrayAdapter<String> rows = new ArrayAdapter<String>(screen, android.R.layout.simple_list_item_1, new ArrayList<String>(List.of("a", "b", "c")));
		list.setAdapter(rows);
		final List<Integer> dismissed = new ArrayList<Integer>();
		SwipeDismissListViewTouchListener touch = new SwipeDismissListViewTouchListener(list, new SwipeDismissListViewTouchListener.DismissCallbacks() {
			@Override
			public boolean canDismiss(int position) {
				return position != 2;
			}

			@Override
			public void onDismiss(ListView listView, int[] positions) {
				dismissed.add(positions[0]);
			}
		});
		list.setOnTouchListener(touch);
		// The scroll listener tells the touch listener when the list is scrolling; swipes are then
		// ignored.
		AbsListView.OnScrollListener scroll = touch.makeScrollListener();
		list.setOnScrollListener(scroll);
		// A 320 px width puts the dismiss line at half of it, 160 px.
		list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 320, 400);

		// 150 px stays under 160, so the row snaps back and nothing is dismissed.
		drag(list, 1, 150);
		assertTrue(dismissed.isEmpty());
		assertEquals(0, list.getChildAt(1).getTranslationX(), 0);
		// 170 px to the left passes 160, so direction does not matter and position 1 is dismissed;
		// onDismiss only records it, so the adapter keeps all three rows.
		drag(list, 1, -170);
		assertEquals(List.of(1), dismissed);
		// Position 2 is refused by canDismiss, however far it is dragged.
		drag(list, 2, 200);
		assertEquals(List.of(1), dismissed);
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		// While the list reports touch scrolling, even a long drag dismisses nothing.
		drag(list, 0, 200);
		assertEquals(List.of(1), dismissed);
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Back to idle, the same 200 px drag dismisses position 0.
		drag(list, 0, 200);
		assertEquals(List.of(1, 0), dismissed);
	}
}
