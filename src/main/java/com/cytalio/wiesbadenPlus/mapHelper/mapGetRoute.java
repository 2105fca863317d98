/*
 * The two public methods are used in sequence. getDocument builds the directions request from two
 * coordinates and a travel mode and parses the XML answer into a DOM Document. getDirection walks
 * every step element of that Document and adds two points per step. A null Document from a failed
 * fetch passes straight through and yields an empty list.
 */
package com.cytalio.wiesbadenPlus.mapHelper;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Asks the directions service for a route between two points and reads the route's points.
 */
public class mapGetRoute {

	/**
	 * The directions service's XML answer for the route from start to end in the given mode
	 * ("driving", "walking", ...), or null when it cannot be fetched or parsed.
	 */
	public Document getDocument(LatLng start, LatLng end, String mode) {
		// Coordinates go in Double's default string form, e.g. 1.5,2.25, and mode is put into the
		// query without encoding.
		String url = "http://maps.googleapis.com/maps/api/directions/xml?origin=" + start.latitude + "," + start.longitude
				+ "&destination=" + end.latitude + "," + end.longitude + "&sensor=false&units=metric&mode=" + mode;
		try {
			InputStream in = new URL(url).openStream();
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			in.close();
			return doc;
		} catch (Exception e) {
			Log.e("Route", "Fehler beim Laden der Route: " + e.toString());
			return null;
		}
	}

	/**
	 * The route's points in order: each step's start and end location. No document gives no
	 * points.
	 */
	public ArrayList<LatLng> getDirection(Document doc) {
		ArrayList<LatLng> points = new ArrayList<LatLng>();
		if (doc == null) {
			return points;
		}
		NodeList steps = doc.getElementsByTagName("step");
		// Steps are taken in document order. For example, a route of three steps gives six points:
		// the start and end of each step in turn.
		for (int i = 0; i < steps.getLength(); i++) {
			Element step = (Element) steps.item(i);
			points.add(getLocation(step, "start_location"));
			points.add(getLocation(step, "end_location"));
		}
		return points;
	}

	private LatLng getLocation(Element step, String name) {
		// Takes the first matching descendant. Each step must contain both location elements with
		// lat and lng children, each parsed as decimal degrees.
		Element location = (Element) step.getElementsByTagName(name).item(0);
		double lat = Double.parseDouble(location.getElementsByTagName("lat").item(0).getTextContent());
		double lng = Double.parseDouble(location.getElementsByTagName("lng").item(0).getTextContent());
		return new LatLng(lat, lng);
	}
}
