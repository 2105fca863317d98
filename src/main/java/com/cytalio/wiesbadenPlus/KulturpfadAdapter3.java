/*
 * Turns each KulturpfadItem of the list into a row_kulturpfad2 row. getView reuses the recycled
 * row when the ListView offers one and otherwise inflates a new one. It then copies every text
 * field of the item at that position into the matching TextView and lets Picasso fill the
 * ImageView from the item's image URL.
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

public class KulturpfadAdapter3 extends ArrayAdapter<KulturpfadItem> {

	/**
	 * Same list handed to the superclass; getView reads items from it by position, so the position
	 * must be within its size.
	 */
	private ArrayList<KulturpfadItem> objects;

	public KulturpfadAdapter3(Context context, int textViewResourceId,
			ArrayList<KulturpfadItem> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Only a null convertView leads to inflation; a recycled row keeps its old text until the
		// setText calls below overwrite it.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.row_kulturpfad2, null);

		}

		KulturpfadItem i = objects.get(position);

		if (i != null) {
			// Every id looked up here must exist in row_kulturpfad2, since each result is used
			// without a null check.
			TextView title = (TextView) v.findViewById(R.id.titleView);
			TextView text = (TextView) v.findViewById(R.id.textView);
			ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
			TextView content = (TextView) v.findViewById(R.id.content);
			TextView contentURL = (TextView) v.findViewById(R.id.contentURL);
			TextView lat = (TextView) v.findViewById(R.id.lat);
			TextView lon = (TextView) v.findViewById(R.id.lon);
			TextView imageurl = (TextView) v.findViewById(R.id.imageurl);

			TextView streetView = (TextView) v.findViewById(R.id.vcardStreet);
			TextView plzView = (TextView) v.findViewById(R.id.vcardPLZ);
			TextView cityView = (TextView) v.findViewById(R.id.vcardCity);
			TextView telView = (TextView) v.findViewById(R.id.vcardTel);
			TextView faxView = (TextView) v.findViewById(R.id.vcardFax);
			TextView emailView = (TextView) v.findViewById(R.id.vcardEmail);
			TextView websiteView = (TextView) v.findViewById(R.id.vcardWebsite);

			TextView startdateView = (TextView) v
					.findViewById(R.id.vcardStartdate);
			TextView enddateView = (TextView) v
					.findViewById(R.id.vcardEnddate);

			// All fields are rewritten on every call, which matters because a recycled row would
			// otherwise keep the previous item's values; a null getter result shows as empty text.
			title.setText(i.getTitle());
			text.setText(i.getText());
			content.setText(i.getContent());
			contentURL.setText(i.getLink());
			lat.setText(i.getLat());
			lon.setText(i.getLon());
			imageurl.setText(i.getImageURL());

			streetView.setText(i.getStreet());
			plzView.setText(i.getPLZ());
			cityView.setText(i.getCity());
			telView.setText(i.getTel());
			faxView.setText(i.getFax());
			emailView.setText(i.getEmail());
			websiteView.setText(i.getWebsite());

			startdateView.setText(i.getStartdate());
			enddateView.setText(i.getEnddate());

			// TextUtils.isEmpty covers both a null and an empty URL. A Picasso load starts only
			// for a non-empty one; without one, Picasso clears the picture a reused row still shows.
			if (!TextUtils.isEmpty(i.getImageURL()))
				Picasso.with(getContext()).load(i.getImageURL())
						.into(imageView);
			else
				Picasso.with(getContext()).load((String) null).into(imageView);

		}

		return v;

	}

}
