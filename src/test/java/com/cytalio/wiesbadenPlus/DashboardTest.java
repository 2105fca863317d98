/*
 * Robolectric tests of the dashboard's navigation. Each tile title is mapped to the activity its
 * tap must start, and two tiles also have their extras checked. The content manager's checkboxes
 * must switch tiles on and off and keep that state for a later visit. The legal notices menu and
 * the Hilfe, Impressum and Karte links must lead to the expected pages from three different
 * screens.
 */
package com.cytalio.wiesbadenPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	@Test
	public void eachTileStartsItsScreen() throws Exception {
		Activity main = Screens.startMain().get();
		// Fixes the expected tile set and the class each tile must start.
		Map<String, Class<?>> screens = Map.ofEntries(
				Map.entry("Veranstaltungen", EventsListActivity.class),
				Map.entry("Kulturpfad", ViewKulturpfadActivity.class),
				Map.entry("ECHT Wiesbaden", ViewKulturpfadActivity.class),
				Map.entry("12 gute Gründe", ViewKulturpfadActivity.class),
				Map.entry("Rheingauer Weinwoche", ViewRWWActivity.class),
				Map.entry("Einkaufsführer", ViewEinkaufsfuhrerActivity.class),
				Map.entry("Rathausnachrichten", ViewRathausnachrichtenActivity.class),
				Map.entry("Stadtgezwitscher", OAuthTwitterClient.class),
				Map.entry("Wiesbaden Magazin 11", ViewMagazin11StartActivity.class),
				Map.entry("ESWE Verkehrsgesellschaft", ViewESWEActivity.class),
				Map.entry("Stadtkarte", KartenansichtActivity.class),
				Map.entry("bearbeiten", ContentManagerActivity.class));
		List<String> tiles = Screens.tiles(main);
		// The set comparison fails on a missing tile as well as an extra one, but it ignores
		// duplicates in the tile list.
		assertEquals(screens.keySet(), new java.util.HashSet<String>(tiles));
		for (String title : tiles) {
			Intent started = Screens.tapTile(main, title);
			// The title is the assertion message, so a failure names the tile.
			assertEquals(title, screens.get(title).getName(), started.getComponent().getClassName());
		}
		Intent rww = Screens.tapTile(main, "Rheingauer Weinwoche");
		// Three tiles share ViewKulturpfadActivity, so the id extra, and for ECHT Wiesbaden the
		// origin extra, are what tell them apart.
		assertEquals(19, rww.getIntExtra("id", -1));
		Intent ewi = Screens.tapTile(main, "ECHT Wiesbaden");
		assertEquals(11, ewi.getIntExtra("id", -1));
		assertEquals("ECHT Wiesbaden", ewi.getStringExtra("origin"));
	}

	@Test
	public void contentManagerSwitchesTilesOnAndOff() throws Exception {
		ActivityController<MainActivity> main = Screens.startMain();
		Activity manager = Screens.follow(Screens.tapTile(main.get(), "bearbeiten"));

		// Checkboxes are found by a tag holding the content id. 19 is the same id the Weinwoche
		// tile passes, and tag 111 is the box that brings back the Wiesbaden Magazin 10 tile.
		CheckBox rww = (CheckBox) ((LinearLayout) manager.findViewById(R.id.listPartner2)).findViewWithTag(19);
		CheckBox magazin10 = (CheckBox) ((LinearLayout) manager.findViewById(R.id.listWiesbaden2)).findViewWithTag(111);
		assertTrue(rww.isChecked());
		assertFalse(magazin10.isChecked());
		// Each click toggles a box, and the change has to persist, because the dashboard reads it
		// again after resuming.
		rww.performClick();
		magazin10.performClick();

		// Pausing and resuming the dashboard must be enough to rebuild its tiles from the changed
		// settings.
		main.pause().resume();
		List<String> tiles = Screens.tiles(main.get());
		assertTrue(tiles.toString(), tiles.contains("Wiesbaden Magazin 10"));
		assertFalse(tiles.toString(), tiles.contains("Rheingauer Weinwoche"));
		assertEquals(ViewMagazin10StartActivity.class.getName(), Screens.tapTile(main.get(), "Wiesbaden Magazin 10").getComponent().getClassName());

		// A freshly started manager must show the saved state rather than the initial defaults.
		Activity again = Screens.start(ContentManagerActivity.class, new Intent());
		assertFalse(((CheckBox) again.findViewById(R.id.listPartner2).findViewWithTag(19)).isChecked());
		assertTrue(((CheckBox) again.findViewById(R.id.listWiesbaden2).findViewWithTag(111)).isChecked());
	}

	@Test
	public void legalNoticesAndFooterPages() throws Exception {
		Activity main = Screens.startMain().get();
		// clickMenuItem goes through the activity's menu handling, and the dialog it opens is then
		// read as the latest AlertDialog.
		shadowOf(main).clickMenuItem(R.id.menu_legalnotices);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Legal Notices", dialog.getTitle().toString());
		assertTrue(dialog.getMessage().length() > 0);

		Activity manager = Screens.start(ContentManagerActivity.class, new Intent());
		Activity map = Screens.start(KartenansichtActivity.class, new Intent());
		// The same chain runs from the dashboard, the content manager and the map, so each of
		// these screens must offer a view with the text Hilfe.
		for (Activity screen : new Activity[] { main, manager, map }) {
			Screens.withText(screen, "Hilfe").performClick();
			// getNextStartedActivity returns the intent the click recorded; Robolectric launches
			// nothing until it is followed.
			Activity hilfe = Screens.follow(shadowOf(screen).getNextStartedActivity());
			// getLastLoadedUrl records the loadUrl argument, so the exact page is checked without
			// any network fetch.
			assertEquals("http://app.example/wiesbaden-magazin/kurzanleitung-android.html",
					shadowOf((WebView) hilfe.findViewById(R.id.webViewHilfe)).getLastLoadedUrl());
			Screens.withText(hilfe, "Impressum").performClick();
			Activity impressum = Screens.follow(shadowOf(hilfe).getNextStartedActivity());
			assertEquals("http://app.example/impressum/impressum-android/",
					shadowOf((WebView) impressum.findViewById(R.id.webViewImpressum)).getLastLoadedUrl());
			Screens.withText(impressum, "Karte").performClick();
			// The last hop is checked by its class only, without starting the map again.
			assertEquals(KartenansichtActivity.class.getName(), shadowOf(impressum).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
