/*
 * Pairs a tile title with a drawable resource id; both are set once in the constructor and only
 * read back through the getters, since there are no setters.
 */
package com.cytalio.wiesbadenPlus;

/**
 * One dashboard tile for DashbordAdapter: its title and its drawable id.
 */
public class DashboardItem {

	private String _title;
	private int _drawable;

	public DashboardItem(String title, int drawable) {
		this._title = title;
		this._drawable = drawable;
	}

	public String getTitle() {
		return this._title;
	}

	public int getDrawable() {
		return this._drawable;
	}
}
