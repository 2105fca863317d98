/*
 * Wraps a map polygon built from caller-supplied options. applyToMap adds it to a map and keeps
 * the resulting Polygon, which hide, show, remove, getLatLng, setSelected and contains then use,
 * so it must run first. setSelected records a flag and widens the outline to show selection, and
 * contains tests whether a point lies inside the drawn vertices.
 */
package com.cytalio.wiesbadenPlus.models;

import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.cytalio.wiesbadenPlus.mapHelper.KMLParser;

import java.util.List;

/**
 * Model an polygon in Google Map
 *
 */
public class PolygonMapShape  implements MapShape {

    private Polygon polygon;
    private PolygonOptions polygonOptions;
    private boolean isSelected = false;

    public PolygonMapShape(PolygonOptions polygonOptions) {
        this.polygonOptions = polygonOptions;
    }
    
    @Override
    public void applyToMap(GoogleMap googleMap) {
        polygon = googleMap.addPolygon(polygonOptions);
    }

    @Override
    public void hide() {
        polygon.setVisible(INVISIBLE);
    }

    @Override
    public void show() {
        polygon.setVisible(VISIBLE);
    }

    @Override
    public void remove() {
        polygon.remove();
    }

    @Override
    public void applyStyle(KMLParser.Style style) {
    }

	@Override
	public List<LatLng> getLatLng() {
		return this.polygon.getPoints();
	}
	
	
	/**
	 * Set Polygon as selected. You will get a visual feedback of this selection
	 * in map.
	 */
	public void setSelected(boolean selected) {
		
		// Stroke colour is black in both branches; only the width, 6 when selected and 1
		// otherwise, marks the state.
		isSelected = selected;
		
		if (isSelected == true) {
			polygon.setStrokeColor(Color.BLACK);
			polygon.setStrokeWidth(6);
		}
		else {
			polygon.setStrokeColor(Color.BLACK);
			polygon.setStrokeWidth(1);
		}
		
	}
	
	public boolean contains(final LatLng point) {
		
	    // even-odd rule: toggle for every edge the ray crosses
	    boolean inside = false;
	    List<LatLng> path = this.polygon.getPoints();
	 
	    // for each edge (i, j), j being the previous vertex
	    for (int i = 0, j = path.size() - 1; i < path.size(); j = i++) {
	        LatLng a = path.get(i);
	        LatLng b = path.get(j);
	        // An edge counts when its ends lie on opposite sides of the point's longitude, which
	        // also keeps the divisor nonzero, and its latitude at that longitude is north of the
	        // point. In other words, a ray cast north from the point crosses it.
	        if ((a.longitude > point.longitude) != (b.longitude > point.longitude)
	                && point.latitude < (b.latitude - a.latitude) * (point.longitude - a.longitude)
	                        / (b.longitude - a.longitude) + a.latitude) {
	            inside = !inside;
	        }
	    }
	 
	    return inside;
	}
	
	
	public boolean isSelected() {
		return this.isSelected;
	}

}
