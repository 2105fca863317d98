/*
 * Renders a list of KulturpfadItem as three kinds of row, chosen by position alone. Position 0 is
 * a header with an intro title and text. Position 4 is a footer that shows the item's text as a
 * note. Every other position is a content row with title, text, link and an optional image loaded
 * through Picasso. Each call inflates a new view and then fills the fields of that layout, so the
 * layout choice and the filling branch must test the same positions.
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

public class ESWEAdapter extends ArrayAdapter<KulturpfadItem> {

    private ArrayList<KulturpfadItem> objects;

    public ESWEAdapter(Context context, int textViewResourceId, ArrayList<KulturpfadItem> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // assign the view we are converting to a local variable
        View v = convertView;


        // Only the position picks the layout. A list with fewer than five items never shows the
        // footer, and items after position 4 use the content row again.
        if(position == 0){
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.header_row_eswe, null);

        }else if (position == 4){
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.footer_eswe, null);

        }else{
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.row_eswe, null);
        }

        // objects is the same list the ArrayAdapter base was given, so a position indexes it
        // directly.
        KulturpfadItem i = objects.get(position);


        if(position == 0) {

            //kulturroute infotext

            TextView title = (TextView) v.findViewById(R.id.einleitung);
            TextView text = (TextView) v.findViewById(R.id.einleitung2);

            title.setText(i.getTitle());
            text.setText(i.getText());


        }else if (position == 4){

            TextView hinweis = (TextView) v.findViewById(R.id.hinweis);
            // The footer puts a fixed label before the item's text, so text "X" displays as
            // "Hinweis: X".
            hinweis.setText("Hinweis: "+i.getText());

        }else {

            // erstelle das item object
            if (i != null) {

                //Objekte aus listenmetadaten auslesen

                //Titel
                TextView title = (TextView) v.findViewById(R.id.titleView);
                //text
                TextView text = (TextView) v.findViewById(R.id.textView);
                //bild
                ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
                //link
                TextView contentURL = (TextView) v.findViewById(R.id.contentURL);



                //befülle Objekte
                title.setText(i.getTitle());
                text.setText(i.getText());

                // iTunes links are replaced by the Play Store link
                String appLink = i.getLink();

                // Any link containing the App Store prefix is replaced by one fixed Play Store
                // page before it is shown; all other links are shown unchanged.
                if (appLink.contains("https://itunes.apple.com/")) {
                    appLink = "https://play.google.com/store/apps/details?id=de.huetterit.eswe";
                }
                contentURL.setText(appLink);

                //Bildkomponente
                if (!TextUtils.isEmpty(i.getImageURL())) {
                    // A null or empty URL skips the load and leaves the ImageView as inflated.
                    Picasso.with(getContext()).load(i.getImageURL()).into(imageView);
                }

            }
        }

        // the view must be returned to our activity
        return v;

    }
}
