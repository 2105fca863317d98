/*
 * Start screen for issue 11. It reads the int extra "id" and wires four views to launches.
 * overviewLink forwards that id to ViewMagazin11Activity under TAG_ID. link1, link2 and link3 each
 * open ViewMagazinPageActivity with one fixed article address as the "contentURL" extra.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;

public class ViewMagazin11StartActivity extends Activity {

	/**
	 * Value "id", the key ViewMagazin11Activity reads back with getInt.
	 */
	public static String TAG_ID = "id";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_magazin11_start);
		
		Bundle extras = getIntent().getExtras();
		
		// Final so the anonymous click listener can capture it; the intent must carry extras, and
		// an absent "id" reads as 0.
		final int site_id = extras.getInt("id");
		
		Log.e("Status", "ViewMagazin10StartActivity - Übergebene ID: " + site_id);

		View overviewLink = this.findViewById(R.id.overviewLink);
		overviewLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
								
				Intent in = new Intent(getApplicationContext(),
				ViewMagazin11Activity.class);
				
				// The id is passed on unchanged, so both screens refer to the same Content record.
				in.putExtra(TAG_ID, site_id);
		        startActivity(in);
		        
			}
		});
		
		View link1 = this.findViewById(R.id.link1);
		link1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
								
				// Only contentURL is sent, which is the single extra ViewMagazinPageActivity
				// reads.
				String contentURL = "http://magazin.example/wiesbaden-magazin/ausgabe-11/24-stunden-in-wiesbaden.html";
				Intent in = new Intent(getApplicationContext(),
				ViewMagazinPageActivity.class);

				in.putExtra("contentURL", contentURL);
		        
		        startActivity(in);
		        
			}
		});

		View link2 = this.findViewById(R.id.link2);
		link2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
								
				String contentURL = "http://magazin.example/wiesbaden-magazin/ausgabe-11/esskultur-in-wiesbaden.html";
				Intent in = new Intent(getApplicationContext(),
				ViewMagazinPageActivity.class);

				in.putExtra("contentURL", contentURL);
		        
		        startActivity(in);
		        
			}
		});

		View link3 = this.findViewById(R.id.link3);
		link3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
								
				String contentURL = "http://magazin.example/wiesbaden-magazin/ausgabe-11-dezember-2015/portraitserie.html";
				Intent in = new Intent(getApplicationContext(),
				ViewMagazinPageActivity.class);

				in.putExtra("contentURL", contentURL);
		        
		        startActivity(in);
		        
			}
		});
		
	}
	
	/**
	 * Returns the visible text of an HTML string, with tags dropped and entities such as "&amp;"
	 * turned into "&".
	 */
	public String stripHtml(String html) {
		return Html.fromHtml(html).toString();
	}	
}
