/* Stand-in for Google Maps' Marker: a marker on the stand-in map; remove() takes it off. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
	private final String id;
	private final MarkerOptions options;
	private final List<Marker> onMap;

	public Marker(String id, MarkerOptions options, List<Marker> onMap) {
		this.id = id;
		this.options = options;
		this.onMap = onMap;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return options.title;
	}

	public String getSnippet() {
		return options.snippet;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public BitmapDescriptor getIcon() {
		return options.icon;
	}

	public void setVisible(boolean visible) {
		options.visible = visible;
	}

	public void remove() {
		onMap.remove(this);
	}
}
