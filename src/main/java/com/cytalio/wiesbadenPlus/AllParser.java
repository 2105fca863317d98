/*
 * Downloads a feed with Jsoup and turns each entry into a ContentItem. getContentItems first picks
 * the item selector and, according to type, writes the per-field selectors into the instance's
 * TAG_ fields. It then reads every matched item through those selectors. Because the selectors are
 * instance state rewritten on each call, one instance should not serve concurrent calls. Any
 * exception during download or parsing is caught and printed, and the items collected up to that
 * point are returned, so a failure yields a partial or empty list.
 */
package com.cytalio.wiesbadenPlus;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AllParser {
	// For RSS, ... probably all with items to one
	private static String TAG_ITEM_RSS = "item";
	// For Atom
	private static String TAG_ITEM_SMXML = "entry";
	
	// Standard for all
	String TAG_TITLE = ""; //Titel
	/**
	 * These selector fields start empty and only get values inside getContentItems; RSS sets just
	 * title, link, description, language, pub date and guid, leaving the rest as an earlier call
	 * left them.
	 */
	String TAG_LINK = ""; //Link
	String TAG_DESCRIPTION = ""; //Description
	String TAG_CONTENT = ""; //Content
	String TAG_LAT = ""; //Lat
	String TAG_LON = ""; //Lon
	String TAG_LANGUAGE = ""; //Sprache (Property)
	String TAG_PUB_DATE = ""; //Veröffentlichungsdatum
	String TAG_IMAGE_URL = "";
	String TAG_THUMBNAIL_URL = "";
	String TAG_BANNER_URL = "";
	String TAG_GUID = "";
	// vCard Variablen
	String TAG_STREET = "";
	String TAG_PLZ = "";
	String TAG_CITY = "";
	String TAG_TEL = "";
	String TAG_FAX = "";
	String TAG_EMAIL = "";
	String TAG_WEBSITE = "";
	String TAG_STARTDATE = "";
	String TAG_ENDDATE = "";
	String TAG_CATEGORY = "";

	// constructor
	public AllParser() {

	}

	/**
	 * getting XML from URL making HTTP request
	 * */
	public List<ContentItem> getContentItems(String url, String type) {
		
		List<ContentItem> itemsList = new ArrayList<ContentItem>();

		try {

			// ignoreContentType lets Jsoup accept feed responses that are not HTML; the timeout is
			// 20000 ms, i.e. 20 seconds, and a slow or failed request throws into the catch below.
			Document doc = Jsoup.connect(url).ignoreContentType( true ).userAgent("Mozilla/5.0 (Macintosh; U; Intel Mac OS X; de-de) AppleWebKit/523.10.3 (KHTML, like Gecko) Version/3.0.4 Safari/523.10").timeout(20000).get();
			// Stays null if type matches none of the four branches, in which case the loop throws,
			// the catch prints it and an empty list is returned.
			Elements itemElements = null; // Get all item elements
			
			if(type.equals("RSS")){
				// For RSS
				
				// Get all RSS items in an elements
				itemElements = doc.select(TAG_ITEM_RSS);
				
				
				TAG_TITLE = "title"; //Titel
				// The RSS link comes from the guid element's text, the same element as TAG_GUID.
				TAG_LINK = "guid"; //Link
				TAG_DESCRIPTION = "description"; //Description
				TAG_LANGUAGE = "language"; //Sprache (Property)
				TAG_PUB_DATE = "pubDate"; //Veröffentlichungsdatum
				TAG_GUID = "guid";
				
			} else if(type.equals("SMXML")){
				// For SMXML
				
				// Get all entry items in an elements
				itemElements = doc.select(TAG_ITEM_SMXML);
				
				TAG_TITLE = "title";
				// Selects link elements whose type attribute is text/html; their href is read
				// later.
				TAG_LINK = "link[type=text/html]";
				TAG_DESCRIPTION = "summary";
				TAG_CONTENT = "content";
				// In Jsoup selector syntax ns|tag matches a namespaced element such as geo:lat.
				TAG_LAT = "geo|lat";
				TAG_LON = "geo|long";
				TAG_LANGUAGE = "language"; //language (Property)
				TAG_PUB_DATE = "updated"; //Updated Datum
				// Image
				TAG_IMAGE_URL = "link[type=image/jpeg]";
				// Dot syntax matches link elements carrying the class thumbnail.
				TAG_THUMBNAIL_URL = "link.thumbnail";
				TAG_BANNER_URL = "link.banner";
				TAG_GUID = "guid";
				// vCard Elemente
				TAG_STREET = "vCard|street-address";
				TAG_PLZ = "vCard|postal-code";
				TAG_CITY = "vCard|locality";
				TAG_TEL = "vCard|tel";
				TAG_FAX = "vCard|fax";
				TAG_EMAIL = "vCard|email";
				TAG_WEBSITE = "vCard|url";
				TAG_STARTDATE = "ev|startdate";
				TAG_ENDDATE = "ev|enddate";
				TAG_CATEGORY = "vCard|kategorie";
			} else if (type.equals("RWW")) {
				// Get all entry items in an elements
				itemElements = doc.select(TAG_ITEM_SMXML);
				
				TAG_TITLE = "title";
				TAG_LINK = "link[type=text/html]";
				TAG_DESCRIPTION = "summary";
				TAG_CONTENT = "content";
				// RWW differs from SMXML here: coordinates come from lat_stand and long_stand, the
				// end date is read from vCard:kategorie and the category from vCard:standid.
				TAG_LAT = "geo|lat_stand";
				TAG_LON = "geo|long_stand";
				TAG_LANGUAGE = "language"; //language
				TAG_PUB_DATE = "updated"; //Updated Datum
				// Image
				TAG_IMAGE_URL = "link[type=image/jpeg]";
				TAG_THUMBNAIL_URL = "link.thumbnail";
				TAG_BANNER_URL = "link.banner";
				TAG_GUID = "guid";
				// vCard Elemente
				TAG_STREET = "vCard|street-address";
				TAG_PLZ = "vCard|postal-code";
				TAG_CITY = "vCard|locality";
				TAG_TEL = "vCard|tel";
				TAG_FAX = "vCard|fax";
				TAG_EMAIL = "vCard|email";
				TAG_WEBSITE = "vCard|url";
				TAG_STARTDATE = "ev|startdate";
				TAG_ENDDATE = "vCard|kategorie";
				TAG_CATEGORY = "vCard|standid";
			} else if (type.equals("RWW2")) {
				// Get all entry items in an elements
				itemElements = doc.select(TAG_ITEM_SMXML);
				
				TAG_TITLE = "title";
				TAG_LINK = "link[type=text/html]";
				TAG_DESCRIPTION = "summary";
				TAG_CONTENT = "content";
				// RWW2 takes its coordinates like SMXML but keeps RWW's end date and category
				// mapping.
				TAG_LAT = "geo|lat";
				TAG_LON = "geo|long";
				TAG_LANGUAGE = "language"; //language
				TAG_PUB_DATE = "updated"; //Updated Datum
				// Image
				TAG_IMAGE_URL = "link[type=image/jpeg]";
				TAG_THUMBNAIL_URL = "link.thumbnail";
				TAG_BANNER_URL = "link.banner";
				TAG_GUID = "guid";
				// vCard Elemente
				TAG_STREET = "vCard|street-address";
				TAG_PLZ = "vCard|postal-code";
				TAG_CITY = "vCard|locality";
				TAG_TEL = "vCard|tel";
				TAG_FAX = "vCard|fax";
				TAG_EMAIL = "vCard|email";
				TAG_WEBSITE = "vCard|url";
				TAG_STARTDATE = "ev|startdate";
				TAG_ENDDATE = "vCard|kategorie";
				TAG_CATEGORY = "vCard|standid";
			}
			
			// Now we are looping all items (One by one
			for (Element item : itemElements) {
				// Empty vars
				String title = "";
				String description = "";
				String content = "";
				String linkx = "";
				String lat = "";
				String lon = "";
				String pubdate = "";
				String image_url = "";
				String thumbnail_url = "";
				String banner_url = "";
				String guid = "";
				String street = "";
				String plz = "";
				String city = "";
				String tel = "";
				String fax = "";
				String email = "";
				String website = "";
				String startdate = "";
				String enddate = "";
				String category = "";

				Elements titles = item.select(TAG_TITLE);
				Elements descriptions = item.select(TAG_DESCRIPTION);
				Elements link = item.select(TAG_LINK);
				Elements pubdateE = item.select(TAG_PUB_DATE);
				
				if (type.equals("SMXML") || type.equals("RWW") || type.equals("RWW2")){
					Elements contentE = item.select(TAG_CONTENT);
					Elements imageurl = item.select(TAG_IMAGE_URL);
					Elements thumbnail_urlE = item.select(TAG_THUMBNAIL_URL);
					Elements banner_urlE = item.select(TAG_BANNER_URL);
					Elements latE = item.select(TAG_LAT);
					Elements lonE = item.select(TAG_LON);
					Elements streetE = item.select(TAG_STREET);
					Elements plzE = item.select(TAG_PLZ);
					Elements cityE = item.select(TAG_CITY);
					Elements telE = item.select(TAG_TEL);
					Elements faxE = item.select(TAG_FAX);
					Elements emailE = item.select(TAG_EMAIL);
					Elements websiteE = item.select(TAG_WEBSITE);
					Elements startdateE = item.select(TAG_STARTDATE);
					Elements enddateE = item.select(TAG_ENDDATE);
					Elements categoryE = item.select(TAG_CATEGORY);
					
					// On an Elements set, attr returns the value from the first element that has
					// it, and html or text join all matches; an empty selection gives "", so
					// missing fields end up empty, not null.
					image_url = imageurl.attr("href");
					thumbnail_url = thumbnail_urlE.attr("href");
					banner_url = banner_urlE.attr("href");
					content = contentE.html();
					lat = latE.text();
					lon = lonE.text();
					street = streetE.html();
					plz = plzE.html();
					city = cityE.html();
					tel = telE.html();
					fax = faxE.html();
					email = emailE.html();
					website = websiteE.html();
					startdate = startdateE.html();
					// Only RWW2 reads the end date as plain text with the CDATA markers removed;
					// the other types keep its inner HTML.
					if (type.equals("RWW2")) {
						enddate = enddateE.text();
						enddate = stripCDATA(enddate);
					} else {
						enddate = enddateE.html();
					}
					category = stripCDATA(categoryE.text());

				}
				title = stripCDATA(titles.text());
				description = descriptions.text();
				guid = item.select(TAG_GUID).text();
								
				// RSS carries the link as element text, the other types as the href attribute;
				// pubdate is filled only for RSS.
				if(type.equals("RSS")){
					linkx = link.text();
					pubdate = pubdateE.text();
				} else if(type.equals("SMXML") || type.equals("RWW") || type.equals("RWW2")){
					linkx = link.attr("href");
				}	
				
				
				ContentItem contentItem = new ContentItem(title, linkx, description, content, lat, lon, pubdate, image_url, thumbnail_url, banner_url, guid, street, plz, city, tel, fax, email, website, startdate, enddate, category);
				// adding contentItem to itemsList
				if (title.equals("Einleitung") && title.equals("<![CDATA[ Einleitung ]]>") && title.equals("Herzlich Willkommen")) {
					// Do nothing (Einleitung entfernen)
				} else {
					itemsList.add(contentItem);
				}	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return itemsList;
	}
	
	/**
	 * Removes only the exact markers with one space inside, e.g. "<![CDATA[ Weinfest ]]>" becomes
	 * "Weinfest" while "<![CDATA[Weinfest]]>" is returned unchanged; a null argument throws.
	 */
	public static String stripCDATA(String s){
		s= s.replace("<![CDATA[ ", "");
		s= s.replace(" ]]>", "");
		return s;
	}

	

}
