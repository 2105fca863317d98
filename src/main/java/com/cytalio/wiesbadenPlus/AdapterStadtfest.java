/*
 * Builds list rows for Stadtfest entries and picks the layout for each item from its title. Items
 * whose title contains "Einleitung" get the header layout and show their content as HTML after a
 * few fixed fragments are cut out. All other items get the row layout: its text views are filled
 * from the item's getters and its image is loaded with Picasso. A new view is inflated on every
 * call, so convertView plays no part.
 */
package com.cytalio.wiesbadenPlus;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterStadtfest extends ArrayAdapter<ItemStadtfest>{

	    /**
	     * The same list handed to the superclass, so a position indexes both identically.
	     */
	    private ArrayList<ItemStadtfest> objects;

	    public AdapterStadtfest(Context context, int textViewResourceId,
	            ArrayList<ItemStadtfest> objects) {
	        super(context, textViewResourceId, objects);
	        this.objects = objects;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	        View v;

	        // The ItemStadtfest object
	        ItemStadtfest i = objects.get(position);

	        String ttitle = i.getTitle();
	        // A substring match: a title such as "Einleitung und Programm" also takes the header
	        // layout.
	        if (ttitle.contains("Einleitung")) {
				    		// inflate the layout
				    		LayoutInflater inflater = (LayoutInflater) getContext()
				    				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				    		// Inflating with a null parent means the layout root's layout
				    		// parameters are not applied against the list.
				    		v = inflater.inflate(R.layout.header_row_stadtfest, null);
				    	} else {
				    		// inflate the layout
				    		LayoutInflater inflater = (LayoutInflater) getContext()
				    				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				    		v = inflater.inflate(R.layout.row_stadtfest, null);
				    	}



	        // Repeats the test above so the filling code matches the layout that was inflated.
	        if (ttitle.contains("Einleitung")) {
	        	TextView einleitung = (TextView) v.findViewById(R.id.einleitung);
	        	einleitung.setTag("testbla");
	        	String html = i.getContent();
	        	// Each replace removes only an exact match of the fragment; any variant, such as
	        	// different spacing, stays in the HTML. Html.fromHtml then turns the remaining
	        	// markup into styled text.
	        	html = html.replace("a{color:#4f4f4f;}", "");
	        	html = html.replace("<style></style>", "");
	        	html = html.replace("<p style=\"font-weight:bold\">...</p>", "");
	        	html = html.replace("<h1>Einleitung</h1>", "");
	        	Spanned einleitungText = Html.fromHtml(html);
	        	
	        	einleitung.setText(einleitungText);
	         
	         // If ItemStadtfest i object is not null
	        } else if (i != null) {

	        	// Every id looked up here must exist in row_stadtfest, because each result is
	        	// dereferenced below without a check.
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
	            TextView startdateView = (TextView) v.findViewById(R.id.vcardStartdate);
	            TextView enddateView = (TextView) v.findViewById(R.id.vcardEnddate);
	            TextView bannerurlView = (TextView) v.findViewById(R.id.bannerurl);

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
	            bannerurlView.setText(i.getBannerURL());
	            
	            // TextUtils.isEmpty is true for both null and "", so Picasso is only asked to load
	            // a real URL; otherwise the image view keeps what the layout gives it.
	            if (!TextUtils.isEmpty(i.getImageURL())) {
	                Picasso.with(getContext()).load(i.getImageURL()).into(imageView);
	            }
	        }
	        return v;
	    }
}
