/*
 * Shows a magazine issue as a list. onCreate reads the int extra "id" and loads that Content
 * record through ContentDatabaseHandler. The record's title feeds the action bar, its image name
 * picks the header drawable, and its link and type go to getData. getData asks AllParser for
 * items, skips some by title, and builds MagazinItem rows for a MagazinAdapter using
 * row_kulturpfad2. A header row sits above the list, so taps at positions 1 and up open
 * ViewMagazinPageActivity with the row's texts as extras.
 */
package com.cytalio.wiesbadenPlus;

import android.app.ActionBar;
import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ViewMagazinActivity extends ListActivity {

	/**
	 * Extra keys; only TAG_TITLE and TAG_IMAGEURL are used, when a row launches the page screen.
	 */
	private static String TAG_TITLE = "title";
	private static String TAG_LINK = "link";
	private static String TAG_DESCRIPTION = "description";
	private static String TAG_PUB_DATE = "pubDate";
	private static String TAG_IMAGEURL = "image_url";
	
	ContentFeed contentFeed;
	private ListView listView1;
	private View header;
	private View headerImage;
	WebView headerWebView;

	ArrayList<HashMap<String, String>> contentItemList = new ArrayList<HashMap<String, String>>();
	AllParser allParser = new AllParser();
	List<ContentItem> contentItems = new ArrayList<ContentItem>();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_kulturpfad);

		Bundle extras = getIntent().getExtras();
		// The intent must carry an extras bundle, and a missing "id" reads as 0.
		int site_id = extras.getInt("id");
		
		final ContentDatabaseHandler contentDB = new ContentDatabaseHandler(
				this.getApplicationContext());

		// The returned record is dereferenced at once, so site_id must name a stored entry.
		Content site = contentDB.getContent(site_id);
		String title = site.getTitle();
		String link = site.getLink();
		String type = site.getType();
		String image = site.getImage();
		
		header = findViewById(R.id.layoutHeader);
		ImageView headerImage = (ImageView)findViewById(R.id.headerImage);
		// For an image value "x" this looks up R.drawable "header_x", and getIdentifier returns 0
		// when no drawable has that name.
		final String headerBG = "header_" + image;
		Resources resources = getResources();
		final int picId = resources.getIdentifier(headerBG, "drawable", "com.cytalio.wiesbadenPlus");
		headerImage.setImageResource(picId);
		
		ActionBar bar = getActionBar();
		bar.setTitle(title);
		

		 // getData is called synchronously here, so the adapter starts with the complete filtered
		 // list.
		 MagazinAdapter arrayAdapter = new MagazinAdapter(this,
		 R.layout.row_kulturpfad2, getData(link, type));

		listView1 = (ListView) findViewById(android.R.id.list);
		
		LayoutInflater inflater = getLayoutInflater();
		// This local header differs from the field header found by R.id.layoutHeader. It is added
		// before setAdapter, which older ListView versions require.
		View header = inflater.inflate(R.layout.header_row_magazin, null);
		
		listView1.addHeaderView(header);
		listView1.setAdapter(arrayAdapter);

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// position 0 is the list header
				if (position > 0) {
					Intent in = new Intent(getApplicationContext(),
							ViewMagazinPageActivity.class);

					// send item details to next activity
					String image_url = ((TextView) view
							.findViewById(R.id.imageurl)).getText().toString();
					in.putExtra(TAG_IMAGEURL, image_url);

					String title = ((TextView) view.findViewById(R.id.titleView))
							.getText().toString();
					in.putExtra(TAG_TITLE, title);

					String content = ((TextView) view
							.findViewById(R.id.content)).getText().toString();
					in.putExtra("content", content);

					String contentURL = ((TextView) view
							.findViewById(R.id.contentURL)).getText().toString();
					in.putExtra("contentURL", contentURL);

					startActivity(in);
				}
			}
		});
		
	}

	/**
	 * Returns one MagazinItem per kept parser item, in parser order, all using the thumb_magazin09
	 * drawable. It also overwrites the contentItems field with the parser's list.
	 */
	private ArrayList<MagazinItem> getData(String url, String type) {
		ArrayList<MagazinItem> MagazinItems = new ArrayList<MagazinItem>();
		
		contentItems = allParser.getContentItems(url, type);

		for (ContentItem item : contentItems){

			String title = item.getTitle();
			String text = item.getDescription();
			String content = item.getContent();
			String contentURL = item.getLink();
			String image_url = item.getImageURL();					
			
			// Titles equal to "Wiesbaden" or empty produce no row, and titles must be non-null
			// because equals is called on them.
			if (title.equals("Wiesbaden") || title.equals(""))
				continue;
			
			MagazinItems.add(new MagazinItem(R.drawable.thumb_magazin09, image_url, title, text, content, contentURL));
			Log.e("Status", "KulturpfadItem: Titel " + title + ", Text " + text);
		}

		return MagazinItems;
	}

	
	/**
	 * Turns "Tue, 3 Nov 2015 10:00:00 +0100" into "03.11.2015". Non-lenient parsing returns "" for
	 * any text the pattern rejects. Formatting uses the default time zone, so times near midnight
	 * may shift the day.
	 */
	public static String DateFormater(String dateStr) {

		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
		dateFormat.setLenient(false);

		Date datum = new Date();
		try {
			datum = dateFormat.parse(dateStr);
		} catch (Exception e) {
			return "";
		}
		SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy");
		dateStr = sdf2.format(datum);
		return dateStr;

	}

	/**
	 * Html.fromHtml drops tags and decodes entities, so "<i>x &lt; y</i>" yields "x < y".
	 */
	public String stripHtml(String html) {
		return Html.fromHtml(html).toString();
	}
}
