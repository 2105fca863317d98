/*
 * Start screen for the issue listed by ViewMagazinActivity. It reads the int extra "id",
 * defaulting to 0, and overviewLink passes it on under TAG_ID. link1 to link3 each open
 * ViewMagazinPageActivity with one fixed article address as "contentURL".
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

public class ViewMagazinStartActivity extends Activity {

	/**
	 * Value "id", matching the key ViewMagazinActivity reads with getInt.
	 */
	public static String TAG_ID = "id";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_magazin_start);
		
		Intent i = getIntent();
		
		// ViewMagazinActivity reads the id as int
		final int site_id = i.getIntExtra("id", 0);

		View overviewLink = this.findViewById(R.id.overviewLink);
		overviewLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
								
				Intent in = new Intent(getApplicationContext(),
				ViewMagazinActivity.class);
				
				// The id is forwarded unchanged so the list screen loads the same Content record.
				in.putExtra(TAG_ID, site_id);
		        startActivity(in);
		        
			}
		});
		
		View link1 = this.findViewById(R.id.link1);
		link1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
								
				// Each link builds its own intent carrying only contentURL, the one extra the page
				// screen reads.
				String contentURL = "http://magazin.example/wiesbaden-magazin/ausgabe-9/09-rhein-main-hallen.html";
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
								
				String contentURL = "http://magazin.example/wiesbaden-magazin/ausgabe-9/09-jawlensky.html";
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
								
				String contentURL = "http://magazin.example/wiesbaden-magazin/ausgabe-9/09-gastronomie.html";
				Intent in = new Intent(getApplicationContext(),
				ViewMagazinPageActivity.class);

				in.putExtra("contentURL", contentURL);
		        
		        startActivity(in);
		        
			}
		});
		
	}
	
	/**
	 * Returns plain text from HTML: tags are removed and entities like "&amp;" become "&".
	 */
	public String stripHtml(String html) {
		return Html.fromHtml(html).toString();
	}	
}
