/*
 * Start page of one magazine issue. It reads the "id" extra and wires four links: the overview
 * link passes that id on to ViewMagazin10Activity, and each of the other three opens
 * ViewMagazinPageActivity with a fixed article URL.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;

public class ViewMagazin10StartActivity extends Activity {
           
	/**
	 * The same key that ViewMagazin10Activity reads its id from.
	 */
	public static String TAG_ID = "id";
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);              
        
        //komplettes Layout
        setContentView(R.layout.view_magazin10_start);
        
       	int site_id;
       	
       	 //Die übergebene ID auffangen - zuerst Infos sammeln
        Bundle extras = getIntent().getExtras();
        // site_id is assigned exactly once, so it is effectively final and the overview listener
        // can capture it. getExtras() returning null would throw here.
        site_id = extras.getInt("id");
        
        Log.e("Status", "ViewMagazin11StartActivity - Übergebene ID: " + site_id);
        
        View overviewLink = findViewById(R.id.overviewLink);
        overviewLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent in = new Intent(getApplicationContext(), ViewMagazin10Activity.class);
            	in.putExtra(TAG_ID, site_id);
            	startActivity(in);       
            }
        });    
        
        View link1 = findViewById(R.id.link1);
        link1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	String contentURL = "http://portal.example/wiesbaden-magazin/ausgabe-10/wiesbaden-an-rhein-und-main.html";
            	
            	// Only "contentURL" is sent; no title or image extras are set for the page screen.
            	Intent in = new Intent(getApplicationContext(), ViewMagazinPageActivity.class);                		
        		in.putExtra("contentURL", contentURL);
        		startActivity(in);
            	   
            }
        });   
        
        View link2 = findViewById(R.id.link2);
        link2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	String contentURL = "http://portal.example/wiesbaden-magazin/ausgabe-10/urban-retail.html";
            	
            	Intent in = new Intent(getApplicationContext(), ViewMagazinPageActivity.class);                		
        		in.putExtra("contentURL", contentURL);
        		startActivity(in);
            	   
            }
        });          
        
        View link3 = findViewById(R.id.link3);
        link3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	String contentURL = "http://portal.example/wiesbaden-magazin/ausgabe-10/wiesbadener-familienleben.html";
            	
            	Intent in = new Intent(getApplicationContext(), ViewMagazinPageActivity.class);                		
        		in.putExtra("contentURL", contentURL);
        		startActivity(in);
            	   
            }
        });     
    }
    
    /**
     * Html.fromHtml parses the markup, and toString keeps only the plain text.
     */
    public String stripHtml(String html) {
	    return Html.fromHtml(html).toString();
	}
    
}
