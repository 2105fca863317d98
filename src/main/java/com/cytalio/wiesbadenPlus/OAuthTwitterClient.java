/*
 * Shows recent tweets after two network requests run off the main thread. onCreate takes the last
 * path segment of content row 3's link as the screen name and starts loadTweets. Its background
 * step first trades the consumer key and secret for a bearer token, then fetches up to COUNT
 * tweets with that token and reformats each date. onPostExecute shows a toast on failure, or else
 * appends the rows to tweetList and binds them through a SimpleAdapter.
 */
package com.cytalio.wiesbadenPlus;

import android.app.ListActivity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stadtgezwitscher: the recent tweets of the city's account (the link of content row 3), read
 * from the Twitter REST API with an application bearer token.
 */
public class OAuthTwitterClient extends ListActivity {

	private static final String URL_TOKEN = "https://api.twitter.com/oauth2/token";
	private static final String URL_TIMELINE = "https://api.twitter.com/1.1/statuses/user_timeline.json";
	/**
	 * Sent as the count parameter, so it caps how many tweets one load asks for.
	 */
	private static final int COUNT = 20;
	/**
	 * These keys name both the JSON fields that are read and the SimpleAdapter columns that are
	 * mapped to the row views.
	 */
	private static final String TAG_TEXT = "text";
	private static final String TAG_DATE = "created_at";

	/**
	 * Grows with each successful load; the adapter is built over this same list.
	 */
	ArrayList<HashMap<String, String>> tweetList = new ArrayList<HashMap<String, String>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_twitter);
		getActionBar().setTitle("Stadtgezwitscher");

		String link = new ContentDatabaseHandler(getApplicationContext()).getContent(3).getLink();
		// The screen name is everything after the last slash. A link with no slash is used whole,
		// because lastIndexOf gives -1 and substring then starts at 0.
		new loadTweets().execute(link.substring(link.lastIndexOf('/') + 1));
	}

	/**
	 * Fetches the bearer token and then the timeline in the background; null means the load
	 * failed.
	 */
	class loadTweets extends AsyncTask<String, String, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... args) {
			try {
				// Key and secret are each URL-encoded, joined by a colon and Base64-encoded
				// without line breaks, which forms the Basic credentials of the client-credentials
				// grant.
				String credentials = URLEncoder.encode(getString(R.string.twitter_consumer_key), "UTF-8") + ":"
						+ URLEncoder.encode(getString(R.string.twitter_consumer_secret), "UTF-8");
				HttpURLConnection conn = (HttpURLConnection) new URL(URL_TOKEN).openConnection();
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes("UTF-8"), Base64.NO_WRAP));
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				// The body has to be written and closed before the response is read.
				out.write("grant_type=client_credentials".getBytes("UTF-8"));
				out.close();
				// read throws on an error status, so a rejected key ends in the catch and the task
				// returns null.
				String token = new JSONObject(read(conn)).getString("access_token");

				// A plain GET, authenticated only by the token just obtained; the screen name is
				// URL-encoded so special characters survive in the query.
				conn = (HttpURLConnection) new URL(URL_TIMELINE + "?screen_name=" + URLEncoder.encode(args[0], "UTF-8") + "&count=" + COUNT).openConnection();
				conn.setRequestProperty("Authorization", "Bearer " + token);
				JSONArray tweets = new JSONArray(read(conn));

				// Day and month names are parsed in English whatever the device locale. sdf2
				// writes day.month.year hour:minute in the device's default time zone.
				SimpleDateFormat twitterDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
				SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy HH:mm");
				ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
				for (int i = 0; i < tweets.length(); i++) {
					JSONObject tweet = tweets.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					map.put(TAG_TEXT, tweet.getString(TAG_TEXT));
					map.put(TAG_DATE, sdf2.format(twitterDate.parse(tweet.getString(TAG_DATE))));
					list.add(map);
				}
				return list;
			} catch (Exception e) {
				// Any failure ends here: network, HTTP, JSON or a date that doesn't parse. A
				// single malformed tweet therefore drops the whole list.
				Log.e("Status", "Stadtgezwitscher: " + e.toString());
				return null;
			}
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> list) {
			// Runs on the main thread; null is the failure signal from doInBackground.
			if (list == null) {
				Toast.makeText(OAuthTwitterClient.this, R.string.connection_error, Toast.LENGTH_LONG).show();
				return;
			}
			// The new rows are appended to tweetList before a new adapter is set.
			tweetList.addAll(list);
			ListAdapter adapter = new SimpleAdapter(OAuthTwitterClient.this, tweetList,
					R.layout.twitter_list_row,
					new String[] { TAG_TEXT, TAG_DATE },
					new int[] { R.id.text, R.id.date });
			setListAdapter(adapter);
		}
	}

	// the whole body of the connection's answer; an error status throws
	private static String read(HttpURLConnection conn) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		StringBuilder sb = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null) {
			// Newlines are dropped; JSON parsing does not depend on them.
			sb.append(line);
		}
		reader.close();
		return sb.toString();
	}
}
