/*
 * Builds the detail screen for one list item from the extras of the calling intent and wires its
 * action buttons. The origin string picks the layout, the way the text is shown, the map marker
 * icon and the origin passed on to the route screen. For "Kulturpfad" and "12 gute Gründe", the
 * escaped HTML in "content" is partly unescaped and shown inline; any other origin loads
 * "contentURL" in the WebView instead. The map starts hidden behind the header image, and a toggle
 * button swaps between the two. The route, contact and calendar buttons each read the final locals
 * captured in onCreate. The calendar dates come from "d.m.yyyy" style strings that formatStartdate
 * and formatEnddate split apart.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.cytalio.wiesbadenPlus.mapHelper.mapGetRoute;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

import org.w3c.dom.Document;

/**
 * Detail screen for one item of the "Kulturpfad", "12 gute Gründe" or "ECHT Wiesbaden" lists. The
 * calling intent must carry "origin", "lat"/"lon" as number strings, and "startdate"
 * as a non-null string. The screen shows a header image or a map, the item's text in a WebView,
 * and buttons for route, contact and calendar.
 */
public class ViewKulturpfadDetailActivity extends Activity {

	 /**
	  * Set once in onCreate. routeBerechnen reads it for the current location fix and to draw on.
	  */
	 private GoogleMap map;
	 /**
	  * Rebuilt on every routeBerechnen call, so points from an earlier route are never carried
	  * over.
	  */
	 PolylineOptions polylineOptions;
	 /**
	  * Holds the route line that is currently drawn, so routeBerechnen can remove it before
	  * drawing the next one and at most one route is on the map.
	  */
	 Polyline polyline;
	 /**
	  * Camera start point, used only until the camera jumps to the item's own position.
	  */
	 static final LatLng WIESBADEN = new LatLng(50.082054, 8.241377115);
	 /**
	  * Field copy of the origin extra, read by the route button listener after onCreate has
	  * returned.
	  */
	 public String Origin = "";
	 WebView webview;
	    
	 
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final Intent in = getIntent();
		String origin = in.getStringExtra("origin");
		
		// A missing "origin" extra throws a NullPointerException here. Only "12 gute Gründe" gets
		// the events layout; every other origin uses the Kulturpfad layout.
		if (origin.equals("12 gute Gründe")) {
			setContentView(R.layout.view_events_details);
		} else {
			setContentView(R.layout.view_kulturpfad_details);
		}
		
		this.Origin = origin;
		
		final String categoryTitle = in.getStringExtra("categoryTitle");
		final String image_url = in.getStringExtra("image_url");
		final String title = in.getStringExtra("title");        	
		final String short_descr = in.getStringExtra("short_descr");
		String content = in.getStringExtra("content");
		// Final, untouched copy of the same extra. `content` is reassigned by the tag replacements
		// below and so cannot be captured, so the route listener passes on this raw text instead.
		final String content2 = in.getStringExtra("content");
		String contentURL = in.getStringExtra("contentURL");
		final String latx = in.getStringExtra("lat");
		final String lonx = in.getStringExtra("lon");       

		getActionBar().setTitle(categoryTitle);      
		
		//map started mit LATLON
    	double lat = Double.parseDouble(latx);
        double lon = Double.parseDouble(lonx);
        // Double.parseDouble throws on a null or non-numeric string, so both "lat" and "lon" must
        // be present for the screen to open at all.
        LatLng LATLON = new LatLng(lat, lon);
		final String street   = in.getStringExtra("street");
        final String plz   = in.getStringExtra("plz");
        final String city   = in.getStringExtra("city");
        final String tel   = in.getStringExtra("tel");
        final String fax   = in.getStringExtra("fax");
        final String email   = in.getStringExtra("email");
        final String website   = in.getStringExtra("website");
        final String startdate   = in.getStringExtra("startdate");
        final String enddate   = in.getStringExtra("enddate");
        
		// Picasso loads the image asynchronously. The view's measured height is read again later,
		// when the map holder is sized to cover the same area.
		final ImageView headerImage = (ImageView) findViewById(R.id.headerImage);
		Picasso.with(getBaseContext())
		.load((image_url)).into(headerImage);


		//WebView initialisation
		webview = (WebView) findViewById(R.id.webView1);
		WebSettings webSettings = webview.getSettings();
		webSettings.setDefaultTextEncodingName("utf-8");
		// Only these two origins carry their text inline with escaped tags. Just h2, p, span and
		// br are turned back into markup; any other escaped tag stays visible as text. For
		// example, "&lt;p&gt;Hi&lt;/p&gt;" becomes "<p>Hi</p>".
		if ((origin.equals("Kulturpfad")) || (origin.equals("12 gute Gründe"))) {
			content = content.replace("&lt;h2&gt;", "<h2>");
			content = content.replace("&lt;/h2&gt;", "</h2>");
			
			content = content.replace("&lt;p&gt;", "<p>");
			content = content.replace("&lt;/p&gt;", "</p>");
			
			content = content.replace("&lt;span&gt;", "<span>");
			content = content.replace("&lt;/span&gt;", "</span>");
			
			content = content.replace("&lt;br /&gt;", "<br>");
			
    		// Wraps the text in a padded div with an h1 style. A null base URL means relative
    		// links in the content have no base to resolve against.
    		content = "<style>" + "h1{font-size: 26px; color: #666666;}</style>" +  "<div style='padding: 0 15px;'>" + content + "</div>";
			webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
		} else {
			// Origins such as "ECHT Wiesbaden" show a web page rather than inline text.
			webview.loadUrl(contentURL);
		}
		// A plain WebViewClient makes followed links load inside this WebView instead of being
		// handed to a browser app.
		webview.setWebViewClient(new WebViewClient());
		
		
		if (Build.VERSION.SDK_INT > 9) {
			// From API 10 upward this lifts all StrictMode thread checks for the calling thread,
			// so work done on the UI thread is not flagged or penalised.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	    	StrictMode.setThreadPolicy(policy);
	    }
		
		//Google Map initialisation
		final LinearLayout mapHolder = (LinearLayout)findViewById(R.id.mapHolder);
        map = ((MapFragment)getFragmentManager().findFragmentById(R.id.map))
                .getMap();
        map.setMyLocationEnabled(true);
        
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setCompassEnabled(true);

 
        // The camera starts zoomed in on the city and begins a 2000 ms zoom-out to level 13. The
        // moveCamera call further down then places it on the item itself.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(WIESBADEN, 16));
        map.animateCamera(CameraUpdateFactory.zoomTo(13), 2000, null);
 
        // Adding a single marker on map
        int markerIcon = 0;
        // Picks the marker drawable by resource name for each known origin. For any other origin,
        // markerIcon keeps its initial value of 0.
        if (origin.equals("Kulturpfad")) {
    		markerIcon = getResources().getIdentifier("marker_kulturpfad_30", "drawable", "com.cytalio.wiesbadenPlus");
    	} else if (origin.equals("12 gute Gründe")) {
    		markerIcon = getResources().getIdentifier("marker_events_30", "drawable", "com.cytalio.wiesbadenPlus");
    	} else if (origin.equals("ECHT Wiesbaden")) {
    		markerIcon = getResources().getIdentifier("marker_ewi_30", "drawable", "com.cytalio.wiesbadenPlus");
    	}
        map.addMarker(new MarkerOptions()
                .position(LATLON)
                .title(title)
                .icon(BitmapDescriptorFactory
                        .fromResource(markerIcon)));
        
        // Move the camera instantly to position with a zoom of 13.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LATLON, 13));	
		
		/*
		 * Initialisierungen, bei Betätigung Switch Button Bild oder Karte anzeigen
		 */
		
		mapHolder.setVisibility(View.GONE);
		// The map holder was hidden just above, so the header image shows first. Each tap flips
		// between the two.
		final View toggleMapButton = findViewById(R.id.toggleMap);
		
		toggleMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	LinearLayout mapHolder = (LinearLayout)findViewById(R.id.mapHolder);
                if(mapHolder.getVisibility() == View.GONE){
                	
                	// The map holder gets the image's current height, so the map fills the same
                	// strip the image did. The button's background then switches to show the other
                	// option.
                	int headerH = headerImage.getMeasuredHeight();
                	
                	mapHolder.setLayoutParams(    
                		    new FrameLayout.LayoutParams(  
                		            FrameLayout.LayoutParams.WRAP_CONTENT,  
                		            headerH));                	
                	                	
                	mapHolder.setVisibility(View.VISIBLE);
                	toggleMapButton.setBackgroundResource(R.drawable.switch_image_40);		
                } else{
                	mapHolder.setVisibility(View.GONE);
                	toggleMapButton.setBackgroundResource(R.drawable.switch_map_40);
                }
            }
        });

		
		//Route Button starten
		final View btnRoute = findViewById(R.id.buttonRoute);
		btnRoute.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(), KartenansichtActivity.class);                		
        		// Only the three known origins are forwarded. For any other value, the
        		// "KartenDatenOrigin" extra is left out.
        		if (Origin.equals("Kulturpfad")) {
        			in.putExtra("KartenDatenOrigin", "Kulturpfad");
        		} else if (Origin.equals("ECHT Wiesbaden")) {
        			in.putExtra("KartenDatenOrigin", "ECHT Wiesbaden");
        		} else if (Origin.equals("12 gute Gründe")) {
        			in.putExtra("KartenDatenOrigin", "12 gute Gründe");
        		}
				// Coordinates go on as the original strings, not as the parsed doubles. image_url
				// is sent as both the image and the banner image.
				in.putExtra("KartenDatenLat", latx);
				in.putExtra("KartenDatenLon", lonx);
				in.putExtra("KartenDatenTitle", title);
				in.putExtra("KartenDatenShortDescription", short_descr);
				in.putExtra("KartenDatenLongDescription", content2);
				in.putExtra("KartenDatenImage", image_url);
				in.putExtra("KartenDatenBannerImage", image_url);
				startActivity(in);
				
        	} 
        }); 
		
		//Contact buttonContact starten
		final View buttonContact = findViewById(R.id.buttonContact);
		buttonContact.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				
				String name = title;
				// The item title becomes the contact's display name. "tel" is stored as the main
				// phone number.
				addContact(name, street, plz, city, email, website, tel, fax);
				
        	} 
        });
		
		//Termin buttonTermin starten
		final View buttonKalender = findViewById(R.id.buttonTermin);
		buttonKalender.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				
				String name = title;
				// Start and end strings are passed unparsed. addCalendar parses them only when the
				// button is tapped.
				addCalendar(name, startdate, enddate, street, plz, city);
				
        	} 
        });	
		// Throws if the "startdate" extra is missing. An empty start date hides the button, so
		// addCalendar is never reached with an empty start string.
		if (startdate.equals("")) {
			buttonKalender.setVisibility(View.GONE);
		}
    }
    
    
    /**
     * Opens BasisPaketActivity. The View parameter is not read.
     */
    public void gotoBasispaket(View v) {
    	
    	Intent in = new Intent(this, BasisPaketActivity.class);
	    startActivity(in);
    	
    }
    

    
    /**
     * Does nothing until the map has a location fix. It then removes any earlier route line, asks
     * mapGetRoute for a driving route from the fix to LATLON, and draws the returned points in
     * order as a 5 px line in the "rot" colour.
     */
    public void routeBerechnen(LatLng LATLON) {
    	
    	if (map.getMyLocation() != null) {
    		
	    	if(polyline != null){
	    		polyline.remove();
	    		polyline = null;
	    	}
	    	
	    	Location mCurrentLocation = map.getMyLocation();
	    	
	    	LatLng myPos = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
	    	LatLng markerPos = LATLON;        	
	    
	    	polylineOptions = new PolylineOptions();
	    	polylineOptions.color(getResources().getColor(R.color.rot));
	    	polylineOptions.width(5);
	    	
	    	mapGetRoute md = new mapGetRoute();
	    	Document doc = md.getDocument(myPos, markerPos, "driving");
	    	ArrayList<LatLng> directionPoint = md.getDirection(doc);
	    	
	    	for(int i = 0 ; i < directionPoint.size() ; i++) {          
	    		polylineOptions.add(directionPoint.get(i));
	    	}
	
	    	polyline = map.addPolyline(polylineOptions);
    	}
    	
    }
    
    public void addContact(String name, String street, String plz, String city, String email, String website, String phone, String fax) {
    	
    	String displayName = name;
    	String mobileNumber = phone;
    	String work_email = email;
    	String postal = street;
    	String postalCode = plz;
    	String postalCity = city;

    	ArrayList < ContentProviderOperation > ops = new ArrayList < ContentProviderOperation > ();

    	// The list is still empty here, so this is 0. Each back reference below therefore resolves
    	// to the ID produced by the first operation, the raw-contact insert.
    	int rawContactID = ops.size();

    	//Adding insert operation to operations list
    	//to insert a new raw contact in the table ContactsContract.RawContacts
    	ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
    			.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
    			.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
    			.build());

    	//Adding insert operation to operations list
    	//to insert display name in the table ContactsContract.Data
    	ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
    			.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactID)
    			.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
    			.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName)
    			.build());

    	//Adding insert operation to operations list
    	//to insert the main phone number in the table ContactsContract.Data
    	ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
    			.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactID)
    			.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
    			.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, mobileNumber)
    			.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MAIN)
    			.build());
    	
    	//Adding insert operation to operations list
    	//to insert the street, postcode and city as one address in the table ContactsContract.Data
    	
    	ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
    			.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactID)
    			.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
    			.withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, postal)
    			.withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, postalCode)
    			.withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, postalCity)
    			.build());

    	//Adding insert operation to operations list
    	//to insert Email in the table ContactsContract.Data
    	ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
    			.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactID)
    			.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
    			.withValue(ContactsContract.CommonDataKinds.Email.DATA, work_email)
    			.withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
    			.build());

    	// applyBatch runs the five inserts in list order. The toast shows only on success; if
    	// either exception is thrown, it is only printed and the user sees no message.
    	try {
    		//Executing all the insert operations as a single database transaction
    		getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    		Toast.makeText(getBaseContext(), "Kontakt zum Adressbuch hinzugefügt", Toast.LENGTH_SHORT).show();
    	} catch (RemoteException e) {
    		e.printStackTrace();
    	} catch (OperationApplicationException e) {
    		e.printStackTrace();
    	}
    }

    
    public void addCalendar(String name, String startdate, String enddate, String street, String plz, String city) {
		
		// ACTION_EDIT with the event item type opens a calendar editor prefilled with these extras
		// as an all-day event, which the user still has to save.
		Intent intent = new Intent(Intent.ACTION_EDIT);
		intent.setType("vnd.android.cursor.item/event");
		
		// The end time comes from formatEnddate, which already adds one day. An all-day event
		// therefore covers its end day too: a start day of 3 and an end day of 3 give a range from
		// day 3 to day 4.
		intent.putExtra("beginTime", formatStartdate(startdate).getTimeInMillis());
		intent.putExtra("endTime", formatEnddate(enddate).getTimeInMillis());
		intent.putExtra("allDay", true);
		intent.putExtra("title", name);
		intent.putExtra("eventLocation", street + ", " + plz + " " + city);
		startActivity(intent);
		
	}
    
    /**
     * Pattern.quote makes the dot literal; split takes a regex, and a bare "." would match every
     * character. The parts are read as day.month.year, and the month is lowered by 1 because
     * GregorianCalendar months start at 0. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException.
     */
    public GregorianCalendar formatStartdate(String startdate) {
    	
    	String pattern = ".";
    	String[] startdateArray = startdate.split(Pattern.quote(pattern));
        Integer startdateYear = Integer.parseInt(startdateArray[2]);
        Integer startdateMonth = Integer.parseInt(startdateArray[1]);
        Integer startdateDay = Integer.parseInt(startdateArray[0]);
        
        GregorianCalendar startdatex = new GregorianCalendar(startdateYear, startdateMonth-1, startdateDay);
    	
    	return startdatex;
    	
    }
    
    /**
     * Same parsing as formatStartdate, but the day is raised by 1. GregorianCalendar is lenient by
     * default, so day 31 of month 1 becomes day 32, which rolls over to day 1 of month 2.
     */
    public GregorianCalendar formatEnddate(String enddate) {
    	
    	String pattern = ".";
    	String[] enddateArray = enddate.split(Pattern.quote(pattern));
    	Integer enddateYear = Integer.parseInt(enddateArray[2]);
    	Integer enddateMonth = Integer.parseInt(enddateArray[1]);
    	Integer enddateDay = Integer.parseInt(enddateArray[0]) + 1;
    
    	GregorianCalendar enddatex = new GregorianCalendar(enddateYear, enddateMonth-1, enddateDay);
    	
    	return enddatex;

    }
    
    /**
     * Same day.month.year parsing as formatStartdate, with no day offset.
     */
    public GregorianCalendar formatDate(String date) {
    	
    	String pattern = ".";
    	String[] dateArray = date.split(Pattern.quote(pattern));
    	Integer dateYear = Integer.parseInt(dateArray[2]);
    	Integer dateMonth = Integer.parseInt(dateArray[1]);
    	Integer dateDay = Integer.parseInt(dateArray[0]);
    	
    	GregorianCalendar datex = new GregorianCalendar(dateYear, dateMonth-1, dateDay);
    	
    	return datex;
    }
    
}
