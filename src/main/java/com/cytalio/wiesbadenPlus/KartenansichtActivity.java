/*
 * Shows a map screen with switchable marker categories, a detail panel for the tapped marker,
 * polygon shapes around one fixed area, and actions that draw a route, save a contact or open a
 * calendar entry. onCreate builds one checkbox per category from the content database. Each
 * checkbox click goes to showMarker, showSubMarker or the RWW handler, which add or remove markers
 * and keep them in maps keyed by database id so they can be removed later. Each marker added here
 * carries its database id as its snippet, and onMarkerClick parses that id back to load the full
 * record and fill the panel. The panel's lat/lon text views also store the target that the route
 * button reads, and findMapShape holds the highlighted polygon across marker and map clicks. The
 * camera listener shows the legend and the RWW markers only when the map is zoomed in near one
 * reference point.
 */
package com.cytalio.wiesbadenPlus;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.cytalio.wiesbadenPlus.mapHelper.JSONParser;
import com.cytalio.wiesbadenPlus.mapHelper.KMLParser;
import com.cytalio.wiesbadenPlus.mapHelper.MapShapesManager;
import com.cytalio.wiesbadenPlus.mapHelper.mapGetRoute;
import com.cytalio.wiesbadenPlus.models.MapShape;
import com.cytalio.wiesbadenPlus.models.PolygonMapShape;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;

public class KartenansichtActivity extends Activity implements GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {
	/**
	 * Default camera target, used when the screen opens without a target position.
	 */
	static final LatLng WIESBADEN = new LatLng( 50.082054, 8.241377115);
	private ViewGroup hiddenPanel;
	private ViewGroup legende;
	private CheckBox checkBox;
	private boolean isPanelShown;
	private float previousZoomLevel = -1.0f;
	private boolean isZooming = false;
    /**
     * Markers of ordinary categories, keyed by database id. showMarker puts each marker it adds
     * here and later looks it up by the same id to remove it.
     */
    private HashMap<Integer, Marker> visibleMarkers = new HashMap<Integer, Marker>();
    /**
     * Markers of the sub categories under the sights category. Only showSubMarker fills and
     * empties this map.
     */
    private HashMap<Integer, Marker> visibleMarkersSights = new HashMap<Integer, Marker>();
    /**
     * RWW markers that are currently drawn. An empty map lets showRWWMarkers draw them again, so
     * every removal path also clears the matching entries.
     */
    public HashMap<Integer, Marker> visibleMarkersRWW = new HashMap<Integer, Marker>();
    /**
     * Records loaded by the last showRWWMarkers run. The removal loops walk this list to find the
     * keys in visibleMarkersRWW.
     */
    List<MapMarker> markerListRWW;
    String[] sqliteIds;
    WebView webview;
	/**
	 * Map from the layout's MapFragment; every marker, polygon and route is drawn on it.
	 */
	private GoogleMap map;
	/**
	 * Sub category checkboxes, created by getSubCategoryCheckboxes while onCreate builds the left
	 * column. showMarker and showSubMarker read all six, so they must exist before any sights
	 * click.
	 */
	private CheckBox checkBoxBauwerk;
	private CheckBox checkBoxChurch;
	private CheckBox checkBoxMonument;
	private CheckBox checkBoxStrasse;
	private CheckBox checkBoxMuseum;
	private CheckBox checkBoxParkanlage;
	PolylineOptions polylineOptions;
	/**
	 * Last drawn route. routeBerechnen removes it before it draws a new one, so at most one route
	 * is shown.
	 */
	Polyline polyline;
	/**
	 * Target position from the map-data extras, set in onCreate and used there to place the
	 * camera.
	 */
	public LatLng ActiveMarker;
	/**
	 * Stand position from the RWW extras; onCreate uses it to find the polygon to highlight.
	 */
	public LatLng ActiveStand;
	Marker myMarker;
	Marker myMarkerRWW;
	/**
	 * Polygons parsed once from the KML resource in loadShapes. Every MapShapesManager built in
	 * this class wraps this same list.
	 */
	List<MapShape> shapes;
	final LatLng Stand1 = new LatLng(50.080938792989083, 8.242840692400932);
    /**
     * Highlighted polygon, or null. onMarkerClick deselects it before it picks a new one, and
     * onMapClick deselects it. Those casts expect any stored value to be a PolygonMapShape.
     */
    MapShape findMapShape;

	/**
	 * True while the RWW markers count as drawn. The camera listener and the checkbox handler
	 * check it before they run their removal loops.
	 */
	boolean RWWonMap = false;
	/**
	 * Mirrors the RWW checkbox. The camera listener needs it to be true before it shows the legend
	 * or draws RWW markers.
	 */
	boolean RWWchecked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kartenansicht);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
        map = ((MapFragment) getFragmentManager().findFragmentById( R.id.map)).getMap();
        map.setMyLocationEnabled(true);
        map.setOnMarkerClickListener(this);
        map.setOnMapClickListener(this);
        map.setOnCameraChangeListener(getCameraChangeListener());

        // loadShapes draws the polygons and removeShapes takes them off again. The shapes are
        // parsed now but stay hidden until the RWW checkbox is checked, and shapesManager is kept
        // for the polygon lookup further down.
        hide3DBuildingsView(map);
        loadShapes(map); // load polygons from file
        MapShapesManager shapesManager = new MapShapesManager(shapes, map);
        removeShapes(map);

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setCompassEnabled(true);

		// permitAll lifts every StrictMode thread check on the UI thread, where the click handlers
		// call the route and parking lookups directly.
		if (Build.VERSION.SDK_INT > 9) {

		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build(); 
		    StrictMode.setThreadPolicy(policy); 
		}
        
		// The filter panel starts hidden. isPanelShown must match its visibility, because
		// onOptionsItemSelected toggles by the flag and does not look at the view.
		hiddenPanel = (ViewGroup) findViewById(R.id.hidden_panel);
		hiddenPanel.setVisibility(View.INVISIBLE);
		isPanelShown = false;
		
    	legende = (ViewGroup) findViewById(R.id.Legende);
    	legende.setVisibility(View.INVISIBLE);
    	// fragmentSd is the short detail panel and fragmentLd the long one. Both start hidden;
    	// only a marker tap or a start extra shows them.
    	final View fragmentSd = findViewById(R.id.fragmentSd);
    	final View fragmentLd = findViewById(R.id.fragmentLd);
    	fragmentSd.setVisibility(View.GONE);
    	fragmentLd.setVisibility(View.GONE);
    	
    	View btnMore = findViewById(R.id.buttonInfo);
    	// The more button swaps the short panel for the long one.
    	btnMore.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	fragmentSd.setVisibility(View.GONE);
		    	fragmentLd.setVisibility(View.VISIBLE);
		}});
    	
    	View btnRoute = findViewById(R.id.buttonRoute);
    	btnRoute.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	// The route target comes from the hidden lat/lon text views, which onMarkerClick
		    	// or the map-data extras fill. Double.parseDouble throws on empty or non-numeric
		    	// text, so the route works only after one of those has run.
		    	double lat = Double.parseDouble((String) ((TextView) findViewById(R.id.lat)).getText());
		    	double lon = Double.parseDouble((String) ((TextView) findViewById(R.id.lon)).getText());
	    		routeBerechnen(lat, lon);
		}});
    	
    	View buttonContact = findViewById(R.id.buttonContact);
    	buttonContact.setVisibility(View.GONE);
    	buttonContact.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			// Reads back the values that onMarkerClick wrote into the long panel. The contact
    			// therefore holds what the last tapped marker showed, including empty strings for
    			// fields that were hidden.
    			String name = (String) ((TextView) findViewById(R.id.nameLd)).getText();
    			String street = (String) ((TextView) findViewById(R.id.street)).getText();
    			String plz = (String) ((TextView) findViewById(R.id.plz)).getText();
    			String city = (String) ((TextView) findViewById(R.id.city)).getText();
    			String email = (String) ((TextView) findViewById(R.id.email)).getText();
    			String phone = (String) ((TextView) findViewById(R.id.phone)).getText();
    			String fax = (String) ((TextView) findViewById(R.id.fax)).getText();
    			addContact(name, street, plz, city, email, phone, fax);
    	}});
    	
    	final View buttonKalender = findViewById(R.id.buttonKalender);
    	buttonKalender.setVisibility(View.GONE);
    	buttonKalender.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			// The calendar button reads the texts that onMarkerClick set in the same way.
    			// addCalendar expects each date text to be empty or in day.month.year form.
    			String name = (String) ((TextView) findViewById(R.id.nameLd)).getText();
    			String longdesc = (String) ((TextView) findViewById(R.id.longdesc)).getText();
    			String street = (String) ((TextView) findViewById(R.id.street)).getText();
    			String plz = (String) ((TextView) findViewById(R.id.plz)).getText();
    			String city = (String) ((TextView) findViewById(R.id.city)).getText();
    			String date = (String) ((TextView) findViewById(R.id.date)).getText();
    			String startdate = (String) ((TextView) findViewById(R.id.startdate)).getText();
    			String enddate = (String) ((TextView) findViewById(R.id.enddate)).getText();
    			addCalendar(name, longdesc, date, startdate, enddate, street, plz, city);
	    	}});
    	
    	View btnClose = findViewById(R.id.buttonClose);
    	btnClose.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	fragmentLd.setVisibility(View.GONE);
		}});
    	
        ContentDatabaseHandler contentDb = new ContentDatabaseHandler(getApplicationContext());        
        // Categories of the first group fill the left column and those of the second group fill
        // the right one. Each checkbox is tagged with its category name, so the default clicks
        // below can find it with findViewWithTag and the listener can pass the name to showMarker.
        List<MapMarkerCategory> MapMarkerCategoryList = contentDb.getMarkerCategories("Wiesbaden");
        final LinearLayout leftCol = (LinearLayout) findViewById(R.id.markerSelectLeftCol);
        for (int i = 0; i < MapMarkerCategoryList.size(); i++) {
            MapMarkerCategory mmc = MapMarkerCategoryList.get(i);
            checkBox = new CheckBox(this);
            checkBox.setTag(mmc.getCategory());
            checkBox.setText(mmc.getCategory());
            checkBox.setTextSize(16);
            checkBox.setTextColor(0xaa000000);
            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
            	     LinearLayout.LayoutParams.WRAP_CONTENT,
            	     LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            leftCol.addView(checkBox);
            checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
				// A tap or performClick has already toggled the box before onClick runs, so
				// showMarker sees the new checked state.
				String category = v.getTag().toString();            	
                ((TextView) v).setTextColor(0xff003061);                
                showMarker(v, category);
        }});
            // The sub category boxes are added as soon as the sights category is reached. They sit
            // directly under it in the left column and exist before any click on it.
            if (mmc.getCategory().equals("Sehenswürdigkeiten"))
            {
            	getSubCategoryCheckboxes();
            }            
        }
        
        List<MapMarkerCategory> MapMarkerCategoryList2 = contentDb.getMarkerCategories("Partner");
        final LinearLayout rightCol = (LinearLayout) findViewById(R.id.markerSelectRightCol);
        for (int i = 0; i < MapMarkerCategoryList2.size(); i++) {
            MapMarkerCategory mmc2 = MapMarkerCategoryList2.get(i);
            checkBox = new CheckBox(this);
            checkBox.setTag(mmc2.getCategory());
            checkBox.setText(mmc2.getCategory());  
            checkBox.setTextSize(16);
            checkBox.setTextColor(0xaa000000);
            checkBox.setLayoutParams(new LinearLayout.LayoutParams(
            	     LinearLayout.LayoutParams.WRAP_CONTENT,
            	     LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            rightCol.addView(checkBox);
                        
            checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
				String category = v.getTag().toString();
				((TextView) v).setTextColor(0xff003061);
                showMarker(v, category);
        }});            
        }
        
        // The RWW checkbox is added last in the right column. It has its own handler instead of
        // showMarker, because its markers depend on zoom and distance.
        checkBox = new CheckBox(this);
        checkBox.setTag("RWW");
        checkBox.setText("Rheingauer Weinwoche");
        checkBox.setTextSize(16);
        checkBox.setTextColor(0xaa000000);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(
        	     LinearLayout.LayoutParams.WRAP_CONTENT,
        	     LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        rightCol.addView(checkBox);
        checkBox.setChecked(false);

        
        checkBox.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
			RWWchecked = ((CheckBox) v).isChecked();
			// Checking the box draws the polygons and asks showRWWMarkers to draw. At a far zoom
			// nothing is drawn yet, and the camera listener draws the markers later. RWWonMap is
			// set to true here even then, so the removal below also checks the map size.
			if (RWWchecked) {
				((TextView) v).setTextColor(0xff003061);
				showShapes(map);
				showRWWMarkers();
				RWWonMap = true;
			} else {
				((TextView) v).setTextColor(0xaa000000);
				removeShapes(map);

				// Removal walks markerListRWW and deletes each marker from the map and from
				// visibleMarkersRWW. It expects every listed id to be in the map, which holds
				// because showRWWMarkers fills both together. Once the map is empty, the next
				// showRWWMarkers call can draw again.
				if (RWWonMap == true){
					if (visibleMarkersRWW.size() > 0) {
						for (int i = 0; i < markerListRWW.size(); i++) {
							MapMarker myMarker = markerListRWW.get(i);
							visibleMarkersRWW.get(myMarker.getId()).remove();
							visibleMarkersRWW.remove(myMarker.getId());
						}
						RWWonMap = false;
					}
				}
			}
		}});
        
        // lat stays empty unless RWW extras are present, and that choice decides the camera branch
        // further down.
        String lat = "";
        String lon = "";
		Bundle extras = getIntent().getExtras();
		Intent intent = getIntent();

		// The screen was opened for one RWW stand: the extras fill the short panel, buttons that
		// need a full record are hidden, and the panel is pinned to the top.
		if (intent.hasExtra("RWWdataLat")) {
			lat = extras.getString("RWWdataLat");
			lon = extras.getString("RWWdataLon");
			String title = extras.getString("RWWdataTitle");
			String imageSD = extras.getString("RWWdataImage");
			String description = "Beschreibung";

			TextView name = (TextView) findViewById(R.id.name);
			TextView shortdesc = (TextView) findViewById(R.id.shortdesc);
			ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);

			name.setText(title);
			shortdesc.setText(description);
			Picasso.with(getBaseContext()).load(imageSD).into(imageView1);
			
			imageView1.setVisibility(View.VISIBLE);
			
			// Buttons deaktivieren
			buttonContact.setVisibility(View.GONE);
			buttonKalender.setVisibility(View.GONE);
			btnMore.setVisibility(View.GONE);
			
			//Anzeige nach Oben schieben
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The new params align the panel to the top with a 20 px top margin. Only the left and
			// right margins are copied from the current params, so the horizontal inset stays the
			// same.
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fragmentSd.getLayoutParams();
			params.topMargin = 20;
			params.leftMargin = lp.leftMargin;
			params.rightMargin = lp.rightMargin;
			fragmentSd.setLayoutParams(params);
			
			fragmentSd.setVisibility(View.VISIBLE);



			Double laty = Double.parseDouble(lat);
			Double lony = Double.parseDouble(lon);

			ActiveStand = new LatLng(laty, lony);

            // With no earlier selection, the toggle switches on the polygon that contains the
            // stand. If no polygon matches, nothing is highlighted.
            findMapShape = shapesManager.findMapShape(ActiveStand);
            if (findMapShape instanceof PolygonMapShape) {
                ((PolygonMapShape) findMapShape).setSelected(!((PolygonMapShape) findMapShape).isSelected());
            }
		}
        
        // Without a target, five default categories are clicked on. This requires the database to
        // return categories with exactly these tags, because findViewWithTag gives null otherwise.
        // The camera jumps to zoom 16 and then animates out to 13 over 2000 ms.
        if (lat.isEmpty()) {
        	((CheckBox) rightCol.findViewWithTag("Einkaufsführer")).performClick();
        	((CheckBox) leftCol.findViewWithTag("Parkhäuser")).performClick();
        	((CheckBox) leftCol.findViewWithTag("Sehenswürdigkeiten")).performClick();
        	((CheckBox) leftCol.findViewWithTag("Toiletten")).performClick();
        	((CheckBox) rightCol.findViewWithTag("Stadtfest")).performClick();
	        map.moveCamera(CameraUpdateFactory.newLatLngZoom(WIESBADEN, 16));
	        map.animateCamera(CameraUpdateFactory.zoomTo(13), 2000, null); 
        } else {
        	// With a target, the camera animates in to 19.5. That is above the 19.4 zoom the
        	// camera listener needs before it draws RWW markers.
        	LatLng LATLON = new LatLng(Float.parseFloat(lat), Float.parseFloat(lon));
	         map.moveCamera(CameraUpdateFactory.newLatLngZoom(LATLON, 16));
	         map.animateCamera(CameraUpdateFactory.zoomTo(19.5f), 2000, null); 
        }
        
		// The map-data extras are handled after the branch above. The default categories are
		// therefore already on when the camera moves again, to this target at zoom 18.
		if (intent.hasExtra("KartenDatenTitle")) {
			String KartenDatenLat = extras.getString("KartenDatenLat");
			String KartenDatenLon = extras.getString("KartenDatenLon");
			String KartenDatenTitle = extras.getString("KartenDatenTitle");
			String KartenDatenShortDescription = extras
					.getString("KartenDatenShortDescription");
			String KartenDatenLongDescription = extras
					.getString("KartenDatenLongDescription");
			String KartenDatenImage = extras.getString("KartenDatenImage");
            String KartenDatenBannerImage = extras.getString("KartenDatenBannerImage");
            String KartenDatenOrigin = extras.getString("KartenDatenOrigin");
			
			if (KartenDatenTitle != null) {
				
				// The isChecked test matters for the festival category: the default clicks above
				// have already checked it, and a second performClick would toggle it off and
				// remove its markers. KartenDatenOrigin must be non-null here.
				if (KartenDatenOrigin.equals("Stadtfest")){
					 CheckBox checkBoxStadtfest = (CheckBox) rightCol.findViewWithTag("Stadtfest");
					 	if (!checkBoxStadtfest.isChecked()) {
					 		checkBoxStadtfest.performClick();									
						}					 	
				} else if (KartenDatenOrigin.equals("Kulturpfad")) {
					CheckBox checkBoxKulturpfad = (CheckBox) rightCol.findViewWithTag("Kulturpfad");
                    if (!checkBoxKulturpfad.isChecked()) {
                        checkBoxKulturpfad.performClick();
                    }
                }
                

				Double KartenDatenLatY = Double.parseDouble(KartenDatenLat);
				Double KartenDatenLonY = Double.parseDouble(KartenDatenLon);

                ActiveMarker = new LatLng(KartenDatenLatY, KartenDatenLonY);

				map.moveCamera(CameraUpdateFactory.newLatLngZoom(ActiveMarker,
						16));
				map.animateCamera(CameraUpdateFactory.zoomTo(18), 2000, null);
				// The coordinates are stored as text because that is what the route button reads
				// later.
				TextView latA = (TextView) findViewById(R.id.lat);
				TextView lonA = (TextView) findViewById(R.id.lon);
				latA.setText(KartenDatenLat + "");
				lonA.setText(KartenDatenLon + "");

				String title = KartenDatenTitle;
				String description = KartenDatenShortDescription;

				TextView name = (TextView) findViewById(R.id.name);
				TextView nameLd = (TextView) findViewById(R.id.nameLd);
				TextView shortdesc = (TextView) findViewById(R.id.shortdesc);
				TextView longdesc = (TextView) findViewById(R.id.longdesc);
				ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);
				ImageView imageView2 = (ImageView) findViewById(R.id.imageView2);
				TextView street = (TextView) findViewById(R.id.street);
				TextView plz = (TextView) findViewById(R.id.plz);
				TextView city = (TextView) findViewById(R.id.city);
				TextView email = (TextView) findViewById(R.id.email);
				TextView phone = (TextView) findViewById(R.id.phone);
				TextView fax = (TextView) findViewById(R.id.fax);
				TextView date = (TextView) findViewById(R.id.date);
				TextView startdate = (TextView) findViewById(R.id.startdate);
				TextView enddate = (TextView) findViewById(R.id.enddate);
				// The extras carry no address, contact or date fields, so these views are hidden;
				// the contact and calendar buttons are hidden further down.
				street.setVisibility(View.GONE);
				plz.setVisibility(View.GONE);
				city.setVisibility(View.GONE);
				email.setVisibility(View.GONE);
				phone.setVisibility(View.GONE);
				fax.setVisibility(View.GONE);
				date.setVisibility(View.GONE);
				startdate.setVisibility(View.GONE);
				enddate.setVisibility(View.GONE);
				
				name.setText(title);
				shortdesc.setText(description);

				// Picasso loads each image asynchronously into its image view, so the panel shows
				// before the images arrive.
				Picasso.with(getBaseContext()).load(KartenDatenImage)
						.into(imageView1);

				imageView1.setVisibility(View.VISIBLE);

				Picasso.with(getBaseContext()).load(KartenDatenBannerImage)
						.into(imageView2);

				// Show the long description as HTML in the WebView
					webview = (WebView) findViewById(R.id.webView1);
                    WebSettings settings = webview.getSettings();
                    settings.setDefaultTextEncodingName("utf-8");

                    // Turns escaped markup back into tags so the WebView renders it; for example
                    // "&lt;p&gt;Text&lt;/p&gt;" becomes "<p>Text</p>". The CDATA wrapper is
                    // removed only when it has a space inside each end, as the two literals
                    // require.
                    KartenDatenLongDescription = KartenDatenLongDescription.replace("<![CDATA[ ","").replace(" ]]>","");
                    KartenDatenLongDescription = KartenDatenLongDescription.replace("&lt;p&gt;","<p>").replace("&lt;/p&gt;","</p>");
                    KartenDatenLongDescription = KartenDatenLongDescription.replace("&lt;em&gt;","<em>").replace("&lt;/em&gt;","</em>");
                    KartenDatenLongDescription = KartenDatenLongDescription.replace("&lt;br /&gt;","<br />");

                    // For this one origin the title is placed first as an h1 heading, which the
                    // style block added below formats.
                    if (KartenDatenOrigin.equals("ECHT Wiesbaden")) {
                        KartenDatenLongDescription = "<h1>"+KartenDatenTitle+"</h1>" + KartenDatenLongDescription;
                    }

                    Log.e("Kartendaten", "KartenDatenOrigin: " + KartenDatenOrigin + ", KartenDatenTitle: " + KartenDatenTitle);
					Log.e("Kartendaten", "KartenDatenLongDescription: "	+ KartenDatenLongDescription);

                    KartenDatenLongDescription = "<style>h1{font-size: 22px; color: #666666;}</style>" + KartenDatenLongDescription;
                    // The base URL is null, so relative links in the text have no base. Setting a
                    // WebViewClient keeps link loading inside this WebView instead of handing it
                    // to another app.
                    webview.loadDataWithBaseURL(null, KartenDatenLongDescription, "text/html", "utf-8", null);
					webview.setWebViewClient(new WebViewClient());
					webview.setVisibility(View.VISIBLE);
					// For these extras the long panel shows the WebView instead of the plain name
					// and long description views that onMarkerClick uses.
					nameLd.setVisibility(View.GONE);
					longdesc.setVisibility(View.GONE);
					buttonContact.setVisibility(View.GONE);
					buttonKalender.setVisibility(View.GONE);


				if (KartenDatenLat != null) {
					btnRoute.setVisibility(View.VISIBLE);
				} else {
					btnRoute.setVisibility(View.GONE);
				}
				btnMore.setVisibility(View.VISIBLE);

				fragmentSd.setVisibility(View.VISIBLE);

                    
			}
		}
	}


    /**
     * Builds the listener that runs after each camera change. It measures the distance in metres
     * from the map centre to a fixed reference point with Location.distanceTo and compares zoom
     * and distance to the thresholds below.
     */
    private GoogleMap.OnCameraChangeListener getCameraChangeListener() {
        return new GoogleMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition position) {
                // showRWWMarkers uses the same reference point and repeats the 19.4 zoom and 400 m
                // test itself, so the values in both places must match.
                Location weinwoche = new Location("Weinwoche");
                weinwoche.setLatitude(50.0821);
                weinwoche.setLongitude(8.2420);

                Location mapCenter = new Location("MapCenter");
                mapCenter.setLatitude(map.getCameraPosition().target.latitude);
                mapCenter.setLongitude(map.getCameraPosition().target.longitude);
                float distance = mapCenter.distanceTo(weinwoche);

                // Show the legend only when zoomed in close to the wine festival area
                if (map.getCameraPosition().zoom > 17 && distance < 400 && RWWchecked) {
                	legende.setVisibility(View.VISIBLE);
                } else {
                	legende.setVisibility(View.INVISIBLE);	
                }
                
                // Above zoom 19.4 and within 400 m, showRWWMarkers draws once and then skips while
                // visibleMarkersRWW is not empty. Leaving that range while markers are drawn
                // removes them all; zooming from 19.5 to 19 clears them, for example. RWWonMap
                // becomes false even when the map was already empty.
                if (map.getCameraPosition().zoom > 19.4 && distance < 400 && RWWchecked) {
                	showRWWMarkers();
                } else if (RWWonMap == true) {
					if (visibleMarkersRWW.size() > 0) { Log.e("Marker","visibleMarkersRWW > 0");
						for (int i = 0; i < markerListRWW.size(); i++) {
							MapMarker myMarker = markerListRWW.get(i);
							visibleMarkersRWW.get(myMarker.getId()).remove();
							visibleMarkersRWW.remove(myMarker.getId());
						}
					} else {Log.e("Marker","visibleMarkersRWW = 0");
					}
					RWWonMap = false;
                }
            }
        };
    }

    /**
     * This method checks zoom and distance itself. A checkbox click while zoomed out draws
     * nothing, and the camera listener draws the markers later. Markers already drawn are not
     * drawn again.
     */
    private void showRWWMarkers() {
        Location weinwoche = new Location("Weinwoche");
        weinwoche.setLatitude(50.0821);
        weinwoche.setLongitude(8.2420);

        Location mapCenter = new Location("MapCenter");
        mapCenter.setLatitude(map.getCameraPosition().target.latitude);
        mapCenter.setLongitude(map.getCameraPosition().target.longitude);
        float distance = mapCenter.distanceTo(weinwoche);

        // For example, zoom 19.5 at 150 m with nothing drawn passes the test; zoom 19.4 exactly
        // fails, because the comparison is strict. The records are loaded fresh each time the set
        // is drawn.
        if (map.getCameraPosition().zoom > 19.4 && distance < 400 && visibleMarkersRWW.isEmpty()) {
            final ContentDatabaseHandler contentDb = new ContentDatabaseHandler(getApplicationContext());
            markerListRWW = contentDb.getMarker("Rheingauer Weinwoche");
            sqliteIds = new String[markerListRWW.size()];

            for (int i = 0; i < markerListRWW.size(); i++) {
                MapMarker mapMarker = markerListRWW.get(i);
                LatLng LATLON = new LatLng(mapMarker.getLat(), mapMarker.getLon());

                Bitmap bmp = null;
                // Each icon is the marker's subcategory text painted onto a bitmap resource.
                // Anchor 0.5, 0.5 centres the image on the stand position instead of the default
                // bottom-centre anchor.
                bmp = drawTextToBitmap(mapMarker.getSubCategory());

                Marker myMarker = map.addMarker(new MarkerOptions().position(LATLON).title(mapMarker.getTitle())
                        .snippet(String.valueOf(mapMarker.getId()))
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(bmp)));
                // Keyed by database id, so the removal loops can look up each marker from
                // markerListRWW.
                visibleMarkersRWW.put(mapMarker.getId(), myMarker);
            }
            RWWonMap = true;
        }
    }

    /**
     * Must run before the other shape methods and before any findMapShape lookup, because they all
     * work on the shapes list it fills.
     */
    private void loadShapes(GoogleMap map) {
        KMLParser parser = new KMLParser(this, R.xml.weinwoche);
        shapes = parser.loadFile();
        MapShapesManager shapesManager = new MapShapesManager(shapes, map);
        shapesManager.applyShapesToMap();
    }

    /**
     * Each call builds a new manager over the same shapes list and map.
     */
    private void removeShapes(GoogleMap map) {
        KMLParser parser = new KMLParser(this, R.xml.weinwoche); //TODO: single instance of KMLParser
        MapShapesManager shapesManager = new MapShapesManager(shapes, map);
        shapesManager.removeShapesFromMap();
    }
    
    private void showShapes(GoogleMap map) {
        KMLParser parser = new KMLParser(this, R.xml.weinwoche); //TODO: single instance of KMLParser
        MapShapesManager shapesManager = new MapShapesManager(shapes, map);
        shapesManager.showShapes();
    }

    private void hide3DBuildingsView(GoogleMap map) {
    }

    /**
     * Called with the tapped checkbox and its tag. It picks an icon for the category, loads that
     * category's markers, and adds or removes them by the box's checked state. The sights category
     * is handled apart: its markers are drawn per sub category through showSubMarker, and the loop
     * below only unchecks the sub boxes.
     */
    public void showMarker(View view, String category) {
        CheckBox cb = (CheckBox)view;
        boolean checked = cb.isChecked();
        // getIdentifier returns 0 when no drawable has that name. The final else gives categories
        // without their own icon the events icon.
        int markerIcon = 0;
        // Set Marker Icons
		if (category.equals("Kulturpfad")) {
            markerIcon = getResources().getIdentifier("marker_kulturpfad_30", "drawable", "com.cytalio.wiesbadenPlus");
        } else if (category.equals("Sehenswürdigkeiten")) {
            markerIcon = getResources().getIdentifier("marker_sehenswert", "drawable", "com.cytalio.wiesbadenPlus");
        } else if (category.equals("Veranstaltungen")) {
            markerIcon = getResources().getIdentifier("marker_events_30", "drawable", "com.cytalio.wiesbadenPlus");
        } else if (category.equals("Parkhäuser")) {
            markerIcon = getResources().getIdentifier("marker_parkhaus_30", "drawable", "com.cytalio.wiesbadenPlus");
        } else if (category.equals("Einkaufsführer")) {
            markerIcon = getResources().getIdentifier("marker_shopping_30", "drawable", "com.cytalio.wiesbadenPlus");
        } else if (category.equals("ECHT Wiesbaden")) {
            markerIcon = getResources().getIdentifier("marker_ewi_30", "drawable", "com.cytalio.wiesbadenPlus");
        } else if (category.equals("Toiletten")) {
			markerIcon = getResources().getIdentifier("marker_toiletten_30", "drawable", "com.cytalio.wiesbadenPlus");
		} else if (category.equals("Stadtfest")) {
			markerIcon = getResources().getIdentifier("marker_stadtfest_30", "drawable", "com.cytalio.wiesbadenPlus");
		} else {
            markerIcon = getResources().getIdentifier("marker_events_30", "drawable", "com.cytalio.wiesbadenPlus");
        }
        
        // Checking sights switches on and draws each sub category that is not already on. It
        // passes the main checkbox, so showSubMarker sees checked as true. setChecked does not
        // fire the sub box listeners, so each set is drawn once here. Unchecking removes all six
        // sets, which expects each of them to be drawn at that point.
        if (category.equals("Sehenswürdigkeiten")){
        		if (checked == true) {
                    if (!checkBoxBauwerk.isChecked())
                    {
                        checkBoxBauwerk.setChecked(true);
                        showSubMarker(view, "bauwerk");
                    }
                    if (!checkBoxStrasse.isChecked())
                    {
                        checkBoxStrasse.setChecked(true);
                        showSubMarker(view, "strasse");
                    }
                    if (!checkBoxChurch.isChecked())
                    {
                    	checkBoxChurch.setChecked(true);
                		showSubMarker(view, "church");
                    }
                    if (!checkBoxMonument.isChecked())
                    {
                    	checkBoxMonument.setChecked(true);
                    	showSubMarker(view, "monument");
                    }
                    if (!checkBoxMuseum.isChecked())
                    {
                        checkBoxMuseum.setChecked(true);
                        showSubMarker(view, "museum");
                    }
                    if (!checkBoxParkanlage.isChecked())
                    {
                        checkBoxParkanlage.setChecked(true);
                        showSubMarker(view, "parkanlage");
                    }
                } else {
                	showSubMarker(view, "bauwerk");
                	showSubMarker(view, "strasse");
                	showSubMarker(view, "church");
                	showSubMarker(view, "monument");
                	showSubMarker(view, "museum");
                	showSubMarker(view, "parkanlage");
                    ((TextView) view).setTextColor(0xaa000000);
                }
        	}
        
        // The category's markers are read from the database on every click, both to add them and
        // to remove them.
        final ContentDatabaseHandler contentDb = new ContentDatabaseHandler(getApplicationContext());
        List<MapMarker> markerList = contentDb.getMarker(category);
        sqliteIds = new String[markerList.size()];
        
        
        
        
        for (int i = 0; i < markerList.size(); i++) {
            MapMarker mapMarker = markerList.get(i);
            LatLng LATLON = new LatLng(mapMarker.getLat(), mapMarker.getLon());
            
            
    		if (category.equals("Sehenswürdigkeiten")) {
            	// Pattern.quote is needed because split takes a regular expression, in which a
            	// bare dot matches any character. A subcategory such as "church.x" gives the icon
            	// name marker_church_30.
            	String[] IconArray = mapMarker.getSubCategory().split(Pattern.quote("."));
            	markerIcon = getResources().getIdentifier("marker_"+IconArray[0]+"_30", "drawable", "com.cytalio.wiesbadenPlus");
            	
                // Unchecking sights also clears all six sub boxes. This sits inside the loop, so
                // it only happens when the category has at least one marker.
                if (checked == false) {
                	checkBoxBauwerk.setChecked(false);
                	checkBoxStrasse.setChecked(false);
                	checkBoxChurch.setChecked(false);
                	checkBoxMonument.setChecked(false);
                	checkBoxParkanlage.setChecked(false);
                	checkBoxMuseum.setChecked(false);                	                
                }
            } else if (checked == true) {
                	
                    // The snippet holds the database id, which onMarkerClick parses back.
                    Marker myMarker = map.addMarker(new MarkerOptions()
                    		.position(LATLON)
                    		.title(mapMarker.getTitle())
                    		.snippet(String.valueOf(mapMarker.getId()))
                    		.icon(BitmapDescriptorFactory.fromResource(markerIcon))
                            );
                    visibleMarkers.put(mapMarker.getId(), myMarker);
                    
                    
                    
                } else {
                	// Removal expects the id to be in visibleMarkers, which holds when the same
                	// records were added on the earlier check. When the category has no markers
                	// the loop does not run, and the highlight colour set by the click stays.
                	visibleMarkers.get(mapMarker.getId()).remove();
                    visibleMarkers.remove(mapMarker.getId());
                    
                    ((TextView) view).setTextColor(0xaa000000);
                }
            }    
    }
        /**
         * Adds or removes the markers of one sub category by the checked state of the passed view.
         * That view is either the sub box itself or, when called from showMarker, the main sights
         * box. Each icon comes from the part of the marker's subcategory before the first dot.
         */
        public void showSubMarker(View view, String subcategory) {
            boolean checked = ((CheckBox)view).isChecked();
            final ContentDatabaseHandler contentDb = new ContentDatabaseHandler(getApplicationContext());
            List<MapMarker> markerList = contentDb.getSubMarker(subcategory);
            sqliteIds = new String[markerList.size()];
            
            // Runs before the loop: when this click left no sub box checked, the main sights box
            // is unchecked as well.
            checkChecked(view);
            
            for (int i = 0; i < markerList.size(); i++) {
                MapMarker mapMarker = markerList.get(i);
                LatLng LATLON = new LatLng(mapMarker.getLat(), mapMarker.getLon());
                
                
        		
                	String[] IconArray = mapMarker.getSubCategory().split(Pattern.quote("."));
                	int markerIcon2 = getResources().getIdentifier("marker_"+IconArray[0]+"_30", "drawable", "com.cytalio.wiesbadenPlus");
                	
                    if (checked == true) {
                    	
                        Marker myMarker2 = map.addMarker(new MarkerOptions()
                        		.position(LATLON)
                        		.title(mapMarker.getTitle())
                        		.snippet(String.valueOf(mapMarker.getId()))
                        		.icon(BitmapDescriptorFactory.fromResource(markerIcon2))
                                );
                        visibleMarkersSights.put(mapMarker.getId(), myMarker2);
                        
                        // After adding, if all six sub boxes are checked, the main box is checked
                        // with setChecked. That does not fire its listener, so no markers are
                        // drawn twice.
                        if ((checkBoxBauwerk.isChecked()) && (checkBoxChurch.isChecked()) &&
                        		(checkBoxMonument.isChecked()) && (checkBoxMuseum.isChecked()) &&
                        		(checkBoxParkanlage.isChecked()) && (checkBoxStrasse.isChecked())) 
                        {
                        	LinearLayout leftCol2 = (LinearLayout) findViewById(R.id.markerSelectLeftCol);
                        	((CheckBox) leftCol2.findViewWithTag("Sehenswürdigkeiten")).setChecked(true);
                        }
                        
                        
                    } else {
                    	// Expects the id to be present, which holds when this sub set was drawn
                    	// before being unchecked.
                    	visibleMarkersSights.get(mapMarker.getId()).remove();
                        visibleMarkersSights.remove(mapMarker.getId());
                        
                        ((TextView) view).setTextColor(0xaa000000);
                    	
                	
                
                }
            }
        }
        
        // Unchecks the main sights checkbox when no sub category is checked
        private void checkChecked(View view) {
        	if (checkBoxBauwerk.isChecked() || checkBoxChurch.isChecked() ||
        			checkBoxMonument.isChecked() || checkBoxMuseum.isChecked() ||
        			checkBoxParkanlage.isChecked() || checkBoxStrasse.isChecked()
        			)
            {
        	} else {
        		// setChecked does not run the main box's listener, so nothing is removed here; the
        		// sub sets were already removed by their own clicks.
        		LinearLayout leftCol2 = (LinearLayout) findViewById(R.id.markerSelectLeftCol);
            	((CheckBox) leftCol2.findViewWithTag("Sehenswürdigkeiten")).setChecked(false);
            }
        }

	/**
	 * Adds the actions from the menu resource, including the filter action handled below.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.kartenansicht_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		switch (item.getItemId()) {
		case R.id.action_filter:
			// The filter action toggles the category panel, and isPanelShown tracks which state it
			// is in.
			if (!isPanelShown) {
				// Show the panel
				hiddenPanel.setVisibility(View.VISIBLE);
				isPanelShown = true;
			} else {
				// Hide the Panel
				hiddenPanel.setVisibility(View.INVISIBLE);
				isPanelShown = false;
			}
			break;
		default:
			// Other items, such as the home-up button enabled in onCreate, get the default
			// handling.
			return super.onOptionsItemSelected(item);
		}
		return true;
		
	}

	/**
	 * Fills both panels from the database record of the tapped marker, found by the id in its
	 * snippet. Returning true stops the map's default reaction of moving the camera and opening
	 * the info window.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		TextView name = (TextView) findViewById(R.id.name);
		TextView nameLd = (TextView) findViewById(R.id.nameLd);
		TextView shortdesc = (TextView) findViewById(R.id.shortdesc);
		TextView longdesc = (TextView) findViewById(R.id.longdesc);
		TextView lat = (TextView) findViewById(R.id.lat);
		TextView lon = (TextView) findViewById(R.id.lon);
		TextView streetTV = (TextView) findViewById(R.id.street);
		TextView cityTV = (TextView) findViewById(R.id.city);
		TextView plzTV = (TextView) findViewById(R.id.plz);
		TextView emailTV = (TextView) findViewById(R.id.email);
		TextView phoneTV = (TextView) findViewById(R.id.phone);
		TextView faxTV = (TextView) findViewById(R.id.fax);
		TextView dateTV = (TextView) findViewById(R.id.date);
		TextView startdateTV = (TextView) findViewById(R.id.startdate);
		TextView enddateTV = (TextView) findViewById(R.id.enddate);

		name.setText(marker.getTitle());
		nameLd.setText(marker.getTitle());

		// Integer.parseInt throws on a snippet that is not a number; each marker added here stores
		// its id there.
		int markerID = Integer.parseInt(marker.getSnippet());
        ContentDatabaseHandler contentDb = new ContentDatabaseHandler(getApplicationContext());
		MapMarker mapMarker = contentDb.getMarkerFromID(markerID);

		String description = mapMarker.getDescription();
		String shortDescription = description;

		// Toilets keep the full text and limit the view to two lines. Other descriptions over 100
		// characters are cut to 97 characters plus "..", so a 150-character description shows as
		// 99 characters.
		if (mapMarker.getCategory().equals("Toiletten")) {
            shortdesc.setMaxLines(2);
		} else {
    		if (description.length() > 100) {
    			shortDescription = description.substring(0, 97) + "..";
    		}
		}
        shortdesc.setText(shortDescription);
		longdesc.setText(description);
		
		lat.setText(mapMarker.getLat() + "");
		lon.setText(mapMarker.getLon() + "");
		
		View btnRoute = findViewById(R.id.buttonRoute);
		btnRoute.setVisibility(View.VISIBLE);
		
		// The getters are expected to return non-null strings, since equals is called on them. An
		// empty string hides the field; a field hidden for an earlier marker shows again.
		for (View field : new View[] { streetTV, plzTV, cityTV, emailTV, phoneTV, faxTV, dateTV, startdateTV, enddateTV })
			field.setVisibility(View.VISIBLE);
		String street = mapMarker.getStreet();
		streetTV.setText(street);
		if (street.equals("")) {
			streetTV.setVisibility(View.GONE);
		}
		
		String plz = mapMarker.getPlz();
		plzTV.setText(plz);
		if (plz.equals("")) {
			plzTV.setVisibility(View.GONE);
		}
		
		String city = mapMarker.getCity();
		cityTV.setText(city);
		if (city.equals("")) {
			cityTV.setVisibility(View.GONE);
		}
		
		emailTV.setText(mapMarker.getEmail());
		if (mapMarker.getEmail().equals("")) {
			emailTV.setVisibility(View.GONE);
		}
		
		phoneTV.setText(mapMarker.getPhone());
		if (mapMarker.getPhone().equals("")) {
			phoneTV.setVisibility(View.GONE);
		}
		
		faxTV.setText(mapMarker.getFax());
		if (mapMarker.getFax().equals("")) {
			faxTV.setVisibility(View.GONE);
		}
		
		String date = mapMarker.getDate();
		dateTV.setText(date);
		String startdate = mapMarker.getStartdate();
		startdateTV.setText(startdate);
		String enddate = mapMarker.getEnddate();
		enddateTV.setText(enddate);
		
		if (date.equals("")) {
			dateTV.setVisibility(View.GONE);
		}
		if (startdate.equals("")) {
			startdateTV.setVisibility(View.GONE);
		}
		if (enddate.equals("")) {
			enddateTV.setVisibility(View.GONE);
		}

		String imageSD = mapMarker.getImageSD();
		String imageSDURL = "";
		String imageLDURL = "";

		// Chooses the image base path by category; the festival and RWW records already hold a
		// full URL. Categories not listed keep an empty URL, and the else branch below hides both
		// images.
		if (mapMarker.getCategory().equals("Kulturpfad")) {
			imageSDURL = "http://media.example/images/kulturpfad/app-images/" + imageSD;
		} else if (mapMarker.getCategory().equals("Veranstaltungen")) {
			imageSDURL = "http://media.example/images/events/" + imageSD;
			// The large event image uses the same name with "_T" changed to "_S"; "a_T.jpg" gives
			// "a_S.jpg". Every "_T" in the whole URL is replaced.
			imageLDURL = imageSDURL.replace("_T", "_S");
		} else if (mapMarker.getCategory().equals("Einkaufsführer")) {
			imageSDURL = "http://media.example/images/events/" + imageSD;
		} else if (mapMarker.getCategory().equals("Sehenswürdigkeiten")) {
			imageSDURL = "http://media.example/images/events/" + imageSD;
		} else if (mapMarker.getCategory().equals("ECHT Wiesbaden")) {
			imageSDURL = "http://media.example/images/ew/" + imageSD;
		} else if (mapMarker.getCategory().equals("Rheingauer Weinwoche")) {
			imageSDURL = imageSD;
		} else if (mapMarker.getCategory().equals("Stadtfest")) {
					imageSDURL = imageSD;
					Log.e("Image", "imageSD: " + imageSDURL);
		}
		final View fragmentSd = findViewById(R.id.fragmentSd);
    	final View fragmentLd = findViewById(R.id.fragmentLd);
		ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) findViewById(R.id.imageView2);
		
		if (mapMarker.getCategory().equals("Kulturpfad") || mapMarker.getCategory().equals("ECHT Wiesbaden")) {
			Picasso.with(getBaseContext()).load(imageSDURL).into(imageView1);
			Picasso.with(getBaseContext()).load(imageSDURL).into(imageView2);
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.VISIBLE);
		} else if (mapMarker.getCategory().equals("Veranstaltungen")) {
			Picasso.with(getBaseContext()).load(imageSDURL).into(imageView1);
			Picasso.with(getBaseContext()).load(imageLDURL).into(imageView2);
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.VISIBLE);
		} else if (mapMarker.getCategory().equals("Toiletten")) {
            // Toilets use two bundled drawables instead of loaded images.
            Resources resources = getResources();
            int picId = resources.getIdentifier("info_wc_t", "drawable", "com.cytalio.wiesbadenPlus");
            int picId2 = resources.getIdentifier("info_wc", "drawable", "com.cytalio.wiesbadenPlus");

            imageView1.setImageResource(picId);
            imageView2.setImageResource(picId2);
            imageView2.setScaleType(ImageView.ScaleType.FIT_START);
            imageView2.setBackgroundColor(Color.rgb(147, 147, 147));
            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
		} else if (mapMarker.getCategory().equals("Rheingauer Weinwoche")) {
					Picasso.with(getBaseContext()).load(imageSDURL).into(imageView1);
					imageView1.setVisibility(View.VISIBLE);
		} else if (mapMarker.getCategory().equals("Stadtfest")) {
					Picasso.with(getBaseContext()).load(imageSDURL).into(imageView1);
					Picasso.with(getBaseContext()).load(imageSDURL).into(imageView2);
					imageView1.setVisibility(View.VISIBLE);
					imageView2.setVisibility(View.VISIBLE);
		} else {
			imageView1.setVisibility(View.GONE);
			imageView2.setVisibility(View.GONE);
		}

		View buttonContact = findViewById(R.id.buttonContact);
		View buttonKalender = findViewById(R.id.buttonKalender);
		// The contact button appears when any of street, postcode or city is non-empty. The
		// non-short-circuit | evaluates all three, which makes no difference here.
		if (street.length() != 0 | plz.length() != 0 | city.length() != 0) {
			buttonContact.setVisibility(View.VISIBLE);
		} else {
			buttonContact.setVisibility(View.GONE);
		}
		
		// The calendar button appears when any date field is set, matching the cases that
		// addCalendar handles.
		if (date.length() == 0 && startdate.length() == 0 && enddate.length() == 0) {
			buttonKalender.setVisibility(View.GONE);
		} else {
			buttonKalender.setVisibility(View.VISIBLE);
		}
		// Switches the long panel back from the WebView used for extras to the plain text views,
		// and shows only the short panel.
		webview = (WebView) findViewById(R.id.webView1);
		webview.setVisibility(View.GONE);
		nameLd.setVisibility(View.VISIBLE);
		longdesc.setVisibility(View.VISIBLE);
		fragmentLd.setVisibility(View.GONE);
		fragmentSd.setVisibility(View.VISIBLE);
		
		
		
		TextView parkingplaces = (TextView) findViewById(R.id.parkingplaces);
		// Free places are looked up by marker title on each tap. getFreePlaces returns 0 both when
		// no entry matches and when parsing fails, so "0 freie Plätze" can mean either.
		if (mapMarker.getCategory().equals("Parkhäuser")){
			int freePlaces = getFreePlaces(mapMarker.getTitle());
			parkingplaces.setText(freePlaces + " freie Plätze");
			parkingplaces.setVisibility(View.VISIBLE);
		} else {
			parkingplaces.setVisibility(View.GONE);
		}
		
		// Anzeige nur Auf RWW aktiviert
		if (mapMarker.getCategory().equals("Rheingauer Weinwoche")) {
			// For RWW the more button is hidden and the panel moves to the top with a 20 px
			// margin, as in onCreate.
			View btnMore = findViewById(R.id.buttonInfo);
			btnMore.setVisibility(View.GONE);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fragmentSd.getLayoutParams();
			params.topMargin = 20;
			params.leftMargin = lp.leftMargin;
			params.rightMargin = lp.rightMargin;
    		fragmentSd.setLayoutParams(params);

            LatLng position = marker.getPosition();
            MapShapesManager shapesManager = new MapShapesManager(shapes, map);
            // The old highlight is switched off first, so the toggle after the lookup always
            // selects the new polygon, even when it is the same one as before.
            if (findMapShape != null) {
                ((PolygonMapShape) findMapShape).setSelected(false);
            }
            findMapShape = shapesManager.findMapShape(position);
            if (findMapShape instanceof PolygonMapShape) {
                ((PolygonMapShape) findMapShape).setSelected(!((PolygonMapShape) findMapShape).isSelected());
            }

        } else {
        	// Other categories put the panel back at the bottom with a 30 px bottom margin,
        	// undoing the top placement that an RWW tap may have set.
        	View btnMore = findViewById(R.id.buttonInfo);
        	btnMore.setVisibility(View.VISIBLE);
        	
        	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fragmentSd.getLayoutParams();
			params.topMargin = 0;
			params.bottomMargin = 30;
			params.leftMargin = lp.leftMargin;
			params.rightMargin = lp.rightMargin;
    		fragmentSd.setLayoutParams(params);
		}
		

		return true;
	}
	

	
	/**
	 * Starts this map activity with an intent without extras, so onCreate takes the default path
	 * with the five categories and the overview zoom.
	 */
	public void gotoKartenansicht(View view) {
		Intent intent = new Intent(this, KartenansichtActivity.class);
		startActivity(intent);
	}

	public void gotoHilfe(View view) {
		Intent intent = new Intent(this, HilfeActivity.class);
		startActivity(intent);
	}

	public void gotoImpressum(View view) {
		Intent intent = new Intent(this, ImpressumActivity.class);
		startActivity(intent);
	}

	/**
	 * Hides the filter panel and clears the flag, so the next filter action shows the panel again.
	 */
	public void auswahlBeenden(View view) {
		hiddenPanel.setVisibility(View.INVISIBLE);
		isPanelShown = false;
	}

	/**
	 * Draws a driving route from the device location to the given point. Nothing happens while the
	 * map has no current location. The route's points are added in order, so the polyline follows
	 * the route.
	 */
	public void routeBerechnen(double lat, double lon) {
		// Erst man gucken ob Positionsservice aktiv ist.
		if (map.getMyLocation() != null) {
			// Vorherige Route entfernen, wenn es vor kommt.
			if (polyline != null) {
				polyline.remove();
				polyline = null;
			}

			// Momentane Position bekommen.
			Location mCurrentLocation = map.getMyLocation();

			// Zu LatLng wandeln
			LatLng myPos = new LatLng(mCurrentLocation.getLatitude(),
					mCurrentLocation.getLongitude());

			LatLng markerPos = new LatLng(lat, lon);

			

			// Erstellt PolylineOptions
			polylineOptions = new PolylineOptions();

			// The line uses the rot colour resource and a width of 5 px.
			polylineOptions.color(getResources().getColor(R.color.rot));

			polylineOptions.width(5);

			// Route helper
			mapGetRoute md = new mapGetRoute();

			// Gets Document with route
			Document doc = md.getDocument(myPos, markerPos,
					"driving");

			// Arraylist definieren
			ArrayList<LatLng> directionPoint;

			// Daten aus der Arraylist,die mit der Funktion getDirection()
			// bekommen hat, speichert man in die PolylineOption ab
			directionPoint = md.getDirection(doc);

			// Das Array durch laufen lassen
			for (int i = 0; i < directionPoint.size(); i++) {
				// Jeden Punkt in die polylineOptions einfügen
				polylineOptions.add(directionPoint.get(i));
			}

			// Aus den PolylineOptions die Linie auf der Karte zeichnen
			polyline = map.addPolyline(polylineOptions);

		}
	}

	/**
	 * Saves the contact with one batch of ContactsContract inserts: a raw contact row first, then
	 * name, phone, postal and email data rows that refer back to it. The toast appears only when
	 * applyBatch succeeds; on RemoteException or OperationApplicationException the stack trace is
	 * printed and nothing is shown.
	 */
	public void addContact(String name, String street2, String plz,
			String city, String email, String phone, String fax) {
		// Turns the HTML entity for ß in the street text back into the character.
		String street = street2.replace("&szlig;", "ß");

		// Neuer Eintrag wird in RawContacts angelegt; alle Daten werden
		// danach per Referenz auf diesen Eintrag in ContactsContract.Data gespeichert
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		// This is the index of the raw contact insert in ops, 0 here because the list is still
		// empty. withValueBackReference replaces it with the id that insert produces, so the value
		// must be read before the first add and that insert must stay first.
		int rawContactID = ops.size();
		// Hinzufügen neuer Kontakte an das Ende von RawContacts. Aufpassen!
		// Account Name und Type muss null gesetzt werden und nach dem .build()
		// muss es in eine ArrayList abgespeichert werden!
		ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
				.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
				.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());

		// Name
		ops.add(ContentProviderOperation
		// referencing raw_contact_id is important
				.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(
						ContactsContract.Data.RAW_CONTACT_ID,
								rawContactID)
				.withValue(
						ContactsContract.Data.MIMETYPE,
						ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
				.withValue(
						ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
						name).build());

		// Telefon
		ops.add(ContentProviderOperation
				.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(
						ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
								rawContactID)
				.withValue(
						ContactsContract.Data.MIMETYPE,
						ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
				.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
				.withValue(ContactsContract.CommonDataKinds.Email.TYPE,
						ContactsContract.CommonDataKinds.Phone.TYPE_MAIN)
				.build());

		// Adresse

		ops.add(ContentProviderOperation
				.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
								rawContactID)
				.withValue(ContactsContract.Data.MIMETYPE,ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
				.withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET,street)
				.withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,plz)
				.withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY,city).build());
		
		// E-mail

		ops.add(ContentProviderOperation
				.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(
						ContactsContract.Data.RAW_CONTACT_ID,
								rawContactID)
				.withValue(
						ContactsContract.Data.MIMETYPE,
						ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
				.withValue(ContactsContract.CommonDataKinds.Email.DATA, email)
				.withValue(ContactsContract.CommonDataKinds.Email.TYPE,ContactsContract.CommonDataKinds.Email.TYPE_WORK)
				.build());

		try {
			getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
			Toast.makeText(getBaseContext(),
					"Kontakt zum Adressbuch hinzugefügt", Toast.LENGTH_SHORT)
					.show();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens an all-day event in the calendar editor through ACTION_EDIT with the event item type.
	 * Times come from day.month.year strings in three cases checked in order. A later putExtra
	 * replaces an earlier value for the same key, so a single date wins over start and end when
	 * both are set. With no dates at all, no times are put.
	 */
	public void addCalendar(String name, String longdesc, String date,
			String startdate, String enddate, String street, String plz,
			String city) {
		Intent intent = new Intent(Intent.ACTION_EDIT);
		intent.setType("vnd.android.cursor.item/event");

		// Startdate angegeben, Enddate angegeben
		if (startdate.length() != 0 && enddate.length() != 0) {
			// With both start and end, the begin is the start day and the end is the day after the
			// end date. Each key is put twice, and the second put replaces it with the same value.
			intent.putExtra("beginTime", formatStartdate(startdate)
					.getTimeInMillis());
			intent.putExtra("endTime", formatEnddate(enddate).getTimeInMillis());
			intent.putExtra("beginTime", formatStartdate(startdate)
					.getTimeInMillis());
			intent.putExtra("endTime", formatEnddate(enddate).getTimeInMillis());
		}

		// Startdate angegeben, Enddate nicht angegeben
		if (startdate.length() != 0 && enddate.length() == 0) {
			// A start date alone becomes a one-day event: the end is formatEnddate of the start,
			// which is the following day.
			intent.putExtra("beginTime", formatStartdate(startdate)
					.getTimeInMillis());
			intent.putExtra("endTime", formatEnddate(startdate)
					.getTimeInMillis());
			intent.putExtra("beginTime", formatStartdate(startdate)
					.getTimeInMillis());
			intent.putExtra("endTime", formatEnddate(startdate)
					.getTimeInMillis());
		}
		// Einzelnes Datum angegeben
		if (date.length() != 0) {
			// The single date is checked last, so when it is set its times replace any set by the
			// branches above.
			intent.putExtra("beginTime", formatStartdate(date).getTimeInMillis());
			intent.putExtra("endTime", formatEnddate(date).getTimeInMillis());
			intent.putExtra("beginTime", formatStartdate(date).getTimeInMillis());
			intent.putExtra("endTime", formatEnddate(date).getTimeInMillis());
		}

		intent.putExtra("allDay", true);
		intent.putExtra("title", name);
		intent.putExtra("description", longdesc);
		// Joins the parts as "street, postcode city"; street "A", postcode "1" and city "B" give
		// "A, 1 B".
		intent.putExtra("eventLocation", street + ", " + plz + " " + city);
		startActivity(intent);
	}
	

	
	/**
	 * Parses "day.month.year" into a calendar at midnight of that day in the default time zone.
	 * The month is lowered by one because GregorianCalendar months start at 0, so the parts 3 and
	 * 4 give day 3 and month index 3. Throws when there are fewer than three parts or a part is
	 * not numeric.
	 */
	public GregorianCalendar formatStartdate(String startdate) {
		String[] startdateArray = startdate.split(Pattern.quote("."));
		Integer startdateYear = Integer.parseInt(startdateArray[2]);
		Integer startdateMonth = Integer.parseInt(startdateArray[1]);
		Integer startdateDay = Integer.parseInt(startdateArray[0]);
		GregorianCalendar startdatex = new GregorianCalendar(startdateYear,
				startdateMonth - 1, startdateDay);
		return startdatex;
	}

	/**
	 * Parses the same way but adds one to the day, so the result is the start of the next day. The
	 * lenient calendar rolls over, so day 31 of month 12 becomes day 1 of month 1 in the next
	 * year.
	 */
	public GregorianCalendar formatEnddate(String enddate) {
		String[] enddateArray = enddate.split(Pattern.quote("."));
		Integer enddateYear = Integer.parseInt(enddateArray[2]);
		Integer enddateMonth = Integer.parseInt(enddateArray[1]);
		Integer enddateDay = Integer.parseInt(enddateArray[0]);
		GregorianCalendar enddatex = new GregorianCalendar(enddateYear,
				enddateMonth - 1, enddateDay + 1);
		return enddatex;
	}

	/**
	 * Parses like formatStartdate, without shifting the day.
	 */
	public GregorianCalendar formatDate(String date) {
		String[] dateArray = date.split(Pattern.quote("."));
		Integer dateYear = Integer.parseInt(dateArray[2]);
		Integer dateMonth = Integer.parseInt(dateArray[1]);
		Integer dateDay = Integer.parseInt(dateArray[0]);
		GregorianCalendar datex = new GregorianCalendar(dateYear,
				dateMonth - 1, dateDay);
		return datex;
	}

    /**
     * Reads the parking JSON, expected to hold an array "parking" of objects with "title" and
     * "places_available". It returns the places of the entry whose title equals the given one;
     * when several match, the last one wins. Returns 0 when no entry matches or a JSONException
     * occurs.
     */
    public int getFreePlaces(String title){
		int freePlaces = 0;
		
		JSONParser jParser = new JSONParser();
		JSONObject json = jParser.getJSONFromUrl("http://parking.example/wi_parking.php");
		
		try {
			JSONArray parking = json.getJSONArray("parking");
			// looping through all  parking
			for(int i = 0; i < parking.length(); i++){
				JSONObject p = parking.getJSONObject(i);
				
				// Titles must match exactly, including case and spacing, for the places to be
				// found.
				if (title.equals(p.getString("title"))){
					freePlaces =  p.getInt("places_available");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		return freePlaces;
	}
    
    /**
     * Creates the six sub category checkboxes in the left column. Each is tagged with the
     * lowercase key that showSubMarker passes to getSubMarker, and each click is routed to
     * showSubMarker.
     */
    public void getSubCategoryCheckboxes() {
    	LinearLayout leftCol = (LinearLayout) findViewById(R.id.markerSelectLeftCol);    	
        checkBoxBauwerk = new CheckBox(this);
        checkBoxBauwerk.setTag("bauwerk");
        checkBoxBauwerk.setText("Bauwerk");
        checkBoxBauwerk.setTextSize(16);
        checkBoxBauwerk.setTextColor(0xaa000000);    
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
            // All six boxes share this one params object. Its 30 px left margin indents them under
            // the main sights box.
            params.leftMargin = 30;
            leftCol.addView(checkBoxBauwerk,params);
        
        checkBoxBauwerk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
			((TextView) v).setTextColor(0xff003061);
          
            showSubMarker(v, "bauwerk");
        	}});
        
        checkBoxParkanlage = new CheckBox(this);
        checkBoxParkanlage.setTag("parkanlage");
        checkBoxParkanlage.setText("Parkanlage");
        checkBoxParkanlage.setTextSize(16);
        checkBoxParkanlage.setTextColor(0xaa000000);
        leftCol.addView(checkBoxParkanlage,params);
        
        checkBoxParkanlage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
			((TextView) v).setTextColor(0xff003061);
          
           showSubMarker(v, "parkanlage");
        	}});
        
        checkBoxChurch = new CheckBox(this);
        checkBoxChurch.setTag("church");
        checkBoxChurch.setText("Kirche");        
        checkBoxChurch.setTextSize(16);
        checkBoxChurch.setTextColor(0xaa000000);
        leftCol.addView(checkBoxChurch,params);
        
        checkBoxChurch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
			((TextView) v).setTextColor(0xff003061);
          
        	showSubMarker(v, "church");
        	}});
        
        checkBoxMonument = new CheckBox(this);
        checkBoxMonument.setTag("monument");
        checkBoxMonument.setText("Monument");    
        checkBoxMonument.setTextSize(16);
        checkBoxMonument.setTextColor(0xaa000000);
        // addView with params applies the shared indented params and replaces the weighted params
        // set just before.
        checkBoxMonument.setLayoutParams(new LinearLayout.LayoutParams(
           	     LinearLayout.LayoutParams.WRAP_CONTENT,
           	     LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        leftCol.addView(checkBoxMonument,params);
        
        checkBoxMonument.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
			((TextView) v).setTextColor(0xff003061);
      
        	showSubMarker(v, "monument");
        	}});
        
        checkBoxMuseum = new CheckBox(this);
        checkBoxMuseum.setTag("museum");
        checkBoxMuseum.setText("Museum");      
        checkBoxMuseum.setTextSize(16);
        checkBoxMuseum.setTextColor(0xaa000000);
        checkBoxMuseum.setLayoutParams(new LinearLayout.LayoutParams(
	        	     LinearLayout.LayoutParams.WRAP_CONTENT,
	        	     LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        leftCol.addView(checkBoxMuseum,params);
        
        checkBoxMuseum.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
			((TextView) v).setTextColor(0xff003061);
      
        	showSubMarker(v, "museum");
        	}});
        
        checkBoxStrasse = new CheckBox(this);
        checkBoxStrasse.setTag("strasse");
        checkBoxStrasse.setText("Straße");       
        checkBoxStrasse.setTextSize(16);
        checkBoxStrasse.setTextColor(0xaa000000);
        checkBoxStrasse.setLayoutParams(new LinearLayout.LayoutParams(
 	        	     LinearLayout.LayoutParams.WRAP_CONTENT,
 	        	     LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        leftCol.addView(checkBoxStrasse,params);
        
        checkBoxStrasse.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
			((TextView) v).setTextColor(0xff003061);
            
           
          
        	showSubMarker(v, "strasse");	
        	}});
    }

    	/**
    	 * Paints the given text onto a copy of a drawable resource and returns the result. Returns
    	 * null if anything throws, for example when decodeResource returns null for a missing
    	 * resource and getConfig is then called on it.
    	 */
    	public Bitmap drawTextToBitmap(String mText) {
		    Bitmap bitmap;
		    try {
			Resources resources = getResources();
			// Density scales both the text size and the draw position; at density 2.0 the text
			// size 20 becomes 40 px.
			float scale = resources.getDisplayMetrics().density;	

			int markerIcon = getResources().getIdentifier("marker_transparent_40", "drawable", "com.cytalio.wiesbadenPlus");
			
			bitmap = BitmapFactory.decodeResource(resources, markerIcon);
			Bitmap.Config bitmapConfig =  bitmap.getConfig();
			// set default bitmap config if none
			if(bitmapConfig == null) {
			    bitmapConfig = Bitmap.Config.ARGB_8888;
			}	
			
			// resource bitmaps are imutable, 
			// so we need to convert it to mutable one
			bitmap = bitmap.copy(bitmapConfig, true);	
			
			Canvas canvas = new Canvas(bitmap);
			// new antialised Paint
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// text color - black
			paint.setColor(Color.rgb(0, 0, 0));
			// text size in pixels
			paint.setTextSize((int) (20 * scale));
			
			// draw text onto the Canvas
			Rect bounds = new Rect();
			paint.getTextBounds(mText, 0, mText.length(), bounds);
			// The position comes from the bitmap and text bounds and is scaled by density when
			// drawn. With a 40x40 bitmap, text 10 wide and 10 high and density 2, x = 30/6 = 5 and
			// y = 50/5 = 10, so the text is drawn at (10, 20). y is the text baseline.
			int x = (bitmap.getWidth() - bounds.width())/6;
			int y = (bitmap.getHeight() + bounds.height())/5;	
			
			canvas.drawText(mText, x * scale, y * scale, paint);
		    } catch (Exception e) {
			Log.e("Marker Error","Text Draw Error: "+mText);
			return null;
		    }
		    return bitmap;
    	}

	/**
	 * A tap on empty map closes both panels. While RWW markers are drawn it also switches the
	 * highlighted polygon off. findMapShape keeps the reference, so a later onMarkerClick
	 * deselects it again before it picks a new one.
	 */
	@Override
	public void onMapClick(LatLng latLng) {
		final View fragmentSd = findViewById(R.id.fragmentSd);
    	final View fragmentLd = findViewById(R.id.fragmentLd);
		fragmentSd.setVisibility(View.GONE);
    	fragmentLd.setVisibility(View.GONE);
		if (RWWonMap == true && findMapShape != null) {
			((PolygonMapShape) findMapShape).setSelected(false);
		}
	}

}
