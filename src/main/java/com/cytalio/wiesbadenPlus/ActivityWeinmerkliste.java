/*
 * Lists the wines saved in the local database and lets the user swipe a row away to delete it.
 * onCreate sets the header drawable, fills an RWWWeinAdapter from getData, and registers one
 * SwipeDismissListViewTouchListener as the list's touch listener and, through makeScrollListener,
 * as its scroll listener. Each dismissed row is deleted from the database by its ID and then
 * removed from the adapter, which is refreshed once at the end.
 */
package com.cytalio.wiesbadenPlus;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.cytalio.wiesbadenPlus.helper.SwipeDismissListViewTouchListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityWeinmerkliste extends ListActivity {
	
	private ListView listView1;
	
	private View header;
	private View headerImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_weinmerkliste);
		
	    header = findViewById(R.id.layoutHeader);
	    ImageView headerImage = (ImageView)findViewById(R.id.headerImage);
	    
	    // Header Bild als Hintergrundbild setzen
	    String headerBG = "header_rww";
	    // getIdentifier resolves the drawable by name at run time and returns 0 if no such
	    // resource exists in the given package.
	    int picId = getResources().getIdentifier(headerBG, "drawable", "com.cytalio.wiesbadenPlus");
	    headerImage.setImageResource(picId);
	
	    ArrayList<ItemRWWWein> ItemRWWWeine = getData();
	    RWWWeinAdapter arrayAdapter = new RWWWeinAdapter(this, R.layout.row_weinmerkliste, ItemRWWWeine);
	    listView1 = (ListView) findViewById(android.R.id.list);
	    listView1.setAdapter(arrayAdapter);
	    
	    final RWWWeinAdapter arrayAdapterHelper = arrayAdapter;
	    // Swiping a list item away removes the wine from the list and the database
	    SwipeDismissListViewTouchListener touchListener =
                new SwipeDismissListViewTouchListener(
                        listView1,
                        new SwipeDismissListViewTouchListener.DismissCallbacks() {
                        	
                            @Override
                            public boolean canDismiss(int position) {
                                // Every row may be swiped away; there is no per-item restriction.
                                return true;
                            }
                            
                            @Override
                            public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                            	   // Positions arrive in descending order, so removing the highest
                            	   // index first keeps the lower ones valid: for {5, 2}, dropping
                            	   // row 5 leaves row 2 where it was.
                            	   for (int position : reverseSortedPositions) {
                            		    // The item is read before removal so its ID can still be
                            		    // passed to deleteWine.
                            		    final ItemRWWWein i = arrayAdapterHelper.getItem(position);
                            			Toast.makeText(ActivityWeinmerkliste.this, "Wein aus Merkliste gelöscht.", Toast.LENGTH_SHORT).show();
                            			
                            			ContentDatabaseHandler contentDb = new ContentDatabaseHandler(getApplicationContext());
                            			contentDb.deleteWine(String.valueOf(i.getID()));
                            			
                            			arrayAdapterHelper.remove(arrayAdapterHelper.getItem(position));
                            	    }
                            	   // Refreshes the list once after all removals rather than once
                            	   // per row.
                            	   arrayAdapterHelper.notifyDataSetChanged();
                            }
                        });
	    listView1.setOnTouchListener(touchListener);
	    listView1.setOnScrollListener(touchListener.makeScrollListener());
	}
	
	
	/**
	 * Copies each database row into a new ItemRWWWein carrying only ID, Weingut and Wein; an empty
	 * table yields an empty list.
	 */
	private ArrayList<ItemRWWWein> getData(){
	    final ArrayList<ItemRWWWein> ItemRWWWeine = new ArrayList<ItemRWWWein>();
		
		ContentDatabaseHandler contentDb = new ContentDatabaseHandler(getApplicationContext());
		
		
		List<ItemRWWWein> weinList = contentDb.getWeinliste();
		
		for (ItemRWWWein item : weinList) {
			
			ItemRWWWeine.add(new ItemRWWWein(item.getID(), item.getWeingut(), item.getWein()));
		}
	    return ItemRWWWeine;
	  }
}
