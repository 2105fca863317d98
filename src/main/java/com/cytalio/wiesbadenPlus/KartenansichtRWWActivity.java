/*
 * Shows a Google map with shapes drawn from the R.xml.weinfest resource and one marker at a point
 * handed in through the starting Intent. onCreate does all the work in order. It takes the map
 * from the R.id.map fragment, registers this activity as marker click listener and draws the
 * shapes. It then reads the RWWdataLat, RWWdataLon and RWWdataTitle extras, places the marker and
 * moves the camera to it. The three goto methods only start other activities.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.cytalio.wiesbadenPlus.mapHelper.KMLParser;
import com.cytalio.wiesbadenPlus.mapHelper.MapShapesManager;
import com.cytalio.wiesbadenPlus.models.MapShape;

import java.util.List;

public class KartenansichtRWWActivity extends Activity implements
		GoogleMap.OnMarkerClickListener {
	private GoogleMap map;
	Polyline polyline;
	PolylineOptions polylineOptions;

	/**
	 * Start point for the camera; later in onCreate the camera is moved again, to the handed-in
	 * point.
	 */
	static final LatLng WIESBADEN = new LatLng(50.082054, 8.241377115);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kartenansicht_rww);

		// Show the Up button in the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map))
				.getMap();

		map.setMyLocationEnabled(true);
		map.setOnMarkerClickListener(this);
		hide3DBuildingsView(map);
		loadShapes(map);

		map.getUiSettings().setCompassEnabled(true);
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(WIESBADEN, 16f));
		map.animateCamera(CameraUpdateFactory.zoomTo(13), 2000, null);

		// API levels above 9 get a thread policy that permits everything, so disk or network work
		// on this thread raises no StrictMode penalty.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		Bundle extras = getIntent().getExtras();

		// All three extras must be present and both coordinates must parse as numbers: a missing
		// Bundle, a null string or text such as "abc" makes onCreate throw.
		String lat = extras.getString("RWWdataLat");
		String lon = extras.getString("RWWdataLon");
		String title = extras.getString("RWWdataTitle");

		Log.e("Status", "Übergebene Daten: " + title + ", lat: " + lat
				+ ", lon: " + lon);

		// The strings pass through float before LatLng widens them to double, so only about seven
		// significant digits survive; "50.082054" is held to within about 0.000002 degrees.
		LatLng LATLON = new LatLng(Float.parseFloat(lat), Float.parseFloat(lon));

		map.addMarker(new MarkerOptions().position(LATLON).title(title)
				.snippet("RWW")
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_winzer_2x)));

		map.moveCamera(CameraUpdateFactory.newLatLngZoom(LATLON, 16f));
		map.animateCamera(CameraUpdateFactory.zoomTo(18), 2000, null);

	}

	/**
	 * Builds MapShape objects from the weinfest XML resource and lets MapShapesManager add them to
	 * the given map, so it needs the map already obtained.
	 */
	private void loadShapes(GoogleMap map) {

		KMLParser kmlParser = new KMLParser(this, R.xml.weinfest);
		List<MapShape> mapShapes = kmlParser.loadFile();
		MapShapesManager mapShapesManager = new MapShapesManager(mapShapes, map);
		mapShapesManager.applyShapesToMap();
	}

	private void hide3DBuildingsView(GoogleMap map) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.kartenansicht_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	public void gotoKartenansicht(View view) {
		Intent i = new Intent(this, KartenansichtActivity.class);
		startActivity(i);
	}

	public void gotoHilfe(View view) {
		Intent i = new Intent(this, HilfeActivity.class);
		startActivity(i);
	}

	public void gotoImpressum(View view) {
		Intent i = new Intent(this, ImpressumActivity.class);
		startActivity(i);
	}

	@Override
	public boolean onMarkerClick(Marker arg0) {
		// Returning false lets the map run its default marker handling, which centres the marker
		// and opens its info window with title and snippet.
		return false;
	}

}
