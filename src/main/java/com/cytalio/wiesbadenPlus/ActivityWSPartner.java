/*
 * Shows a fixed list of ten partner shops with thumbnails and opens a full-size advert image for
 * the tapped one. itemname, imgid and imgid2 are parallel arrays: the adapter pairs names with
 * thumbnails, and the click handler uses the row position as an index into imgid2, passing that
 * drawable id on to ActivityWSPartnerDetails.
 */
package com.cytalio.wiesbadenPlus;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

public class ActivityWSPartner extends ListActivity {

	private View header;
	private View headerImage;

	private ListView listView1;

	/**
	 * Entries at the same index in itemname, imgid and imgid2 belong to one partner, so all three
	 * must keep the same length and order.
	 */
	String[] itemname = { "Sehwerk Nord", "Warenhaus Beispiel", "Passage Mitte", "Cafe Muster", "Modehaus Beispiel", "Bodenbelag Muster", "Stadtbus Beispiel", "Bastelladen Muster", "Augenklinik Beispiel", "Schmuckatelier Muster" };

	Integer[] imgid = { R.drawable.thumb_ws_brillen_bouffier,
			R.drawable.thumb_ws_galeria_kaufhof, R.drawable.thumb_ws_luisenforum, R.drawable.thumb_ws_perfetto, R.drawable.thumb_ws_peter_hahn, R.drawable.thumb_ws_teppich_michel, R.drawable.thumb_ws_eswe_verkehr, R.drawable.thumb_ws_idee,  R.drawable.thumb_ws_lzw, R.drawable.thumb_ws_oberleitner};

	Integer[] imgid2 = { R.drawable.ws_anz_brillen_bouffier,
			R.drawable.ws_anz_galeria_kaufhof, R.drawable.ws_anz_luisenforum, R.drawable.ws_anz_perfetto, R.drawable.ws_anz_peter_hahn, R.drawable.ws_anz_teppich_michel, R.drawable.ws_anz_eswe_verkehr, R.drawable.ws_anz_idee,  R.drawable.ws_anz_lzw, R.drawable.ws_anz_oberleitner};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_einkaufsfuhrer_partner);

		// Header setzen mit Bild zur entsprechenden Kategorie
		header = findViewById(R.id.layoutHeader);
		ImageView headerImage = (ImageView) findViewById(R.id.headerImage);

		String headerBG = "header_shopping";
		
		// Looks up the fixed drawable "header_shopping" by name in the app package.
		final int picId = getResources().getIdentifier(headerBG, "drawable",
				"com.cytalio.wiesbadenPlus");
		headerImage.setImageResource(picId);

		listView1 = (ListView) findViewById(android.R.id.list);

		AdapterEinkaufsfuhrerPartner adapter = new AdapterEinkaufsfuhrerPartner(this, itemname,
				imgid);

		listView1.setAdapter(adapter);

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

						Intent in = new Intent(getApplicationContext(), ActivityWSPartnerDetails.class);
						
						// Every row, position 0 included, is clickable; the drawable resource id
						// travels as an int extra under "img".
						in.putExtra("img", imgid2[position]);
						
						startActivity(in);

			}
		});

	}	
}
