/*
 * Describes one map point: category and subcategory, title, link, description, two image names,
 * latitude and longitude as doubles, address and contact data, dates and an active flag. Values go
 * in through the long constructor or the setters and come out through getters, with no checks or
 * conversion anywhere. The id is kept apart from the constructor and is set only through setId.
 */
package com.cytalio.wiesbadenPlus;

public class MapMarker {

	// Variablen
	Integer _id;
	/**
	 * Fields are package-private, so classes in this package can read and write them directly,
	 * bypassing the setters.
	 */
	String _category;
	String _subCategory;
	String _title;
	String _link;
	String _description;
	String _image;
	/**
	 * Coordinates are plain doubles and stay 0.0 after the empty constructor.
	 */
	double _lat;
	double _lon;
	String _street;
	String _plz;
	String _city;
	String _phone;
	String _fax;
	String _email;
	String _date;
	String _startdate;
	String _enddate;
	String _imageSD;
	/**
	 * An Integer, not an int, so getIsActive can return null, and unboxing that result into an int
	 * would throw.
	 */
	Integer _is_active;

	// Leerer Konstruktor
	public MapMarker() {

	}

	/**
	 * Nothing here enforces the split into mandatory and optional fields, and any object argument
	 * may be null. The parameters are positional and mostly Strings; imageSD sits between image
	 * and lat in the list although it is stored last.
	 */
	public MapMarker(String category, String subCategory, String title,
			String link, String description, String image, String imageSD,
			double lat, double lon, String street, String plz, String city,
			String phone, String fax, String email, String date,
			String startdate, String enddate, Integer is_active) {
		// Mandatory fields
		this._category = category;
		this._subCategory = subCategory;
		this._title = title;
		this._link = link;
		this._description = description;
		this._image = image;
		this._lat = lat;
		this._lon = lon;

		// Optional fields
		this._street = street;
		this._plz = plz;
		this._city = city;
		this._phone = phone;
		this._fax = fax;
		this._email = email;
		this._date = date;

		this._startdate = startdate;
		this._enddate = enddate;

		this._imageSD = imageSD;

		this._is_active = is_active;
	}

	// Setters
	public void setId(Integer id) {
		// The only way _id gets a value; neither constructor sets it.
		this._id = id;
	}

	public void setCategory(String category) {
		this._category = category;
	}

	public void setSubCategory(String subCategory) {
		this._subCategory = subCategory;
	}

	public void setTitle(String title) {
		this._title = title;
	}

	public void setLink(String link) {
		this._link = link;
	}

	public void setDescription(String description) {
		this._description = description;
	}

	public void setImage(String image) {
		this._image = image;
	}

	public void setLon(double lon) {
		this._lon = lon;
	}

	public void setLat(double lat) {
		this._lat = lat;
	}

	public void setIsActive(Integer is_active) {
		this._is_active = is_active;
	}

	// Optional fields
	public void setStreet(String street) {
		this._street = street;
	}

	public void setPlz(String plz) {
		this._plz = plz;
	}

	public void setCity(String city) {
		this._city = city;
	}

	public void setPhone(String phone) {
		this._phone = phone;
	}

	public void setFax(String fax) {
		this._fax = fax;
	}

	public void setEmail(String email) {
		this._email = email;
	}

	public void setDate(String date) {
		this._date = date;
	}

	public void setStartdate(String startdate) {
		this._startdate = startdate;
	}

	public void setEnddate(String enddate) {
		this._enddate = enddate;
	}

	public void setImageSD(String imageSD) {
		this._imageSD = imageSD;
	}

	// Getters
	public Integer getId() {
		// Returns null until setId has been called.
		return this._id;
	}

	public String getTitle() {
		return this._title;
	}

	public String getCategory() {
		return this._category;
	}

	public String getSubCategory() {
		return this._subCategory;
	}

	public String getLink() {
		return this._link;
	}

	public String getDescription() {
		return this._description;
	}

	public String getImage() {
		return this._image;
	}

	public double getLon() {
		return this._lon;
	}

	public double getLat() {
		return this._lat;
	}

	public Integer getIsActive() {
		return this._is_active;
	}

	// Optional fields
	public String getStreet() {
		return this._street;
	}

	public String getPlz() {
		return this._plz;
	}

	public String getCity() {
		return this._city;
	}

	public String getPhone() {
		return this._phone;
	}

	public String getFax() {
		return this._fax;
	}

	public String getEmail() {
		return this._email;
	}

	public String getDate() {
		return this._date;
	}

	public String getStartdate() {
		return this._startdate;
	}

	public String getEnddate() {
		return this._enddate;
	}

	public String getImageSD() {
		return this._imageSD;
	}

}
