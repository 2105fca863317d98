/*
 * Shows the entries of one content site as a searchable list and opens a detail screen for a
 * tapped entry. onCreate loads the site record named by the "id" extra, sets a header image, and
 * fills an RWWAdapter with the items from getData. getData parses the site's link, holds back the
 * "Einleitung" item, sorts the rest and puts that item first. The options-menu search view drives
 * the list's text filter through onQueryTextChange. A tap copies the fields of the row's views
 * into an Intent for ViewRWWDetailActivity.
 */
package com.cytalio.wiesbadenPlus;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ViewRWWActivity extends ListActivity implements
		SearchView.OnQueryTextListener {
	ContentFeed contentFeed;
	ArrayList<HashMap<String, String>> contentItemList = new ArrayList<HashMap<String, String>>();
	AllParser allParser = new AllParser();
	List<ContentItem> contentItems = new ArrayList<ContentItem>();

	// RWW XML nodes
	private static String TAG_TITLE = "title";
	private static String TAG_LINK = "link";
	private static String TAG_DESCRIPTION = "description";
	private static String TAG_PUB_DATE = "pubDate";
	private static String TAG_IMAGEURL = "image_url";

	WebView webview;
	public RWWAdapter arrayAdapter;
	private ListView listView1;
	private View header;
	private View headerImage;
	EditText inputSearch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_rww);
		// The launching Intent must carry extras with an "id"; getExtras returns null when there
		// are none, and the next line would then throw.
		Bundle extras = getIntent().getExtras();
		int site_id = extras.getInt("id");
		ContentDatabaseHandler contentDB = new ContentDatabaseHandler(
				getApplicationContext());
		Content site = contentDB.getContent(site_id);
		// title is final because the click listener captures it as the category title handed to
		// the detail screen.
		final String title = site.getTitle();
		final String link = site.getLink();
		String type = "RWW2";

		String image = site.getImage();
		

		//
		// RWWs
		//

		header = findViewById(R.id.layoutHeader);

		// Change Image to current Category
		 ImageView headerImage = (ImageView) findViewById(R.id.headerImage);
		 // The drawable is looked up by name at run time as "header_" plus the site's image field;
		 // getIdentifier returns 0 when no drawable has that name.
		 String headerBG = "header_" + image;
		 Resources resources = this.getResources();
			
		 // Without an image value the layout's own header image stays.
		 if (image != null) {
				final int picId = resources.getIdentifier(headerBG, "drawable",
						"com.cytalio.wiesbadenPlus");
				headerImage.setImageResource(picId);
			}

		// Initialize RWW List
		arrayAdapter = new RWWAdapter(this, R.layout.row_rww, getData(link, type));

		// Create a List from String Array Elements
		listView1 = (ListView) findViewById(android.R.id.list);
		listView1.setAdapter(arrayAdapter);

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Position 0 holds the item getData puts first, so tapping it opens nothing; every
				// other row opens the detail screen.
				if (position > 0) {
					Intent in = new Intent(getApplicationContext(),
							ViewRWWDetailActivity.class);
					in.putExtra("categoryTitle", title);

					// Selected Item Image
					String image_url = ((TextView) view
							.findViewById(R.id.imageurl)).getText().toString();
					in.putExtra("image_url", image_url);

					// Selected Item Title
					String title = ((TextView) view
							.findViewById(R.id.titleView)).getText().toString();
					in.putExtra("title", title);

					// Selected Item Content
					String content = ((TextView) view
							.findViewById(R.id.content)).getText().toString();
					in.putExtra("content", content);

					// Selected Item ContentURL
					String contentURL = ((TextView) view
							.findViewById(R.id.contentURL)).getText()
							.toString();
					in.putExtra("contentURL", contentURL);

					// Selected Item Lat
					String lat = ((TextView) view.findViewById(R.id.lat))
							.getText().toString();
					in.putExtra("lat", lat);

					// Selected Item Lon
					String lon = ((TextView) view.findViewById(R.id.lon))
							.getText().toString();
					in.putExtra("lon", lon);

					String street = ((TextView) view
							.findViewById(R.id.vcardStreet)).getText()
							.toString();
					in.putExtra("street", street);

					String plz = ((TextView) view.findViewById(R.id.vcardPLZ))
							.getText().toString();
					in.putExtra("plz", plz);

					String city = ((TextView) view.findViewById(R.id.vcardCity))
							.getText().toString();
					in.putExtra("city", city);

					String tel = ((TextView) view.findViewById(R.id.vcardTel))
							.getText().toString();
					in.putExtra("tel", tel);

					String fax = ((TextView) view.findViewById(R.id.vcardFax))
							.getText().toString();
					in.putExtra("fax", fax);

					String email = ((TextView) view
							.findViewById(R.id.vcardEmail)).getText()
							.toString();
					in.putExtra("email", email);

					String website = ((TextView) view
							.findViewById(R.id.vcardWebsite)).getText()
							.toString();
					in.putExtra("website", website);

					String startdate = ((TextView) view
							.findViewById(R.id.vcardStartdate)).getText()
							.toString();
					in.putExtra("startdate", startdate);

					String enddate = ((TextView) view
							.findViewById(R.id.vcardEnddate)).getText()
							.toString();
					in.putExtra("enddate", enddate);

					// The detail screen compares this extra only with "Veranstaltungen", so "RWW"
					// selects its kulturpfad layout.
					String origin = "RWW";
					in.putExtra("origin", origin);

					String thumbnail = ((TextView) view
							.findViewById(R.id.thumbnail)).getText()
							.toString();
					in.putExtra("thumbnail", thumbnail);

					startActivity(in);

				}

			}
		});
		// Text filtering must be on for the filter text set in onQueryTextChange to take effect.
		listView1.setTextFilterEnabled(true);

	}

	/**
	 * searchview
	 */
	@Override
	public boolean onQueryTextChange(String newText) {
		// An empty query removes the filter so the full list shows again; otherwise the old filter
		// is cleared before the new text is applied. Returning true marks the change as handled.
		if (TextUtils.isEmpty(newText)) {
			listView1.clearTextFilter();
		} else {
			listView1.clearTextFilter();
			listView1.setFilterText(newText);
		}
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit to the SearchView's default handling; the submit button is
		// turned off in onCreateOptionsMenu, so filtering happens while typing.
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the options menu from XML
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.actions_rww, menu);
		SearchView searchView = (SearchView) menu.findItem(R.id.inputSearch)
				.getActionView();
		searchView.setSubmitButtonEnabled(false);
		searchView.setOnQueryTextListener(this);

		// The text field inside the SearchView is found by its framework resource name so its text
		// can be drawn in black.
		int id = searchView.getContext().getResources()
				.getIdentifier("android:id/search_src_text", null, null);
		TextView textView = (TextView) searchView.findViewById(id);
		textView.setTextColor(Color.BLACK);

		return super.onCreateOptionsMenu(menu);
	}

	//
	// ActionBar Navigation Items
	//

	public void gotoFunctionOverview(View view) {
		// Each goto method takes a View so a layout can use it as an onClick handler; the web-page
		// ones pass the address to DisPlayWebPageActivity in the "page_url" extra.
		Intent in = new Intent(getApplicationContext(),
				DisPlayWebPageActivity.class);
		in.putExtra("page_url",
				"http://wima.example/einzelseiten/funktionsuebersicht-android.html");
		startActivity(in);
	}

	public void gotoProgramm(View view) {
		Intent in = new Intent(getApplicationContext(),
				DisPlayWebPageActivity.class);
		in.putExtra("page_url",
				"http://wima.example/rheingauer-weinwoche-programm.html");
		startActivity(in);
	}

	public void gotoTouristCard(View view) {
		Intent in = new Intent(getApplicationContext(),
				DisPlayWebPageActivity.class);
		in.putExtra("page_url", "http://www.wiesbaden.de/touristcard");
		startActivity(in);
	}

	public void gotoWeinmerkliste(View view) {
		startActivity(new Intent(this, ActivityWeinmerkliste.class));
	}

	/**
	 * getData() parses the feed at url into list items, sorted by end date,
	 * with the "Einleitung" item placed first
	 * */
	private ArrayList<RWWItem> getData(String url, String type) {

		// einleitung stays null until an item titled exactly "Einleitung" (case-sensitive)
		// appears; if several do, the last one wins.
		ArrayList<RWWItem> RWWItems = new ArrayList<RWWItem>();
		RWWItem einleitung = null;
		this.contentItems = allParser.getContentItems(url, type);
		for (ContentItem item : this.contentItems) {
			String title = item.getTitle();
			String text = item.getDescription();
			String content = item.getContent();
			String contentURL = item.getLink();
			String lat = item.getLat();
			String lon = item.getLon();
			String image_url = item.getImageURL();
			String thumbnail_url = item.getThumbnailURL();
			String street = item.getStreet();
			// The street from the feed can still contain this entity, e.g. "Stra&szlig;e" becomes
			// "Straße".
			street = street.replace("&szlig;", "ß");
			String plz = item.getPLZ();
			String city = item.getCity();
			String tel = item.getTel();
			String fax = item.getFax();
			String email = item.getEmail();
			String website = item.getWebsite();
			String startdate = item.getStartdate();
			String enddate = item.getEnddate();

			if (!title.equals("Einleitung")) {
				RWWItems.add(new RWWItem(R.drawable.thumb_kulturpfad,
						image_url, thumbnail_url, title, text, content,
						contentURL, lat, lon, street, plz, city, tel, fax,
						email, website, startdate, enddate));
			} else {
				einleitung = new RWWItem(R.drawable.thumb_kulturpfad, image_url,
						thumbnail_url, title, text, content, contentURL, lat,
						lon, street, plz, city, tel, fax, email, website,
						startdate, enddate);
			}
		}

		// End dates are compared as strings, character by character and ignoring case, not as
		// dates: a value starting "05" sorts before one starting "12" whatever follows.
		Collections.sort(RWWItems, new Comparator<RWWItem>() {
			public int compare(RWWItem obj1, RWWItem obj2) {
				return obj1._enddate.compareToIgnoreCase(obj2._enddate); // To
																			// compare
																			// string
																			// values

			}
		});

		// The held-back item is inserted after sorting, so the sort never moves it and it stays at
		// position 0, which the click handler's position check relies on.
		RWWItems.add(0, einleitung);

		return RWWItems;
	}

	/**
	 * 
	 *
	 * DateFormater Parameter: (String dateStr) - date in format "EEE, d MMM
	 * yyyy HH:mm:ss Z" return: (String) date in format "dd.MM.yyyy", or an
	 * empty string if dateStr cannot be parsed
	 **/

	public static String DateFormater(String dateStr) {

		// Parsing is strict and uses English day and month names, so the input parses whatever the
		// device locale, and out-of-range fields fail instead of rolling over.
		final SimpleDateFormat dateFormat = new SimpleDateFormat(
				"EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
		dateFormat.setLenient(false);
		Date datum = null;
		String s = "";
		try {
			datum = dateFormat.parse(dateStr);

		} catch (Exception e) {
			// Any parse failure, including a null input, returns the empty string.
			return s;
		}

		// The output has two-digit day and month separated by dots, so day 5 of month 8 becomes
		// "05.08." followed by the four-digit year.
		final SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy");

		s = sdf2.format(datum);

		return s;
	}

	public String stripHtml(String html) {
		// Html.fromHtml turns tags and entities into styled text, and toString keeps only its
		// plain characters.
		return Html.fromHtml(html).toString();
	}

}
