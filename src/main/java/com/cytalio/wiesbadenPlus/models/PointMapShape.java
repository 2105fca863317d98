/*
 * Wraps a single map marker. The constructor stores marker options at the given position, and
 * applyToMap adds them to a map and keeps the resulting Marker. Hide, show and remove then act on
 * that Marker, so applyToMap must be called before any of them.
 */
package com.cytalio.wiesbadenPlus.models;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cytalio.wiesbadenPlus.mapHelper.KMLParser;

import java.util.List;

/**
 * Model a point in Google Map
 *
 */
public class PointMapShape  implements MapShape {

    /**
     * Null until applyToMap runs.
     */
    private Marker point;
    private MarkerOptions pointMarker;

    public PointMapShape(LatLng latLng) {
        pointMarker = new MarkerOptions().title("Hello").position(latLng);
    }
    
    @Override
    public void applyToMap(GoogleMap googleMap) {
        point = googleMap.addMarker(pointMarker);
    }

    @Override
    public void hide() {
        point.setVisible(INVISIBLE);
    }

    @Override
    public void show() {
        point.setVisible(VISIBLE);
    }

    @Override
    public void remove() {
        point.remove();
    }

    @Override
    public void applyStyle(KMLParser.Style style) {
    }

	@Override
	public List<LatLng> getLatLng() {
		// Not supported
		return null;
	}

}
