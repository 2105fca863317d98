/*
 * Shows one list entry in detail: a header image, the entry's page in a WebView, an optional map
 * with marker and route, and buttons that save the entry as a contact or a calendar event.
 * onCreate reads all values from the Intent extras set by the list screen, picks the layout from
 * "origin", and wires the listeners. The WebView client turns "callback:" links into in-app
 * actions and sends other links to an outside app. The map toggle and route button work only when
 * a latitude is given, with LATLON holding that position for routeBerechnen. addCalendar relies on
 * formatStartdate and formatEnddate, which expect "dd.MM.yyyy" strings.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.util.Log;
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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

import org.w3c.dom.Document;

public class ViewRWWDetailActivity extends Activity {

	private GoogleMap map;
	/**
	 * Stays at (0, 0) unless onCreate finds a latitude extra; the route button is wired only in
	 * that case, so routeBerechnen gets the real position.
	 */
	public LatLng LATLON = new LatLng(0.00, 0.00);
	/**
	 * Camera start position, used before the entry's own position is applied.
	 */
	static final LatLng WIESBADEN = new LatLng(50.082054, 8.241377115);
	/**
	 * Holds the route line currently drawn so routeBerechnen can remove it before drawing a new
	 * one.
	 */
	Polyline polyline;
	PolylineOptions polylineOptions;

	WebView webview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		String origin = in.getStringExtra("origin");

		// The "origin" extra must be present. "Veranstaltungen" selects the events layout; every
		// other value selects the kulturpfad layout.
		if (origin.equals("Veranstaltungen")) {

			setContentView(R.layout.view_events_details);
		} else {
			setContentView(R.layout.view_kulturpfad_details);
		}

		String categoryTitle = in.getStringExtra("categoryTitle");
		final String image_url = in.getStringExtra("image_url");
		final String thumbnail = in.getStringExtra("thumbnail");
		final String title = in.getStringExtra("title");
		final String contentURL = in.getStringExtra("contentURL");
		final String latx = in.getStringExtra("lat");
		final String lonx = in.getStringExtra("lon");
		getActionBar().setTitle(categoryTitle);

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
		// Picasso loads the image in the background and sets it on the view once it arrives.
		Picasso.with(getBaseContext()).load(image_url).into(headerImage);

		webview = (WebView) findViewById(R.id.webView1);
		WebSettings settings = webview.getSettings();
		settings.setDefaultTextEncodingName("utf-8");

		final View toggleMapButton = findViewById(R.id.toggleMap);

		final WebViewClient mWebClient = new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every URL ends in the return of true below, so the WebView never navigates
				// itself: "callback:" URLs become app actions and all others open through
				// ACTION_VIEW.
				if (url.startsWith("callback:")) {

					if (url.contains("copyTo")) {
						String copyText = "";
						try {
							// The text after the first "=" is URL-decoded, so
							// "callback:copyTo=a%20b" yields "a b"; if decoding fails, the empty
							// string is stored instead.
							int index = url.indexOf("=");

							copyText = URLDecoder.decode(url.substring(index+1), "UTF-8");
							
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

						ContentDatabaseHandler contentDb = new ContentDatabaseHandler(
								getApplicationContext());
						// The decoded text is stored by addWine together with the entry title
						// taken from the Intent, not from the page.
						contentDb.addWine(title, copyText);
						Toast.makeText(
								getApplicationContext(),
								"Wein zur Merkliste hinzugefügt",
								Toast.LENGTH_SHORT).show();

					}

					else if (url.contains("showWinestand")) {

						Uri uri = Uri.parse(url);
						String lat = uri.getQueryParameter("lat");
						String lon = uri.getQueryParameter("lon");
						String title = uri.getQueryParameter("title");
						String stand = uri.getQueryParameter("stand");


						// The map screen gets the position and title from the link's query, and
						// its image from this entry's "thumbnail" extra.
						Intent in = new Intent(getApplicationContext(),
								KartenansichtActivity.class);
						in.putExtra("RWWdataLat", lat);
						in.putExtra("RWWdataLon", lon);
						in.putExtra("RWWdataTitle", title);
						in.putExtra("RWWdataImage", thumbnail);
						
						startActivity(in);

					}

				}

				else {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					startActivity(browserIntent);
				}

				return true;
			}

		};

		webview.loadUrl(contentURL);
		webview.setWebViewClient(mWebClient);

		// Above SDK 9 the main thread's StrictMode policy is replaced by one that permits
		// everything, so disk and network calls made on this thread are not flagged.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		//
		// Google Maps
		//


		LinearLayout mapHolder = (LinearLayout) findViewById(R.id.mapHolder);

		map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map))
				.getMap();
		map.setMyLocationEnabled(true);
		UiSettings uiSettings = map.getUiSettings();
		uiSettings.setCompassEnabled(true);
		
		// The camera jumps to the fixed city position at zoom 16, then animates out to zoom 13
		// over 2000 ms.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(WIESBADEN, 16));
		map.animateCamera(CameraUpdateFactory.zoomTo(13), 2000, null);

		
		// An empty "lat" means no position and hides the map toggle; otherwise both lat and lon
		// must parse as doubles or parseDouble throws. A null "lat" extra would throw here.
		if (!latx.equals("")) {

			final double lat = Double.parseDouble(latx);
			final double lon = Double.parseDouble(lonx);

			LATLON = new LatLng(lat, lon);

			map.moveCamera(CameraUpdateFactory.newLatLngZoom(LATLON, 13));

			map.addMarker(new MarkerOptions().position(LATLON).title(title)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_winzer_30)));
		} else {
			toggleMapButton.setVisibility(View.GONE);
		}

		// The map starts hidden, so the header image shows first.
		mapHolder.setVisibility(View.GONE);
		
		toggleMapButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				LinearLayout mapHolder = (LinearLayout) findViewById(R.id.mapHolder);

				if (mapHolder.getVisibility() == View.GONE) {

					// The map gets the header image's measured height so it takes the space the
					// image occupies.
					int headerHeight = headerImage.getMeasuredHeight();
					mapHolder
					.setLayoutParams(new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT, headerHeight));
					mapHolder.setVisibility(View.VISIBLE);
					
					// The button background is swapped in each branch, so it tracks whether the
					// map is shown.
					toggleMapButton.setBackgroundResource(R.drawable.switch_image_40);
				
					
				} else {
					mapHolder.setVisibility(View.GONE);
					toggleMapButton.setBackgroundResource(R.drawable.switch_map_40);

				}

			}

		});

		View btnRoute = findViewById(R.id.buttonRoute);

		if (!latx.equals("")) {
			btnRoute.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					LinearLayout mapHolder = (LinearLayout) findViewById(R.id.mapHolder);	
					// For a route the map holder fills the parent's full height instead of the
					// header height, and the toggle is put into its map-shown state.
					mapHolder.setLayoutParams(new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
					mapHolder.setVisibility(View.VISIBLE);
					toggleMapButton.setBackgroundResource(R.drawable.switch_image_40);
					
					// LATLON was set in onCreate; the method's parameter of the same name receives
					// that value.
					routeBerechnen(LATLON);

				}

			});
		} else {
			btnRoute.setVisibility(View.GONE);
		}

		// send to Adressbook

		View buttonContact = findViewById(R.id.buttonContact);
		buttonContact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				addContact(title, street, plz, city, email, website, tel, fax);

			}

		});
		
		View buttonKalender = findViewById(R.id.buttonTermin);
		buttonKalender.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// startdate and enddate must both be "dd.MM.yyyy" here; the button is hidden below
				// only for an empty startdate, while enddate is parsed too.
				addCalendar(title, startdate, enddate, street, plz, city);

			}

		});
		
		if (startdate.equals("")) {
			buttonKalender.setVisibility(View.GONE);
		}
		

	}

	public void gotoBasispaket(View view) {
		startActivity(new Intent(this, BasisPaketActivity.class));
	}

	public void routeBerechnen(LatLng LATLON) {

		// Without a location fix from the map nothing is drawn and any earlier route stays on
		// screen.
		if (map.getMyLocation() != null) {
			if (polyline != null) {
				polyline.remove();
				polyline = null;
			}

			Location mCurrentLocation = map.getMyLocation();
			LatLng myPos = new LatLng(mCurrentLocation.getLatitude(),
					mCurrentLocation.getLongitude());
			LatLng markerPos = LATLON;
			polylineOptions = new PolylineOptions();
			polylineOptions.color(getResources().getColor(R.color.rot));
			polylineOptions.width(5);
			// The helper receives both positions and the mode "driving"; the points getDirection
			// returns are added in order, so the line runs through them from first to last.
			mapGetRoute md = new mapGetRoute();

			Document doc = md.getDocument(myPos, markerPos,
					"driving");

			ArrayList<LatLng> directionPoint = md.getDirection(doc);
			for (int i = 0; i < directionPoint.size(); i++) {
				polylineOptions.add(directionPoint.get(i));
			}

			polyline = map.addPolyline(polylineOptions);
		}

	}

	public void addContact(String name, String street, String plz, String city,
			String email, String website, String phone, String fax) {
		Log.e("Contact", "Details: " + name + " " + street);

		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		// ops is still empty, so rawContactID is 0, the index of the raw-contact insert below;
		// each data row's back reference resolves to the ID that first insert produces.
		int rawContactID = ops.size();

		// Null account type and name create the contact without a sync account.
		ops.add(ContentProviderOperation
				.newInsert(ContactsContract.RawContacts.CONTENT_URI)
				.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
				.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
				.build());

		// Adding insert operation to operations list
		// to insert display name in the table ContactsContract.Data
		ops.add(ContentProviderOperation
				.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(
						ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
						rawContactID)
				.withValue(ContactsContract.Data.MIMETYPE,
						ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
				.withValue(
						ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
						name).build());

		// The phone number is stored with the main type.
		ops.add(ContentProviderOperation
				.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(
						ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
						rawContactID)
				.withValue(ContactsContract.Data.MIMETYPE,
						ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
				.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
				.withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
						ContactsContract.CommonDataKinds.Phone.TYPE_MAIN)
				.build());

		ops.add(ContentProviderOperation
				.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(
						ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
						rawContactID)
				.withValue(
						ContactsContract.Data.MIMETYPE,
						ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
				.withValue(
						ContactsContract.CommonDataKinds.StructuredPostal.STREET,
						street)
				.withValue(
						ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
						plz)
				.withValue(
						ContactsContract.CommonDataKinds.StructuredPostal.CITY,
						city).build());

		ops.add(ContentProviderOperation
				.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(
						ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
						rawContactID)
				.withValue(ContactsContract.Data.MIMETYPE,
						ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
				.withValue(ContactsContract.CommonDataKinds.Email.DATA, email)
				.withValue(ContactsContract.CommonDataKinds.Email.TYPE,
						ContactsContract.CommonDataKinds.Email.TYPE_WORK)
				.build());

		// applyBatch runs all five inserts as one batch; the toast shows only if it returns, and
		// on either caught exception the stack trace is printed and nothing else happens.
		try {
			getContentResolver().applyBatch(
					ContactsContract.AUTHORITY, ops);
			Toast.makeText(getBaseContext(), "Kontakt zum Adressbuch hinzugefügt", Toast.LENGTH_SHORT).show();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}

		

	}
	
	public void addCalendar(String name, String startdate, String enddate, String street, String plz, String city) {

		// ACTION_EDIT with the event item type opens a calendar editor filled with these values;
		// the user still saves the event there.
		Intent intent = new Intent(Intent.ACTION_EDIT);
		intent.setType("vnd.android.cursor.item/event");
		
		intent.putExtra("beginTime", formatStartdate(startdate).getTimeInMillis());
		intent.putExtra("endTime", formatEnddate(enddate).getTimeInMillis());

		intent.putExtra("beginTime", formatStartdate(startdate).getTimeInMillis());
		intent.putExtra("endTime", formatEnddate(enddate).getTimeInMillis());
		// allDay makes the times count as whole days, and the location joins the address as
		// "street, plz city".
		intent.putExtra("allDay", true);
		intent.putExtra("title", name);
		intent.putExtra("eventLocation", street + ", " + plz + " " + city);
		startActivity(intent);

	}
	
	public GregorianCalendar formatStartdate(String startdate) {
		// split takes a regular expression, so the dot is quoted; an unquoted "." would match
		// every character and leave no parts. Fewer than three parts throws
		// ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException.
		String[] startdateArray = startdate.split(Pattern.quote("."));

		Integer startdateYear = Integer.parseInt(startdateArray[2]);
		Integer startdateMonth = Integer.parseInt(startdateArray[1]);
		Integer startdateDay = Integer.parseInt(startdateArray[0]);
		

		// GregorianCalendar months count from 0, so month 8 becomes 7; the time is midnight in the
		// default time zone.
		GregorianCalendar startdatex = new GregorianCalendar(startdateYear,
				startdateMonth - 1, startdateDay);
		return startdatex;
	}
	
	public GregorianCalendar formatEnddate(String enddate) {
		String[] enddateArray = enddate.split(Pattern.quote("."));

		Integer enddateYear = Integer.parseInt(enddateArray[2]);
		Integer enddateMonth = Integer.parseInt(enddateArray[1]);
		Integer enddateDay = Integer.parseInt(enddateArray[0]);

		// One day is added so the end is the midnight after the end date and the all-day range
		// covers that whole day; the lenient calendar rolls day 32 of month index 6 over to day 1
		// of index 7.
		GregorianCalendar enddatex = new GregorianCalendar(enddateYear,
				enddateMonth - 1, enddateDay + 1);
		return enddatex;

	}
	
	public GregorianCalendar formatDate(String date) {
		// Same parsing as formatStartdate, returning midnight at the start of the given day.
		String[] dateArray = date.split(Pattern.quote("."));

		Integer dateYear = Integer.parseInt(dateArray[2]);
		Integer dateMonth = Integer.parseInt(dateArray[1]);
		Integer dateDay = Integer.parseInt(dateArray[0]);

		GregorianCalendar datex = new GregorianCalendar(dateYear, dateMonth - 1,
				dateDay);
		return datex;
	}

}
