/* Stand-in for Google Maps' Polygon: a polygon on the stand-in map. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
	private final String id;
	private final List<LatLng> points;
	private final List<Polygon> onMap;
	private float strokeWidth;
	private int strokeColor;
	private int fillColor;
	private boolean visible = true;

	public Polygon(String id, PolygonOptions options, List<Polygon> onMap) {
		this.id = id;
		this.points = new ArrayList<LatLng>(options.points);
		this.strokeWidth = options.strokeWidth;
		this.strokeColor = options.strokeColor;
		this.fillColor = options.fillColor;
		this.onMap = onMap;
	}

	public String getId() {
		return id;
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public void setStrokeWidth(float width) {
		strokeWidth = width;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeColor(int color) {
		strokeColor = color;
	}

	public int getStrokeColor() {
		return strokeColor;
	}

	public int getFillColor() {
		return fillColor;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void remove() {
		onMap.remove(this);
	}
}
