/*
 * Holds one marker category: its name, a filter category and a URL, with an id that is set
 * separately. Every field is a plain value behind setters and getters, with no checks.
 */
package com.cytalio.wiesbadenPlus;

public class MapMarkerCategory {

	// Variablen
	Integer _id;
	String _category;
	String _filterCategory;
	String _url;

	// Leerer Konstruktor
	public MapMarkerCategory() {

	}

	/**
	 * Leaves _id null; only setId assigns it.
	 */
	public MapMarkerCategory(String category, String filterCategory, String url) {
		// Fields
		this._category = category;
		this._filterCategory = filterCategory;
		this._url = url;
	}

	// Setters
	public void setId(Integer id) {
		this._id = id;
	}

	public void setCategory(String category) {
		this._category = category;
	}

	public void setFilterCategory(String filterCategory) {
		this._filterCategory = filterCategory;
	}

	public void setURL(String url) {
		this._url = url;
	}

	// Getters
	public Integer getId() {
		return this._id;
	}

	public String getCategory() {
		return this._category;
	}

	public String getFilterCategory() {
		return this._filterCategory;
	}

	public String getURL() {
		return this._url;
	}

}
