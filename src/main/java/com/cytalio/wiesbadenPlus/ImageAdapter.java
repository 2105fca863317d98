/*
 * Supplies dashboard tiles from a two-dimensional string array, one row per tile. Column 1 is the
 * title, and column 2 names a drawable looked up as "thumb_" plus that value. The position serves
 * as both the item and the id.
 */
package com.cytalio.wiesbadenPlus;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Each row needs at least three entries; column 0 is not read here.
	 */
	private String[][] lis;

	public ImageAdapter(Context c, String li[][]) {
		context = c;
		lis=li;
	}

	public int getCount() {
		return lis.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
	
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			// Inflated without a parent. A recycled view is reused, and only its image and title
			// are replaced.
			convertView = inflater.inflate(R.layout.dashboard_item, null);
		}
		
		String strPath = lis[position][2].toString();

        ImageView imageView;
        imageView = (ImageView) convertView.findViewById(R.id.imageView1);
        // Stretches the image to fill the view regardless of aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        
        // For a value of "abc" the lookup is thumb_abc. getIdentifier returns 0 when no such
        // drawable exists in the package, and getDrawable then throws Resources.NotFoundException.
        int image = context.getResources().getIdentifier("thumb_" + strPath, "drawable", "com.cytalio.wiesbadenPlus");
    	
        Resources res = context.getResources();
        Drawable drawable = res.getDrawable(image);
        
        imageView.setImageDrawable(drawable);
        imageView.setAdjustViewBounds(true);
        
        TextView title = (TextView) convertView.findViewById(R.id.title);
        title.setText(lis[position][1].toString());
        title.setTextColor(Color.WHITE);
        
		return convertView;
	}
}
