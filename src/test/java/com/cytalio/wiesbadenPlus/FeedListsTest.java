/*
 * Checks the simpler news and magazine feeds: the rows of the Rathausnachrichten and Wiesbadener
 * Kurier lists and the web page each row opens, plus the Wiesbaden Magazin issues with their
 * article lists and links. It also calls AllParser.getContentItems directly for each feed format
 * named by its second argument, and its static stripCDATA. The small helpers read a row view from
 * the list adapter and follow an intent to the URL its WebView loaded last.
 */
package com.cytalio.wiesbadenPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FeedListsTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static View row(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(android.R.id.list);
		// Builds the row view fresh from the adapter instead of reading laid-out children, so any
		// position can be read without scrolling.
		return list.getAdapter().getView(position, null, list);
	}

	private static String opened(Intent pageIntent, int webViewId) throws Exception {
		Activity page = Screens.follow(pageIntent);
		// Robolectric's WebView shadow records the last URL passed to loadUrl.
		return shadowOf((WebView) page.findViewById(webViewId)).getLastLoadedUrl();
	}

	@Test
	public void rathausnachrichtenListDatesAndOpensPage() throws Exception {
		Activity main = Screens.startMain().get();
		Activity news = Screens.follow(Screens.tapTile(main, "Rathausnachrichten"));

		assertEquals(2, ((ListView) news.findViewById(android.R.id.list)).getCount());
		View first = row(news, 0);
		assertEquals("Neue Öffnungszeiten im Bürgerbüro", text(first, R.id.title));
		// The list shows the publication date as dd.MM.yyyy.
		assertEquals("14.12.2026", text(first, R.id.pub_date));
		assertEquals("Das Bürgerbüro öffnet ab Januar auch samstags.", text(first, R.id.description).trim());
		assertEquals("http://www.wiesbaden.de/rathaus/buergerbuero.html",
				opened(Screens.tapRow(news, 0), R.id.webpage));
	}

	@Test
	public void genericListCutsLongDescriptions() throws Exception {
		ActivityController<MainActivity> main = Screens.startMain();
		// The Kurier tile appears only after activateContent(4), and its intent carries that same
		// 4 as the int extra "id".
		new ContentDatabaseHandler(main.get()).activateContent(4);
		main.pause().resume();
		Intent started = Screens.tapTile(main.get(), "Wiesbadener Kurier");
		assertEquals(4, started.getIntExtra("id", -1));
		Activity kurier = Screens.follow(started);

		String description = text(row(kurier, 0), R.id.description);
		// A long description is cut to 99 characters ending in "..", while the short one in row 1
		// is shown unchanged.
		assertEquals(99, description.length());
		assertTrue(description.startsWith("Die Stadt baut bis zum Sommer") && description.endsWith(".."));
		assertEquals("Lichterpfad im Kurpark.", text(row(kurier, 1), R.id.description));
		assertEquals("http://www.wiesbadener-kurier.de/lokales/radwege.html", opened(Screens.tapRow(kurier, 0), R.id.webpage));
	}

	@Test
	public void magazinesOpenArticleListsAndPages() throws Exception {
		ActivityController<MainActivity> main = Screens.startMain();
		ContentDatabaseHandler db = new ContentDatabaseHandler(main.get());
		db.activateContent(0);
		// Both contents are activated before a single resume, after which tiles for issues 9, 10
		// and 11 are present.
		db.activateContent(111);
		main.pause().resume();
		for (int issue : new int[] { 9, 10, 11 }) {
			Activity start = Screens.follow(Screens.tapTile(main.get(), "Wiesbaden Magazin " + issue));
			start.findViewById(R.id.overviewLink).performClick();
			// The overview link starts the article list; getNextStartedActivity takes that intent
			// from the start screen.
			Activity articles = Screens.follow(shadowOf(start).getNextStartedActivity());
			// the list header, then the three articles
			assertEquals(4, ((ListView) articles.findViewById(android.R.id.list)).getCount());
			Intent article = Screens.tapRow(articles, 1);
			// Row 1 is the first article, and its URL contains the issue number.
			assertEquals("http://magazin.example/wiesbaden-magazin/ausgabe-" + issue + "/artikel-1.html", opened(article, R.id.webView1));

			for (int link : new int[] { R.id.link1, R.id.link2, R.id.link3 }) {
				start.findViewById(link).performClick();
				// Each of the three links on the issue's start screen opens a page with an http
				// address.
				assertTrue(opened(shadowOf(start).getNextStartedActivity(), R.id.webView1).startsWith("http://"));
			}
		}
	}

	@Test
	public void allParserReadsRssAndAtomFeeds() {
		AllParser parser = new AllParser();
		// The second argument selects the format; "RSS", "SMXML" and "RWW2" each read different
		// fields.
		List<ContentItem> rss = parser.getContentItems("http://www.wiesbadener-kurier.de/region/wiesbaden/meldungen/index.rss", "RSS");
		assertEquals(2, rss.size());
		assertEquals("http://www.wiesbadener-kurier.de/lokales/radwege.html", rss.get(0).getLink());
		// The parser keeps the pubDate text exactly as it stands in the feed.
		assertEquals("Tue, 15 Dec 2026 08:00:00 +0100", rss.get(0).getPubdate());
		// A missing image gives an empty string, not null.
		assertEquals("", rss.get(0).getImageURL());

		List<ContentItem> atom = parser.getContentItems("http://feeds.example/feeds/feed-kulturpfad.xml", "SMXML");
		// the parser keeps the introduction; the screens leave it out
		assertEquals("Einleitung", atom.get(0).getTitle());
		ContentItem kurhaus = atom.get(1);
		assertEquals("http://magazin.example/kulturpfad/kurhaus.html", kurhaus.getLink());
		assertEquals("http://media.example/images/kulturpfad/kurhaus.jpg", kurhaus.getImageURL());
		assertEquals("50.0854", kurhaus.getLat());
		assertEquals("Kurhausplatz 1", kurhaus.getStreet());
		assertTrue(kurhaus.getContent().contains("<p>Das Kurhaus wurde 1907 eröffnet.</p>"));

		ContentItem stand = parser.getContentItems("http://feeds.example/feeds/rheingauer-weinwoche.xml", "RWW2").get(1);
		assertEquals("16.08.2027", stand.getEnddate());
		assertEquals("W01", stand.getCategory());
		assertEquals("http://media.example/images/rww/stand-1-thumb.jpg", stand.getThumbnailURL());

		// An address with no feed gives an empty list rather than an exception.
		assertEquals(0, parser.getContentItems("http://feeds.example/feeds/none.xml", "SMXML").size());
		assertEquals("Weinfest", AllParser.stripCDATA("<![CDATA[ Weinfest ]]>"));
		// Only the form with a space on each side of the text is unwrapped; the tight form comes
		// back unchanged.
		assertEquals("<![CDATA[Weinfest]]>", AllParser.stripCDATA("<![CDATA[Weinfest]]>"));
	}
}
