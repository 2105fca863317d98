/*
 * Holds a shape list and a map and applies, hides, shows or hit-tests the shapes as a group.
 */
package com.cytalio.wiesbadenPlus.mapHelper;

import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.cytalio.wiesbadenPlus.models.MapShape;
import com.cytalio.wiesbadenPlus.models.PolygonMapShape;

import java.util.List;

public class MapShapesManager {

	private List<MapShape> shapes = null;
	private GoogleMap map = null;

	public MapShapesManager(List<MapShape> shapes, GoogleMap map){
		this.map = map;
		this.shapes = shapes;
	}

	public void applyShapesToMap(){
		if(shapes != null){
			for(MapShape shape : shapes){
				// Null entries are skipped because the converter adds null for placemarks without
				// geometry.
				if(shape != null)
				shape.applyToMap(this.map);
			}
		}
	}

	public void removeShapesFromMap(){
		if(shapes != null){
			for(MapShape shape : shapes){
				if(shape != null){
					Log.e("Status", "remove shape");
					shape.hide();
				}
			}
		}
	}

	public void showShapes(){
		if(shapes != null){
			for(MapShape shape : shapes){
				if(shape != null){
					Log.e("Status", "show shape");
					shape.show();
				}
			}
		}
	}


	/**
	 * Finds the first shape that contains the specified coordinates. Returns null if no shape found
	 * @param latLng
	 */
	public MapShape findMapShape(LatLng latLng) {
		if(latLng != null){
			// Requires the shape list to be non-null.
			for(MapShape shape : shapes){
				if(shape instanceof PolygonMapShape){
					PolygonMapShape polyShape = ((PolygonMapShape) shape);
					// Only polygon shapes are tested, in list order, so with overlapping polygons
					// the earliest one wins.
					if(polyShape.contains(latLng)){
						return shape;
					}
				}
			}
		}
		return null;
	}



}
