/*
 * Binds each wine entry to a row_weinmerkliste row, reusing the recycled row when Android passes
 * one and inflating a new one otherwise. It then writes the entry's number, winery and wine name
 * into three text views. getView reads straight from the list handed to the constructor, so it
 * always shows that list's current contents.
 */
package com.cytalio.wiesbadenPlus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class RWWWeinAdapter extends ArrayAdapter<ItemRWWWein> {
	private ArrayList<ItemRWWWein> objects;
	public Context context;
	WebView webview;
	
	public RWWWeinAdapter(Context context, int textViewResourceId, ArrayList<ItemRWWWein> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.row_weinmerkliste, null);
		}
		ItemRWWWein i = objects.get(position);
		
		TextView id = (TextView) v.findViewById(R.id.id);
        TextView weingut = (TextView) v.findViewById(R.id.weingut);
        TextView wein = (TextView) v.findViewById(R.id.wein);
        
        // For a null entry the row is returned unchanged, so a recycled row keeps the texts of its
        // previous entry.
        if (i != null) {
        	int ID = i.getID();
            String Weingut = i.getWeingut();
            String Wein = i.getWein();
            
            id.setText(String.valueOf(ID));
            weingut.setText(Weingut);
            wein.setText(Wein);
        }
		return v;
	}
	
}
