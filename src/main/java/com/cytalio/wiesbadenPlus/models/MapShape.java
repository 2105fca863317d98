/*
 * Common contract for shapes drawn on a Google map; in both implementations here, applyToMap
 * creates the map object that hide, show and remove then act on.
 */
package com.cytalio.wiesbadenPlus.models;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.cytalio.wiesbadenPlus.mapHelper.KMLParser;

import java.util.List;

public interface MapShape {
    
    static final boolean VISIBLE = true;
    static final boolean INVISIBLE = false;
    
    void applyToMap(GoogleMap googleMap);
    void hide();
    void show();
    void remove();
    void applyStyle(KMLParser.Style style);
    List<LatLng> getLatLng();

}
