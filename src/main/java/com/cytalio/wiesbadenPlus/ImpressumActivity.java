/*
 * Loads the imprint page into a WebView and enables the action bar's home-as-up button. The three
 * goto methods take a View so the layout can use them as onClick handlers; they start
 * KartenansichtActivity, HilfeActivity or ImpressumActivity.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class ImpressumActivity extends Activity {

	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.impressum);

		// getActionBar returns null when the theme has no action bar, so these calls need a theme
		// that has one.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		
		WebView impressumWebView = (WebView) findViewById(R.id.webViewImpressum);
		impressumWebView.loadUrl("http://app.example/impressum/impressum-android/");
	}
	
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
}
