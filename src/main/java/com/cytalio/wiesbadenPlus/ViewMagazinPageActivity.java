/*
 * Shows one magazine article in a WebView. The "contentURL" extra is loaded directly, with
 * JavaScript enabled and UTF-8 as the default text encoding. A WebViewClient handles each followed
 * link: addresses containing "openInSafari" go to an external ACTION_VIEW intent, and all others
 * load inside the same view.
 */
package com.cytalio.wiesbadenPlus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Covers the setJavaScriptEnabled call in onCreate.
 */
@SuppressLint("SetJavaScriptEnabled") 
public class ViewMagazinPageActivity extends Activity {
	
    // Fixed LatLng for Wiesbaden
    static final LatLng WIESBADEN = new LatLng(50.082054, 8.241377115);
	private GoogleMap map;
    Polyline polyline;
    PolylineOptions polylineOptions;
	
	WebView webview;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_magazin_page);
		
		Intent in = getIntent();
		// Null when the launcher sent no "contentURL", as the list screens may if the row text is
		// empty only as "".
		String contentURL = in.getStringExtra("contentURL");
		
		webview = (WebView) findViewById(R.id.webView1);
		
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		
		WebViewClient mWebClient = new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading (WebView view, String url)
	        {
	            /* Links mit "openInSafari" werden extern geöffnet, alle anderen
	             * werden im WebView angezeigt
	             */
	            if (url.contains("openInSafari")) {
	                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	                startActivity(browserIntent);
	            } else {
	                webview.loadUrl(url);
	            }
	            // Returning true tells WebView the navigation is handled here, which is why the
	            // in-view branch calls loadUrl itself.
	            return true;
	        }
		};

		// contentURL is the only extra this screen uses.
		webview.loadUrl(contentURL);
		webview.setWebViewClient(mWebClient);
		
		// On API levels above 9 the main thread's StrictMode policy is replaced with one
		// permitting every operation, such as network or disk access, for the rest of the process.
		if (android.os.Build.VERSION.SDK_INT > 9) {
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		}

	}
	

}
