/*
 * Reads the whole response of a GET as UTF-8 text line by line, then parses it as a single
 * JSONObject. Errors never leave this method: the caller always gets an object, and on failure it
 * is empty, so a getter for a required key then throws JSONException.
 */
package com.cytalio.wiesbadenPlus.mapHelper;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a URL and parses its body as a JSONObject. A failed fetch or a body that is no JSON
 * object is logged and gives an empty JSONObject, so the caller's JSONException path applies.
 */
public class JSONParser {

	public JSONObject getJSONFromUrl(String url) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				// The newline is added back after each line; JSON treats it as whitespace.
				sb.append(line).append("\n");
			}
			reader.close();
			return new JSONObject(sb.toString());
		} catch (IOException | JSONException e) {
			Log.e("JSON Parser", "Fehler beim Laden von " + url + ": " + e.toString());
			return new JSONObject();
		}
	}
}
