package com.cytalio.wiesbadenPlus;

/**
 * One wine stand of the Rheingauer Weinwoche, shaped like KulturpfadItem, with the thumbnail URL after
 * the image URL. The list's text filter matches its title.
 */
public class RWWItem {

	public int _image;
	public String _image_url;
	public String _thumbnail_url;
	public String _title;
	public String _text;
	public String _content;
	public String _link;
	public String _lat;
	public String _lon;
	public String _street;
	public String _plz;
	public String _city;
	public String _tel;
	public String _fax;
	public String _email;
	public String _website;
	public String _startdate;
	public String _enddate;

	public RWWItem(int image, String image_url, String thumbnail_url,
			String title, String text, String content, String link, String lat, String lon,
			String street, String plz, String city, String tel, String fax,
			String email, String website, String startdate, String enddate) {

		this._image = image;
		this._image_url = image_url;
		this._thumbnail_url = thumbnail_url;
		this._title = title;
		this._text = text;
		this._content = content;
		this._link = link;
		this._lat = lat;
		this._lon = lon;
		this._street = street;
		this._plz = plz;
		this._city = city;
		this._tel = tel;
		this._fax = fax;
		this._email = email;
		this._website = website;
		this._startdate = startdate;
		this._enddate = enddate;
	}

	public String getImageURL() {
		return this._image_url;
	}

	public String getThumbnailURL() {
		return this._thumbnail_url;
	}

	public String getTitle() {
		return this._title;
	}

	public String getText() {
		return this._text;
	}

	public String getContent() {
		return this._content;
	}

	public String getLink() {
		return this._link;
	}

	public String getLat() {
		return this._lat;
	}

	public String getLon() {
		return this._lon;
	}

	public String getStreet() {
		return this._street;
	}

	public String getPLZ() {
		return this._plz;
	}

	public String getCity() {
		return this._city;
	}

	public String getTel() {
		return this._tel;
	}

	public String getFax() {
		return this._fax;
	}

	public String getEmail() {
		return this._email;
	}

	public String getWebsite() {
		return this._website;
	}

	public String getStartdate() {
		return this._startdate;
	}

	public String getEnddate() {
		return this._enddate;
	}

	@Override
	public String toString() {
		return this._title;
	}
}
