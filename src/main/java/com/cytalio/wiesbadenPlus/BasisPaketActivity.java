/*
 * Shows one fixed web page in a WebView and keeps navigation inside it. The client reloads clicked
 * links in the same view, and the back key steps through the view's history before leaving the
 * activity.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BasisPaketActivity extends Activity {

	WebView webview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		
		webview = (WebView) findViewById(R.id.webpage);
		
		webview.loadUrl("http://magazin.example/wiesbaden-magazin/basispaket-f%C3%BCr-den-wiesbaden-aufenthalt.html");
		webview.setWebViewClient(new DisPlayWebPageActivityClient());

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back goes to the previous page while one exists; only at the first page does the default
		// back handling run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
			webview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private class DisPlayWebPageActivityClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			// Returning true tells the WebView the load was handled here.
			return true; 
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
