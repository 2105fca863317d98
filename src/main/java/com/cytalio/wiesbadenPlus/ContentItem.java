/*
 * Carries one parsed feed entry as plain strings: text fields, coordinates, image links, a
 * vCard-style address block, event dates and a category. AllParser fills it through the
 * 21-argument constructor, whose parameters are all String, so the order of the arguments is the
 * only thing tying each value to its field. Getters and setters store and return values as given,
 * without parsing or trimming; latitude, longitude and dates stay text.
 */
package com.cytalio.wiesbadenPlus;

public class ContentItem {

	// fields
	String _title;
	String _link;
	String _description;
	String _content;
	/**
	 * Kept as text exactly as read from the feed, e.g. "50.08"; nothing here checks that it is a
	 * number.
	 */
	String _lat;
	String _lon;
	/**
	 * Only set for RSS feeds by AllParser; entries of the other feed types carry "" here.
	 */
	String _pubdate;
	String _image_url;
	String _thumbnail_url;
	String _banner_url;
	String _guid;
	// vCard
	public String _street;
	public String _plz;
	public String _city;
	public String _tel;
	public String _fax;
	public String _email;
	public String _website;
	public String _startdate;
	public String _enddate;
	// Standard/zusatz
	String _category;

	// constructor
	public ContentItem() {

	}

	// constructor
	public ContentItem(String title, String link, String description,
			String content, String lat, String lon, String pubdate,
			String image_url, String thumbnail_url, String banner_url,
			String guid, String street, String plz, String city, String tel,
			String fax, String email, String website, String startdate,
			String enddate, String category) {

		// Each argument is stored as given, so a null passed in stays null; the no-argument
		// constructor leaves every field null, whereas AllParser passes "" for anything missing.
		this._title = title;
		this._link = link;
		this._description = description;
		this._content = content;
		this._lat = lat;
		this._lon = lon;
		this._pubdate = pubdate;
		this._image_url = image_url;
		this._thumbnail_url = thumbnail_url;
		this._banner_url = banner_url;
		this._guid = guid;
		this._street = street;
		this._plz = plz;
		this._city = city;
		this._tel = tel;
		this._fax = fax;
		this._email = email;
		this._website = website;
		this._startdate = startdate;
		this._enddate = enddate;
		this._category = category;

	}

	// setting title
	public void setTitle(String title) {
		this._title = title;
	}

	// setting link
	public void setLink(String link) {
		this._link = link;
	}

	// setting description
	public void setDescription(String description) {
		this._description = description;
	}

	// setting content
	public void setContent(String content) {
		this._content = content;
	}

	// setting lat
	public void setLat(String lat) {
		this._lat = lat;
	}

	// setting lon
	public void setLon(String lon) {
		this._lon = lon;
	}

	// setting pubdate
	public void setPubdate(String pubDate) {
		this._pubdate = pubDate;
	}

	// setting image_url
	public void setImageURL(String image_url) {
		this._image_url = image_url;
	}

	// setting thumbnail_url
	public void setThumbnailURL(String thumbnail_url) {
		this._thumbnail_url = thumbnail_url;
	}

	// setting banner_url
	public void setBannerURL(String banner_url) {
		this._banner_url = banner_url;
	}

	// setting guid
	public void setGuid(String guid) {
		this._guid = guid;
	}

	// setting street
	public void setStreet(String street) {
		this._street = street;
	}

	// setting plz
	public void setPLZ(String plz) {
		this._plz = plz;
	}

	// setting city
	public void setCity(String city) {
		this._city = city;
	}

	// setting tel
	public void setTel(String tel) {
		this._tel = tel;
	}

	// setting fax
	public void setFax(String fax) {
		this._fax = fax;
	}

	// setting email
	public void setEmail(String email) {
		this._email = email;
	}

	// setting website
	public void setWebsite(String website) {
		this._website = website;
	}

	// setting startdate
	public void setStartdate(String startdate) {
		this._startdate = startdate;
	}

	// setting enddate
	public void setEnddate(String enddate) {
		this._enddate = enddate;
	}

	// setting category
	public void setCategory(String category) {
		this._category = category;
	}

	// getting title
	public String getTitle() {
		return this._title;
	}

	// getting link
	public String getLink() {
		return this._link;
	}

	// getting description
	public String getDescription() {
		return this._description;
	}

	// getting content
	public String getContent() {
		return this._content;
	}

	// getting lat
	public String getLat() {
		return this._lat;
	}

	// getting lon
	public String getLon() {
		return this._lon;
	}

	// getting pubdate
	public String getPubdate() {
		return this._pubdate;
	}

	// getting image_url
	public String getImageURL() {
		// Holds an href from the feed; for RSS entries AllParser leaves it empty.
		return this._image_url;
	}

	// getting thumbnail_url
	public String getThumbnailURL() {
		return this._thumbnail_url;
	}

	// getting banner_url
	public String getBannerURL() {
		return this._banner_url;
	}

	// getting guid
	public String getGuid() {
		// For RSS entries this equals the link, because both are read from the guid element.
		return this._guid;
	}

	// getting street
	public String getStreet() {
		return this._street;
	}

	// getting plz
	public String getPLZ() {
		return this._plz;
	}

	// getting city
	public String getCity() {
		return this._city;
	}

	// getting tel
	public String getTel() {
		return this._tel;
	}

	// getting fax
	public String getFax() {
		return this._fax;
	}

	// getting email
	public String getEmail() {
		return this._email;
	}

	// getting website
	public String getWebsite() {
		return this._website;
	}

	// getting startdate
	public String getStartdate() {
		return this._startdate;
	}

	// getting enddate
	public String getEnddate() {
		// For RWW and RWW2 feeds AllParser fills this from the vCard:kategorie element, and for
		// RWW2 with the CDATA markers stripped.
		return this._enddate;
	}

	// getting category
	public String getCategory() {
		// For non-RSS feeds this text has its CDATA markers stripped by AllParser.stripCDATA.
		return this._category;
	}
}
