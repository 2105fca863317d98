/*
 * Combines parsed placemarks with their styles: each placemark group is styled by the Style whose
 * id matches its styleUrl key, then every non-null placemark's shape is collected into one list.
 */
package com.cytalio.wiesbadenPlus.mapHelper;

import android.util.Log;

import com.cytalio.wiesbadenPlus.mapHelper.KMLParser.Placemark;
import com.cytalio.wiesbadenPlus.mapHelper.KMLParser.Style;
import com.cytalio.wiesbadenPlus.models.MapShape;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class MapShapeConverter{

	private static final String TAG = MapShapeConverter.class.getName();

	/**
	 * Converts polygons + their styling information as found in the xml file into MapSHape objects for google maps
	 * @param styledPolygons polygons + style string index
	 * @param styles style string index + styling information
	 * @return
	 */
	public List<MapShape> convertPlacemarks(Map<String, List<Placemark>> styledPolygons, Map<String, Style> styles) {
		List<MapShape> shapes = new LinkedList<>();
		for(Entry<String, List<Placemark>> stylePolygonPair : styledPolygons.entrySet()){
			String styleKey = stylePolygonPair.getKey();
			// Keys must match exactly; styles are stored under "#" plus their id, which matches a
			// styleUrl written as "#id".
			Style style = styles.get(styleKey);
			if(style == null){
				Log.w(TAG, "Style not found for styleUrl: "+styleKey);
				// Placemarks under an unknown style stay unstyled here but are still turned into
				// shapes by the second loop.
				continue;
			}
			for(Placemark placemark : stylePolygonPair.getValue()){
				if(placemark == null){
					Log.w(TAG, "Error: empty placemark");
				}else{
					boolean hasAppliedStyle = placemark.applyStyle(style);
					if(!hasAppliedStyle){
						String s = style.getStyleId() != null ? style.getStyleId() : "-";
						Log.w(TAG, "Style (id: " + s + ") not applied, was not valid");
					}
				}
			}
		}
		// size() counts style keys, so the figure is the number of style groups.
		Log.i(TAG, "Found "+styledPolygons.size()+" Polygons");
		for(List<Placemark> placemarks : styledPolygons.values()){
			for(Placemark placemark: placemarks){
				if(placemark == null){
					Log.w(TAG, "Error: Empty polygon - skipping!");
				}else{
					// A NullPlacemark returns null here, so the list can hold null entries.
					shapes.add(placemark.getShape());
				}
			}
		}
		return shapes;
	}


}
