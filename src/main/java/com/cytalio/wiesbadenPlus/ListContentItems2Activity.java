/*
 * Lists the entries of one content source. onCreate looks up the Content record whose id came in
 * the Intent extra "id". It uses the record's title for the action bar and its image name for the
 * header picture, then starts loadContentItems with the record's link and type. That task fetches
 * ContentItems through AllParser off the UI thread, turns each one into a map in contentItemList
 * and binds the list on the UI thread. Tapping a row opens DisPlayWebPageActivity with the row's
 * link as "page_url".
 */
package com.cytalio.wiesbadenPlus;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListContentItems2Activity extends ListActivity {
	private static String TAG_TITLE = "title";
	private static String TAG_LINK = "link";
	private static String TAG_DESCRIPTION = "description";
	private static String TAG_PUB_DATE = "pubDate";

	private View header;
	private View headerImage;

	/**
	 * Filled by the background task and then handed to the SimpleAdapter as its data.
	 */
	ArrayList<HashMap<String, String>> contentItemList = new ArrayList<HashMap<String, String>>();

	AllParser allParser = new AllParser();
	List<ContentItem> contentItems = new ArrayList<ContentItem>();

	ContentFeed contentFeed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_item_list);

		int site_id = getIntent().getExtras().getInt("id");

		Log.e("Status", "Übergebene ID: " + site_id);

		ContentDatabaseHandler contentDB = new ContentDatabaseHandler(
				getApplicationContext());

		Content site = contentDB.getContent(site_id);

		String title = site.getTitle();
		String link = site.getLink();
		String type = site.getType();
		String image = site.getImage();

		Log.e("Status", "Link: " + link);

		header = findViewById(R.id.layoutHeader);

		ImageView headerImage = (ImageView) findViewById(R.id.headerImage);

		// The drawable name is built from the record's image value: an image of "kultur" looks up
		// "header_kultur"; getIdentifier returns 0 when no drawable of that name exists.
		String headerBG = "header_" + image;
		Log.e("headerBG", "header_" + image);

		if (headerBG != null) {
			Log.e("headerBG", "blablub");
			Resources resources = getResources();
			int picId = resources.getIdentifier(headerBG, "drawable",
					"com.cytalio.wiesbadenPlus");
			Log.e("headerBG", "blablubblib: " + picId);
			headerImage.setImageResource(picId);
		} else {
			getResources().getIdentifier("background", "drawable",
					"com.cytalio.wiesbadenPlus");
		}

		getActionBar().setTitle(title);

		// Argument order matters: doInBackground reads the link as args[0] and the type as
		// args[1].
		new loadContentItems().execute(link, type);

		ListView lv = getListView();

		// Over RSS-Feed
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent in = new Intent(getApplicationContext(),
						DisPlayWebPageActivity.class);
				// The link comes from the row's page_url TextView, which the SimpleAdapter fills
				// from TAG_LINK.
				String page_url = ((TextView) view.findViewById(R.id.page_url))
						.getText().toString();
				Toast.makeText(getApplicationContext(), page_url,
						Toast.LENGTH_SHORT).show();
				in.putExtra("page_url", page_url);
				startActivity(in);
			}

		});

	}

	class loadContentItems extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... args) {

			String url = args[0];
			String type = args[1];
			contentItems = allParser.getContentItems(url, type);

			for (ContentItem c : contentItems) {
				HashMap<String, String> map = new HashMap<String, String>();

				map.put(TAG_TITLE, c.getTitle());
				map.put(TAG_LINK, c.getLink());
				map.put(TAG_PUB_DATE, c.getPubdate());

				String description = c.getDescription();

				int MAX_LENGTH = 100;

				// Descriptions over 100 characters are cut to 97 and get "..", so a 150-character
				// text becomes 99 characters; getDescription must not return null.
				if (description.length() > MAX_LENGTH) {
					description = description.substring(0, MAX_LENGTH - 3)
							+ "..";
				}

				map.put(TAG_DESCRIPTION, description);

				// Items titled exactly "Einleitung" are left out of the list; the comparison is
				// case-sensitive and needs a non-null title.
				if (!(c.getTitle().equals("Einleitung")))
					contentItemList.add(map);

			}

			// The adapter is built and set on the UI thread because doInBackground runs on a
			// worker thread; the from and to arrays pair by index, so TAG_LINK feeds both page_url
			// and link.
			runOnUiThread(new Runnable() {
				public void run() {
					ListAdapter adapter = new SimpleAdapter(
							ListContentItems2Activity.this, contentItemList,
							R.layout.content_item_list_row, new String[] {
									TAG_LINK, TAG_TITLE, TAG_PUB_DATE,
									TAG_DESCRIPTION, TAG_LINK }, new int[] {
									R.id.page_url, R.id.title, R.id.pub_date,
									R.id.description, R.id.link

							});

					setListAdapter(adapter);
				}

			});

			return null;
		}
	}
}
