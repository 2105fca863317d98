/*
 * Adds a thumbnail URL to KulturpfadItem. toString returns _title because ArrayAdapter's filter
 * compares items by their toString text, so a typed filter narrows the list by title.
 */
package com.cytalio.wiesbadenPlus;

/**
 * One wine stand of the Rheingauer Weinwoche: a KulturpfadItem with the thumbnail URL after the
 * image URL. The list's text filter matches its title.
 */
public class RWWItem extends KulturpfadItem {

	public String _thumbnail_url;

	public RWWItem(int image, String image_url, String thumbnail_url,
			String title, String text, String content, String link, String lat, String lon,
			String street, String plz, String city, String tel, String fax,
			String email, String website, String startdate, String enddate) {

		super(image, image_url, title, text, content, link, lat, lon, street, plz, city, tel, fax, email, website, startdate, enddate);
		this._thumbnail_url = thumbnail_url;
	}

	public String getThumbnailURL() {
		return this._thumbnail_url;
	}

	@Override
	public String toString() {
		return this._title;
	}
}
