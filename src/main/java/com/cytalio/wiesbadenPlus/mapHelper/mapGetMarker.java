/*
 * Reads the parking feed: it takes the JSON object returned for the parking URL, pulls the array
 * under the parking key and walks its entries, reading each entry's id and title and writing the
 * title to the error log. The instance field keeps the last parsed array between calls, and JSON
 * errors are caught and printed rather than thrown.
 */
package com.cytalio.wiesbadenPlus.mapHelper;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class mapGetMarker {

	private static final String TAG_ID = "id";
	private static final String TAG_CATEGORY = "category";
	private static final String TAG_TITLE = "title";
	private static final String TAG_DESCRIPTION = "description";
	private static final String TAG_LAT = "lat";
	private static final String TAG_LON = "lon";
	private static final String TAG_PARKHAUS = "parking";
	private static final String TAG_SIGHTS = "sights";
	private static final String TAG_LINK = "link";
	private static final String TAG_IMAGE = "image";
	private static final String TAG_KULTURPFAD = "locations";

	// Datenquelle für die Marker
	private static String url_sights = "http://sights.example/sights.php";
	private static String url_parkauser = "http://parking.example/wi_parking.php";
	private static String url_kulturpfad = "http://culture.example/locations.php";

	// JSON_Array für die einzelnen Marker
	JSONArray marker = null;

	// Liste um die Marker zwischenzuspeichern
	ArrayList<HashMap<String, String>> markerList = new ArrayList<HashMap<String, String>>();

	public void getMarkerFromJSON() {
		JSONParser jParser = new JSONParser();
		String url = url_parkauser;
	
		JSONObject json = jParser.getJSONFromUrl(url);

		try {
			// A missing or non-array parking key throws JSONException, so no entry is read. The
			// catch below prints the exception.
			marker = json.getJSONArray(TAG_PARKHAUS);
			for (int i = 0; i < marker.length(); i++) {
				JSONObject c = marker.getJSONObject(i);
		
				c.getString(TAG_ID);

				String title = c.getString(TAG_TITLE);
				Log.e("JSON", "Titel "+title);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void getMarkerFromXML(String url) {
	}
}
