/*
 * Loads events asynchronously and shows them once they arrive. onCreate registers this activity as
 * the manager's StreamListener and then calls loadEvents, and the onEventsLoaded callback installs
 * the list adapter. A tap reads the event at that position from the adapter and passes its id to
 * EventsDetailActivity. Single-event callbacks are ignored on this screen.
 */
package com.cytalio.wiesbadenPlus;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cytalio.wiesbadenPlus.InfoNetworking_XmlParser.Veranstaltung;

import java.util.List;

/**
 * Lists the events VeranstaltungenManager loads; a tapped event opens its detail by id.
 */
public class EventsListActivity extends ListActivity implements StreamListener {

	private VeranstaltungenManager em;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.events_activity_list);

		// load events
		em = new VeranstaltungenManager(this);
		// Registered before loadEvents is called, so the result callback reaches this activity.
		em.setStreamListener(this);
		em.loadEvents();
	}

	@Override
	public void onEventsLoaded(List<Veranstaltung> veranstaltungen) {
		setListAdapter(new EventsListAdapter(this, veranstaltungen));
	}

	@Override
	public void onEventLoaded(Veranstaltung veranstaltung) {}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Veranstaltung veranstaltung = (Veranstaltung) getListAdapter().getItem(position);
		Intent in = new Intent(this, EventsDetailActivity.class);
		in.putExtra("id", veranstaltung.id);
		startActivity(in);
	}
}
