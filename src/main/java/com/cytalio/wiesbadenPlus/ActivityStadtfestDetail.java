package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;
import android.view.Display;
import android.view.View;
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
 * Detail screen for one entry, built entirely from the extras sent by ActivityStadtfest. It shows
 * a banner, an HTML body and a map marker, plus buttons for the map toggle, the route screen, a
 * contact and a calendar entry.
 */
public class ActivityStadtfestDetail extends Activity {

	private GoogleMap map;
	Polyline polyline;
	PolylineOptions polylineOptions;		

	
	WebView webview;
	/**
	 * Starting camera target, used before the view jumps to the marker.
	 */
	static final LatLng WIESBADEN = new LatLng(50.082054, 8.241377115);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent in = getIntent();

		setContentView(R.layout.view_stadtfest_details);

		String categoryTitle = in.getStringExtra("categoryTitle");
		String image_url = in.getStringExtra("image_url"); 
		Log.e("Status", "ImageX " + image_url);
		String banner_url = in.getStringExtra("banner_url");
		
		String title = in.getStringExtra("title");
		String shortDescr = in.getStringExtra("short_descr");
		
		String content = in.getStringExtra("content");
		
		// "lat" and "lon" must be decimal strings. parseDouble throws NumberFormatException on an
		// empty string and NullPointerException on null.
		String latx = in.getStringExtra("lat");
		String lonx = in.getStringExtra("lon");
		
		getActionBar().setTitle(categoryTitle);
		
		// Coordinates as Double! And Create LatLng Object
		double lat = Double.parseDouble(latx);
		double lon = Double.parseDouble(lonx);
		LatLng LATLON = new LatLng(lat, lon);
		
		String street = in.getStringExtra("street");
		String plz = in.getStringExtra("plz");
		String city = in.getStringExtra("city");
		
		String tel = in.getStringExtra("tel");
		String fax = in.getStringExtra("fax");
		String email = in.getStringExtra("email");
		String website = in.getStringExtra("website");
		
		final String startdate = in.getStringExtra("startdate");
		final String enddate = in.getStringExtra("enddate");		
		

		// Set Banner Image
		final ImageView headerImage=(ImageView)findViewById(R.id.headerImage);

		// Picasso loads asynchronously, so the measured height read next does not reflect the
		// image. It is overwritten below in any case.
		Picasso.with(getBaseContext()).load(banner_url).into(headerImage);
		int headerHeight = headerImage.getMeasuredHeight();

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
			display.getSize(size);
			int width = size.x;
			// The banner height is half the screen width. For example, a 1080 px wide screen gives
			// 540 px, a 2:1 area whatever the image's proportions.
			headerHeight = width / 2;
			Log.e("Status", "header height2: " + headerHeight + " - width: " + width);
			
		headerImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,headerHeight));		
		
		
		// Set Website View per HTML Data
		webview = (WebView) findViewById(R.id.webView1);
		webview.getSettings().setDefaultTextEncodingName("utf-8");
		
		// Code bereinigen
		content = content.replace("&lt;p&gt;", "<p>").replace("&lt;/p&gt;", "</p>");

		String styleTag = "<style>h1{font-size: 26px; color: #666666;}</style>";

		// contentMap keeps the style tag but not the padded div, and this is the version the route
		// screen receives.
		final String contentMap = styleTag + content;
		
		content = styleTag + "<div style='padding: 0 15px;'>" + content + "</div>";
		
		Log.e("Status", "html: " + content);

	    // With a null base URL, relative links and image paths in the content have nothing to
	    // resolve against.
	    webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
		
		
		
		// setWebViewClient erzwingen
		webview.setWebViewClient(new WebViewClient());


		if (Build.VERSION.SDK_INT > 9) {
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		}

		
		final LinearLayout mapHolder=(LinearLayout)findViewById(R.id.mapHolder);
		
		
		// The map fragment must exist in view_stadtfest_details, and everything below assumes
		// getMap() returned a map.
		map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map))
				.getMap();

		// The my-location layer requires location permission to be granted to the app.
		map.setMyLocationEnabled(true);

		UiSettings uiSettings = map.getUiSettings();
		uiSettings.setCompassEnabled(true);

		// Move and Animate View
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(WIESBADEN, 16));
		// The marker move below is issued right after this animation, so the marker at zoom 13
		// decides the final view.
		map.animateCamera(CameraUpdateFactory.zoomTo(13), 2000, null);
		

		
		map.addMarker(new MarkerOptions().position(LATLON)
				.title(title)
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.marker_stadtfest_30)));

		// Ansicht auf den Marker
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(LATLON, 13));


		
		// MapArea auf unsichtbar schalten
		mapHolder.setVisibility(View.GONE);
		
		

		// The map starts hidden. The toggle shows it at the banner's height so that it takes the
		// banner's place, and swaps the button icon to match.
		final View toggleMapButton = findViewById(R.id.toggleMap);
		 
		toggleMapButton.setOnClickListener(new View.OnClickListener() {
		 
		  @Override
		  public void onClick(View v) {
			  
				LinearLayout mapHolder = (LinearLayout) findViewById(R.id.mapHolder);

				if (mapHolder.getVisibility() == View.GONE) {

					// This is read at click time, after layout, so it equals the width/2 set
					// above, e.g. 540 px on a 1080 px wide screen.
					int headerHeight = headerImage.getMeasuredHeight();

					mapHolder.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
									headerHeight));
					mapHolder.setVisibility(View.VISIBLE);
					
					toggleMapButton.setBackgroundResource(R.drawable.switch_image_40);

				} else {
					mapHolder.setVisibility(View.GONE);
					
					toggleMapButton.setBackgroundResource(R.drawable.switch_map_40);
					
				}
			
		  }
		});
		
		
		View btnRoute = this.findViewById(R.id.buttonRoute);
		
		btnRoute.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			Intent in = new Intent(getApplicationContext(),
					KartenansichtActivity.class);
			
			// Coordinates are passed on as the original strings, not as the parsed doubles.
			in.putExtra("KartenDatenOrigin", "Stadtfest");
			
			in.putExtra("KartenDatenLat", latx);
			in.putExtra("KartenDatenLon", lonx);
			in.putExtra("KartenDatenTitle", title);
			in.putExtra("KartenDatenShortDescription", shortDescr);
			in.putExtra("KartenDatenLongDescription", contentMap);
			in.putExtra("KartenDatenImage", image_url);
			in.putExtra("KartenDatenBannerImage", banner_url);

			startActivity(in);		
			}
		});
		
		
		// Do the Contact (VCard stuff)
		final View buttonContact = findViewById(R.id.buttonContact);
		// Hidden from the start, and nothing in this class makes it visible.
		buttonContact.setVisibility(View.GONE);
		 
		buttonContact.setOnClickListener(new View.OnClickListener() {
		 
		@Override
		  public void onClick(View v) {
		// Get Data
		final String name = title;
		
		addContact(name, street, plz, city, email, website, tel, fax);

		  }
		});		
		
		
		// Do the Calendar Detail (C Detail stuff)
		final View buttonKalender = findViewById(R.id.buttonTermin);
		 
		buttonKalender.setOnClickListener(new View.OnClickListener() {
		 
		@Override
		  public void onClick(View v) {

		// Get Data
		final String name = title;		
		
		addCalendar(name, startdate, enddate, street, plz, city);

		  }
		});		
		
		// An empty start date hides the calendar button, and a null "startdate" extra throws here.
		// Any other value must be dd.MM.yyyy, because addCalendar splits it on dots.
		if (startdate.equals("")) {
			buttonKalender.setVisibility(View.GONE);
		}
		
	}


	public void gotoBasispaket(View view) {
		startActivity(new Intent(this, BasisPaketActivity.class));
	}


	public void routeBerechnen(LatLng LATLON) {

		// Nur wenn eine eigene Position bekannt ist
		if (map.getMyLocation() != null) {	
	
		// Removing the previous line keeps at most one route on the map.
		if (polyline != null) {
			polyline.remove();
			polyline = null;
		}
	
		// Setting Start Marker
		Location mCurrentLocation = map.getMyLocation();
	
		LatLng myPos = new LatLng(mCurrentLocation.getLatitude(),
				mCurrentLocation.getLongitude());
		LatLng markerPos = LATLON;
	
		polylineOptions = new PolylineOptions();
		polylineOptions.color(getResources().getColor(R.color.rot));
		polylineOptions.width(5);
	
		// Route als DOM-Dokument holen
		mapGetRoute md = new mapGetRoute();
		Document doc = md.getDocument(myPos, markerPos, "driving");
	
		// Bekommen ein Array mit LatLng
		ArrayList<LatLng> directionPoint = md.getDirection(doc);
	
		// Jedes Element herausnehmen und Polyline bauen
		for (int i = 0; i < directionPoint.size(); i++) {
			polylineOptions.add(directionPoint.get(i));
		}
	
		// Add Polyline to Map
		polyline = map.addPolyline(polylineOptions);
		
		}
	}

	/**
	 * All inserts go into one batch. rawContactID is 0, the index of the RawContacts insert, and
	 * every data row points back to it, so that insert must stay first in ops. Null account type
	 * and name create a contact on the device only. Street, postcode and city are written as one
	 * postal row.
	 */
	public void addContact(String name, String street, String plz, String city, String email, String website, String phone, String fax) {

		// Das Objekt, das unseren Kontakt enthält
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		
		// Index der RawContact-Operation für die Rückverweise
		int rawContactID = ops.size();

		// Add an empty contact and get an ID for it
		ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
		    .withValue(RawContacts.ACCOUNT_TYPE, null)
		    .withValue(RawContacts.ACCOUNT_NAME, null)
		    .build());

		// Add a name
		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
		    .withValueBackReference(StructuredName.RAW_CONTACT_ID, rawContactID)
		    .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
		    .withValue(StructuredName.DISPLAY_NAME, name)
		    .build());
		
		// Add a phone
		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
		    .withValueBackReference(Phone.RAW_CONTACT_ID, rawContactID)
		    .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
		    .withValue(Phone.NUMBER, phone)
		    .withValue(Phone.TYPE, Phone.TYPE_MAIN)
		    .build());

		// Add the address: street, plz and city
		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
		    .withValueBackReference(StructuredPostal.RAW_CONTACT_ID, rawContactID)
		    .withValue(ContactsContract.Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE)
		    .withValue(StructuredPostal.STREET, street)
		    .withValue(StructuredPostal.POSTCODE, plz)
		    .withValue(StructuredPostal.CITY, city)
		    .build());

		// Add an email
		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
		    .withValueBackReference(Email.RAW_CONTACT_ID, rawContactID)
		    .withValue(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
		    .withValue(Email.ADDRESS, email)
		    .withValue(Email.TYPE, Email.TYPE_WORK)
		    .build());		
		
		// Ask the Contact provider to create a new contact
		  try 
		    { 
			  // On failure, only a stack trace is printed and no toast appears.
			  getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
		    Toast.makeText(getBaseContext(), "Kontakt zum Adressbuch hinzugefügt", Toast.LENGTH_SHORT).show();
		    } 
		    catch (RemoteException e) 
		    { 
		        // error 
		        e.printStackTrace();
		    } 
		    catch (OperationApplicationException e) 
		    { 
		        // error 
		        e.printStackTrace();
		    } 
		
	}
	
	/**
	 * Opens the calendar app's editor, prefilled as an all-day event. Both dates must be
	 * dd.MM.yyyy. The start is local midnight of the first day, the end (formatEnddate) midnight
	 * after the last day.
	 */
	public void addCalendar(String name, String startdate, String enddate, String street, String plz, String city) {
		
        
        // Open Standard Calendar App
        Intent intent = new Intent(Intent.ACTION_EDIT);
        // The event item MIME type makes the intent resolve to a calendar editor.
        intent.setType("vnd.android.cursor.item/event");
        
		// Uebergeben der Daten
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, formatStartdate(startdate).getTimeInMillis());
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, formatEnddate(enddate).getTimeInMillis());
		
        // "beginTime" and "endTime" are the same keys as the CalendarContract constants above, so
        // these lines write the same entries again.
        intent.putExtra("beginTime", formatStartdate(startdate).getTimeInMillis());
        intent.putExtra("endTime", formatEnddate(enddate).getTimeInMillis());        
        
        // Assume all day event
        intent.putExtra("allDay", true);
        
        intent.putExtra("title", name);
        // The location is formatted as "street, plz city".
        intent.putExtra("eventLocation", street + ", " + plz + " " + city);
        
        
        startActivity(intent);
		
	}	

	// Formatiert das uebergebene Datum (tt.mm.yyyy), zu einem GregorianCalendar Format
	// return: Calendar Object
	public GregorianCalendar formatStartdate(String startdate) {

	// Start Date Berechnen und auf Kalender legen
	String[] startdateArray = startdate.split(Pattern.quote("."));

	// Expects day.month.year, e.g. "12.03.2015" becomes 12 March 2015 at 00:00 local time. Fewer
	// than three parts throws ArrayIndexOutOfBoundsException, and non-digits throw
	// NumberFormatException. The month is reduced by one because Calendar months are zero-based.
	Integer startdateYear = Integer.parseInt(startdateArray[2]);
	Integer startdateMonth = Integer.parseInt(startdateArray[1]);
	Integer startdateDay = Integer.parseInt(startdateArray[0]);

	GregorianCalendar startdatex = new GregorianCalendar(startdateYear,
			startdateMonth - 1, startdateDay);

	return startdatex;
	}
	
	// Formatiert das uebergebene Datum (tt.mm.yyyy), zu einem GregorianCalendar Format
	// return: Calendar Object
	public GregorianCalendar formatEnddate(String enddate) {

	// Enddate Berechnen und auf Kalender legen
	String[] enddateArray = enddate.split(Pattern.quote("."));

	Integer enddateYear = Integer.parseInt(enddateArray[2]);
	Integer enddateMonth = Integer.parseInt(enddateArray[1]);
	Integer enddateDay = Integer.parseInt(enddateArray[0]);
	
		// The result is the day after the given date, e.g. "12.03.2015" gives 13 March 00:00, so a
		// range ending here covers the whole last day. Overflow rolls into the next month, e.g.
		// "31.03.2015" gives 1 April.
		GregorianCalendar enddatex = new GregorianCalendar(enddateYear,
				enddateMonth - 1, enddateDay + 1);

		return enddatex;
	}	
	
	
	// Formatiert das uebergebene Datum (tt.mm.yyyy), zu einem GregorianCalendar Format
	// return: Calendar Object
	public GregorianCalendar formatDate(String date) {
	
	// Start Date Berechnen und auf Kalender legen
	String[] dateArray = date.split(Pattern.quote("."));
	
	// Same parsing as formatStartdate, with no day shift.
	Integer dateYear = Integer.parseInt(dateArray[2]);
	Integer dateMonth = Integer.parseInt(dateArray[1]);
	Integer dateDay = Integer.parseInt(dateArray[0]);
	
	GregorianCalendar datex = new GregorianCalendar(dateYear, dateMonth - 1,
			dateDay);
	
	return datex;
	}
}
