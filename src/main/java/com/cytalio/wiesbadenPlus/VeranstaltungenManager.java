/*
 * Loads event data off the main thread and hands it back through a StreamListener. loadEvents and
 * loadEvent each start a new DownloadXmlTask, which picks the list or detail path by whether an id
 * was passed. The task downloads and parses the feed, then returns a resource string that
 * onPostExecute compares to choose the callback. setStreamListener must be called before a task
 * finishes, since onPostExecute calls the listener. A connection or XML error makes no callback at
 * all.
 */
package com.cytalio.wiesbadenPlus;

import android.content.Context;
import android.os.AsyncTask;

import com.cytalio.wiesbadenPlus.InfoNetworking_XmlParser.Veranstaltung;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParserException;

public class VeranstaltungenManager {
	// Constants
    private static final String URL_LIST = "http://resources.example/wiesbaden-app-resources-for-development/wiesbaden-veranstaltungen.html";
    private static final String URL_DETAIL = "http://events-feed.example/WI_xml/details.php?id=";
    
    private StreamListener sl;
    private List<Veranstaltung> veranstaltungen;
    private Veranstaltung veranstaltung;
    
    private Context context;
    
    public VeranstaltungenManager(Context context) {
    	this.context = context;
    }
    
    public void loadEvents() {
    	// With no argument, id.length is 0 in doInBackground, which selects the list path.
    	new DownloadXmlTask().execute();
    }
    
    public void loadEvent(String id) {
    	// Passing the id makes id.length 1, so the task loads the detail for id[0].
    	new DownloadXmlTask().execute(id);
    }
    
    private List<Veranstaltung> streamEvents() throws XmlPullParserException, IOException {
		InputStream stream = null;
		InfoNetworking_XmlParser wiXmlParser = new InfoNetworking_XmlParser();
		List<Veranstaltung> veranstaltungen = null;
		
		try {
			// Lese URL aus
			HttpClient httpclient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(URL_LIST);
			 
			// Create a response handler
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			String responseBody = "";
			// A failed request is only printed, and the code goes on to use responseBody as it
			// stands.
			try {
			    responseBody = httpclient.execute(httpget, responseHandler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The client is shut down before the second download, which goes through
			// HttpURLConnection instead.
			httpclient.getConnectionManager().shutdown();
			
			// The list resource holds the URL of the actual event feed
			stream = downloadUrl(responseBody);
			veranstaltungen = wiXmlParser.parseList(stream);
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
		
		return veranstaltungen;
	}
    
    private Veranstaltung streamEvent(String id) throws XmlPullParserException, IOException {
		InputStream stream = null;
		InfoNetworking_XmlParser wiXmlParser = new InfoNetworking_XmlParser();
		Veranstaltung veranstaltung = null;
		
		try {
			// The id is appended as given, without encoding, to the detail query string.
			stream = downloadUrl(URL_DETAIL + id);
			veranstaltung = wiXmlParser.parseDetail(stream);
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
		
		return veranstaltung;
	}
    
    /**
     * Opens a GET connection with a 15 s connect timeout and a 10 s read timeout and returns its
     * body stream. The caller owns that stream and closes it. An unreachable host or an HTTP error
     * status surfaces as an IOException from connect or getInputStream.
     */
    private InputStream downloadUrl(String urlString) throws IOException {
	    URL url = new URL(urlString); // Baue URL
	    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	    conn.setReadTimeout(10000 /* milliseconds */);
	    conn.setConnectTimeout(15000 /* milliseconds */);
	    conn.setRequestMethod("GET");
	    conn.setDoInput(true);
	    // Starte Stream-Query
	    conn.connect();
	    InputStream stream = conn.getInputStream();
	    return stream;
	}
    
    private void setVeranstaltung(Veranstaltung veranstaltung) {
    	this.veranstaltung = veranstaltung;
    }
    
    private void setVeranstaltungen(List<Veranstaltung> veranstaltungen) {
    	this.veranstaltungen = veranstaltungen;
    }
    
    public void setStreamListener(StreamListener sl) {
    	this.sl = sl;
    }
    
    /**
     * Each task instance keeps its own result fields, so two loads running at once fill separate
     * objects. The String result only tells onPostExecute which callback to fire.
     */
    private class DownloadXmlTask extends AsyncTask<String, Void, String> {
    	private List<Veranstaltung> veranstaltungen;
    	private Veranstaltung veranstaltung;
    	
    	@Override
		protected String doInBackground(String... id) {
    		String ret = "";
    		
    		try {
    			// Any non-empty argument array takes the detail path and uses only id[0].
    			switch(id.length) {
    			case 0:
    				veranstaltungen = streamEvents();
    				ret = context.getResources().getString(R.string.success_events);
    				break;
    			default:
    				veranstaltung = streamEvent(id[0]);
    				ret = context.getResources().getString(R.string.success_event);
    			}
			} catch (IOException e) {
				ret = context.getResources().getString(R.string.connection_error);
			} catch (XmlPullParserException e) {
				ret = context.getResources().getString(R.string.xml_error);
			}
    		return ret;
		}
		
    	@Override
    	protected void onPostExecute(String result) {
    		// Runs on the main thread after doInBackground. The error strings match neither
    		// branch, so a failed load ends without a callback.
    		if (result.equals(context.getResources().getString(R.string.success_events))) {
    			sl.onEventsLoaded(veranstaltungen);
    		} else if (result.equals(context.getResources().getString(R.string.success_event))) {
    			sl.onEventLoaded(veranstaltung);
    		}
    	}
    }
}
