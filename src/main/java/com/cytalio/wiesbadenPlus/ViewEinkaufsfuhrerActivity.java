/*
 * Shows the shopping guide section. onCreate loads the section named by the "id" extra from the
 * content database, sets the header image and title, builds items with getData and shows them
 * below two inflated header rows. Tapping a data row copies the texts shown in that row into an
 * Intent and opens ViewEinkaufsfuhrerDetailActivity. createCatList collects the distinct non-empty
 * categories; DateFormater and stripHtml are text helpers.
 */
package com.cytalio.wiesbadenPlus;

import android.app.ListActivity;
import android.content.Intent;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ViewEinkaufsfuhrerActivity extends ListActivity{
	private static String TAG_TITLE = "title";
	private static String TAG_LINK = "link";
	private static String TAG_DESCRIPTION = "description";
	private static String TAG_PUB_DATE = "pubDate";
	private static String TAG_IMAGEURL = "image_url";
	private View header;
	private View headerImage;
	private ListView listView1;
	ArrayList<EinkaufsfuhrerItem> tmpList;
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
		setContentView(R.layout.view_einkaufsfuhrer);
		
		// getExtras() returns null when the Intent carries no extras, which makes the next line
		// throw.
		Bundle extras = getIntent().getExtras();
		// A missing key gives 0, which is then passed to getContent.
		int site_id = extras.getInt("id");
		Log.e("Status", "Uebergebene ID: "+site_id);
		
		ContentDatabaseHandler contentDB = new ContentDatabaseHandler(getApplicationContext());
		Content site = contentDB.getContent(site_id);
		
		String title = site.getTitle();
		String link = site.getLink();
		String type = site.getType();
		String image = site.getImage();
		
		Log.e("Status", "Link: "+link);
		
		// Set header image
		header = findViewById(R.id.layoutHeader);
		ImageView headerImage = (ImageView)findViewById(R.id.headerImage);
		
		// An image value "x" becomes the drawable name "header_x"; getIdentifier returns 0 when no
		// such drawable exists.
		String headerBG = "header_" + image;
		
		Log.e("headerBG", "header_" + image);
		
		int picId;		
		if (headerBG != null) {
			picId = getResources().getIdentifier(headerBG, "drawable", "com.cytalio.wiesbadenPlus");	
			headerImage.setImageResource(picId);
		} else {
			picId = getResources().getIdentifier("background", "drawable", "com.cytalio.wiesbadenPlus");
		}
		
		getActionBar().setTitle(title);
		
		ArrayList<EinkaufsfuhrerItem> EinkaufsfuhrerItems = getData(link, type);
		
		List<String> catList = createCatList(EinkaufsfuhrerItems);
		Collections.sort(catList);
		for(int j=0; j < catList.size(); j++){
			for(int k = 0; k < EinkaufsfuhrerItems.size(); k++) {
				EinkaufsfuhrerItem tmp = EinkaufsfuhrerItems.get(k);
				if(tmp.getCategory().equals(catList.get(j))){
				}
			}
		}
		
		EinkaufsfuhrerAdapter arrayAdapter = new EinkaufsfuhrerAdapter(this, R.layout.row_einkaufsfuhrer_zone, EinkaufsfuhrerItems);
		
		listView1 = (ListView) findViewById(android.R.id.list);
		// Add header
		View header = getLayoutInflater().inflate(R.layout.header_row_einkaufsfuhrer, null);
		// Both header views are added before setAdapter, which older ListView versions require.
		// They take list positions 0 and 1, so a click position is two more than the adapter
		// index.
		listView1.addHeaderView(header);
		
		// Add header
		View headerZonen = getLayoutInflater().inflate(R.layout.header_row_einkaufsfuhrer_zonen, null);
		listView1.addHeaderView(headerZonen);
		// Set adapter for ListView
		listView1.setAdapter(arrayAdapter);
		
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    /**
		     * OnItemClick Event
		     */
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    	// Erster Header nicht anklickbar, sonst nur Datenzeilen
		    	if (position > 0) {
		    	  // Position 0 is the first header. Later positions open details only when the row
		    	  // view's tag equals "dataRow".
		    	  if (view.getTag().equals("dataRow")) {
		    		// Every extra is read from a TextView in the tapped row, not from the item
		    		// list. The adapter must therefore put each field into these views, and the
		    		// keys below must match what the detail screen looks up.
		    		Intent in = new Intent(getApplicationContext(), ViewEinkaufsfuhrerDetailActivity.class);
		    		
		    		String image_url = ((TextView) view.findViewById(R.id.imageurl)).getText().toString();
			    	in.putExtra("image_url", image_url);
			    	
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
		    }
		});
	}
	
	/**
	 * Builds the shopping items from the feed, skipping the welcome entry
	 */
	private ArrayList<EinkaufsfuhrerItem> getData(String url, String type) {
		// Entries titled "Herzlich Willkommen" are dropped. All others are appended in feed order
		// with the same thumbnail.
		ArrayList<EinkaufsfuhrerItem> EinkaufsfuhrerItems = new ArrayList<EinkaufsfuhrerItem>();
		contentItems = allParser.getContentItems(url, type);
		
        for (ContentItem item : contentItems) {
			String category = item.getCategory();
			String title = item.getTitle();
			String text = item.getDescription();
			String content = item.getContent();
			String contentURL = item.getLink();
			String lat = item.getLat();
			String lon = item.getLon();
			String image_url = item.getImageURL();
			// Only the &szlig; entity is decoded; other entities stay as written. A null street
			// throws here.
			String street = item.getStreet().replace("&szlig;", "ß");
			String plz = item.getPLZ();
			String city = item.getCity();
			String tel = item.getTel();
			String fax = item.getFax();
			String email = item.getEmail();
			String website = item.getWebsite();
			String startdate = item.getStartdate();
			String enddate = item.getEnddate();
			
			if (!title.equals("Herzlich Willkommen")) {
				// Both branches add the item the same way. Only items outside these five zone
				// titles trigger the sort below.
				if (title.equals("Kirchgasse / Langgasse") || title.equals("Altstadt und Markt") || title.equals("Quellenviertel") || title.equals("Wilhelmstraße") || title.equals("Taunusstraße")) {
					EinkaufsfuhrerItems.add(new EinkaufsfuhrerItem(R.drawable.thumb_shopping, image_url, category, title, text, content, contentURL, lat, lon, street, plz, city, tel, fax, email, website, startdate, enddate));
					Log.e("Status", "KulturpfadItem: Titel "+title+", Text "+text);
				} else {
					EinkaufsfuhrerItems.add(new EinkaufsfuhrerItem(R.drawable.thumb_shopping, image_url, category, title, text, content, contentURL, lat, lon, street, plz, city, tel, fax, email, website, startdate, enddate));
					Log.e("Status", "KulturpfadItem: Titel "+title+", Text "+text);
					
				    /*Sort List*/
				    Collections.sort(EinkaufsfuhrerItems, new Comparator<EinkaufsfuhrerItem>(){
				         public int compare(EinkaufsfuhrerItem obj1, EinkaufsfuhrerItem obj2) {
				                 // ## Ascending order
				                 return obj1._category.compareToIgnoreCase(obj2._category); // To compare string values
				                 }
				     });
				}
			}
		}
		
		return EinkaufsfuhrerItems;
	}
	
	/**
	 * Has the public void (View) form that a layout onClick handler requires; the view argument is
	 * not used.
	 */
	public void gotoPartnerListe(View view) {
    	startActivity(new Intent(this, ActivityWSPartner.class));
    }
	
	 //Making a list that contains all categories without any duplicate entry
	 public List<String> createCatList(ArrayList<EinkaufsfuhrerItem> einkaufsfuhrerItems){
		 // Slot i gets item i's category only if it is non-empty and not already stored in an
		 // earlier slot, so duplicates and empties leave null gaps that the second loop skips.
		 // Example: categories Mode, "", Mode, Essen fill the array as [Mode, null, null, Essen]
		 // and return [Mode, Essen], in order of first appearance. The match is case-sensitive.
		 String[] categories = new String[einkaufsfuhrerItems.size()];
	     // Filling the array with each non-empty category once
	     for(int i = 0; i < einkaufsfuhrerItems.size(); i++){
			EinkaufsfuhrerItem tmp = einkaufsfuhrerItems.get(i);
			boolean contains = Arrays.asList(categories).contains(tmp.getCategory());
	    	if(tmp.getCategory().equals("") || contains == true){}
	    	else {
				categories[i] = tmp.getCategory();
			}
	     }
	     // Filling the returnList with the non-empty entries of the categories array
	     List<String> retList = new ArrayList<String>();
	     for (String s : categories) {
	         if ((s != null) && (s.length() > 0)) {
	             retList.add(s);
	         }
	     }
	     return retList;
	}
	
	/**
	 * Parses strictly, with an English day-name, day, month-name, year, time and numeric-zone
	 * pattern, then prints dd.MM.yyyy in the device's default time zone. Any parse failure gives
	 * an empty string.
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
	   // Html.fromHtml also decodes entities such as &amp;.
	   return Html.fromHtml(html).toString();
	}

}
