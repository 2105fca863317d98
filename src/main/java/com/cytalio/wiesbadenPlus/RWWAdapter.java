/*
 * Picks one of two row layouts per item and fills it from the RWWItem at that position. The
 * introduction item, recognised by its exact title, renders its content as HTML. Every other item
 * copies all its fields into the row's text views, and Picasso loads its thumbnail into the
 * ImageView when it has a thumbnail URL. A new view is inflated on every call.
 */
package com.cytalio.wiesbadenPlus;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter for the wine stands: the "Einleitung" item gets the introduction layout, every other item
 * the stand row. Rows are read from the adapter's current items, so a text filter narrows them.
 */
public class RWWAdapter extends ArrayAdapter<RWWItem> {

	public RWWAdapter(Context context, int textViewResourceId, ArrayList<RWWItem> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		// getItem reads the adapter's current, possibly filtered, items, so the position refers to
		// what is shown rather than to the original list.
		RWWItem i = getItem(position);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The match is exact and case-sensitive, so an item with any other title gets the normal
		// stand row.
		if (i != null && i.getTitle().equals("Einleitung")) {
			v = inflater.inflate(R.layout.header_row_rww, null);
			TextView einleitung = (TextView) v.findViewById(R.id.einleitung);
			// Html.fromHtml turns the content's markup into styled text; stand rows set their
			// content as plain text.
			einleitung.setText(Html.fromHtml(i.getContent()));
		} else {
			v = inflater.inflate(R.layout.row_rww, null);
			// a null item leaves its row empty
			if (i != null) {
				((TextView) v.findViewById(R.id.titleView)).setText(i.getTitle());
				((TextView) v.findViewById(R.id.textView)).setText(i.getText());
				((TextView) v.findViewById(R.id.content)).setText(i.getContent());
				((TextView) v.findViewById(R.id.contentURL)).setText(i.getLink());
				((TextView) v.findViewById(R.id.lat)).setText(i.getLat());
				((TextView) v.findViewById(R.id.lon)).setText(i.getLon());
				((TextView) v.findViewById(R.id.imageurl)).setText(i.getImageURL());
				((TextView) v.findViewById(R.id.thumbnail)).setText(i.getThumbnailURL());
				((TextView) v.findViewById(R.id.vcardStreet)).setText(i.getStreet());
				((TextView) v.findViewById(R.id.vcardPLZ)).setText(i.getPLZ());
				((TextView) v.findViewById(R.id.vcardCity)).setText(i.getCity());
				((TextView) v.findViewById(R.id.vcardTel)).setText(i.getTel());
				((TextView) v.findViewById(R.id.vcardFax)).setText(i.getFax());
				((TextView) v.findViewById(R.id.vcardEmail)).setText(i.getEmail());
				((TextView) v.findViewById(R.id.vcardWebsite)).setText(i.getWebsite());
				((TextView) v.findViewById(R.id.vcardStartdate)).setText(i.getStartdate());
				((TextView) v.findViewById(R.id.vcardEnddate)).setText(i.getEnddate());

				// Picasso is asked only when the URL is neither null nor empty; without one the
				// ImageView keeps whatever the layout gives it.
				if (!TextUtils.isEmpty(i.getThumbnailURL())) {
					ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
					// Picasso loads asynchronously and fills the view once the image arrives.
					Picasso.with(getContext()).load(i.getThumbnailURL()).into(imageView);
				}
			}
		}
		return v;
	}
}
