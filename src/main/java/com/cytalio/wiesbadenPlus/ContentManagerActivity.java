/*
 * Shows each stored content entry of three categories as a checkbox that the user can switch on or
 * off. onCreate sets the layout and then runs getButtonList once per category. Each call reads
 * that category's rows from ContentDatabaseHandler, builds one styled CheckBox per row and adds it
 * to the LinearLayout that belongs to the category. Each checkbox carries its row id as its tag,
 * and its click listener writes the new state back through activateContent or deactivateContent.
 * The goto methods start other screens.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ContentManagerActivity extends Activity {

    /**
     * Reassigned for every row in getButtonList, so after onCreate it refers only to the last
     * checkbox built; the listeners use their own View argument instead.
     */
    private CheckBox checkBox;
    String category = "";
    LinearLayout listview;
    TextView titel, description;
    String[] sqliteIds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getButtonList, which finds the three container layouts by id in this
        // content view.
        setContentView(R.layout.content_manager);

        getActionBar().setTitle("Inhalte bearbeiten");

        // Each category has its own container, so the order of these calls does not mix rows;
        // within a list, rows appear in the order getCategoryContent returns them.
        getButtonList("Wiesbaden");
        getButtonList("Partner");
        getButtonList("Stadtburo");
    }


    private void getButtonList (String category) {

        // Final so the click listeners created below can capture it; all checkboxes of one
        // category share this one handler.
        final ContentDatabaseHandler contentDb = new ContentDatabaseHandler(getApplicationContext());


        List<Content> siteList = contentDb.getCategoryContent(category);
        sqliteIds = new String[siteList.size()];

        for (int i=0;i<siteList.size();i++){
            final Content site = siteList.get(i);
            Integer isActive = site.getIsActive();
            Context context = getBaseContext();


            checkBox = new CheckBox(this);
            // The tag holds the Integer row id; onClick casts it back to Integer to choose the row
            // to update, so it must stay an Integer.
            checkBox.setTag(site.getId());
            checkBox.setText(site.getTitle());
            checkBox.setTextSize(18);

            // Set a custom checkBox image with the help of selector shape file.
            int picId = getResources().getIdentifier("custom_checkbox", "drawable", "com.cytalio.wiesbadenPlus");
            checkBox.setButtonDrawable(picId);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;


            // A stored value of 1 shows as checked with the active colour; any other value, for
            // example 0, shows as unchecked with the inactive colour.
            if (isActive == 1) {
                checkBox.setChecked(true);
                checkBox.setTextColor(0xFF003061);
            } else {
                checkBox.setChecked(false);
                checkBox.setTextColor(0xFFB0AA9F);
            }

            TextView description = new TextView(context);
            description.setText(site.getDescription());
            description.setTextColor(0xFFB0AA9F);
            description.setTextSize(14);
            description.setPadding(70,0,0,0);

            // A category string other than these three adds no checkbox, so its rows are read but
            // never shown.
            if (category.equals("Wiesbaden")) {
                LinearLayout listview = (LinearLayout) findViewById(R.id.listWiesbaden2);
                listview.addView(checkBox,params);
            } else if (category.equals("Partner")) {
                LinearLayout listview = (LinearLayout) findViewById(R.id.listPartner2);
                listview.addView(checkBox,params);
            } else if (category.equals("Stadtburo")) {
                LinearLayout listview = (LinearLayout) findViewById(R.id.listStadtburo2);
                listview.addView(checkBox,params);
            }

            checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // isChecked already reflects the toggle caused by this click, so checked is
                    // the new state to store.
                    boolean checked = ((CheckBox) v).isChecked();
                    String id = v.getTag().toString();

                    Log.e("Marker","Checkbox clicked: " + v.getTag() + " - " + id);

                    // The colour and the stored state change together, keeping them in line with
                    // the colours chosen when the list was built.
                    if (checked){
                        ((TextView)v).setTextColor(0xFF003061);
                        contentDb.activateContent((Integer) v.getTag());
                    }else {
                        ((TextView)v).setTextColor(0xFFB0AA9F);
                        contentDb.deactivateContent((Integer) v.getTag());
                    }
                }
            });
        }
    }


    /**
     * The View argument is ignored; the method only starts the named activity on top of this one,
     * as do the other goto methods.
     */
    public void gotoKartenansicht(View view) {
        Intent intent = new Intent(this, KartenansichtActivity.class);
        startActivity(intent);
    }

    public void gotoHilfe(View view) {
        Intent intent = new Intent(this, HilfeActivity.class);
        startActivity(intent);
    }

    public void gotoImpressum(View view) {
        Intent intent = new Intent(this, ImpressumActivity.class);
        startActivity(intent);
    }


}
