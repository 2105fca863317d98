/*
 * Stand-in for Google Maps' MapFragment: a plain Fragment with a blank view that holds one
 * stand-in GoogleMap. No tiles are drawn (a renderer is not rebuilt here).
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new FrameLayout(getActivity());
		view.setBackgroundColor(0xFFE8E4D8);
		return view;
	}

	/**
	 * Never null here, unlike Google Maps, whose getMap can return null.
	 */
	public GoogleMap getMap() {
		if (map == null) {
			map = new GoogleMap(getActivity());
		}
		return map;
	}
}
