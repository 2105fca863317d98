/*
 * Displays the imageloader layout and adds no behavior of its own beyond the Activity defaults.
 */
package com.cytalio.wiesbadenPlus;

import android.app.Activity;
import android.os.Bundle;

public class ImageLoaderActivity extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.imageloader);
    }
	
}
