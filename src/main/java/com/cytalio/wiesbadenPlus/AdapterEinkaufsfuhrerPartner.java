/*
 * Binds two parallel arrays to partner rows. The ArrayAdapter keeps itemname as its items, so the
 * row count is its length. getView inflates a fresh row on every call and fills the title from
 * itemname and the image from the resource id in imgid at the same position.
 */
package com.cytalio.wiesbadenPlus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Partner list: row i shows itemname[i] with the thumbnail imgid[i].
 */
public class AdapterEinkaufsfuhrerPartner extends ArrayAdapter<String> {

	private final String[] itemname;
	/**
	 * Must hold an entry for every position of itemname, or getView throws
	 * ArrayIndexOutOfBoundsException for the rows past its end.
	 */
	private final Integer[] imgid;

	public AdapterEinkaufsfuhrerPartner(Context context, String[] itemname, Integer[] imgid) {
		super(context, R.layout.row_einkaufsfuhrer_partner, itemname);
		this.itemname = itemname;
		this.imgid = imgid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.row_einkaufsfuhrer_partner, null);
		((TextView) v.findViewById(R.id.titleView)).setText(itemname[position]);
		((ImageView) v.findViewById(R.id.imageView)).setImageResource(imgid[position]);
		return v;
	}
}
