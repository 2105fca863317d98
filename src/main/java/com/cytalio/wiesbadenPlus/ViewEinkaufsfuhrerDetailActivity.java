/*
 * Shows the detail screen for one shopping-guide place, built from the intent extras the list
 * screen packed. The screen has a header image loaded by Picasso, the place's page in a WebView,
 * and a collapsed Google map with the place's marker, plus a drawn outline for five named areas.
 * onCreate wires four buttons: one toggles between the map and the header image, one expands the
 * map and draws a driving route from the user's position, one writes the place into the address
 * book, and one opens a calendar editor for the place's date range. The map, the current route
 * polyline and its options are fields, so each route press replaces the previous line. The date
 * helpers turn "day.month.year" strings into calendars for the calendar intent.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.cytalio.wiesbadenPlus.mapHelper.mapGetRoute;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

import org.w3c.dom.Document;

public class ViewEinkaufsfuhrerDetailActivity extends Activity {

/**
 * Opening camera centre; the camera ends on the place's own coordinates further down in onCreate.
 */
static final LatLng WIESBADEN = new LatLng(50.082054,8.241377115);
private GoogleMap map;
WebView webview;
/**
 * Route currently on the map, or null; routeBerechnen removes it before drawing a new one, so at
 * most one route shows at a time.
 */
Polyline polyline;
PolylineOptions polylineOptions;
private ViewGroup hiddenPanel;
private boolean isPanelShown;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_einkaufsfuhrer_details);
    	
    	// These extras are expected to be present. image_url is tested with isEmpty and lat/lon go
    	// through Double.parseDouble, so a missing one throws a NullPointerException, and
    	// unparseable coordinates throw NumberFormatException, before the screen is built.
    	Intent in = getIntent();
    	final String image_url = in.getStringExtra("image_url");
		final String title = in.getStringExtra("title");
		final String content = in.getStringExtra("content");
		final String contentURL = in.getStringExtra("contentURL");
		String latx = in.getStringExtra("lat");
		String lonx = in.getStringExtra("lon");
		Log.e("Status","lat,lon: "+latx+","+lonx);
		
		double lat = Double.parseDouble(latx);
		double lon = Double.parseDouble(lonx);
		final LatLng LATLON = new LatLng(lat,lon);
		
		final String street = in.getStringExtra("street");
		final String plz = in.getStringExtra("plz");
		final String city = in.getStringExtra("city");
		final String tel = in.getStringExtra("tel");
		final String fax = in.getStringExtra("fax");
		final String email = in.getStringExtra("email");
		final String website = in.getStringExtra("website");
		final String startdate = in.getStringExtra("startdate");
		final String enddate = in.getStringExtra("enddate");
		
		final ImageView headerImage = (ImageView) findViewById(R.id.headerImage);
    	// An empty URL leaves the layout's own image in place. Picasso loads asynchronously, so a
    	// remote image appears only after onCreate has returned.
    	if (!image_url.isEmpty()) {
	    	Picasso.with(getBaseContext())
		    .load(image_url)
		    .into(headerImage);
		}
    	
    	int headerHeight = headerImage.getMeasuredHeight();
    	Log.e("Status","header height: "+headerHeight);
    	
        //
        // WebView
        //
	  webview = (WebView) findViewById(R.id.webView1);
	  WebSettings settings = webview.getSettings();
	  settings.setDefaultTextEncodingName("utf-8");
	  // The WebView shows the page at contentURL. Setting a plain WebViewClient keeps link taps
	  // inside this WebView instead of handing them to a browser app.
	  webview.loadUrl(contentURL);
	  webview.setWebViewClient(new WebViewClient());
	  Log.e("Status","html: "+content);
  
        // Google Maps
        // Hack to allow apps to access the net on main thread
        // shouldn't do in production code
        if (Build.VERSION.SDK_INT>9)
        {
          // permitAll lifts every StrictMode thread check for the main thread from here on. That
          // covers the route lookup that routeBerechnen runs synchronously inside a click handler.
          StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
          StrictMode.setThreadPolicy(policy);
        }
        
        LinearLayout mapHolder = (LinearLayout) findViewById(R.id.mapHolder);
          
        //map
	    map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
	    // With the my-location layer on, the map shows the user's position and getMyLocation can
	    // return a fix, which routeBerechnen needs before it draws anything.
	    map.setMyLocationEnabled(true);
	    UiSettings uiSettings = map.getUiSettings();
	    uiSettings.setCompassEnabled(true);
	    
        // Starts on the city centre at zoom 16 and animates out to zoom 13 over 2000 ms; the
        // moveCamera after the polygons then centres on the place at zoom 15.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(WIESBADEN,16));
        map.animateCamera(CameraUpdateFactory.zoomTo(13), 2000, null);
            
        //Marker hinzufügen
	    map.addMarker(new MarkerOptions().position(LATLON)
        .title(title)
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_shopping_30)));
        
        //Falls area da ist, dann einzeichnen
        if (title.equals("Kirchgasse / Langgasse")) {
        	// The outline is chosen by an exact, case-sensitive match on the title, and any other
        	// title gets only the marker. The map closes each polygon from its last vertex back to
        	// its first.
        	map.addPolygon(new PolygonOptions()
        	.add(new LatLng(50.083086, 8.236180), 
        		new LatLng(50.084449, 8.238811),
        		new LatLng(50.084270, 8.239701),
        		new LatLng(50.085110, 8.240806),
        		new LatLng(50.084986, 8.241010),
        		new LatLng(50.082997, 8.239401),
        		new LatLng(50.079121, 8.239498),
        		new LatLng(50.078962, 8.236644))
        	.strokeColor(getResources().getColor(R.color.rot))
        	.fillColor(getResources().getColor(R.color.blau)));
        } else if (title.equals("Altstadt und Markt")) {
        	map.addPolygon(new PolygonOptions()
        	.add(new LatLng(50.084677, 8.240817), 
        		new LatLng(50.083651, 8.243950),
        		new LatLng(50.080629, 8.244465),
        		new LatLng(50.080408, 8.239701))
        	.strokeColor(Color.RED)
        	.fillColor(Color.RED));
        } else if (title.equals("Quellenviertel")) {
        	map.addPolygon(new PolygonOptions()
        	.add(new LatLng(50.084566, 8.238854),
        		new LatLng(50.085888, 8.239036),
        		new LatLng(50.087182, 8.242137),
        		new LatLng(50.086012, 8.243971),
        		new LatLng(50.083816, 8.243929),
        		new LatLng(50.085014, 8.241257),
        		new LatLng(50.085186, 8.240731))
        	.strokeColor(getResources().getColor(R.color.rot))
        	.fillColor(getResources().getColor(R.color.blau)));
        } else if (title.equals("Wilhelmstraße")) {
        	map.addPolygon(new PolygonOptions()
        	.add(new LatLng(50.085991, 8.244240),
        		new LatLng(50.085923, 8.244615),
        		new LatLng(50.078260, 8.245495),
        		new LatLng(50.078212, 8.244851))
        	.strokeColor(getResources().getColor(R.color.rot))
        	.fillColor(getResources().getColor(R.color.blau)));
        } else if (title.equals("Taunusstraße")) {
        	map.addPolygon(new PolygonOptions()
        	.add(new LatLng(50.088724, 8.238564),
        		new LatLng(50.089371, 8.239476),
        		new LatLng(50.086322, 8.244250),
        		new LatLng(50.086184, 8.243778),
        		new LatLng(50.087237, 8.242255),
        		new LatLng(50.086886, 8.241225))
        	.strokeColor(getResources().getColor(R.color.rot))
        	.fillColor(getResources().getColor(R.color.blau)));
        }
            // Centres on the place itself; the zoom level 15 shows the marker together with any
            // outline drawn above.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LATLON,15));
            
            
            // The map starts collapsed, so the header image is what the user sees until the toggle
            // or route button opens the map.
            mapHolder.setVisibility(View.GONE);
            
            //Toggle Map Button
            final View toggleMapButton = findViewById(R.id.toggleMap);
            // Each click reads mapHolder's current visibility rather than a stored flag, so the
            // toggle stays in step after the route button has opened the map.
            toggleMapButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LinearLayout mapHolder = (LinearLayout) findViewById(R.id.mapHolder);
					
					if (mapHolder.getVisibility() == View.GONE) {

					  // The height is measured inside the click, after layout has run, so the
					  // opened map takes exactly the header image's height and covers it.
					  // FrameLayout.LayoutParams assumes that mapHolder's parent is a FrameLayout.
					  int headerHeight = headerImage.getMeasuredHeight();
	            	  mapHolder.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, headerHeight));
					  mapHolder.setVisibility(View.VISIBLE);
					  // The icon always shows the view a press will switch to: the image icon
					  // while the map is visible, the map icon while it is hidden.
					  toggleMapButton.setBackgroundResource(R.drawable.switch_image_40);
					} else {
					  mapHolder.setVisibility(View.GONE);
					  toggleMapButton.setBackgroundResource(R.drawable.switch_map_40);
					}
					
				}
            	
            });
            
            //Route Button
            View btnRoute = findViewById(R.id.buttonRoute);
            // Unlike the toggle, this opens the map at full parent height and sets the toggle icon
            // to match, so a later toggle press hides the map again.
            btnRoute.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 LinearLayout mapHolder = (LinearLayout) findViewById(R.id.mapHolder);
					 
					 //Content-Layout
					 
					 mapHolder.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT));
					 mapHolder.setVisibility(View.VISIBLE);
					 toggleMapButton.setBackgroundResource(R.drawable.switch_image_40);
                	
                	//routeBerechnen
                	routeBerechnen(LATLON);
                	
				}
            	
            });
    
            //Hinzufügen Button
            View buttonContact = findViewById(R.id.buttonContact);
            buttonContact.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
           			// The contact is named after the place title; the tel extra becomes the phone
           			// number.
           			String name = title;
				    addContact(name,street,plz,city,email,website,tel,fax);
				}
            	
            });
          
          //Kalender Button
            View buttonKalender = findViewById(R.id.buttonTermin);
            buttonKalender.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String name = title;
					addCalendar(name, startdate, enddate, street, plz, city);
				}
            	
            });
            // An empty startdate means the place has no event, so the calendar button is hidden
            // and formatStartdate is never fed an empty string. startdate must not be null here,
            // or equals throws.
            if (startdate.equals("")) {
         	   buttonKalender.setVisibility(View.GONE);
            }
        
        
    } //End onCreate()
    
    /**
     * Draws a driving route from the user's current map location to the given point. If the map
     * has no location fix yet, the method returns without drawing anything or telling the user.
     */
    public void routeBerechnen(LatLng LATLON) {
        Log.e("Routenplaner","gestartet");
        
        if (map.getMyLocation() != null) {
        	Log.e("Routenplaner","got Location");
        	
        	// Clears the previous route so that repeated presses don't stack lines on the map.
        	if (polyline != null) {
               polyline.remove();
               polyline = null;
            }
  
        	Location mCurrentLocation = map.getMyLocation();
        	LatLng myPos = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
        	LatLng markerPos = LATLON;
        
	        		// The options are rebuilt on every call, so points from an earlier route are
	        		// never carried over; the width of 5 is in screen pixels.
	        		polylineOptions = new PolylineOptions();

	        	  // Setting the color of the polyline
	        	  polylineOptions.color(getResources().getColor(R.color.rot));

	        	  // Setting the width of the polyline
	        	  polylineOptions.width(5);
        
	        	  // The route is built in two steps: getDocument obtains the route document for
	        	  // the two points in "driving" mode, and getDirection extracts its points. Those
	        	  // points become the polyline's vertices in the order returned.
	        	  mapGetRoute md = new mapGetRoute();
        	 	
	        	  /** Getting the route document and its points */
	   	  	 	
	        	  Document doc = md.getDocument(myPos, markerPos, "driving");
  
	        	  /** Traversing all points */
	        	  ArrayList<LatLng> directionPoint = md.getDirection(doc);
	        	  for (int i = 0; i < directionPoint.size(); i++) {
	        	         polylineOptions.add(directionPoint.get(i));
	        	  }
  
  
	        	   // Drawing the route on the Google Map
	        	  polyline = map.addPolyline(polylineOptions);
        }
    }
    
    //Android Kontakt
    
    public void addContact(String name, String street, String plz, String city, String email, String website, String phone, String fax) {
    	// Builds one batch: a raw contact insert, followed by data rows for the display name, main
    	// phone, postal address and work email. Each data row points back at that raw contact.
    	Log.e("Contact","Details: "+name+" "+street);

	    ArrayList<ContentProviderOperation> ops =
	            new ArrayList<ContentProviderOperation>();

	    // ops is still empty, so this is 0, the index that the raw contact insert receives.
	    // withValueBackReference uses that index to give every data row the new raw contact's id,
	    // which exists only once the batch runs. The null account type and name create a contact
	    // not tied to any account.
	    int rawContactID = ops.size();

	    // Adding insert operation to operations list
	    // to insert a new raw contact in the table ContactsContract.RawContacts
	    ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
	            .withValue(RawContacts.ACCOUNT_TYPE, null)
	            .withValue(RawContacts.ACCOUNT_NAME, null)
	            .build());

	    // Adding insert operation to operations list
	    // to insert display name in the table ContactsContract.Data
	    ops.add(ContentProviderOperation
	            .newInsert(ContactsContract.Data.CONTENT_URI)
	            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactID)
	            .withValue(ContactsContract.Data.MIMETYPE,
	                    StructuredName.CONTENT_ITEM_TYPE)
	            .withValue(StructuredName.DISPLAY_NAME, name)
	            .build());

	    // Adding insert operation to operations list
	    // to insert the phone number in the table ContactsContract.Data
	    ops.add(ContentProviderOperation.
	            newInsert(ContactsContract.Data.CONTENT_URI)
	            .withValueBackReference(
	                    ContactsContract.Data.RAW_CONTACT_ID,
	                    rawContactID)
	            .withValue(Data.MIMETYPE,
	                    Phone.CONTENT_ITEM_TYPE)
	            .withValue(Phone.NUMBER, phone)
	            .withValue(Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MAIN)
	            .build());

	    // Adding insert operation to operations list
	    // to insert Address in the table ContactsContract.Data
	    ops.add(ContentProviderOperation.
	            newInsert(ContactsContract.Data.CONTENT_URI)
	            .withValueBackReference(
	                    ContactsContract.Data.RAW_CONTACT_ID,
	                    rawContactID)
	            .withValue(Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE)
	            .withValue(StructuredPostal.STREET, street)
	            .withValue(StructuredPostal.POSTCODE, plz)
	            .withValue(StructuredPostal.CITY, city)
	            .build());
 
	    // Adding insert operation to operations list
	    // to insert Email in the table ContactsContract.Data
	    ops.add(ContentProviderOperation.
	            newInsert(ContactsContract.Data.CONTENT_URI)
	            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactID)
	            .withValue(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
	            .withValue(Email.DATA, email)
	            .withValue(Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
	            .build());

	    // If applyBatch throws either exception, only a stack trace is printed and no toast
	    // appears, so the user gets no feedback on failure.
	    try
	    {
	            // Executing all the insert operations as a single database transaction
	    	    getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
	    	    // Reached only after applyBatch has returned without throwing.
	    	    Toast.makeText(getBaseContext(), "Kontakt zum Adressbuch hinzugefügt", Toast.LENGTH_SHORT).show();
	    }

	    catch (RemoteException e)
	    {
	            e.printStackTrace();
	    }

	    catch (OperationApplicationException e)
	    {
	            e.printStackTrace();
	    }
    }  

    //*********
    //Kalendar
    //**********
           
    public void addCalendar(String name, String startdate,String enddate,String street,String plz,String city) {
    	Log.e("Contact"," Startdate: "+startdate+" Enddate: "+enddate);
    	
    	// ACTION_EDIT with the event item type opens a calendar app's event editor, prefilled from
    	// the extras below.
    	Intent intent = new Intent(Intent.ACTION_EDIT);

    	intent.setType("vnd.android.cursor.item/event");

    	intent.putExtra("beginTime", formatStartdate(startdate).getTimeInMillis());
    	intent.putExtra("endTime", formatEnddate(enddate).getTimeInMillis());
    	
    	//Beginn und Ende
    	intent.putExtra("beginTime", formatStartdate(startdate).getTimeInMillis());
        intent.putExtra("endTime", formatEnddate(enddate).getTimeInMillis());
	    // An all-day event whose end is one day after its start (see formatEnddate) covers the
	    // whole start day when both dates are equal.
	    intent.putExtra("allDay", true);  
    	        
	    //Titel; Ort
	    intent.putExtra("title",name);    
	    // The location is built as "street, plz city" from the same extras that addContact writes
	    // into the postal address.
	    intent.putExtra("eventLocation", street+", "+plz+" "+city);
                
	    startActivity(intent);  
    }  

    /**
     * Parses "day.month.year". Pattern.quote is needed because split takes a regex, and a bare "."
     * would match every character and leave no parts. Fewer than three parts throw
     * ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException.
     */
    public GregorianCalendar formatStartdate(String startdate) {
    	
    	String[] startdateArray = startdate.split(Pattern.quote("."));
    	
    	Integer startdateYear = Integer.parseInt(startdateArray[2]);
		Integer startdateMonth = Integer.parseInt(startdateArray[1]);
		Integer startdateDay = Integer.parseInt(startdateArray[0]);
        
		  // GregorianCalendar months are zero-based, so month 3 becomes index 2. The time is
		  // midnight in the device's default time zone.
		  GregorianCalendar startdatex = new GregorianCalendar(startdateYear, startdateMonth-1, startdateDay);
		  
		  return startdatex;
    }
    
    /**
     * Same parsing as formatStartdate, but the result lands one day later, giving the exclusive
     * end the all-day calendar event needs.
     */
    public GregorianCalendar formatEnddate(String enddate) {
    	
    	String[] enddateArray = enddate.split(Pattern.quote("."));
    	
    	Integer enddateYear = Integer.parseInt(enddateArray[2]);
		Integer enddateMonth = Integer.parseInt(enddateArray[1]);
		Integer enddateDay = Integer.parseInt(enddateArray[0]);
        
		  // Day + 1 relies on the calendar's lenient default: day 31 of month 12 becomes day 32 of
		  // index 11, which rolls over to the first of January of the next year.
		  GregorianCalendar enddatex = new GregorianCalendar(enddateYear, enddateMonth-1, enddateDay+1);
		  return enddatex;
    }
        
    /**
     * Same parse as formatStartdate, without the one-day shift that formatEnddate applies.
     */
    public GregorianCalendar formatDate(String date) {
    	String[] dateArray = date.split(Pattern.quote("."));
		
		Integer dateYear = Integer.parseInt(dateArray[2]);
		Integer dateMonth = Integer.parseInt(dateArray[1]);
		Integer dateDay = Integer.parseInt(dateArray[0]);
        
		GregorianCalendar datex = new GregorianCalendar(dateYear, dateMonth-1, dateDay);
		return datex;
    }

}
