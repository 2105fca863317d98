/*
 * Shows a list of entries for one content category. onCreate looks the category up by the "id"
 * extra through ContentDatabaseHandler. It uses the category's image name to pick the header
 * drawable, its title for the action bar, and its link and type to call getData. getData turns
 * each ContentItem from AllParser into an ItemStadtfest row for AdapterStadtfest. A row tap reads
 * the values back out of that row's views and forwards them as string extras to
 * ActivityStadtfestDetail, while DateFormater and stripHtml are standalone text helpers.
 */
package com.cytalio.wiesbadenPlus;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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

public class ActivityStadtfest extends ListActivity {

	// (Static) Keys für die Content Daten bereitstellen
	private static String TAG_TITLE = "title";
	private static String TAG_LINK = "link";
	private static String TAG_DESCRIPTION = "description";
	private static String TAG_PUB_DATE = "pubDate";
	private static String TAG_IMAGEURL = "image_url";

	private View header;
	private View headerImage;

    ContentFeed contentFeed;
    ArrayList<HashMap<String, String>> contentItemList = new ArrayList<HashMap<String, String>>();
	
	private ListView listView1;

	AllParser allParser = new AllParser();
	/**
	 * Replaced by the list AllParser returns each time getData runs.
	 */
	List<ContentItem> contentItems = new ArrayList<ContentItem>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.view_kulturpfad);
		
        // Get the intent
		
		Bundle extras = getIntent().getExtras();
		// getExtras() must not be null, so this screen has to be started with extras; a missing
		// "id" key reads as 0.
		int site_id = extras.getInt("id");

        Log.e("Status", "Uebergebene ID: " + site_id);
		
		
		// Neue Datenbank-Verbindung.
		ContentDatabaseHandler contentDB = new ContentDatabaseHandler(getApplicationContext());
		
		
		// aktuelles Objekt erhalten per ID
		Content site=contentDB.getContent(site_id);
		// The looked-up Content must not be null; its title, link, type and image drive the action
		// bar, the feed request and the header.
		String title = site.getTitle();
        String link = site.getLink();
        String type = site.getType();
        String image = site.getImage();
        
		Log.e("Status", "Link: " + link);


		// Header setzen mit Bild zur entsprechenden Kategorie
		header = findViewById(R.id.layoutHeader);
	    ImageView headerImage=(ImageView)findViewById(R.id.headerImage);
	    
	    // The header drawable is found by name: an image value of "kultur" looks up drawable
	    // "header_kultur" in the app package, so each category image needs a matching drawable.
	    String headerBG = "header_" + image;
	    Log.e("headerBG", "header_" + image);
	    
	    if (headerBG != null) {
			Resources resources = getResources();	
			final int picId = resources.getIdentifier(headerBG, "drawable", "com.cytalio.wiesbadenPlus");
			headerImage.setImageResource(picId);
		} else {
			getResources().getIdentifier("background", "drawable", "com.cytalio.wiesbadenPlus");
		}
	    
	    getActionBar().setTitle(title);
	    
		// getData runs here, on the creating thread, before the adapter is attached; the row
		// layout must hold every view id the click handler reads.
		AdapterStadtfest arrayAdapter = new AdapterStadtfest(ActivityStadtfest.this, R.layout.row_kulturpfad2, getData(link,type));

		listView1 = (ListView) findViewById(android.R.id.list);
		listView1.setAdapter(arrayAdapter);
		
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// Position 0 is not forwarded; only taps from the second row onward open the
				// detail screen.
				if (position > 0) {

					Intent in = new Intent(getApplicationContext(), ActivityStadtfestDetail.class);
					// This is onCreate's category title; the local title declared further down
					// shadows it only from its own declaration onward.
					in.putExtra("categoryTitle", title);

					// Each extra is the text of a view inside the tapped row, so the detail screen
					// gets whatever the adapter wrote there; ActivityStadtfestDetail parses lat
					// and lon with Double.parseDouble and hides its calendar button when startdate
					// is empty.
					String short_descr = ((TextView) view.findViewById(R.id.textView)).getText().toString();
					in.putExtra("short_descr", short_descr);					

					String image_url = ((TextView) view.findViewById(R.id.imageurl)).getText().toString();
					in.putExtra("image_url", image_url);	

					String banner_url = ((TextView) view.findViewById(R.id.bannerurl)).getText().toString();
					in.putExtra("banner_url", banner_url);
					
					String title = ((TextView) view.findViewById(R.id.titleView)).getText().toString();
					in.putExtra("title", title);					

					String content = ((TextView) view.findViewById(R.id.content)).getText().toString();
					in.putExtra("content", content);
					
					String contentURL = ((TextView) view.findViewById(R.id.contentURL)).getText().toString();
					in.putExtra("contentURL", contentURL);					
					
					String lat = ((TextView) view.findViewById(R.id.lat)).getText().toString();
					in.putExtra("lat", lat);					

					String lon = ((TextView) view.findViewById(R.id.lon)).getText().toString();
					in.putExtra("lon", lon);
					
					String street = ((TextView) view.findViewById(R.id.vcardStreet)).getText().toString();
					in.putExtra("street", street);					

					String plz = ((TextView) view.findViewById(R.id.vcardPLZ)).getText().toString();
					in.putExtra("plz", plz);
					
					String city = ((TextView) view.findViewById(R.id.vcardCity)).getText().toString();
					in.putExtra("city", city);					

					String tel = ((TextView) view.findViewById(R.id.vcardTel)).getText().toString();
					in.putExtra("tel", tel);
					
					String fax = ((TextView) view.findViewById(R.id.vcardFax)).getText().toString();
					in.putExtra("fax", fax);					

					String email = ((TextView) view.findViewById(R.id.vcardEmail)).getText().toString();
					in.putExtra("email", email);
					
					String website = ((TextView) view.findViewById(R.id.vcardWebsite)).getText().toString();
					in.putExtra("website", website);					

					String startdate = ((TextView) view.findViewById(R.id.vcardStartdate)).getText().toString();
					in.putExtra("startdate", startdate);
					
					String enddate = ((TextView) view.findViewById(R.id.vcardEnddate)).getText().toString();
					in.putExtra("enddate", enddate);

					startActivity(in);					
				}
			}
		});
		

	}

	/**
	 * Builds one ItemStadtfest per ContentItem in feed order, all with the same thumbnail
	 * drawable; the constructor arguments are positional, so their order must match ItemStadtfest,
	 * and an empty feed gives an empty list.
	 */
	private ArrayList<ItemStadtfest> getData(String url, String type) {
		ArrayList<ItemStadtfest> ItemsStadtfest = new ArrayList<ItemStadtfest>();

		contentItems = allParser.getContentItems(url, type);
		
		for (ContentItem item : contentItems)
        {
			String title = item.getTitle();
            String text = item.getDescription();
            
            String content = item.getContent();
            String contentURL = item.getLink();

            String lat = item.getLat();
            String lon = item.getLon();

            String image_url = item.getImageURL();
            String banner_url = item.getBannerURL();
            
            // getStreet() must not return null. Only the "&szlig;" entity is decoded here; other
            // entities stay as they are.
            String street = item.getStreet().replace("&szlig;", "ß");
            String plz = item.getPLZ();
            String city = item.getCity();

            String tel = item.getTel();
            String fax = item.getFax();
            String email = item.getEmail();
            String website = item.getWebsite();
            
            String startdate = item.getStartdate();
            String enddate = item.getEnddate();

			ItemsStadtfest.add(new ItemStadtfest(R.drawable.thumb_kulturpfad,
					image_url, banner_url, title, text, content, contentURL, lat, lon, street, plz, city, tel, fax, email, website, startdate, enddate));
			
			Log.e("Status", "KulturpfadItem: Titel " + title + ", Text " + text);

        }
		
		return ItemsStadtfest;
	}
	
    /**
     * Converts an RSS-style date to dd.MM.yyyy, e.g. "Thu, 12 Mar 2015 11:11:48 +0000" becomes
     * "12.03.2015" on a device set to UTC; the output uses the default time zone, so near midnight
     * the day can differ from the input's.
     */
    public static String DateFormater(String dateStr)
    {  
    	
    	// Beispiel: Thu, 12 Mar 2015 11:11:48 +0000

    	
    	// Format des uebergebenen Datum´s
        SimpleDateFormat dateFormat=new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
  
        // Objekt dateFormat bekommt nun die Aufgabe den String in ein Date Objekt
        // zu konvertieren
        dateFormat.setLenient(false);  
        
        // Versucht den String in ein Date Objekt umzuwandeln
        Date datum = null;
        String s = "";
        
        try 
        {  
        	datum=dateFormat.parse(dateStr);  
        }  
        catch (Exception e) 
        {  
        	// Any parse failure gives the empty string instead of an exception.
        	return s;  
        }  
  
        // Aufbau des neuen Datums des dateFormat Objektes  
        SimpleDateFormat sdf2=new SimpleDateFormat("dd.MM.yyyy");  
        s = sdf2.format(datum);  
  
        return s;  
    }
    
	// Method to strip html
	public String stripHtml(String html) {
		// Html.fromHtml parses the markup into styled text and toString keeps only its characters,
		// so tags drop out and entities become their characters.
		return Html.fromHtml(html).toString();
	}
	
}
