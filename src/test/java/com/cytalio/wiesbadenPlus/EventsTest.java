/*
 * Drives the events feature under Robolectric, from the start screen's "Veranstaltungen" tile to
 * the list, a detail screen and the calendar intent its button starts, using the shared Screens
 * helpers to start, tap and follow activities. It also feeds hand-built XML straight into
 * InfoNetworking_XmlParser and hands the parsed event to EventsDetailActivity.onEventLoaded. A
 * detail screen started with an id that matches no event shows whatever event is then passed to
 * onEventLoaded. The last test checks that VeranstaltungenManager calls its StreamListener only
 * when a load succeeds.
 */
package com.cytalio.wiesbadenPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalio.wiesbadenPlus.InfoNetworking_XmlParser.Veranstaltung;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

	/**
	 * Reads the text of a TextView under the given root. A wrong id fails loudly: a null view
	 * gives a NullPointerException, and any other view type gives a ClassCastException.
	 */
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void eventListDetailAndCalendarEntry() {
		Activity main = Screens.startMain().get();
		Activity list = Screens.follow(Screens.tapTile(main, "Veranstaltungen"));
		ListView events = (ListView) list.findViewById(android.R.id.list);
		// Five rows in total; the icon loop below relies on exactly these five rows in this order.
		assertEquals(5, events.getCount());
		View market = events.getAdapter().getView(0, null, events);
		// The first line spells out the event's first date in German and the second line holds the
		// name. The list still shows the 2020 date, even though the detail screen below leaves it
		// out.
		assertEquals("Samstag, 2. Mai 2020", text(market, R.id.firstLine));
		assertEquals("Wochenmarkt am Schlossplatz", text(market, R.id.secondLine));
		// Expected drawable per row in list order, with the fifth row falling back to
		// events_default. Robolectric records the resource id each drawable was created from, so
		// the icons are compared by id.
		int[] icons = { R.drawable.events_maerkte, R.drawable.events_volksfeste, R.drawable.events_fuehrungen, R.drawable.events_wein, R.drawable.events_default };
		for (int i = 0; i < icons.length; i++) {
			ImageView icon = (ImageView) events.getAdapter().getView(i, null, events).findViewById(R.id.icon);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// The event id travels as a String extra, so getIntExtra would not find it.
		Intent detailIntent = Screens.tapRow(list, 0);
		assertEquals("101", detailIntent.getStringExtra("id"));
		Activity detail = Screens.follow(detailIntent);
		assertEquals("Wochenmarkt am Schlossplatz", text(detail.getWindow().getDecorView(), R.id.name));
		// The name bar's background must be a plain ColorDrawable in rot2; any other drawable type
		// makes the cast fail.
		assertEquals(detail.getResources().getColor(R.color.rot2), ((ColorDrawable) detail.findViewById(R.id.name).getBackground()).getColor());
		String dates = text(detail.getWindow().getDecorView(), R.id.termin);
		// Past dates are dropped on the detail screen, so only the 2028 dates remain.
		assertFalse(dates, dates.contains("2020"));
		// Each remaining date gets its own "Datum:" line with the weekday; here these are two
		// Saturdays a week apart.
		assertTrue(dates, dates.contains("Datum: Samstag, 6. Mai 2028") && dates.contains("Datum: Samstag, 13. Mai 2028"));
		// Times show hours and minutes only; the second test shows that 12:00:00 becomes 12:00.
		assertTrue(dates, dates.contains("Uhrzeit: 07:00 bis 14:00 Uhr"));
		// Place, street, postcode line and fax are joined with blank lines; trim removes any
		// whitespace around the whole block.
		assertEquals("Schlossplatz\n\nSchlossplatz 1\n\n65183 Wiesbaden\n\nFax 0611 31-3900", text(detail.getWindow().getDecorView(), R.id.veranstaltungsort).trim());
		assertEquals("Marktamt Wiesbaden", text(detail.getWindow().getDecorView(), R.id.veranstalter));

		detail.findViewById(R.id.buttonTermin).performClick();
		Intent calendar = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, calendar.getAction());
		assertEquals("Wochenmarkt am Schlossplatz", calendar.getStringExtra("title"));
		// The entry is marked all day, so beginTime is local midnight of 6 May 2028 and endTime is
		// midnight of the next day, although the event runs from 07:00 to 14:00. GregorianCalendar
		// months start at 0, so 4 is May.
		assertTrue(calendar.getBooleanExtra("allDay", false));
		assertEquals(new GregorianCalendar(2028, 4, 6).getTimeInMillis(), calendar.getLongExtra("beginTime", 0));
		assertEquals(new GregorianCalendar(2028, 4, 7).getTimeInMillis(), calendar.getLongExtra("endTime", 0));
		// The location joins place, street and postcode line with ", " and leaves out the fax.
		assertEquals("Schlossplatz, Schlossplatz 1, 65183 Wiesbaden", calendar.getStringExtra("eventLocation"));

		// Row 1 runs over several days, so a single date line shows start and end joined by " - ".
		Activity festival = Screens.follow(Screens.tapRow(list, 1));
		assertTrue(text(festival.getWindow().getDecorView(), R.id.termin).contains("Datum: Freitag, 9. Juni 2028 - Sonntag, 11. Juni 2028"));
	}

	/**
	 * Wraps one date and one time into a document with a single event, using the same value for
	 * start and end, and parses it with parseDetail.
	 */
	private static Veranstaltung event(String date, String time) throws Exception {
		String xml = "<veranstaltungen><veranstaltung><id>1</id><maindata><name>Lauf</name></maindata><termine><termin><start_date>" + date
				+ "</start_date><end_date>" + date + "</end_date><start_time>" + time + "</start_time><end_time>" + time + "</end_time></termin></termine></veranstaltung></veranstaltungen>";
		return new InfoNetworking_XmlParser().parseDetail(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void eventOfTodayAtNoonAndEventOnlyInThePast() throws Exception {
		// the stand-in has no event 999, so each screen shows the event handed to it as loaded
		Intent noEvent = new Intent().putExtra("id", "999");
		EventsDetailActivity today = Screens.start(EventsDetailActivity.class, noEvent);
		// Today's date in the yyyy-MM-dd form the XML uses, at noon. A date equal to today still
		// counts as coming up, so the calendar button stays visible.
		today.onEventLoaded(event(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "12:00:00"));
		String dates = text(today.getWindow().getDecorView(), R.id.termin);
		assertTrue(dates, dates.contains("Uhrzeit: 12:00 bis 12:00 Uhr"));
		assertEquals(View.VISIBLE, today.findViewById(R.id.buttonTermin).getVisibility());

		EventsDetailActivity past = Screens.start(EventsDetailActivity.class, noEvent);
		// An event whose only date is past has nothing to enter into a calendar, so the button is
		// hidden with GONE rather than INVISIBLE.
		past.onEventLoaded(event("2020-05-02", "07:00:00"));
		assertEquals(View.GONE, past.findViewById(R.id.buttonTermin).getVisibility());
	}

	@Test
	public void parserReadsListAndDetail() throws Exception {
		// The first event has an empty art, a second termin with no end_date and a place with no
		// plz. The second event has no veranstalter element at all.
		String xml = "<veranstaltungen><veranstaltung><id>7</id><maindata><name>Lauf</name><art></art><art2>Sport</art2></maindata>"
				+ "<termine><termin><start_date>2028-01-02</start_date><end_date>2028-01-03</end_date></termin>"
				+ "<termin><start_date>2028-02-02</start_date></termin></termine>"
				+ "<veranstaltungsort><name>Park</name></veranstaltungsort><veranstalter><name>Verein</name></veranstalter></veranstaltung>"
				+ "<veranstaltung><id>8</id><maindata><name>Zwei</name></maindata></veranstaltung></veranstaltungen>";
		InfoNetworking_XmlParser parser = new InfoNetworking_XmlParser();
		List<Veranstaltung> list = parser.parseList(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		assertEquals(2, list.size());
		Veranstaltung run = list.get(0);
		assertEquals("7", run.id);
		// Empty or missing elements come back as empty strings, never null, in maindata, termine,
		// veranstaltungsort and veranstalter alike.
		assertEquals("", run.maindata.art);
		assertEquals("Sport", run.maindata.art2);
		assertEquals(2, run.termine.size());
		assertEquals("2028-01-03", run.termine.get(0).end_date);
		assertEquals("", run.termine.get(1).end_date);
		assertEquals("Park", run.veranstaltungsort.name);
		assertEquals("", run.veranstaltungsort.plz);
		assertEquals("Verein", run.veranstalter.name);
		// Even without a veranstalter element, the event gets a veranstalter object whose name is
		// empty.
		assertEquals("", list.get(1).veranstalter.name);

		// On a document that holds several events, parseDetail returns the first one.
		assertEquals("7", parser.parseDetail(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).id);
		try {
			// A document with no event makes parseDetail throw XmlPullParserException rather than
			// return null.
			parser.parseDetail(new ByteArrayInputStream("<veranstaltungen/>".getBytes(StandardCharsets.UTF_8)));
			throw new AssertionError("no event must not parse");
		} catch (XmlPullParserException expected) {
		}
	}

	@Test
	public void failedLoadNotifiesNoListener() {
		Screens.startMain();
		final List<Object> loaded = new ArrayList<Object>();
		VeranstaltungenManager manager = new VeranstaltungenManager(RuntimeEnvironment.getApplication());
		manager.setStreamListener(new StreamListener() {
			@Override
			public void onEventLoaded(Veranstaltung veranstaltung) {
				// Both callbacks add to the same list, so any call at all makes it non-empty.
				loaded.add(veranstaltung);
			}

			@Override
			public void onEventsLoaded(List<Veranstaltung> veranstaltungen) {
				loaded.add(veranstaltungen);
			}
		});
		// the stand-in answers an unknown id with 404
		manager.loadEvent("999");
		// Lets the load and its callback finish before the check.
		Screens.idle();
		// A failed load calls neither onEventLoaded nor onEventsLoaded; a listener waiting on it
		// never hears back.
		assertTrue(loaded.isEmpty());
		// The same manager still works after a failure: a known id arrives through onEventLoaded
		// as the only entry.
		manager.loadEvent("105");
		Screens.idle();
		assertEquals("Kammerkonzert im Museum", ((Veranstaltung) loaded.get(0)).maindata.name);
	}
}
