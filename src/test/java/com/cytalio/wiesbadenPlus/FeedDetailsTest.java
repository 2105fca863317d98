/*
 * Walks the feed-driven list and detail screens that the start screen's tiles open, and checks the
 * intents that their rows and buttons start. A detail screen offers a map, a route intent to
 * KartenansichtActivity, an address-book entry written as ContentProviderOperation rows, and an
 * ACTION_EDIT calendar intent built from the item's dates. Some tiles appear only after
 * ContentDatabaseHandler.activateContent is called and the main screen is paused and resumed. The
 * last test calls the date helpers and addContact on ViewKulturpfadDetailActivity directly.
 */
package com.cytalio.wiesbadenPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedDetailsTest {

	@Test
	public void kulturpfadFamilyListToDetail() throws Exception {
		Activity main = Screens.startMain().get();
		// All three tiles lead to the same kind of list and detail screens, so the same checks run
		// for each.
		for (String family : new String[] { "Kulturpfad", "ECHT Wiesbaden", "12 gute Gründe" }) {
			Activity list = Screens.follow(Screens.tapTile(main, family));
			// heading, then the two entries without the introduction
			assertEquals(3, Screens.count(list));
			// Row 0 is the heading, so row 1 is the first entry; its intent carries the tile label
			// as "origin".
			Intent detailIntent = Screens.tapRow(list, 1);
			assertEquals(family, detailIntent.getStringExtra("origin"));
			Activity detail = Screens.follow(detailIntent);
			// Every detail screen puts at least one marker with a title on its map.
			assertTrue(Screens.map(detail).getMarkers().get(0).getTitle().length() > 0);
			if (family.equals("ECHT Wiesbaden")) {
				// This detail loads the entry's link as a URL, while the Kulturpfad detail below
				// renders the feed's own HTML content with loadDataWithBaseURL.
				assertEquals("http://magazin.example/ewi/manufaktur.html", shadowOf((WebView) detail.findViewById(R.id.webView1)).getLastLoadedUrl());
				// a row reused for the entry without a picture shows none
				ListView rows = (ListView) list.findViewById(android.R.id.list);
				// The row built for position 1 gets a picture and is then passed back as
				// convertView for position 2. The adapter must clear the image, not just skip
				// setting one.
				View row = rows.getAdapter().getView(1, null, rows);
				((ImageView) row.findViewById(R.id.imageView)).setImageResource(R.drawable.thumb_kulturpfad);
				assertNull(((ImageView) rows.getAdapter().getView(2, row, rows).findViewById(R.id.imageView)).getDrawable());
				// a label that adds no heading: the first entry opens as well
				Activity plain = Screens.follow(Screens.tapTile(main, family).putExtra("origin", "Echt Wiesbaden"));
				assertEquals(2, Screens.count(plain));
				assertEquals("Manufaktur am Markt", Screens.tapRow(plain, 0).getStringExtra("title"));
			}
		}

		// The first Kulturpfad entry after the heading row.
		Activity kulturpfad = Screens.follow(Screens.tapRow(Screens.follow(Screens.tapTile(main, "Kulturpfad")), 1));
		assertTrue(shadowOf((WebView) kulturpfad.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data.contains("Das Kurhaus wurde 1907"));
		assertEquals("Kurhaus", Screens.map(kulturpfad).getMarkers().get(0).getTitle());
		View mapHolder = kulturpfad.findViewById(R.id.mapHolder);
		// The map starts collapsed with GONE, and the toggle makes it VISIBLE.
		assertEquals(View.GONE, mapHolder.getVisibility());
		kulturpfad.findViewById(R.id.toggleMap).performClick();
		assertEquals(View.VISIBLE, mapHolder.getVisibility());

		// Screens.click returns the intent that the button started. The route passes title,
		// latitude as text and origin as KartenDaten extras, which MapTest shows the map screen
		// reading.
		Intent route = Screens.click(kulturpfad, R.id.buttonRoute);
		assertEquals(KartenansichtActivity.class.getName(), route.getComponent().getClassName());
		assertEquals("Kurhaus", route.getStringExtra("KartenDatenTitle"));
		assertEquals("50.0854", route.getStringExtra("KartenDatenLat"));
		assertEquals("Kulturpfad", route.getStringExtra("KartenDatenOrigin"));

		Screens.click(kulturpfad, R.id.buttonContact);
		assertEquals("Kontakt zum Adressbuch hinzugefügt", ShadowToast.getTextOfLatestToast());
		// raw contact, name, phone, one address with street, postcode and city, e-mail
		assertEquals(5, Screens.contactRows().size());
		// Row 3 is the postal address. Its toString lists column=value pairs, so postcode and city
		// are checked as substrings.
		String address = Screens.contactRows().get(3).toString();
		assertTrue(address, address.contains(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE + "=65189")
				&& address.contains(ContactsContract.CommonDataKinds.StructuredPostal.CITY + "=Wiesbaden"));
		// no dates, no calendar button
		assertEquals(View.GONE, kulturpfad.findViewById(R.id.buttonTermin).getVisibility());

		// A text link on the detail screen opens a web page; the umlaut in its address is
		// percent-encoded as UTF-8 bytes.
		Activity basis = Screens.follow(Screens.clickText(kulturpfad, "Basispaket"));
		assertEquals("http://magazin.example/wiesbaden-magazin/basispaket-f%C3%BCr-den-wiesbaden-aufenthalt.html",
				shadowOf((WebView) basis.findViewById(R.id.webpage)).getLastLoadedUrl());

		Activity event = Screens.follow(Screens.tapRow(Screens.follow(Screens.tapTile(main, "12 gute Gründe")), 1));
		Intent calendar = Screens.click(event, R.id.buttonTermin);
		assertEquals(Intent.ACTION_EDIT, calendar.getAction());
		assertEquals("Theatrium", calendar.getStringExtra("title"));
		// Months start at 0, so this is 4 June to 7 June 2027, both at midnight.
		assertEquals(new GregorianCalendar(2027, 5, 4).getTimeInMillis(), calendar.getLongExtra("beginTime", 0));
		assertEquals(new GregorianCalendar(2027, 5, 7).getTimeInMillis(), calendar.getLongExtra("endTime", 0));
		// Street and the postcode-and-city line are joined by ", ".
		assertEquals("Wilhelmstraße, 65183 Wiesbaden", calendar.getStringExtra("eventLocation"));
	}

	@Test
	public void esweHeaderLinksAndFooter() {
		Activity main = Screens.startMain().get();
		Activity eswe = Screens.follow(Screens.tapTile(main, "ESWE Verkehrsgesellschaft"));
		// An introduction row, three middle rows and a note as the last row.
		assertEquals(5, Screens.count(eswe));
		ListView list = (ListView) eswe.findViewById(android.R.id.list);
		assertEquals("Mobil in Wiesbaden", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.einleitung)).getText().toString());
		assertEquals("Hinweis: Angaben ohne Gewähr.", ((TextView) list.getAdapter().getView(4, null, list).findViewById(R.id.hinweis)).getText().toString());

		// Row 1 opens a store page through ACTION_VIEW, and row 2 opens a timetable address.
		Intent app = Screens.tapRow(eswe, 1);
		assertEquals(Intent.ACTION_VIEW, app.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=de.huetterit.eswe", app.getDataString());
		assertEquals("http://www.eswe-verkehr.example/fahrplan.html", Screens.tapRow(eswe, 2).getDataString());
		// tapRow returns null when a tap starts nothing, as with the note row.
		assertNull(Screens.tapRow(eswe, 4));
	}

	@Test
	public void einkaufsfuhrerShopsAndPartners() throws Exception {
		Activity main = Screens.startMain().get();
		Activity guide = Screens.follow(Screens.tapTile(main, "Einkaufsführer"));
		// two header rows, five zones, three shops
		assertEquals(10, Screens.count(guide));
		// Header rows start nothing, so row 1 gives null; row 2 is the first zone.
		assertNull(Screens.tapRow(guide, 1));
		assertEquals("Kirchgasse / Langgasse", Screens.tapRow(guide, 2).getStringExtra("title"));
		// shops follow the zones, sorted by category
		assertEquals("Feinkost am Markt", Screens.tapRow(guide, 7).getStringExtra("title"));
		// Rows 7 and 9 are the first and last of the three shops after sorting.
		assertEquals("Modehaus Kirchgasse", Screens.tapRow(guide, 9).getStringExtra("title"));

		Activity shop = Screens.follow(Screens.tapRow(guide, 7));
		// The device position must be set before the route button is pressed. The drawn route then
		// starts there and ends at the shop's longitude.
		Screens.deviceAt(50.0700, 8.2300);
		shop.findViewById(R.id.buttonRoute).performClick();
		// Asking for a route also opens the collapsed map holder.
		assertEquals(View.VISIBLE, shop.findViewById(R.id.mapHolder).getVisibility());
		List<com.google.android.gms.maps.model.LatLng> route = Screens.map(shop).getPolylines().get(0).getPoints();
		assertEquals(50.07, route.get(0).latitude, 1e-9);
		assertEquals(8.2428, route.get(route.size() - 1).longitude, 1e-9);
		Intent calendar = Screens.click(shop, R.id.buttonTermin);
		// Month 0 is January, so the entry runs from 1 January 2027 to 1 January 2028.
		assertEquals(new GregorianCalendar(2027, 0, 1).getTimeInMillis(), calendar.getLongExtra("beginTime", 0));
		assertEquals(new GregorianCalendar(2028, 0, 1).getTimeInMillis(), calendar.getLongExtra("endTime", 0));
		Screens.click(shop, R.id.buttonContact);
		assertEquals("Kontakt zum Adressbuch hinzugefügt", ShadowToast.getTextOfLatestToast());

		// A "Partner" link opens a second ten-row list. Row 1 passes a drawable id in "img", and
		// the ad screen shows that drawable in bigImage.
		Activity partners = Screens.follow(Screens.clickText(guide, "Partner"));
		assertEquals(10, Screens.count(partners));
		Intent ad = Screens.tapRow(partners, 1);
		assertEquals(R.drawable.ws_anz_galeria_kaufhof, ad.getIntExtra("img", 0));
		Activity adScreen = Screens.follow(ad);
		assertEquals(R.drawable.ws_anz_galeria_kaufhof, shadowOf(((ImageView) adScreen.findViewById(R.id.bigImage)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void stadtfestListToDetail() throws Exception {
		ActivityController<MainActivity> main = Screens.startMain();
		// The Stadtfest tile shows only after activateContent(21) and a pause and resume of the
		// main screen.
		new ContentDatabaseHandler(main.get()).activateContent(21);
		main.pause().resume();
		Activity fest = Screens.follow(Screens.tapTile(main.get(), "Stadtfest"));
		assertEquals(3, Screens.count(fest));
		ListView list = (ListView) fest.findViewById(android.R.id.list);
		String intro = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.einleitung)).getText().toString();
		// The intro row leaves out the feed's "Einleitung" label and shows the text itself.
		assertTrue(intro.startsWith("Drei Tage Musik") && !intro.contains("Einleitung"));

		Activity stage = Screens.follow(Screens.tapRow(fest, 1));
		Intent route = Screens.click(stage, R.id.buttonRoute);
		assertEquals("Stadtfest", route.getStringExtra("KartenDatenOrigin"));
		assertEquals("Bühne Schlossplatz", route.getStringExtra("KartenDatenTitle"));
		// Besides title and origin, the route intent carries the banner image URL.
		assertEquals("http://media.example/images/stadtfest/banner-1.jpg", route.getStringExtra("KartenDatenBannerImage"));
		Intent calendar = Screens.click(stage, R.id.buttonTermin);
		// Month 8 is September, so the entry runs from 24 to 27 September 2027.
		assertEquals(new GregorianCalendar(2027, 8, 24).getTimeInMillis(), calendar.getLongExtra("beginTime", 0));
		assertEquals(new GregorianCalendar(2027, 8, 27).getTimeInMillis(), calendar.getLongExtra("endTime", 0));
		assertEquals("Bühne Schlossplatz", calendar.getStringExtra("title"));
		Screens.click(stage, R.id.buttonContact);
		assertFalse(Screens.contactRows().isEmpty());
	}

	@Test
	public void calendarDatesAndContactRows() throws Exception {
		ViewKulturpfadDetailActivity detail = new ViewKulturpfadDetailActivity();
		// formatStartdate reads day.month.year and returns midnight of that day.
		assertEquals(new GregorianCalendar(2015, 11, 24), detail.formatStartdate("24.12.2015"));
		// formatEnddate adds one day, so 31.12.2015 rolls over into the next year as 1 January
		// 2016. An all-day entry therefore ends at the start of the day after its last date.
		assertEquals(new GregorianCalendar(2016, 0, 1), detail.formatEnddate("31.12.2015"));
		// A single-digit day and month parse as well.
		assertEquals(new GregorianCalendar(2015, 1, 3), detail.formatDate("3.2.2015"));
		try {
			// The text is split on dots. Without dots only one part exists, so reading the month
			// part throws ArrayIndexOutOfBoundsException instead of a parse exception.
			detail.formatStartdate("2015-12-24");
			throw new AssertionError("a date without dots must not parse");
		} catch (ArrayIndexOutOfBoundsException expected) {
		}

		Activity main = Screens.startMain().get();
		ViewKulturpfadDetailActivity kurhaus = (ViewKulturpfadDetailActivity) Screens.follow(
				Screens.tapRow(Screens.follow(Screens.tapTile(main, "Kulturpfad")), 1));
		// Of the eight arguments, the check below covers the name, address, e-mail and the first
		// number; the empty sixth and the last one are not looked at.
		kurhaus.addContact("Kurhaus", "Kurhausplatz 1", "65189", "Wiesbaden", "kurhaus@wiesbaden.example", "", "0611 1", "0611 2");
		List<ContentProviderOperation> rows = Screens.contactRows();
		// The first operation inserts the raw contact itself; the data rows follow it.
		assertEquals(ContactsContract.RawContacts.CONTENT_URI, rows.get(0).getUri());
		String all = rows.toString();
		for (String value : new String[] { "Kurhaus", "Kurhausplatz 1", "65189", "Wiesbaden", "kurhaus@wiesbaden.example", "0611 1" }) {
			assertTrue(value, all.contains(value));
		}
	}
}
