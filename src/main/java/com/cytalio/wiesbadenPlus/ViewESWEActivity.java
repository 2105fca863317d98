/*
 * Shows one content section as a list. onCreate looks up the section by the "id" extra in the
 * content database, sets the header image and the action bar title, and fills the list with items
 * that getData builds from the section's feed link and type. Tapping a row at position 1 to 3
 * opens its URL in a browser. DateFormater and stripHtml turn feed dates and HTML into display
 * text.
 */
package com.cytalio.wiesbadenPlus;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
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

public class ViewESWEActivity extends ListActivity {
	private static String TAG_TITLE = "title";
	private static String TAG_LINK = "link";
	private static String TAG_DESCRIPTION = "description";
	private static String TAG_PUB_DATE = "pubDate";
	private static String TAG_IMAGEURL = "image_url";
	private View header;
	private View headerImage;
	private ListView listView1;
	
	// ContentFeed contains all items in current feed
	ContentFeed contentFeed;
	// List of items for viewing
    ArrayList<HashMap<String, String>> contentItemList = new ArrayList<HashMap<String, String>>();
    
    // AllParser parsers xml data from stream
    AllParser allParser = new AllParser();
    List<ContentItem> contentItems = new ArrayList<ContentItem>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_eswe);
		
		// If the Intent has no extras, getExtras() returns null and this line throws; if the key
		// is missing, getInt gives 0.
		int site_id = getIntent().getExtras().getInt("id");
		
		ContentDatabaseHandler contentDB = new ContentDatabaseHandler(getApplicationContext());
		Content site = contentDB.getContent(site_id);
		
		String title = site.getTitle();
		String link = site.getLink();
		String type = site.getType();
		String image = site.getImage();
		
		// Set header image
		header = findViewById(R.id.layoutHeader);
		ImageView headerImage = (ImageView)findViewById(R.id.headerImage);
		
		// The drawable name comes from the section's image field: an image value "x" becomes
		// "header_x". getIdentifier returns 0 when no drawable of that name exists in this
		// package.
		String headerBG = "header_" + image;
		
		int picId;
		if (headerBG != null) {
			picId = getResources().getIdentifier(headerBG, "drawable", "com.cytalio.wiesbadenPlus");	
			headerImage.setImageResource(picId);
		} else {
			picId = getResources().getIdentifier("background", "drawable", "com.cytalio.wiesbadenPlus");
		}
		
		getActionBar().setTitle(title);
		
		ESWEAdapter arrayAdapter = new ESWEAdapter(this, R.layout.row_eswe, getData(link, type));
		
		listView1 = (ListView) findViewById(android.R.id.list);
		// Set adapter for ListView
		listView1.setAdapter(arrayAdapter);
		
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    /**
		     * OnItemClick Event
		     */
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    	
		    	// Nur Positionen 1 bis 3 klickbar (Webadresse)
		    	if (position > 0 && position < 4) {
		    		// Only positions 1 to 3 react. The URL is read from the tapped row's
		    		// contentURL view, so the adapter must fill that view for the click to work.
		    		String contentURL = ((TextView) view.findViewById(R.id.contentURL)).getText().toString();
		    		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(contentURL));
		    		startActivity(browserIntent);
		        }
		    }
		});
	}
	
	/**
	 * Builds the list items from the feed, skipping the introduction
	 */
	private ArrayList<KulturpfadItem> getData(String url, String type) {
		// Converts each parsed ContentItem into a KulturpfadItem with the same thumbnail drawable.
		// The entry titled exactly "Einleitung" is dropped; the match is case-sensitive.
		ArrayList<KulturpfadItem> KulturpfadItems = new ArrayList<KulturpfadItem>();
		// The field is replaced by the parser's result, so contentItems holds the most recent feed
		// after each call.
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
			
			if (!title.equals("Einleitung")) {
				KulturpfadItems.add(new KulturpfadItem(R.drawable.thumb_kulturpfad, image_url, title, text, content, contentURL, lat, lon, street, plz, city, tel, fax, email, website, startdate, enddate));
			}
		}
		
		return KulturpfadItems;
	}
	
	/**
	 * Parses strictly, with an English pattern of day name, day, month name, year, time and
	 * numeric zone, and reprints the date as dd.MM.yyyy. Out-of-range fields or any other parse
	 * failure return an empty string. The output uses the device's default time zone, so an
	 * instant near midnight in the feed's zone can show a different day.
	 */
	public static String DateFormater(String dateStr)
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
		dateFormat.setLenient(false);
		
		String s = "";
		
		Date datum;
    	try {
    		datum = dateFormat.parse( dateStr );
    	} catch (Exception e) { return s; }
    	SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy");
    	s = sdf2.format(datum);

        return s;
    }
	
	/**
	 * Strip HTML from strings
	 */
	public String stripHtml(String html) {
	   // Html.fromHtml also decodes entities such as &amp; into plain characters.
	   return Html.fromHtml(html).toString();
	}

}
