/*
 * Exercises the city map KartenansichtActivity and the Weinwoche view KartenansichtRWWActivity
 * through a Robolectric GoogleMap. It checks which markers each category checkbox shows, the short
 * and long cards a marker tap opens, routing from the device position, and Weinwoche stand markers
 * that appear only at close zoom. It also starts both screens with intent extras that focus one
 * item or stand, and tests KMLParser, MapShapesManager and PolygonMapShape.contains on their own.
 * The helpers collect marker titles, find a marker by its title and check that the tapped card is
 * laid out readably.
 */
package com.cytalio.wiesbadenPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalio.wiesbadenPlus.mapHelper.KMLParser;
import com.cytalio.wiesbadenPlus.mapHelper.MapShapesManager;
import com.cytalio.wiesbadenPlus.models.MapShape;
import com.cytalio.wiesbadenPlus.models.PolygonMapShape;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

	/**
	 * A point near the stand polygons, used as a camera target and as a map tap away from any
	 * marker.
	 */
	static final LatLng FESTIVAL = new LatLng(50.0821, 8.2420);

	static List<String> titles(GoogleMap map) {
		List<String> titles = new ArrayList<String>();
		for (Marker marker : map.getMarkers()) {
			titles.add(marker.getTitle());
		}
		return titles;
	}

	static Marker marker(GoogleMap map, String title) {
		// indexOf gives -1 when no marker has the title, so get then throws; with duplicate titles
		// the first marker wins.
		return map.getMarkers().get(titles(map).indexOf(title));
	}

	static int visible(Activity screen, int id) {
		return screen.findViewById(id).getVisibility();
	}

	// the tapped marker's card is wider than its padding and shows the name on one line
	static void cardReadable(Activity karte) {
		// Idling first lets the card be measured before its width is read.
		Screens.idle();
		View card = karte.findViewById(R.id.fragmentSd);
		assertTrue(card.getWidth() > card.getPaddingLeft() + card.getPaddingRight());
		assertEquals(1, ((TextView) karte.findViewById(R.id.name)).getLineCount());
	}

	static Activity openMap() {
		return Screens.follow(Screens.tapTile(Screens.startMain().get(), "Stadtkarte"));
	}

	@Test
	public void categoriesMarkersAndCard() {
		Activity karte = openMap();
		GoogleMap map = Screens.map(karte);
		List<String> shown = titles(map);
		for (String title : new String[] { "Parkhaus Luisenplatz", "Museum Wiesbaden", "Kurpark", "Feinkost am Markt", "Toilette Hauptbahnhof", "Bühne Schlossplatz" }) {
			assertTrue(title, shown.contains(title));
		}
		// Kurhaus is hidden at first; mapFocusesPassedItemOrStand shows it once the Kulturpfad box
		// is checked.
		assertFalse(shown.contains("Kurhaus"));

		// The filter item toggles the panel between VISIBLE and INVISIBLE, never GONE.
		shadowOf(karte).clickMenuItem(R.id.action_filter);
		assertEquals(View.VISIBLE, visible(karte, R.id.hidden_panel));
		shadowOf(karte).clickMenuItem(R.id.action_filter);
		assertEquals(View.INVISIBLE, visible(karte, R.id.hidden_panel));

		View left = karte.findViewById(R.id.markerSelectLeftCol);
		// Checkboxes are found by tag. One click removes that category's markers and a second
		// click brings them back, while other markers such as Marktkirche stay.
		left.findViewWithTag("Parkhäuser").performClick();
		assertFalse(titles(map).contains("Parkhaus Luisenplatz"));
		left.findViewWithTag("Parkhäuser").performClick();
		assertTrue(titles(map).contains("Parkhaus Luisenplatz"));
		left.findViewWithTag("museum").performClick();
		assertFalse(titles(map).contains("Museum Wiesbaden"));
		assertTrue(titles(map).contains("Marktkirche"));
		left.findViewWithTag("museum").performClick();
		assertTrue(titles(map).contains("Museum Wiesbaden"));

		map.clickMarker(marker(map, "Bühne Schlossplatz"));
		cardReadable(karte);
		map.clickMarker(marker(map, "Parkhaus Luisenplatz"));
		assertEquals("Parkhaus Luisenplatz", ((TextView) karte.findViewById(R.id.name)).getText().toString());
		// A parking marker's card also shows the number of free places.
		assertEquals("143 freie Plätze", ((TextView) karte.findViewById(R.id.parkingplaces)).getText().toString());
		assertEquals(View.VISIBLE, visible(karte, R.id.fragmentSd));
		// Info opens the long card, and close hides it with GONE.
		karte.findViewById(R.id.buttonInfo).performClick();
		assertEquals(View.VISIBLE, visible(karte, R.id.fragmentLd));
		karte.findViewById(R.id.buttonClose).performClick();
		assertEquals(View.GONE, visible(karte, R.id.fragmentLd));

		map.clickMarker(marker(map, "Toilette Hauptbahnhof"));
		assertEquals(R.drawable.info_wc_t, shadowOf(((ImageView) karte.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
		// A tap on the map away from markers hides the short card.
		map.clickMap(FESTIVAL);
		assertEquals(View.GONE, visible(karte, R.id.fragmentSd));

		map.clickMarker(marker(map, "Feinkost am Markt"));
		// the toilet had no street; this shop has one
		assertEquals(View.VISIBLE, visible(karte, R.id.street));
		Screens.click(karte, R.id.buttonContact);
		assertEquals("Kontakt zum Adressbuch hinzugefügt", ShadowToast.getTextOfLatestToast());
		Intent calendar = Screens.click(karte, R.id.buttonKalender);
		// Months start at 0: the entry runs from 1 December to 25 December 2026.
		assertEquals(new GregorianCalendar(2026, 11, 1).getTimeInMillis(), calendar.getLongExtra("beginTime", 0));
		assertEquals(new GregorianCalendar(2026, 11, 25).getTimeInMillis(), calendar.getLongExtra("endTime", 0));

		// Without a device position the route button draws no polyline.
		karte.findViewById(R.id.buttonRoute).performClick();
		assertTrue(map.getPolylines().isEmpty());
		Screens.deviceAt(50.0700, 8.2300);
		karte.findViewById(R.id.buttonRoute).performClick();
		List<LatLng> route = map.getPolylines().get(0).getPoints();
		// The route starts at the device position and ends at the tapped marker.
		assertEquals(new LatLng(50.07, 8.23), route.get(0));
		assertEquals(new LatLng(50.0818, 8.2428), route.get(route.size() - 1));
	}

	@Test
	public void weinwocheStandsAtCloseZoom() {
		Activity karte = openMap();
		GoogleMap map = Screens.map(karte);
		CheckBox rww = (CheckBox) karte.findViewById(R.id.markerSelectRightCol).findViewWithTag("RWW");
		// Turning on RWW adds all four stand polygons at once, but the stand markers wait for
		// close zoom.
		rww.performClick();
		assertEquals(4, map.getPolygons().size());
		assertTrue(map.getPolygons().get(0).isVisible());
		assertFalse(titles(map).contains("Weingut Rebenhof"));

		// At zoom 19.5 over the stands the markers appear, each with a bitmap icon, and the legend
		// becomes visible.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(FESTIVAL, 19.5f));
		assertTrue(titles(map).contains("Weingut Rebenhof"));
		assertNotNull(marker(map, "Weingut Rebenhof").getIcon().bitmap);
		assertEquals(View.VISIBLE, visible(karte, R.id.Legende));
		// panning close in keeps one marker per stand
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(50.0822, 8.2421), 19.6f));
		assertEquals(1, Collections.frequency(titles(map), "Weingut Rebenhof"));

		map.clickMarker(marker(map, "Winzerhof Kiedrich"));
		cardReadable(karte);
		Polygon selected = null;
		for (Polygon p : map.getPolygons()) {
			// The selected stand's polygon is drawn with stroke width 6. After a tap on the map it
			// goes back to 1.
			if (p.getStrokeWidth() == 6) {
				selected = p;
			}
		}
		// Rebuilds the selected outline as a PolygonMapShape to check that it contains a point
		// inside the stands. applyToMap is called before contains, as in every use here.
		PolygonMapShape standShape = new PolygonMapShape(new PolygonOptions().addAll(selected.getPoints()));
		standShape.applyToMap(new GoogleMap(karte));
		assertTrue(standShape.contains(new LatLng(50.0824, 8.2420)));
		map.clickMap(FESTIVAL);
		assertEquals(1, selected.getStrokeWidth(), 0);

		// Zoom 19.4 is too far out, and zoom 20 centred away from the stands also removes them;
		// the legend then turns INVISIBLE.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(FESTIVAL, 19.4f));
		assertFalse(titles(map).contains("Weingut Rebenhof"));
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(50.0921, 8.2420), 20f));
		assertFalse(titles(map).contains("Weingut Rebenhof"));
		assertEquals(View.INVISIBLE, visible(karte, R.id.Legende));
		rww.performClick();
		// Unchecking RWW hides the polygons instead of removing them.
		assertFalse(map.getPolygons().get(0).isVisible());
	}

	@Test
	public void mapFocusesPassedItemOrStand() {
		Screens.startMain();
		// KartenDaten extras focus one feed item, with latitude and longitude passed as text. The
		// screen checks the origin's category box, opens the item's card and centres the camera on
		// it.
		Intent item = new Intent(RuntimeEnvironment.getApplication(), KartenansichtActivity.class)
				.putExtra("KartenDatenOrigin", "Kulturpfad").putExtra("KartenDatenLat", "50.0854").putExtra("KartenDatenLon", "8.2466")
				.putExtra("KartenDatenTitle", "Kurhaus").putExtra("KartenDatenShortDescription", "Festsäle")
				.putExtra("KartenDatenLongDescription", "<p>Kurhaus</p>").putExtra("KartenDatenImage", "http://media.example/images/kulturpfad/kurhaus.jpg").putExtra("KartenDatenBannerImage", "http://media.example/images/kulturpfad/kurhaus.jpg");
		Activity karte = Screens.start(KartenansichtActivity.class, item);
		assertEquals("Kurhaus", ((TextView) karte.findViewById(R.id.name)).getText().toString());
		assertEquals(View.VISIBLE, visible(karte, R.id.fragmentSd));
		assertTrue(((CheckBox) karte.findViewById(R.id.markerSelectRightCol).findViewWithTag("Kulturpfad")).isChecked());
		assertTrue(titles(Screens.map(karte)).contains("Kurhaus"));
		assertEquals(new LatLng(50.0854, 8.2466), Screens.map(karte).getCameraPosition().target);

		// RWWdata extras focus a stand instead: its card opens and exactly one polygon is drawn as
		// selected.
		Intent stand = new Intent(RuntimeEnvironment.getApplication(), KartenansichtActivity.class)
				.putExtra("RWWdataLat", "50.0821").putExtra("RWWdataLon", "8.2424").putExtra("RWWdataTitle", "Weingut Sonnenberg").putExtra("RWWdataImage", "http://media.example/images/rww/stand-2-thumb.jpg");
		Activity standKarte = Screens.start(KartenansichtActivity.class, stand);
		cardReadable(standKarte);
		GoogleMap standMap = Screens.map(standKarte);
		int selected = 0;
		for (Polygon p : standMap.getPolygons()) {
			selected += p.getStrokeWidth() == 6 ? 1 : 0;
		}
		assertEquals(1, selected);

		// The same extras on KartenansichtRWWActivity show only that stand's marker, drawn over
		// all four polygons.
		Activity rwwKarte = Screens.start(KartenansichtRWWActivity.class, new Intent(stand).setClass(RuntimeEnvironment.getApplication(), KartenansichtRWWActivity.class));
		GoogleMap rwwMap = Screens.map(rwwKarte);
		assertEquals(List.of("Weingut Sonnenberg"), titles(rwwMap));
		assertEquals(4, rwwMap.getPolygons().size());
		// the footer's "Karte" opens the city map
		assertEquals(KartenansichtActivity.class.getName(), Screens.clickText(rwwKarte, "Karte").getComponent().getClassName());
	}

	@Test
	public void kmlShapesAndPolygonContains() {
		// Reads the KML file from the app's xml resources into four shapes.
		List<MapShape> shapes = new KMLParser(RuntimeEnvironment.getApplication(), R.xml.weinwoche).loadFile();
		assertEquals(4, shapes.size());
		GoogleMap map = new GoogleMap(RuntimeEnvironment.getApplication());
		MapShapesManager manager = new MapShapesManager(shapes, map);
		manager.applyShapesToMap();
		for (Polygon p : map.getPolygons()) {
			assertEquals(5, p.getPoints().size());
			// KML colours are aabbggrr
			assertTrue(p.getFillColor() == 0x807b241c || p.getFillColor() == 0x80c4a512);
			// The stroke is the fill colour with its alpha byte set to ff, which makes it fully
			// opaque.
			assertEquals(p.getFillColor() | 0xff000000, p.getStrokeColor());
		}
		// findMapShape returns the shape that contains the point, or null when none does.
		assertTrue(manager.findMapShape(new LatLng(50.0824, 8.2424)) instanceof PolygonMapShape);
		assertEquals(null, manager.findMapShape(new LatLng(50.0830, 8.2430)));

		// A 2 by 2 square in latitude and longitude: its centre lies inside, while a latitude past
		// 2 or a longitude below 0 lies outside.
		PolygonMapShape square = new PolygonMapShape(new PolygonOptions().add(new LatLng(0, 0), new LatLng(0, 2), new LatLng(2, 2), new LatLng(2, 0)));
		square.applyToMap(map);
		assertTrue(square.contains(new LatLng(1, 1)));
		assertFalse(square.contains(new LatLng(3, 1)));
		assertFalse(square.contains(new LatLng(1, -0.5)));
		// Concave outline with a notch cut in from latitude 4 to the tip at (1, 2). The point
		// (0.5, 2) lies below the tip and is inside, while (3, 2) sits in the notch and is
		// outside, so contains follows the outline and not its bounding box.
		PolygonMapShape notch = new PolygonMapShape(new PolygonOptions().add(new LatLng(0, 0), new LatLng(0, 4), new LatLng(4, 4), new LatLng(4, 3), new LatLng(1, 2), new LatLng(4, 1), new LatLng(4, 0)));
		notch.applyToMap(map);
		assertTrue(notch.contains(new LatLng(0.5, 2)));
		assertFalse(notch.contains(new LatLng(3, 2)));
	}
}
