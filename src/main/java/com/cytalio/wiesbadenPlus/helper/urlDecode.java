package com.cytalio.wiesbadenPlus.helper;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class urlDecode {
	
		/**
		 * Returns the URL the connection reports, or an empty string if opening fails.
		 */
		public String urlDecode(String shortUrl) {
		
			String longUrl = "";
			try {
				URL url = new URL(shortUrl);
				URLConnection conn = url.openConnection();
				// Reading the response makes the request, so redirects are followed first.
				conn.getInputStream().close();
				longUrl = conn.getURL().toString();
			} 
			catch (IOException e) {
			e.printStackTrace();
		}
		return longUrl;
	}

}
