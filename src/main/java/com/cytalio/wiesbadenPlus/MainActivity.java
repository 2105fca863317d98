/*
 * Shows the home screen as a grid of content tiles read from the content database and opens a
 * different screen for each tile, matched by the tile's title. Each time onCreate runs it also
 * checks a chain of one-shot setup steps, each guarded by a boolean in the "Einstellungen"
 * preferences, that download marker data from JSON and XML feeds into the marker table and add,
 * change or deactivate content rows. A step's flag defaults to true and is set to false once the
 * step has run, so a fresh install runs every step in order within a single onCreate. onResume
 * calls onCreate again, so the layout, the grid and the flag checks run once more on every resume.
 * Network calls run on the main thread, which the relaxed StrictMode policy set in onCreate
 * allows.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.cytalio.wiesbadenPlus.mapHelper.JSONParser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also handles clicks on container views by treating the view id as a content id, which is the
 * only use of the View.OnClickListener interface.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	LinearLayout container = null;
	ListView lv;

	/**
	 * Feed URLs for the marker sources; only some are read in this class, and resourcesURL lists
	 * the marker categories that getMarkerInfo imports.
	 */
	private static String url_parkauser = "http://guide.example/wi_parking.php";
	private static String url_parkauser1 = "http://guide.example/wi_parking1.php";

	/**
	 * The fixed URLs that getMarkerInfo substitutes for four categories are url_sights,
	 * url_kulturpfad_json, url_shops and url_ewi.
	 */
	private static String url_sights = "http://magazine.example/json/sehenswuerdigkeitena.json";
	private static String url_kulturpfad = "http://magazine.example/feeds/feed-kulturpfad.xml";
	private static String url_kulturpfad_json = "http://magazine.example/json/kulturpfad.json";
	private static String url_events = "http://magazine.example/json/events.json";
	private static String url_shops = "http://magazine.example/json/einkaufsfuehrer.json";
	private static String url_ewi = "http://magazine.example/json/echt-wiesbaden.json";
	private static String url_stadtfest = "http://magazine.example/feeds/stadtfest-feed.xml";
	String resourcesURL = "http://magazine.example/json/resources.json";
	
	/**
	 * JSON array keys that getMarkerFromJSON uses to pick each category's marker list.
	 */
	private static final String TAG_EVENTS = "events";
	private static final String TAG_EWI = "partner";
	private static final String TAG_SIGHTS = "markers";
	private static final String TAG_KULTURPFAD = "locations";
	private static final String TAG_SHOPS = "shops";
	private static final String TAG_PARKHAUS = "parking";
	private static final String TAG_TOILETTEN = "toilettes";
	/**
	 * TAG_ID is also the intent extra key ("id") under which every list and detail screen started
	 * here receives its content id.
	 */
	public static String TAG_ID = "id";
	public static String TAG_TITLE = "title";
	public static String TAG_TYPE = "type";
	public static String TAG_LINK = "link";
	public static String TAG_DESCRIPTION = "description";
	public static String TAG_IMAGE = "image";
	public static String TAG_IS_ACTIVE = "is_active";
	/**
	 * Several of these keys repeat one value: TAG_MARKER_CATEGORY and TAG_TITLE are both "title",
	 * and TAG_CATEGORY and TAG_SUBCATEGORY are both "category".
	 */
	private static final String TAG_MARKER_CATEGORY = "title";   // Marker Kategorie zb Sehenswürdigkeiten (anders als TAG_CATEGORY)
	private static final String TAG_MARKER_CATEGORY_ONMAP = "map";
	private static final String TAG_MARKER_CATEGORY_FILTER = "filter-category";
	private static final String TAG_MARKER_CATEGORY_URL = "url";
	private static final String TAG_OFFEN_VON1 = "oeffnung1_von";
	private static final String TAG_OFFEN_BIS1 = "oeffnung1_bis";
	private static final String TAG_CITY = "city";
	private static final String TAG_PLZ = "plz";
	private static final String TAG_STREET = "street";
	private static final String TAG_PHONE = "phone";
	private static final String TAG_FAX = "fax";
	private static final String TAG_EMAIL = "email";
	private static final String TAG_URL = "url";
	private static final String TAG_LON = "lon";
	private static final String TAG_LAT = "lat";
	private static final String TAG_CATEGORY = "category";
	private static final String TAG_SUBCATEGORY = "category";
	private static final String TAG_FILTERCATEGORY = "filtercategory";
	private static final String TAG_DATE = "date";
	private static final String TAG_STARTDATE = "startdate";
	private static final String TAG_ENDDATE = "enddate";
	TextView titel;
	TextView description;
		
	String[] sqliteIds ;

	/**
	 * Marker array from the last getMarkerFromJSON call, kept as a field; that method replaces it
	 * on every call, so no array carries over between categories.
	 */
	JSONArray marker = null;
	
	/**
	 * Shared feed parser used by getMarkerFromXML and getData to turn a link and a type into
	 * ContentItem objects.
	 */
	AllParser allParser = new AllParser();
	List<ContentItem> RWWMarkerItems = new ArrayList<ContentItem>();
	/**
	 * Replaced, not appended to, by each getMarkerFromXML or getData call, so it holds only the
	 * latest feed's items.
	 */
	List<ContentItem> contentItems = new ArrayList<ContentItem>();
	
	// MainActivity action
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Because onResume calls onCreate(null), this also runs on every resume with a null
		// bundle, and setContentView replaces the whole layout each time.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Handler used by the run8 step further down; the grid reads through the separate handler
		// db.
		ContentDatabaseHandler dbupdate = new ContentDatabaseHandler (MainActivity.this);
		
		// Grid View
		GridView gridView = (GridView) findViewById(R.id.grid_view);

		ContentDatabaseHandler db = new ContentDatabaseHandler(
				MainActivity.this);
		// Each row of arrData is one active content entry: index 0 holds the numeric content id as
		// text and index 1 the title that the click handler matches on.
		String[][] arrData = db.getActiveContentGridView();

		// Instance of ImageAdapter Class
		gridView.setAdapter(new ImageAdapter(MainActivity.this, arrData));

		/**
		 * On Click event for Single Gridview Item
		 * */
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				// Titles are compared exactly, so "ECHT Wiesbaden" and "Echt Wiesbaden" need
				// separate checks; any title that matches no branch falls through to the generic
				// list screen at the end.
				if (arrData[position][1].equals("Stadtkarte")) {
					gotoKartenansicht(v);
				}  else if (arrData[position][1].equals("Stadtgezwitscher")) {
					gotoTwitter(v);
				} else if (arrData[position][1].equals("bearbeiten")) {
					gotoManageContent(v);
				} else if (arrData[position][1].equals("Rathausnachrichten")) {
					// Integer.parseInt throws NumberFormatException if the id column is not a
					// plain integer string.
					int cid = Integer
							.parseInt(arrData[position][0]);
					Intent in = new Intent(
							getApplicationContext(),
							ViewRathausnachrichtenActivity.class);
					in.putExtra(TAG_ID, cid);
					startActivity(in);

				} else if (arrData[position][1].equals(
						"Veranstaltungen")) {
					Intent in = new Intent(
							getApplicationContext(),
							EventsListActivity.class);
					startActivity(in);
					
				} else if (arrData[position][1].equals(
						"Kulturpfad") || arrData[position][1].equals(
								"ECHT Wiesbaden") || arrData[position][1].equals(
										"Echt Wiesbaden") || arrData[position][1].equals(
										"12 gute Gründe")) {
					// Content id 30, added by the run7 step with the title "12 gute Gründe", lands
					// here, so that title opens the Kulturpfad viewer.
					int cid = Integer
							.parseInt(arrData[position][0]);
					String origin = arrData[position][1];
					Intent in = new Intent(
							getApplicationContext(),
							ViewKulturpfadActivity.class);
					in.putExtra(TAG_ID, cid);
					// The tile title is passed as "origin" because several sources share
					// ViewKulturpfadActivity.
					in.putExtra("origin", origin);
					
					startActivity(in);

				} else if (arrData[position][1].equals(
						"ESWE Verkehrsgesellschaft")) {
					int cid = Integer
							.parseInt(arrData[position][0]);
					Intent in = new Intent(
							getApplicationContext(),
							ViewESWEActivity.class);
					in.putExtra(TAG_ID, cid);
					startActivity(in);
					
				} else if (arrData[position][1].equals(
						"Einkaufsführer")) {
					int cid = Integer
							.parseInt(arrData[position][0]);
					Intent in = new Intent(
							getApplicationContext(),
							ViewEinkaufsfuhrerActivity.class);
					in.putExtra(TAG_ID, cid);
					startActivity(in);
				

				} else if (arrData[position][1].equals(
						"Wiesbaden Magazin") || arrData[position][1].equals(
								"Wiesbaden Magazin 9")) {
					int cid = Integer
							.parseInt(arrData[position][0]);
					Intent in = new Intent(
							getApplicationContext(),
							ViewMagazinStartActivity.class);
					in.putExtra(TAG_ID, cid);
					startActivity(in);

					
				} else if (arrData[position][1].equals(
						"Wiesbaden Magazin 10")) {
					int cid = Integer
							.parseInt(arrData[position][0]);
					Intent in = new Intent(
							getApplicationContext(),
							ViewMagazin10StartActivity.class);
					in.putExtra(TAG_ID, cid);
					startActivity(in);

				} else if (arrData[position][1].equals(
						"Wiesbaden Magazin 11")) {
					int cid = Integer
							.parseInt(arrData[position][0]);
					Intent in = new Intent(
							getApplicationContext(),
							ViewMagazin11StartActivity.class);
					in.putExtra(TAG_ID, cid);
					startActivity(in);

				} else if (arrData[position][1].equals(
						"Rheingauer Weinwoche")) {
					int cid = Integer
							.parseInt(arrData[position][0]);
					Intent in = new Intent(
							getApplicationContext(),
							ViewRWWActivity.class);

					in.putExtra(TAG_ID, cid);
					startActivity(in);

					
				} else if (arrData[position][1].equals(
						"Stadtfest")) {
					int cid = Integer
							.parseInt(arrData[position][0]);
					Intent in = new Intent(
							getApplicationContext(),
							ActivityStadtfest.class);

					in.putExtra(TAG_ID, cid);
					startActivity(in);
				} else {
					int cid = Integer
							.parseInt(arrData[position][0]);
					// Fallback for every title not matched above, including tiles added later
					// through the content manager.
					Log.e("Status", "ID: " + cid);
					Intent in = new Intent(
							getApplicationContext(),
							ListContentItems2Activity.class);
					in.putExtra(TAG_ID, cid);
					startActivity(in);

				}
			}
		});
		
		// allow network access on the main thread
				if (Build.VERSION.SDK_INT > 9) {
					// permitAll lifts the main-thread network check, which the blocking downloads
					// in the setup steps below depend on.
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
							.permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}
				
				// load SharedPreferences
				SharedPreferences einstellungen = getSharedPreferences("Einstellungen", MODE_PRIVATE);
				// Every flag defaults to true, so on a fresh install all nine steps run in order
				// during the first onCreate; a step whose flag is already false is skipped on
				// later starts.
				boolean firstRun = einstellungen.getBoolean("firstRun", true);
				boolean secondRun = einstellungen.getBoolean("secondRun", true);
				boolean thirdRun = einstellungen.getBoolean("thirdRun", true);
				boolean fourthRun = einstellungen.getBoolean("fourthRun", true);
				boolean fifthRun = einstellungen.getBoolean("fifthRun", true);
				boolean sixthRun = einstellungen.getBoolean("sixthRun", true);
				boolean run7 = einstellungen.getBoolean("run7", true);
				boolean run8 = einstellungen.getBoolean("run8", true);
				boolean run9 = einstellungen.getBoolean("run9", true);
				
				// hat alle Markerdaten aus den JSONs gesaugt
				// without the resources list the next start tries again
				if (firstRun && getMarkerInfo(resourcesURL)) {  // ruft alle Marker auf

					// apply writes asynchronously; the flag is only cleared after getMarkerInfo
					// reports that a resource list was read.
					SharedPreferences.Editor editor = einstellungen.edit();
					editor.putBoolean("firstRun", false);
					editor.apply();						
				}
				

				
				// Imports the Rheingauer Weinwoche markers from XML under type "RWW", then adds
				// content rows 19 (Weinwoche, sort order 10) and 20 (ESWE, sort order 19). On a
				// fresh install the run9 step later in this same call deletes these markers and
				// imports them again.
				if (secondRun) {
					// Marker aus RWW
					getMarkerFromXML("http://magazine.example/feeds/rheingauer-weinwoche.xml", "RWW");	
					
					// Content "RWW"
					ContentDatabaseHandler contentDb = new ContentDatabaseHandler(
							getApplicationContext());
					Content content  = new Content();
					content.setId(19);
					content.setTitle("Rheingauer Weinwoche");
					content.setCategory("Partner");
					content.setSortOrder(10);
					content.setType("SMXML");
					content.setLink("http://magazine.example/feeds/rheingauer-weinwoche.xml");
					content.setDescription("Rheingauer Weinwoche");
					content.setImage("rww");
					content.setIsActive(1);
					contentDb.addContent(content);
					
					// Content "ESWE"
					Content content2  = new Content();
					// Content id 20 is titled "ESWE Verkehrsgesellschaft", the title the grid
					// routes to ViewESWEActivity.
					content2.setId(20);
					content2.setTitle("ESWE Verkehrsgesellschaft");
					content2.setCategory("Wiesbaden");
					content2.setSortOrder(19);
					content2.setType("SMXML");
					content2.setLink("http://magazine.example/feeds/eswe.xml");
					content2.setDescription("ESWE Verkehrsgesellschaft");
					content2.setImage("eswe");
					content2.setIsActive(1);
					contentDb.addContent(content2);
					
					SharedPreferences.Editor editor = einstellungen.edit();
					editor.putBoolean("secondRun", false);
					editor.apply();		
				}

				
				// add table "weine"
				if (thirdRun) {
					
					// Creates the "weine" table with an integer primary key and two text columns,
					// weingut and wein.
					ContentDatabaseHandler contentDb = new ContentDatabaseHandler(
							getApplicationContext());
					String tableCols = "id INTEGER PRIMARY KEY, weingut TEXT, wein TEXT";
					contentDb.createTable("weine", tableCols);

					
					SharedPreferences.Editor editor = einstellungen.edit();
					editor.putBoolean("thirdRun", false);
					editor.apply();		
				}

				// add Content Stadtfest
				if (fourthRun) {
					// Save Marker from URL in DB
					getMarkerFromXML(url_stadtfest, "SMXML");

					// Content "Stadtfest"
					ContentDatabaseHandler contentDb = new ContentDatabaseHandler(
							getApplicationContext());
					// Before this row is added, the Stadtfest markers are imported from
					// url_stadtfest with type "SMXML", which getMarkerFromXML files under the
					// category "Stadtfest". Content row 21 gets sort order 11.
					Content content  = new Content();
					content.setId(21);
					content.setTitle("Stadtfest");
					content.setCategory("Partner");
					content.setSortOrder(11);
					content.setType("SMXML");
					content.setLink("http://magazine.example/feeds/stadtfest-feed.xml");
					content.setDescription("Stadtfest");
					content.setImage("stadtfest_2014");
					content.setIsActive(1);
					contentDb.addContent(content);
					
					SharedPreferences.Editor editor = einstellungen.edit();
					editor.putBoolean("fourthRun", false);
					editor.apply();		
				}
	
	/** fifthRun (WM10) ---------------------------------------------------------------- */	
				// Magazin 10 anlegen
				if (fifthRun) {
					// Imports the Stadtfest markers again with the same arguments as the fourthRun
					// step, then adds content row 111 for magazine issue 10 with sort order 8.
					getMarkerFromXML(url_stadtfest, "SMXML");

					// add Content Wiesbaden Magazin 10
					ContentDatabaseHandler contentDb = new ContentDatabaseHandler(
							getApplicationContext());
					Content content = new Content();
					content.setId(111);
					content.setTitle("Wiesbaden Magazin 10");
					content.setCategory("Wiesbaden");
					content.setSortOrder(8);
					content.setType("SMXML");
					content.setLink("http://magazine.example/feeds/wiesbaden-magazin-ausgabe-10.xml");
					content.setDescription("Wiesbaden Magazin Ausgabe 10");
					content.setImage("magazin10");
					content.setIsActive(1);
					contentDb.addContent(content);
					
					// Runs after row 111 has been added; the same call follows the issue 11 row in
					// the sixthRun step.
					contentDb.updateContentMagazin();
					
					SharedPreferences.Editor editor = einstellungen.edit();
					editor.putBoolean("fifthRun", false);
					editor.apply();		
				}
	
	/** sixthRun (WM11) ---------------------------------------------------------------- */		
				// Magazin 11 anlegen
				if (sixthRun) {

					// add Content Wiesbaden Magazin 11
					ContentDatabaseHandler contentDb = new ContentDatabaseHandler(
							getApplicationContext());
					// Content row 112 for issue 11; the grid routes this exact title to
					// ViewMagazin11StartActivity.
					Content content = new Content();
					content.setId(112);
					content.setTitle("Wiesbaden Magazin 11");
					content.setCategory("Wiesbaden");
					content.setSortOrder(9);
					content.setType("SMXML");
					content.setLink("http://magazine.example/feeds/wiesbaden-magazin-ausgabe-11.xml");
					content.setDescription("Wiesbaden Magazin Ausgabe 11");
					content.setImage("magazin11");
					content.setIsActive(1);
					contentDb.addContent(content);
					
					contentDb.updateContentMagazin();
					
					SharedPreferences.Editor editor = einstellungen.edit();
					editor.putBoolean("sixthRun", false);
					editor.apply();
				}
				
				// Content "Eventkalender" aktualisieren
				if (run7) {

					ContentDatabaseHandler contentDb = new ContentDatabaseHandler(
							getApplicationContext());
					// Adds content row 30 titled "12 gute Gründe", then calls
					// updateContentEventkalender.
					Content content = new Content();
					content.setId(30);
					content.setTitle("12 gute Gründe");
					content.setCategory("Wiesbaden");
					content.setSortOrder(30);
					content.setType("SMXML");
					content.setLink("http://magazine.example/feeds/events.xml");
					content.setDescription("Veranstaltungen");
					content.setImage("12gutegruende");
					content.setIsActive(1);
					contentDb.addContent(content);

					contentDb.updateContentEventkalender();
					
					SharedPreferences.Editor editor = einstellungen.edit();
					editor.putBoolean("run7", false);
					editor.apply();		
				}
				// Content updaten run8
				if (run8) {

					// Deactivates content 0, 111, 4 and 21, activates RWW (19) and moves it to
					// sort order 2. On a fresh install this runs in the same onCreate that created
					// rows 21 and 111, so those tiles are off straight away.
					dbupdate.deactivateContent(0);
					dbupdate.deactivateContent(111);	 // Content: Mag 10
					dbupdate.deactivateContent(4);
					dbupdate.deactivateContent(21);   // Content Stadtfest
					dbupdate.activateContent(19);	// Activate "RWW"
					dbupdate.changeContentSortOrder(19, 2);
					
					SharedPreferences.Editor editor = einstellungen.edit();
					editor.putBoolean("run8", false);
					editor.apply();		
				}
				
				// aktualisiere RWW Marker Run9
				if (run9) {

					ContentDatabaseHandler contentDb = new ContentDatabaseHandler(
							getApplicationContext());
					// Removes every marker filed under "Rheingauer Weinwoche" before the XML
					// import below writes them again, so this import does not add a second set on
					// top of the one from the secondRun step.
					contentDb.deleteMarkerRecordByCat("Rheingauer Weinwoche");
					
					getMarkerFromXML("http://magazine.example/feeds/rheingauer-weinwoche.xml", "RWW");
					
					SharedPreferences.Editor editor = einstellungen.edit();
					editor.putBoolean("run9", false);
					editor.apply();
				}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Calling onCreate from here reloads the grid after returning from other screens. On the
		// first launch it also rebuilds the grid after the setup steps, because the first grid was
		// read before those steps wrote to the database.
		onCreate(null);
	}

	public void gotoTwitter (View view) {
		startActivity(new Intent(this, OAuthTwitterClient.class));
	}
	public void gotoManageContent (View view) {
		startActivity(new Intent(this, ContentManagerActivity.class));
	}
	public void gotoAddContent (View view) {
		startActivity(new Intent(this, ContentAddActivity.class));
	}	
	public void gotoKartenansicht (View view) {
		startActivity(new Intent(this, KartenansichtActivity.class));
	}

	public void gotoHilfe (View view) {
		startActivity(new Intent(this, HilfeActivity.class));
	}
	public void gotoImpressum (View view) {
		startActivity(new Intent(this, ImpressumActivity.class));
	}
	
	@Override
	public void onClick(View v) {
		// The clicked view's id is used directly as the content id for ListContentItems2Activity,
		// so container views must carry their content id as their view id.
		int id = v.getId();
		Log.e("Status", "Container clicked " + id);
		Intent in = new Intent(getApplicationContext(),
				ListContentItems2Activity.class);

		in.putExtra(TAG_ID, id);
		startActivity(in);
	}
	
	/**
	 * Get info from resources; false when there is no resources list to read
	 */
	private boolean getMarkerInfo(String jsonresources) {
		// Downloads the resource list and returns false only when the response has no "resources"
		// key. If a JSONException occurs partway through, the rows read before it keep their saved
		// data and the method still returns true.
		JSONParser jParser = new JSONParser();
		JSONObject jsonFromUrl  = jParser.getJSONFromUrl(jsonresources);
		if (!jsonFromUrl.has("resources")) {
			return false;
		}

		try {
			// Each entry must provide "title", "filter-category" and "map"; a missing key throws,
			// which ends the whole loop.
			JSONArray markerCategories = jsonFromUrl.getJSONArray("resources");
			for (int i = 0; i < markerCategories.length(); i++) {
				JSONObject c = markerCategories.getJSONObject(i);
				String category = c.getString("title");
				String filterCategory = c.getString("filter-category");
				String url = "";
				
				
				// für alle Partner, die irreführende URLs bzw keine angegeben haben
				if (category.equals("Kulturpfad")) {
					// For these four categories the feed's own "url" is ignored and the fixed URL
					// field is used; only other categories read "url" from the entry.
					url = url_kulturpfad_json;
				} else if (category.equals("Einkaufsführer")) {
					url = url_shops;
				} else if (category.equals("ECHT Wiesbaden")) {
					url = url_ewi;
				} else if (category.equals("Sehenswürdigkeiten")) {
					url = url_sights;
				} else {
					url = c.getString("url");
				}
				// Entries whose "map" value is "Ja" have their category saved and their markers
				// imported from JSON. Weinwoche and Stadtfest are left out because their markers
				// come from XML in the setup steps.
				String ismarker = c.getString("map");
				Log.e("Marker Categories", "input: " + ismarker + " - " + category + " - " + filterCategory + " - " + url);
				// no RWW, no Stadtfest
				if (ismarker.equals("Ja") && !category.equals("Rheingauer Weinwoche")&& !category.equals("Stadtfest")) {
					ContentDatabaseHandler contentDb = new ContentDatabaseHandler(
							getApplicationContext());
					contentDb.saveMarkerCategory(category, filterCategory, url);
					Log.e("Marker Categories", "saved: " + category + " - " + filterCategory + " - " + url);
					
					getMarkerFromJSON(url, category);
				} else if (!category.equals("Rheingauer Weinwoche") && category.equals("Stadtfest") ) {
					Log.e("Marker Categories", "Stadtfest!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
					// A Stadtfest entry reaches this branch whatever its "map" value: only its
					// category row is saved, with its "url" from the feed, and no markers are
					// fetched here.
					ContentDatabaseHandler contentDb = new ContentDatabaseHandler(
							getApplicationContext());
					contentDb.saveMarkerCategory(category, filterCategory, url);
					Log.e("Marker Categories", "saved: " + category + " - " + filterCategory + " - " + url);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	// Get Marker out of XML to be saved as Markers in Stadtplan
	private void getMarkerFromXML (String link, String type) {

		// One MapMarker instance is reused for every item. Both branches set every field before
		// each save, so no value carries over from the previous item.
		MapMarker mapMarker = new MapMarker();
		
		// Any type other than "RWW" takes the Stadtfest branch, so the "SMXML" calls in onCreate
		// produce markers in the "Stadtfest" category.
		contentItems = allParser.getContentItems(link, type);

		Log.e("Status", "vor loop");
		for (ContentItem item : contentItems) {

			// Items titled "Einleitung" are skipped in both branches, so the feed's introduction
			// never becomes a map marker.
			if (type.equals("RWW")) {
				if (!item.getTitle().equals("Einleitung")) {
					
					
					// The Weinwoche branch fills unused text fields with the placeholder "test"
					// and takes the marker image from the item's thumbnail URL; the Stadtfest
					// branch uses empty strings and the full image URL.
					mapMarker.setCategory("Rheingauer Weinwoche");
					mapMarker.setSubCategory(item.getCategory());
					mapMarker.setTitle(item.getTitle());
					mapMarker.setDescription(item.getDescription());				
					mapMarker.setLink("test");
					mapMarker.setImage("test");
					mapMarker.setStreet("test");
					mapMarker.setPlz("test");
					mapMarker.setCity("test");
					mapMarker.setPhone("test");
					mapMarker.setFax("test");
					mapMarker.setEmail("test");
					mapMarker.setDate("test");
					mapMarker.setStartdate("test");
					mapMarker.setEnddate("test");
					mapMarker.setImageSD(item.getThumbnailURL());
					// An empty latitude means the item has no location: the marker is stored at
					// fixed fallback coordinates with isActive 0. The longitude is parsed only
					// when a latitude is present.
					if (!item.getLat().equals("")) {
						mapMarker.setLat(Double.parseDouble(item.getLat()));
						mapMarker.setLon(Double.parseDouble(item.getLon()));
						mapMarker.setIsActive(1);
						
					} else {
						mapMarker.setLat(50.082054);
						mapMarker.setLon(8.241377115);
						mapMarker.setIsActive(0);
					}

	
					
					ContentDatabaseHandler contentDb = new ContentDatabaseHandler(
							getApplicationContext());
					Log.e("Marker", "direkt vor saveMarkerRecord");
					contentDb.saveMarkerRecord(mapMarker);
				}

			} else { // richtig für Stadtfest

				if (!item.getTitle().equals("Einleitung")) {
					mapMarker.setCategory("Stadtfest");
					mapMarker.setSubCategory(item.getCategory());
					mapMarker.setTitle(item.getTitle());
					mapMarker.setDescription(item.getDescription());
					mapMarker.setLink("test");
					mapMarker.setImage("test");
					mapMarker.setStreet("");
					mapMarker.setPlz("");
					mapMarker.setCity("");
					mapMarker.setPhone("");
					mapMarker.setFax("");
					mapMarker.setEmail("");
					mapMarker.setDate("");
					mapMarker.setStartdate("");
					mapMarker.setEnddate("");
					mapMarker.setImageSD(item.getImageURL());
					Log.e("Status", "Marker from XML: type: " + type + " Titel " + item.getTitle() + ", Lat " +item.getLat());
					if (!item.getLat().equals("")) {
						mapMarker.setLat(Double.parseDouble(item.getLat()));
						mapMarker.setLon(Double.parseDouble(item.getLon()));
						mapMarker.setIsActive(1);
					} else {
						mapMarker.setLat(50.082054);
						mapMarker.setLon(8.241377115);
						mapMarker.setIsActive(0);
					}
					
					ContentDatabaseHandler contentDb = new ContentDatabaseHandler(
							getApplicationContext());
					Log.e("Marker", "direkt vor saveMarkerRecord");
					contentDb.saveMarkerRecord(mapMarker);
					}
				
			}
		}
		Log.e("Status", "nach loooop");
	}
	
	public void getMarkerFromJSON (String url, String Category) {
		JSONObject json;
		
		// Downloads the JSON at url and turns each entry of the category's array into a marker
		// row. Category must match a title from the resource list exactly, because both the array
		// key and the field mapping are chosen by string comparison.
		JSONParser jParser = new JSONParser();
		json = jParser.getJSONFromUrl(url);

		try {
			Log.e("JSON", "Category: " + Category);
			// Categories without a branch here get an empty array, so the loop below does nothing
			// for them.
			if (Category.equals("Parkhäuser")) {
				marker = json.getJSONArray(TAG_PARKHAUS);
			} else if (Category.equals("Kulturpfad")) {
				marker = json.getJSONArray(TAG_KULTURPFAD);
			} else if (Category.equals("Sehenswürdigkeiten")) {
				marker = json.getJSONArray(TAG_SIGHTS);
			} else if (Category.equals("12 gute Gründe")) {
				marker = json.getJSONArray(TAG_EVENTS);		
			} else if (Category.equals("Einkaufsführer")) {
				marker = json.getJSONArray(TAG_SHOPS);
			} else if (Category.equals("ECHT Wiesbaden")) {
				marker = json.getJSONArray(TAG_EWI);
			} else if (Category.equals("Toiletten")) {
				marker = json.getJSONArray(TAG_TOILETTEN);
			} else {
				// no array for this category: no markers, and none left from the one before
				marker = new JSONArray();
			}
			// looping through All the markers/events/shops/etc.
			for (int i = 0; i < marker.length(); i++) {
				
				JSONObject c = marker.getJSONObject(i);

				// The && in each part means "company" is only read for ECHT Wiesbaden and "title"
				// only for Einkaufsführer; each skips that feed's "Einleitung" introduction entry.
				if (!(Category.equals("ECHT Wiesbaden") && c.getString("company").equals("Einleitung")) && 
						!(Category.equals("Einkaufsführer") && c.getString("title").equals("Einleitung")))  {
					
					// every item except the events needs an id, otherwise the loop is aborted
					String id = ""; 
					// Events have no id field, so their position in the array stands in: the third
					// event gets id "2".
					if (Category.equals("12 gute Gründe")) {
						id = String.valueOf(i);
					} else {
						id = c.getString(TAG_ID);
					}
					
					// Get Marker Titel and put in DB
					String title = "";
					if (Category.equals("Sehenswürdigkeiten")) {
						title = c.getString("title");
					} else if (Category.equals("ECHT Wiesbaden"))	{
						title = c.getString("company");
					} else {
					title =c.getString(TAG_TITLE);
					}
					Log.e("JSON", "Titel: " + title);
					
					String subCategory = "";
					if (Category.equals("Sehenswürdigkeiten")) {
						// Keeps the text before the first dot: "Museum.Kunst" gives "Museum".
						// Pattern.quote is needed because split takes a regular expression, and an
						// unquoted "." would match every character and leave nothing at index 0.
						subCategory = c.getString("category").split(Pattern.quote("."))[0];
					}
					
					// lat and lon are required: a missing or non-numeric value throws
					// JSONException, and the catch below ends processing of all remaining entries.
					double lat = c.getDouble("lat");
					double lon = c.getDouble("lon");
					String description = "";
					if (Category.equals("Parkhäuser")) {
						String offenVon1 = c.getString("oeffnung1_von");
						String offenBis1 = c.getString("oeffnung1_bis");
						// Example: an oeffnung1_von of "07:00" and an oeffnung1_bis of "23:00"
						// give "Öffnungszeiten: 07:00-23:00".
						description = "Öffnungszeiten: " + offenVon1 + "-" + offenBis1;
					} else if (Category.equals("Kulturpfad") | Category.equals("Veranstaltungen") | Category.equals("12 gute Gründe") | Category.equals("ECHT Wiesbaden")) {
						description = c.getString("short"); 
						
					} else if (Category.equals("Sehenswürdigkeiten")) {
						description = c.getString("short");
					} else if (Category.equals("Einkaufsführer")) {
						description = c.getString("desc");
					} else if (Category.equals("Toiletten")) {
						// optString gives an empty string for missing keys, so a toilet without
						// "opening" still gets a description. The replace call swaps a fixed
						// three-character sequence in the cost text for the euro sign.
						description = "Geöffnet: " + c.optString("opening") + "\n\nBarrierefrei: " + c.optString("barrierefrei") + "\nKosten: " 
								+ c.optString("costs").replace("\u00e2\u0082\u00ac", "€");
					}
					
					// Each known category is copied unchanged into the marker's category; the map
					// and the filter read that value back.
					MapMarker mapMarker = new MapMarker();
					if (Category.equals("Parkhäuser")) {
						mapMarker.setCategory("Parkhäuser");
					} else if (Category.equals("Kulturpfad")) {
						mapMarker.setCategory("Kulturpfad");
					} else if (Category.equals("Sehenswürdigkeiten")) {
						mapMarker.setCategory("Sehenswürdigkeiten");
					} else if (Category.equals("Veranstaltungen")) {
						mapMarker.setCategory("Veranstaltungen");
					} else if (Category.equals("12 gute Gründe")) {
						mapMarker.setCategory("12 gute Gründe");
					} else if (Category.equals("Einkaufsführer")) {
						mapMarker.setCategory("Einkaufsführer");
					} else if (Category.equals("ECHT Wiesbaden")) {
						mapMarker.setCategory("ECHT Wiesbaden");
					} else if (Category.equals("Toiletten")) {
						mapMarker.setCategory("Toiletten");
					}
					
					mapMarker.setSubCategory(subCategory);
					mapMarker.setTitle(title);
					mapMarker.setLink("");
					mapMarker.setDescription(description);
					mapMarker.setImage("");				
					mapMarker.setLat(lat);
					mapMarker.setLon(lon);
					
					// Address fields live under different keys per source: events use "address"
					// and "locality", ECHT Wiesbaden uses "street_number", and the rest use
					// "street" and "city".
					String street = "";
					if (Category.equals("Veranstaltungen") | Category.equals("12 gute Gründe")) {
						street = c.optString("address");
					} else if (Category.equals("ECHT Wiesbaden")) {
						street = c.optString("street_number");
				    } else {
						street = c.optString("street");
						}
					mapMarker.setStreet(street);
					
					String plz = c.optString("plz");
					mapMarker.setPlz(plz);
					
					String city = "";
					if (Category.equals("Veranstaltungen") | Category.equals("12 gute Gründe")) {
						city = c.optString("locality");
					} else {
						city = c.optString("city");
					}
					mapMarker.setCity(city);
								
					String phone = c.optString("phone");
					mapMarker.setPhone(phone);
					
					String fax = c.optString("fax");
					mapMarker.setFax(fax);
					
					String email = c.optString("email");
					mapMarker.setEmail(email);
					
					String date = c.optString("date");
					mapMarker.setDate(date);
					
					String startdate = c.optString("startdate");
					mapMarker.setStartdate(startdate);
					
					String enddate = c.optString("enddate");
					mapMarker.setEnddate(enddate);
					
					// Image key per source: "topimage", "image", "images" or "image1". Categories
					// without a branch, such as parking and toilets, never set imageSD on the new
					// marker.
					String imageSD = "";
					if (Category.equals("Kulturpfad")) {
						imageSD = c.optString("topimage");
						mapMarker.setImageSD(imageSD);
					} else if (Category.equals("Veranstaltungen") | Category.equals("12 gute Gründe")) {
						imageSD = c.optString("image");
						mapMarker.setImageSD(imageSD);
					} else if (Category.equals("Einkaufsführer")) { 
						imageSD = c.optString("image");
						mapMarker.setImageSD(imageSD);
					} else if (Category.equals("Sehenswürdigkeiten")) {
						imageSD = c.optString("images");
						mapMarker.setImageSD(imageSD);
					} else if (Category.equals("ECHT Wiesbaden")) {
						imageSD = c.optString("image1");
						mapMarker.setImageSD(imageSD);
					}
					
					// Every JSON marker is stored as active, because only entries with coordinates
					// get this far.
					mapMarker.setIsActive(1);
					
					ContentDatabaseHandler contentDb = new ContentDatabaseHandler(
							getApplicationContext());
					contentDb.saveMarkerRecord(mapMarker);
				}
			}
		}catch (JSONException e1 ) {
			e1.printStackTrace();
		}
	}
	

	private ArrayList<KulturpfadItem> getData (String url, String type) {
		ArrayList<KulturpfadItem> KulturpfadItems = new ArrayList<KulturpfadItem>();

		// Builds KulturpfadItem objects from the parsed feed, all with the same thumb_kulturpfad
		// drawable, and skips the "Einleitung" item as the marker imports do.
		contentItems = allParser.getContentItems(url, type);
		
		for (ContentItem item : contentItems) {
			String title = item.getTitle();
			String text = item.getDescription();
			String content = item.getContent();
			String contentURL = item.getLink();
			String lat = item.getLat();
			String lon = item.getLon();
			String image_url = item.getImageURL();
			String street = item.getStreet();
			String plz = item.getPLZ();
			String city = item.getCity();
			String tel = item.getTel();
			String fax = item.getFax();
			String email = item.getEmail();
			String website = item.getWebsite();
			String startdate = item.getStartdate();
			String enddate = item.getEnddate();

			if (!title.equals("Einleitung")){
				
				KulturpfadItems.add(new KulturpfadItem(
						R.drawable.thumb_kulturpfad, image_url, title, text,
						content, contentURL, lat, lon, street, plz, city, tel, fax,
						email, website, startdate, enddate));
				Log.e("Status", "KulturpfadItem: Titel " + title + ", Text " + text);
			} 
		}
		return KulturpfadItems;		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result;
		switch (item.getItemId()) {
		case R.id.menu_legalnotices:
			// The menu's legal notices item shows the open-source license text supplied by Google
			// Play services in a plain dialog; any other item is passed to the default handling.
			String LicenseInfo = GooglePlayServicesUtil.getOpenSourceSoftwareLicenseInfo(getApplicationContext());
			AlertDialog.Builder LicenseDialog = new AlertDialog.Builder(MainActivity.this);
			LicenseDialog.setTitle("Legal Notices");
			LicenseDialog.setMessage(LicenseInfo);
			LicenseDialog.show();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

}
