/*
 * Opens the URL from the page_url extra in the layout's WebView and keeps navigation inside it.
 * The client loads tapped links in the same view, and the back key steps through the view's
 * history before it leaves the activity.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the "page_url" extra in a WebView; links stay inside it.
 */
public class DisPlayWebPageActivity extends Activity {
	WebView webview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		String page_url = getIntent().getStringExtra("page_url");
		webview = (WebView) findViewById(R.id.webpage);
		webview.setWebViewClient(new DisPlayWebPageActivityClient());
		webview.loadUrl(page_url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the WebView has history; otherwise the default handling
		// finishes the activity.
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
			return false;
		}
	}
}
