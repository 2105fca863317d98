/*
 * Turns the event feed XML into plain Veranstaltung objects with a pull parser. parseList scans
 * the whole document for veranstaltung start tags and hands each one to readVeranstaltung, which
 * dispatches on the names of its child elements. The flat sections go through readFields, which
 * collects their child texts into a name-to-text map. parseDetail reuses parseList and keeps the
 * first event.
 */
package com.cytalio.wiesbadenPlus;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the event feed. Each event is a veranstaltung element:
 * <pre>
 * &lt;veranstaltung&gt;
 *   &lt;id&gt;…&lt;/id&gt;
 *   &lt;maindata&gt;&lt;name/&gt;&lt;beschreibung/&gt;&lt;art/&gt;&lt;art2/&gt;&lt;/maindata&gt;
 *   &lt;termine&gt;&lt;termin&gt;&lt;start_date/&gt;&lt;end_date/&gt;&lt;start_time/&gt;&lt;end_time/&gt;&lt;/termin&gt;…&lt;/termine&gt;
 *   &lt;veranstaltungsort&gt;&lt;name/&gt;&lt;strasse/&gt;&lt;plz/&gt;&lt;ort/&gt;&lt;fax/&gt;&lt;/veranstaltungsort&gt;
 *   &lt;veranstalter&gt;&lt;name/&gt;&lt;/veranstalter&gt;
 * &lt;/veranstaltung&gt;
 * </pre>
 * Dates are yyyy-MM-dd, times hh:mm:ss. A missing field reads as "".
 */
public class InfoNetworking_XmlParser {

	/**
	 * Mutable holder filled by readVeranstaltung. The sub-objects are created up front, so the
	 * parser assigns their fields directly, and an event without a section still has an object
	 * with empty fields.
	 */
	public static class Veranstaltung {
		public String id = "";
		public Maindata maindata = new Maindata();
		/**
		 * Holds one Termin per termin element in document order, and stays empty when the event
		 * has none.
		 */
		public List<Termin> termine = new ArrayList<Termin>();
		public Veranstaltungsort veranstaltungsort = new Veranstaltungsort();
		public Veranstalter veranstalter = new Veranstalter();
	}

	public static class Maindata {
		public String name = "", beschreibung = "", art = "", art2 = "";
	}

	public static class Termin {
		public String start_date = "", end_date = "", start_time = "", end_time = "";
	}

	public static class Veranstaltungsort {
		public String name = "", strasse = "", plz = "", ort = "", fax = "";
	}

	public static class Veranstalter {
		public String name = "";
	}

	// every event of the feed, in feed order
	public List<Veranstaltung> parseList(InputStream in) throws XmlPullParserException, IOException {
		XmlPullParser parser = Xml.newPullParser();
		// With a null encoding the parser works out the encoding from the stream itself.
		parser.setInput(in, null);
		List<Veranstaltung> veranstaltungen = new ArrayList<Veranstaltung>();
		// Only veranstaltung start tags matter at this level. readVeranstaltung consumes
		// everything up to the matching end tag, so the scan resumes after that event.
		while (parser.next() != XmlPullParser.END_DOCUMENT) {
			if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("veranstaltung")) {
				veranstaltungen.add(readVeranstaltung(parser));
			}
		}
		return veranstaltungen;
	}

	// the one event of a detail answer
	public Veranstaltung parseDetail(InputStream in) throws XmlPullParserException, IOException {
		// The whole stream is parsed. An answer holding several events yields only the first, and
		// one with none throws instead of returning an empty event.
		List<Veranstaltung> veranstaltungen = parseList(in);
		if (veranstaltungen.isEmpty()) {
			throw new XmlPullParserException("keine Veranstaltung");
		}
		return veranstaltungen.get(0);
	}

	private Veranstaltung readVeranstaltung(XmlPullParser parser) throws XmlPullParserException, IOException {
		Veranstaltung v = new Veranstaltung();
		// Loops until the closing veranstaltung tag, skipping text, other end tags and unknown
		// elements. The termine wrapper matches no branch, so its termin children are picked up on
		// the following passes.
		while (!(parser.next() == XmlPullParser.END_TAG && parser.getName().equals("veranstaltung"))) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("id")) {
				// nextText leaves the parser on the id's end tag, so the loop carries on after it.
				v.id = parser.nextText().trim();
			} else if (name.equals("maindata")) {
				Map<String, String> f = readFields(parser);
				v.maindata.name = f.get("name");
				v.maindata.beschreibung = f.get("beschreibung");
				v.maindata.art = f.get("art");
				v.maindata.art2 = f.get("art2");
			} else if (name.equals("termin")) {
				Map<String, String> f = readFields(parser);
				Termin t = new Termin();
				t.start_date = f.get("start_date");
				t.end_date = f.get("end_date");
				t.start_time = f.get("start_time");
				t.end_time = f.get("end_time");
				v.termine.add(t);
			} else if (name.equals("veranstaltungsort")) {
				Map<String, String> f = readFields(parser);
				v.veranstaltungsort.name = f.get("name");
				v.veranstaltungsort.strasse = f.get("strasse");
				v.veranstaltungsort.plz = f.get("plz");
				v.veranstaltungsort.ort = f.get("ort");
				v.veranstaltungsort.fax = f.get("fax");
			} else if (name.equals("veranstalter")) {
				v.veranstalter.name = readFields(parser).get("name");
			}
		}
		return v;
	}

	// the texts of an element's child elements by name; a name it lacks gives ""
	private Map<String, String> readFields(XmlPullParser parser) throws XmlPullParserException, IOException {
		// The element's own name marks where to stop, so this must be called while the parser sits
		// on that element's start tag.
		String tag = parser.getName();
		Map<String, String> fields = new HashMap<String, String>() {
			@Override
			public String get(Object key) {
				// Callers copy values without null checks. A section that lacks a child replaces
				// the field's initial empty string with another empty string rather than null.
				return containsKey(key) ? super.get(key) : "";
			}
		};
		while (!(parser.next() == XmlPullParser.END_TAG && parser.getName().equals(tag))) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				// nextText reads a leaf's text and leaves the parser on its end tag; a child that
				// has children of its own makes nextText throw. If a child name repeats, its last
				// text wins.
				fields.put(parser.getName(), parser.nextText().trim());
			}
		}
		return fields;
	}
}
