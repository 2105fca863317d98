/* Stand-in for Google Maps' Polyline: a line on the stand-in map. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out its live list, unlike Google Maps, which returns a copy.
 */
public final class Polyline {
	private final List<LatLng> points;
	private final List<Polyline> onMap;

	public Polyline(PolylineOptions options, List<Polyline> onMap) {
		this.points = new ArrayList<LatLng>(options.points);
		this.onMap = onMap;
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public void remove() {
		onMap.remove(this);
	}
}
