/*
 * Builds one list row per event. The row shows the event's first date in long German format, its
 * name, and a category icon chosen from art, or from art2 when art is empty. The constructor
 * copies the list into an array, and getView reads events from that array by position. Each call
 * inflates a new row; convertView is not reused.
 */
package com.cytalio.wiesbadenPlus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventsListAdapter extends ArrayAdapter<InfoNetworking_XmlParser.Veranstaltung > {

	private final Context context;
	private final Object[] events;
	
	public EventsListAdapter(Context context, List<InfoNetworking_XmlParser.Veranstaltung> veranstaltungen) {

		// -1 as the resource id, because getView is overridden and inflates its own layout.
		super(context, -1, veranstaltungen);

		this.context = context;
		// getView reads from this array, not from the list held by the superclass.
		this.events = veranstaltungen.toArray();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.events_adapter_list_item, parent, false);
		TextView textView1 = (TextView) rowView.findViewById(R.id.firstLine);
		TextView textView2 = (TextView) rowView.findViewById(R.id.secondLine);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);

		InfoNetworking_XmlParser.Veranstaltung veranstaltung = (InfoNetworking_XmlParser.Veranstaltung) events[position];


		// get event dates
		try {

			String start_dt;
			String datum;
			Date tDate;
			String terminString = "";

			// Only the first date is shown. An empty termine list throws IndexOutOfBoundsException
			// here, which the ParseException handler does not catch.
			datum = veranstaltung.termine.get(0).start_date;
			start_dt = datum;
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			tDate = formatter.parse(start_dt);

			DateFormat df_d = SimpleDateFormat.getDateInstance(DateFormat.FULL, Locale.GERMAN);

			terminString = df_d.format(tDate);

			textView1.setText(terminString);

		} catch (ParseException e) {

			// On a malformed date the first line keeps its layout text.
			e.printStackTrace();
		}


		textView2.setText(veranstaltung.maindata.name);

		// select image for category
		String type = veranstaltung.maindata.art;
		// Uses the same category names as the detail screen, with a default icon for any other or
		// empty type.
		if (type.length() <= 0) type = veranstaltung.maindata.art2; 

		if (type.equals("Märkte")) {

			imageView.setImageResource(R.drawable.events_maerkte);

		} else if (type.equals("Volksfeste")) {

			imageView.setImageResource(R.drawable.events_volksfeste);

		} else if (type.equals("Führungen")) {

			imageView.setImageResource(R.drawable.events_fuehrungen);

		} else if (type.equals("Wein")) {

			imageView.setImageResource(R.drawable.events_wein);

		} else {

			imageView.setImageResource(R.drawable.events_default);
		}

		return rowView;
	}

}
