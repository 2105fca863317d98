/*
 * Shows the articles of one magazine issue as a list. The "id" extra selects a record from
 * ContentDatabaseHandler; its image name picks the header drawable, its title goes into the action
 * bar, and its link and type are handed to AllParser. getData turns the parsed items into
 * MagazinItem rows for MagazinAdapter. The list gets a header row above them, and tapping an
 * article row opens ViewMagazinPageActivity with values read back from that row's TextViews.
 */
package com.cytalio.wiesbadenPlus;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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

public class ViewMagazin10Activity extends ListActivity {
         
    ArrayList<HashMap<String, String>> contentItemList = new ArrayList<HashMap<String, String>>();
    
    private static String TAG_TITLE = "title";
 	private static String TAG_LINK = "link";
 	private static String TAG_DESCRIPTION = "description";
 	private static String TAG_PUB_DATE = "pubDate";
 	private static String TAG_IMAGEURL = "image_url";
     
    /**
     * getContentItems is called directly from onCreate through getData, so the list is filled
     * before the screen first shows.
     */
    AllParser allParser= new AllParser(); 
    ContentFeed contentFeed;
    List<ContentItem> contentItems = new ArrayList<ContentItem>();
    
    private ListView listView1;
    WebView headerWebView;
	private View header;
	private View headerImage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);              
        
        //komplettes Layout
        setContentView(R.layout.view_kulturpfad);
        
       	int site_id;
       	
       	 //Die übergebene ID auffangen - zuerst Infos sammeln
        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the intent has no extras at all, which makes this line
        // throw. A missing "id" key yields 0.
        site_id = extras.getInt("id");
        Log.e("Status", "ViewMagazin10Activity - Uebergebene ID: " + site_id);
        
        //Objekt der DB-Klasse erzeugen
        ContentDatabaseHandler contentDB = new ContentDatabaseHandler(getApplicationContext());
        Content site = contentDB.getContent(site_id);
        
        final String title = site.getTitle();
        final String link = site.getLink();
        final String type = site.getType();
        final String image = site.getImage();
        
        Log.e("Status", "Uebergebener Link: " + link);
        
        //Header Bild erzeugen
		header = findViewById(R.id.layoutHeader);
        ImageView headerImage = (ImageView) findViewById(R.id.headerImage);
        
    	String headerBG = "header_" + image;
    	Resources resources = this.getResources();
    	
    	// The drawable is named "header_" plus the record's image value. getIdentifier returns 0
    	// when no drawable has that name.
    	final int picId = resources.getIdentifier(headerBG, "drawable", "com.cytalio.wiesbadenPlus");
   		headerImage.setImageResource(picId);
   		
        //Titel der ActionBar setzen
        getActionBar().setTitle(title);
    	        
        //Titel, Bild und beschreibender Text des Magzinartikels sind auf dieser Seite zu sehen.
        MagazinAdapter arrayAdapter = new MagazinAdapter(this,  R.layout.row_magazin10, getData(link, type));
        
        //ListView erzeugt
    	listView1 = (ListView) findViewById(android.R.id.list);
    	
    	// Add Header View
		View header = getLayoutInflater().inflate(R.layout.header_row_magazin10, null);
		// The header is added before setAdapter, which older ListView versions require. It also
		// takes list position 0.
		listView1.addHeaderView(header);
		// Adapter
		listView1.setAdapter(arrayAdapter);
    	
    	listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		            		
        		// Position 0 is the header row, so only taps on article rows, at position 1 and
        		// above, open a page.
        		if (position > 0) {
	        		//Intent soll Ansicht der einzelnen Magazinseite starten.
	        		Intent in = new Intent(getApplicationContext(), ViewMagazinPageActivity.class);
	                
	        		//Werte aus den TextViews der Zeile übergeben
	                String image_url = ((TextView) view.findViewById(R.id.imageurl)).getText().toString();
	                // The values come from the row's TextViews, so MagazinAdapter must bind
	                // imageurl, titleView, content and contentURL for every row.
	                in.putExtra("image_url", image_url);
	        		
	        		String title = ((TextView) view.findViewById(R.id.titleView)).getText().toString();
	                in.putExtra("title", title);
	                
	                String content = ((TextView) view.findViewById(R.id.content)).getText().toString();
	                in.putExtra("content", content);
	                
	                String contentURL = ((TextView) view.findViewById(R.id.contentURL)).getText().toString();
	                in.putExtra("contentURL", contentURL);
	                
	                //Zum Starten der neuen Activity
	                startActivity(in);	   
        		}
        	}
        });		    	
    }

    private ArrayList<MagazinItem> getData(String url, String type) {
    	ArrayList<MagazinItem> MagazinItems = new ArrayList<MagazinItem>();
    	
    	contentItems = allParser.getContentItems(url, type);
    	
    	for (ContentItem item : contentItems) {
    		
    		String title = item.getTitle();
    		String text = item.getDescription();
    		String content = item.getContent();
    		String contentURL = item.getLink();
    		String image_url = item.getImageURL();
    		
    		// Drops items titled "Wiesbaden" and items with an empty title. A null title would
    		// throw here.
    		if (!(title.equals("Wiesbaden")) && !(title.equals(""))) {
    			// Every row gets the same thumbnail drawable next to its own image URL and texts.
    			MagazinItems.add(new MagazinItem(R.drawable.thumb_magazin10, image_url, title, text, content, contentURL));            
    			Log.e("Status", "MagazinItem: Titel " + title + ", Text " + text);
    		}
    	}
    	
    	return MagazinItems;
    }
	
    
    public static String DateFormater(String dateStr) {
    	// Parses feed dates such as "Tue, 3 Jun 2008 11:05:30 GMT"-style strings with English day
    	// and month names. Strict parsing rejects out-of-range fields. Any parse failure returns
    	// an empty string; otherwise the result is reformatted as dd.MM.yyyy in the default time
    	// zone.
    	SimpleDateFormat dateFormat = new SimpleDateFormat( "EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH );
    	dateFormat.setLenient(false);
    	String s = "";

    	Date datum;
    	try {
    		datum = dateFormat.parse(dateStr);
    	} catch (Exception e) {
    		return s;
    	}
    	SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy");
    	s = sdf2.format(datum);
    	return s;
    }
    
    public String stripHtml(String html) {
	    // Html.fromHtml interprets the markup and toString keeps only the text, dropping all tags
	    // and styling.
	    return Html.fromHtml(html).toString();
	}
    
}
