/*
 * Shows one full-size image whose drawable resource id arrives as the int extra "img", as sent by
 * ActivityWSPartner.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class ActivityWSPartnerDetails extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_einkaufsfuhrer_partner_details);

		// Get Intent
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		
		// get the image resource id from intent
		int partner_img = extras.getInt("img");

		
		
		
		ImageView imageView = (ImageView) findViewById(R.id.bigImage);
		// getExtras() must not be null; a missing "img" key reads as 0.
		imageView.setImageResource(partner_img);
	}

}
