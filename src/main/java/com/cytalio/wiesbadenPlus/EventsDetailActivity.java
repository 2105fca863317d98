/*
 * Shows one event's details. onCreate reads the "id" extra and asks a VeranstaltungenManager to
 * load that event. The manager reports back through the StreamListener callback onEventLoaded,
 * which hands the event to initDetail. initDetail fills the text views, tints the titles by
 * category, builds an HTML list of dates from today on, and wires up the calendar button. The
 * first shown date is kept in the startdate and enddate fields, guarded by the nextDate flag. When
 * the button is clicked, addCalendar uses formatStartdate and formatEnddate to turn those fields
 * into an all-day calendar intent.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class EventsDetailActivity extends Activity implements StreamListener {

	/**
	 * Kept in a field so the manager stays referenced after onCreate returns while the event
	 * loads.
	 */
	private VeranstaltungenManager em;

	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.events_activity_detail);

		// Null if the launching intent has no "id" extra; the value goes to loadEvent as is.
		String id = getIntent().getStringExtra("id");

		// load event details
		em = new VeranstaltungenManager(this);
		// The listener is registered before loadEvent so that any result the call delivers reaches
		// onEventLoaded.
		em.setStreamListener(this);
		em.loadEvent(id);
	}

	/**
	 * Reads maindata, termine, veranstaltungsort and veranstalter, so none of them may be null.
	 * Besides filling the views it sets startdate, enddate and nextDate, which the calendar button
	 * reads later.
	 */
	private void initDetail(InfoNetworking_XmlParser.Veranstaltung veranstaltung) {

		// View holder pattern
		View view = findViewById(R.id.detail); 
		// Attached to the detail view as its tag further down.
		ViewHolder holder = new ViewHolder();

		holder.name = (TextView) view.findViewById(R.id.name);
		holder.beschreibung = (TextView) view.findViewById(R.id.beschreibung);
		holder.termin = (TextView) view.findViewById(R.id.termin);
		holder.terminTitle = (TextView) view.findViewById(R.id.terminTitle);
		holder.veranstaltungsort = (TextView) view.findViewById(R.id.veranstaltungsort);
		holder.veranstaltungsortTitle = (TextView) view.findViewById(R.id.veranstaltungsortTitle);
		holder.veranstalter = (TextView) view.findViewById(R.id.veranstalter);
		holder.veranstalterTitle = (TextView) view.findViewById(R.id.veranstalterTitle);
		holder.vButtonTermin = (Button) view.findViewById(R.id.buttonTermin);


		// Change the color of the titles dependent on the category

		String type = veranstaltung.maindata.art;

		// An empty art falls back to art2. The chosen type sets one color for the name bar, the
		// section titles and the button, with grey for any other value, including an empty art2.
		if (type.length() <= 0) type = veranstaltung.maindata.art2; 

		int color;

		if (type.equals("Märkte")) {

			color = getResources().getColor(R.color.rot2);

		} else if (type.equals("Volksfeste")) {

			color = getResources().getColor(R.color.orange2);

		} else if (type.equals("Führungen")) {

			color = getResources().getColor(R.color.turk);

		} else if (type.equals("Wein")) {

			color = getResources().getColor(R.color.gruen2);

		} else {

			color = getResources().getColor(R.color.grey);
		}

		holder.name.setBackgroundColor(color);
		holder.terminTitle.setBackgroundColor(color);
		holder.veranstaltungsortTitle.setBackgroundColor(color);
		holder.veranstalterTitle.setBackgroundColor(color);
		holder.vButtonTermin.setBackgroundColor(color);

		view.setTag(holder);

		holder.name.setText(veranstaltung.maindata.name);
		holder.beschreibung.setText(Html.fromHtml(veranstaltung.maindata.beschreibung));

		// get Dates, Times, Locations
		try {

			// Collects one <p> block per upcoming date and is rendered as HTML once the loop ends.
			String termine = "";
			// midnight today, so that today's dates still show
			Date now = new SimpleDateFormat("yyyy-MM-dd").parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

			// A date that started yesterday is skipped. One starting today is kept, because
			// before() is false for equal instants.
			for (int i=0; i < veranstaltung.termine.size(); i++) {

				String datum = veranstaltung.termine.get(i).start_date;
				String enddatum = veranstaltung.termine.get(i).end_date;

				// all events in the past (start date) will be hidden
				if (new SimpleDateFormat("yyyy-MM-dd").parse(datum).before(now)) continue;

				String zeit_s = veranstaltung.termine.get(i).start_time;
				String zeit_e = veranstaltung.termine.get(i).end_time;

				DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				// Times are expected as "HH:mm:ss" and the dates as "yyyy-MM-dd", for example
				// "2015-12-24".
				DateFormat z_formatter = new SimpleDateFormat("HH:mm:ss");
				DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
				Date tDate = formatter.parse(datum);
				Date tendDate = formatter.parse(enddatum);
				// Time-only values fall on the epoch day; df_t formats only their hour and minute.
				Date time_s = z_formatter.parse(zeit_s);
				Date time_e = z_formatter.parse(zeit_e);

				// A long German weekday-and-date format for days, and a short German format for
				// times.
				DateFormat df_d = SimpleDateFormat.getDateInstance(DateFormat.FULL, Locale.GERMAN);
				DateFormat df_t = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, Locale.GERMAN);

				// for calendar
				if (nextDate) {

					// Stored as dd.MM.yyyy, the form that formatStartdate and formatEnddate split
					// on dots.
					startdate = dateFormat.format(tDate);
					enddate = dateFormat.format(tendDate);

					// prevent calendar entry to be overwritten by next event
					nextDate = false;
				}

				// create string for TextView
				String terminString;
				// A single-day date shows one day; otherwise the start and end days are joined
				// with a dash. The time line is the same in both cases.
				if (datum.equals(enddatum)) {

					terminString = "<p>Datum: "+ df_d.format(tDate) + "<br>Uhrzeit: " + df_t.format(time_s) +
							" bis " + df_t.format(time_e) + " Uhr</p>";
				} else {

					terminString = "<p>Datum: "+ df_d.format(tDate) + " - " + df_d.format(tendDate) + "<br>Uhrzeit: " + df_t.format(time_s) +
							" bis " + df_t.format(time_e) + " Uhr</p>";
				}

				termine = termine + terminString;

			}

			// With no upcoming dates this sets empty text.
			holder.termin.setText(Html.fromHtml(termine));

		} catch (ParseException e) {

			// A malformed date or time ends the loop here, so setText is skipped. startdate may
			// still hold an earlier date that was parsed before the failure.
			e.printStackTrace();
		}


		// Place name, street, postcode with town, and fax each become a separate paragraph.
		String veranstaltungsort = "<p>" + 
				veranstaltung.veranstaltungsort.name + "</p><p>" + 
				veranstaltung.veranstaltungsort.strasse + "</p><p>" + 
				veranstaltung.veranstaltungsort.plz + " " + veranstaltung.veranstaltungsort.ort + "</p><p>" +
				veranstaltung.veranstaltungsort.fax + "</p>";

		holder.veranstaltungsort.setText(Html.fromHtml(veranstaltungsort));
		holder.veranstalter.setText(veranstaltung.veranstalter.name);


		// Button Kalendereintrag
		View buttonKalender = findViewById(R.id.buttonTermin);

		// The handler reads the event and the startdate and enddate fields at click time, not when
		// it is attached.
		buttonKalender.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String name = veranstaltung.maindata.name;
				String ortname = veranstaltung.veranstaltungsort.name;
				String ort = veranstaltung.veranstaltungsort.ort;
				String plz = veranstaltung.veranstaltungsort.plz;
				String strasse = veranstaltung.veranstaltungsort.strasse;
				String ortnamestrasse = ortname + ", " + strasse;

				Log.e("Status", "addCalendar: " + name + " - " + startdate + " - " + enddate + " - " + ortnamestrasse + " - " + plz + " - " + ort);

				addCalendar(name, startdate, enddate, ortnamestrasse, plz, ort);

			}
		});
		// with no date to come there is nothing to enter in the calendar
		if (startdate.equals("")) {
			// startdate is also empty when the first upcoming date failed to parse.
			buttonKalender.setVisibility(View.GONE);
		}
	}

	/**
	 * Date range of the first upcoming date in dd.MM.yyyy; empty until initDetail finds one.
	 */
	String startdate = "";
	String enddate = "";
	/**
	 * True until the first upcoming date has been copied into startdate and enddate.
	 */
	Boolean nextDate = true;

	/**
	 * Only the single-event callback matters on this screen.
	 */
	@Override public void onEventsLoaded(List<InfoNetworking_XmlParser.Veranstaltung> veranstaltungen) {}

	@Override
	public void onEventLoaded(InfoNetworking_XmlParser.Veranstaltung veranstaltung) {
		initDetail(veranstaltung);
	} 

	/**
	 * Opens an edit screen for a new all-day calendar item running from midnight of the start date
	 * to midnight after the end date. The name is the title, and street, postcode and city form
	 * the location. Both dates must be dd.MM.yyyy, or the parsing throws.
	 */
	public void addCalendar(String name, String startdate, String enddate, String street, String plz, String city) {

		Intent intent = new Intent(Intent.ACTION_EDIT);
		intent.setType("vnd.android.cursor.item/event");
		intent.putExtra("beginTime", formatStartdate(startdate).getTimeInMillis());
		intent.putExtra("endTime", formatEnddate(enddate).getTimeInMillis());
		intent.putExtra("beginTime", formatStartdate(startdate).getTimeInMillis());
		intent.putExtra("endTime", formatEnddate(enddate).getTimeInMillis());
		intent.putExtra("allDay", true);
		intent.putExtra("title", name);
		intent.putExtra("eventLocation", street + ", " + plz + " " + city);
		startActivity(intent);
	}

	/**
	 * Splits on a literal dot; Pattern.quote is needed because a bare "." regex matches every
	 * character. Fewer than three parts throw ArrayIndexOutOfBoundsException, and non-digits throw
	 * NumberFormatException.
	 */
	public GregorianCalendar formatStartdate(String startdate) {

		// parse $startdate into day, month and year

		String[] startdateArray = startdate.split(Pattern.quote("."));
		Integer startdateYear = Integer.parseInt(startdateArray[2]);
		Integer startdateMonth = Integer.parseInt(startdateArray[1]);
		// The parts are day, month and year. The month is lowered by one in the constructor
		// because GregorianCalendar months count from zero.
		Integer startdateDay = Integer.parseInt(startdateArray[0]);

		// create date in correct format for the calendar
		GregorianCalendar startdatex = new GregorianCalendar(startdateYear, startdateMonth-1, startdateDay);

		return startdatex;
	}

	/**
	 * Parses the same way as formatStartdate. The default lenient calendar rolls an overflowing
	 * day forward, so day 31 plus one becomes the first of the next month.
	 */
	public GregorianCalendar formatEnddate(String enddate) {

		String[] enddateArray = enddate.split(Pattern.quote("."));
		Integer enddateYear = Integer.parseInt(enddateArray[2]);
		Integer enddateMonth = Integer.parseInt(enddateArray[1]);
		Integer enddateDay = Integer.parseInt(enddateArray[0]);

		// end date is one day after the given date
		GregorianCalendar enddatex = new GregorianCalendar(enddateYear, enddateMonth-1, enddateDay + 1);

		return enddatex;
	}


	public GregorianCalendar formatDate(String date) {

		// parse $date into day, month and year

		String[] dateArray = date.split(Pattern.quote("."));
		Integer dateYear = Integer.parseInt(dateArray[2]);
		Integer dateMonth = Integer.parseInt(dateArray[1]);
		Integer dateDay = Integer.parseInt(dateArray[0]);

		// create date in correct format for the calendar
		GregorianCalendar datex = new GregorianCalendar(dateYear, dateMonth-1, dateDay);

		return datex;
	}


	/**
	 * Holds the detail views that initDetail looks up once.
	 */
	static class ViewHolder {
		protected TextView name;
		protected TextView beschreibung;
		protected TextView termin;
		protected TextView terminTitle;
		protected TextView veranstaltungsort;
		protected TextView veranstaltungsortTitle;
		protected TextView veranstalter;
		protected TextView veranstalterTitle;
		protected Button vButtonTermin;
	}
}
