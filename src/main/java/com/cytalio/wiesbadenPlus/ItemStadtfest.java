/*
 * Passes every argument except banner_url to KulturpfadItem in the same order and stores
 * banner_url itself. Callers must keep it in third place; its neighbours are Strings too, so a
 * swap would still compile.
 */
package com.cytalio.wiesbadenPlus;

/**
 * One Stadtfest entry: a KulturpfadItem with the banner URL after the image URL.
 */
public class ItemStadtfest extends KulturpfadItem {

	public String _banner_url;

	public ItemStadtfest(int image, String image_url, String banner_url,
			String title, String text, String content, String link, String lat, String lon,
			String street, String plz, String city, String tel, String fax,
			String email, String website, String startdate, String enddate) {

		super(image, image_url, title, text, content, link, lat, lon, street, plz, city, tel, fax, email, website, startdate, enddate);
		this._banner_url = banner_url;
	}

	public String getBannerURL() {
		return this._banner_url;
	}
}
