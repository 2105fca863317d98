/*
 * Renders EinkaufsfuhrerItem entries in one of two row layouts. Items whose title exactly matches
 * one of five fixed zone names get the zone layout; all others get the shop layout. Every row is
 * inflated anew, and then sixteen text values from the item are copied into views with the same
 * ids. Both layouts must therefore contain each of those ids. Zone rows also load their image URL
 * through Picasso.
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

public class EinkaufsfuhrerAdapter extends ArrayAdapter<EinkaufsfuhrerItem> {

    private ArrayList<EinkaufsfuhrerItem> objects;

    public EinkaufsfuhrerAdapter(Context context, int textViewResourceId, ArrayList<EinkaufsfuhrerItem> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // assign the view we are converting to a local variable
        View v = convertView;

        // The item is read before a layout is chosen, because its title decides which one is used.
        EinkaufsfuhrerItem i = objects.get(position);


        //unterschiedliches layout bei infoliste oder shopliste
        if (i.getTitle().equals("Kirchgasse / Langgasse") || i.getTitle().equals("Altstadt und Markt") || i.getTitle().equals("Quellenviertel") || i.getTitle().equals("Wilhelmstraße") || i.getTitle().equals("Taunusstraße")) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.row_einkaufsfuhrer_zone, null);
        } else {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.row_einkaufsfuhrer_shop, null);
        }

        // erstelle das item object
        if (i != null) {

            //Objekte aus listenmetadaten auslesen

            //Titel
            TextView title = (TextView) v.findViewById(R.id.titleView);
            //beschreibung
            TextView text = (TextView) v.findViewById(R.id.textView);
            //urlliste
            TextView content = (TextView) v.findViewById(R.id.content);
            //link
            TextView contentURL = (TextView) v.findViewById(R.id.contentURL);
            //lat
            TextView lat = (TextView) v.findViewById(R.id.lat);
            //lon
            TextView lon = (TextView) v.findViewById(R.id.lon);
            //bildurl
            TextView imageurl = (TextView) v.findViewById(R.id.imageurl);
            //strasse
            TextView street = (TextView) v.findViewById(R.id.vcardStreet);
            //plz
            TextView plz = (TextView) v.findViewById(R.id.vcardPLZ);
            //stadt
            TextView city = (TextView) v.findViewById(R.id.vcardCity);
            //telefon
            TextView tel = (TextView) v.findViewById(R.id.vcardTel);
            //fax
            TextView fax = (TextView) v.findViewById(R.id.vcardFax);
            //email
            TextView email = (TextView) v.findViewById(R.id.vcardEmail);
            //website
            TextView website = (TextView) v.findViewById(R.id.vcardWebsite);
            //startdate
            TextView startdate = (TextView) v.findViewById(R.id.vcardStartdate);
            //enddate
            TextView enddate = (TextView) v.findViewById(R.id.vcardEnddate);



            //befülle Objekte
            title.setText(i.getTitle());
            // Each value is copied as it stands, with no formatting; a null value leaves the
            // TextView empty.
            text.setText(i.getText());
            content.setText(i.getContent());
            contentURL.setText(i.getLink());
            // The coordinates stay strings here, exactly as stored in the item, with no parsing.
            lat.setText(i.getLat());
            lon.setText(i.getLon());
            imageurl.setText(i.getImageURL());
            street.setText(i.getStreet());
            plz.setText(i.getPLZ());
            city.setText(i.getCity());
            tel.setText(i.getTel());
            fax.setText(i.getFax());
            email.setText(i.getEmail());
            website.setText(i.getWebsite());
            startdate.setText(i.getStartdate());
            enddate.setText(i.getEnddate());

            //Bildkomponente, nur bei Zonen
            if (i.getTitle().equals("Kirchgasse / Langgasse") || i.getTitle().equals("Altstadt und Markt") || i.getTitle().equals("Quellenviertel") || i.getTitle().equals("Wilhelmstraße") || i.getTitle().equals("Taunusstraße")) {
                ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
                // The image loads only when the URL is non-empty; otherwise the zone image stays
                // as inflated.
                if (!TextUtils.isEmpty(i.getImageURL())) {
                    Picasso.with(getContext()).load(i.getImageURL()).into(imageView);
                }
            }

        }

        // the view must be returned to our activity
        return v;

    }

}
