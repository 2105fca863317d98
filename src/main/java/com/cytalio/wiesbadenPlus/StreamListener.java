/*
 * Callbacks that receive one parsed event or a whole list of parsed events.
 */
package com.cytalio.wiesbadenPlus;

import com.cytalio.wiesbadenPlus.InfoNetworking_XmlParser.Veranstaltung;

import java.util.List;

public interface StreamListener {
	public void onEventLoaded(Veranstaltung veranstaltung);
	public void onEventsLoaded(List<Veranstaltung> veranstaltungen);
}
