/*
 * Supplies dashboard tiles to an AdapterView. Each getView call builds a new RelativeLayout
 * holding the item's drawable, with its title laid over it. The tile count comes from mThumbIds,
 * but the data drawn comes from items at the same position. Both must therefore have at least the
 * same length, or getItem will fail for the later positions.
 */
package com.cytalio.wiesbadenPlus;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DashbordAdapter extends BaseAdapter {
	
	private Context mContext;
	List<DashboardItem> items = new ArrayList<DashboardItem>();
    String[] sqliteIds;


	/**
	 * Its length alone is the adapter's count; the images actually drawn come from each
	 * DashboardItem in items.
	 */
	public Integer[] mThumbIds = {
			
	        R.drawable.thumb_events_winter,
            R.drawable.thumb_kulturpfad,
            R.drawable.thumb_ewi,
	        R.drawable.thumb_twitter,
	        R.drawable.thumb_rathaus,
	        R.drawable.thumb_shopping,
            R.drawable.thumb_plus

	};
	
	public DashbordAdapter(Context c) {
		mContext = c;
	}

    private Object getIdentifier(String s, String drawable, String s1) {
        return null;
    }

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Every position reports id 0, so callers cannot tell items apart by id.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RelativeLayout kachel = new RelativeLayout(mContext);
		// Bottom and centre-horizontal gravity place the image and title at the bottom middle of
		// the tile.
		kachel.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        DashboardItem item = (DashboardItem) getItem(position);

		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(item.getDrawable());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Apply mode AspectFit
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		TextView title = new TextView(mContext);
        title.setText(item.getTitle());
        title.setTextSize(20);
        title.setTextColor(Color.WHITE);

        title.setGravity(Gravity.CENTER);

        // The title is added after the image, so it is drawn on top of it.
        kachel.addView(imageView);

        kachel.addView(title);

		return kachel;
	}

}
