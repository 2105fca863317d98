/*
 * Shows the news items of one stored content record as a list: the intent's id selects the record,
 * whose title, link, type and image name set up the screen. A background task fetches the items,
 * maps each to a title, link, short date and plain-text description, and installs the adapter on
 * the UI thread. Tapping a row opens the web page activity with that row's link.
 */
package com.cytalio.wiesbadenPlus;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ViewRathausnachrichtenActivity extends ListActivity{

	
	private static String TAG_TITLE = "title";
	private static String TAG_LINK = "link";
	private static String TAG_DESCRIPTION = "description";
	private static String TAG_PUB_DATE = "pubDate";
	
	ContentFeed contentFeed;
	ArrayList<HashMap<String,String>> contentItemList = new ArrayList<>();
	AllParser allParser = new AllParser();
	private View header;
	private View headerImage;
	
	List<ContentItem> contentItems = new ArrayList<>();
	


	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_item_list);
		
		// The starting intent must carry extras; Bundle.getInt yields 0 when the id key is absent.
		int site_id = getIntent().getExtras().getInt("id");
		Log.e("Status", "Übergebene ID: "+String.valueOf(site_id));

		//Datenbank auslesen
		ContentDatabaseHandler contentDB = new ContentDatabaseHandler(getApplicationContext());
		Content site = contentDB.getContent(site_id);
		String title = site.getTitle();
		String link = site.getLink();
		String type = site.getType();
		String image = site.getImage();
		
		
		Log.e("Status", "Link: "+link); 
		
		
	
		
		//header image anpassen
		header = findViewById(R.id.layoutHeader);
		ImageView headerImage =  (ImageView) findViewById(R.id.headerImage);		
	    String headerBG = "header_"+image;
	    
	    Log.e("headerBG", "header_"+image);
		
		Resources resources = this.getResources();
		// Resolves the drawable named header_ plus the record's image name, e.g. image x looks up
		// header_x; getIdentifier returns 0 when no such drawable exists.
		final int id = resources.getIdentifier(headerBG, "drawable", "com.cytalio.wiesbadenPlus");
		Log.e("headerBG", "id: "+id);		
		headerImage.setImageResource(id);	
		
		//Überschrift setzen
		getActionBar().setTitle(title);
		
		// Argument order matters: doInBackground reads the link as args[0] and the type as
		// args[1].
		new loadContentItems().execute(link,type);
		
		//clickhandler bei listenereintraege
		ListView lv = getListView();
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				//WebView Intent starten
				Intent in = new Intent(getApplicationContext(), DisPlayWebPageActivity.class);

				// The URL comes from the row view, which the adapter fills from the item's link,
				// so the row layout must contain a page_url TextView.
				String page_url = ((TextView) view.findViewById(R.id.page_url)).getText().toString();
				in.putExtra("page_url", page_url);
				startActivity(in);
			}
		});
	}
	
	public static String DateFormater(String aString){
		  String string ="";
		  // The English locale lets weekday and month names parse whatever the device language is.
		  SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);		
		  // Strict parsing rejects out-of-range fields instead of rolling them over, so such input
		  // takes the empty-string path.
		  dateFormat.setLenient(false);
		  Date datum;
		  try {
			 datum = dateFormat.parse(aString);
		  }
		  catch (Exception e) {
			  // Any unparsable or null input yields an empty string, not an exception.
			  return string;
		 		}
		  SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy");
		  string = sdf2.format(datum);
		  return string;
	}

	public String stripHtml(String html) {
	      // Html.fromHtml turns markup and entities into styled text, and toString keeps only the
	      // characters.
	      return Html.fromHtml(html).toString();
	}
	
	class loadContentItems extends AsyncTask<String,String,String>{
		
		@Override
		protected String doInBackground(String... args) {
			String url = args[0];
			String type = args[1];
			contentItems= allParser.getContentItems(url,type);
			
			
			for(ContentItem item : contentItems){
				HashMap<String,String> map = new HashMap<String,String>();
				
				map.put(TAG_TITLE, item.getTitle());
				map.put(TAG_LINK, item.getLink());

				String datum = DateFormater(item.getPubdate());
				
				map.put(TAG_PUB_DATE, datum);
				

				String description = stripHtml(item.getDescription());
				map.put(TAG_DESCRIPTION, description);
				
				//skip the introduction entry
				if(!item.getTitle().equals("Einleitung")){ 
					contentItemList.add(map);
				}
			}
			// doInBackground runs off the main thread, so the adapter is created and set through
			// runOnUiThread.
			runOnUiThread(new Runnable() {
				public void run() {
				// TAG_LINK is bound twice: to page_url, which the click handler reads, and to
				// link; keys and view ids pair by position.
				ListAdapter adapter = new SimpleAdapter(ViewRathausnachrichtenActivity.this, contentItemList,
					R.layout.row_rathausnachrichten,
					new String[]{TAG_LINK,TAG_TITLE,TAG_PUB_DATE, TAG_DESCRIPTION, TAG_LINK},
					new int[]{R.id.page_url,R.id.title,R.id.pub_date, R.id.description, R.id.link});
					
				setListAdapter(adapter);
				}
			});		
			return null;
		}
		}

}
