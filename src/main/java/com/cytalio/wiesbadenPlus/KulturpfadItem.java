/*
 * Holds the data of one Kulturpfad entry: title, body texts, link, image URL, coordinates as
 * strings, contact and address data, a start and an end date, and an int image value. Fields are
 * public and also reachable through plain setters and getters, and no method checks or converts a
 * value. KulturpfadAdapter3 reads the getters to fill one list row.
 */
package com.cytalio.wiesbadenPlus;

public class KulturpfadItem {

	/**
	 * Defaults to 0 when the empty constructor is used; every String field then starts as null.
	 */
	public int _image;
	public String _image_url;
	public String _title;
	public String _text;
	public String _content;
	public String _link;
	/**
	 * Coordinates stay text here; turning them into numbers is up to the code that reads them.
	 */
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

	// Constructor
	public KulturpfadItem() {

	}

	/**
	 * All seventeen parameters are positional and sixteen of them are Strings, so two swapped text
	 * arguments still compile; the order matches the field order above.
	 */
	public KulturpfadItem(int image, String image_url, String title,
			String text, String content, String link, String lat, String lon,
			String street, String plz, String city, String tel, String fax,
			String email, String website, String startdate, String enddate) {

		this._image = image;
		this._image_url = image_url;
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

	public void setImage(int image) {
		this._image = image;
	}

	public void setImageURL(String image_url) {
		this._image_url = image_url;
	}

	public void setTitle(String title) {
		this._title = title;
	}

	public void setText(String text) {
		this._text = text;
	}

	public void setContent(String content) {
		this._content = content;
	}

	public void setLink(String link) {
		this._link = link;
	}

	public void setLat(String lat) {
		this._lat = lat;
	}

	public void setLon(String lon) {
		this._lon = lon;
	}

	public void setStreet(String street) {
		this._street = street;
	}

	public void setPLZ(String plz) {
		this._plz = plz;
	}

	public void setCity(String city) {
		this._city = city;
	}

	public void setTel(String tel) {
		this._tel = tel;
	}

	public void setFax(String fax) {
		this._fax = fax;
	}

	public void setEmail(String email) {
		this._email = email;
	}

	public void setWebsite(String website) {
		this._website = website;
	}

	public void setStartdate(String startdate) {
		this._startdate = startdate;
	}

	public void setEnddate(String enddate) {
		this._enddate = enddate;
	}

	// Getters
	public Integer getImage() {
		// The int field is boxed into an Integer on return, so the result is never null.
		return this._image;
	}

	public String getImageURL() {
		return this._image_url;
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
		// Dates are returned as stored text; no format is enforced.
		return this._startdate;
	}

	public String getEnddate() {
		return this._enddate;
	}

}
