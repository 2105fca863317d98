/*
 * Builds one list row per MagazinItem, using header_row_magazin for an item titled "Wiesbaden" and
 * row_magazin10 for all others. Each call inflates a fresh view, fills its TextViews from the item
 * and loads the image URL with Picasso.
 */
package com.cytalio.wiesbadenPlus;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MagazinAdapter extends ArrayAdapter<MagazinItem> {

	private ArrayList<MagazinItem> objects;

	public MagazinAdapter(Context context, int textViewResourceId,
			ArrayList<MagazinItem> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		MagazinItem i = objects.get(position);

		// The title must be non-null; only an exact, case-sensitive "Wiesbaden" selects the header
		// layout, and both layouts need every id looked up below.
		if (i.getTitle().equals("Wiesbaden")) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.header_row_magazin, null);
		} else {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.row_magazin10, null);
		}

		if (i != null) {
			TextView title = (TextView) v.findViewById(R.id.titleView);
			TextView text = (TextView) v.findViewById(R.id.textView);
			TextView content = (TextView) v.findViewById(R.id.content);
			TextView contentURL = (TextView) v.findViewById(R.id.contentURL);
			TextView imageurl = (TextView) v.findViewById(R.id.imageurl);
			ImageView imageView = (ImageView) v.findViewById(R.id.imageView);

			title.setText(i.getTitle());
			text.setText(i.getText());
			content.setText(i.getContent());
			contentURL.setText(i.getLink());
			imageurl.setText(i.getImageURL());

			// With an empty or null URL no load starts, and since the row is newly inflated the
			// ImageView keeps what its layout defines.
			if (!TextUtils.isEmpty(i.getImageURL()))
				Picasso.with(getContext()).load(i.getImageURL())
						.into(imageView);

		}

		return v;

	}

}
