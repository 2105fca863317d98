/*
 * Holds one shopping-guide entry: an int drawable id plus seventeen String fields covering
 * category, title, text, content, link, coordinates, image URL, address, contact details and a
 * start and end date. The values arrive through the full constructor or the setters and are read
 * back through the getters. No method checks or converts any value, so each String may be null or
 * empty and is stored exactly as passed. The fields are also public, so they can be changed
 * directly without going through a setter.
 */
package com.cytalio.wiesbadenPlus;

public class EinkaufsfuhrerItem {

    /**
     * A primitive int, so after the empty constructor it is 0 rather than null.
     */
    public int _image;
    /**
     * Coordinates, postal code and dates are kept as plain Strings; nothing here parses them or
     * checks their format.
     */
    public String _category, _title, _text, _link, _lat, _lon, _image_url, _content, _street, _plz, _city, _tel,_fax, _email, _website, _startdate, _enddate;

    // Empty constructor
    public EinkaufsfuhrerItem(){

    }

    // constructor
    public EinkaufsfuhrerItem(int image, String image_url, String category, String title, String text, String content, String link, String lat, String lon, String street, String plz, String city, String tel, String fax, String email, String website, String startdate, String enddate){
        // The parameters start with image, image_url, category, title, text, content and link,
        // then coordinates, address, contact and dates. This is not the field declaration order,
        // and because most parameters are Strings, swapping two of them still compiles.
        this._image = image;
        this._image_url = image_url;
        this._category = category;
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

    // setting image
    public void setImage(int image){
        this._image = image;
    }

    // setting image url
    public void setImageURL(String image_url){
        this._image_url = image_url;
    }

    // setting category
    public void setCategory(String category){
        this._category = category;
    }

    // setting title
    public void setTitle(String title){
        this._title = title;
    }

    // setting text
    public void setText(String text){
        this._text = text;
    }

    // setting content
    public void setContent(String content){
        this._content = content;
    }

    // setting link
    public void setLink(String link){
        this._link = link;
    }

    // setting lat
    public void setLat(String lat){
        this._lat = lat;
    }

    // setting lon
    public void setLon(String lon){
        this._lon = lon;
    }

    // setting street
    public void setStreet(String street){
        this._street = street;
    }

    // setting plz
    public void setPLZ(String plz){
        this._plz = plz;
    }

    // setting city
    public void setCity(String city){
        this._city = city;
    }

    // setting tel
    public void setTel(String tel){
        this._tel = tel;
    }

    // setting fax
    public void setFax(String fax){
        this._fax = fax;
    }

    // setting email
    public void setEmail(String email){
        this._email = email;
    }

    // setting website
    public void setWebsite(String website){
        this._website = website;
    }

    // setting startdate
    public void setStartdate(String startdate){
        this._startdate = startdate;
    }

    // setting enddate
    public void setEnddate(String enddate){
        this._enddate = enddate;
    }


    // getting image
    public Integer getImage(){
        // The int field is boxed to an Integer on return, so the result is never null.
        return this._image;
    }

    // getting image url
    public String getImageURL(){
        // EinkaufsfuhrerAdapter shows this URL as text in every row, and loads it as a picture
        // only for zone rows when it is non-empty.
        return this._image_url;
    }

    // getting category
    public String getCategory(){
        return this._category;
    }

    // getting title
    public String getTitle(){
        // The title also decides the row layout: EinkaufsfuhrerAdapter compares it with five fixed
        // zone names. Renaming a zone title therefore changes how that entry is drawn.
        return this._title;
    }

    // getting text
    public String getText(){
        return this._text;
    }

    // getting content
    public String getContent(){
        return this._content;
    }

    // getting link
    public String getLink(){
        return this._link;
    }


    // getting lat
    public String getLat(){
        return this._lat;
    }

    // getting lon
    public String getLon(){
        return this._lon;
    }

    // getting street
    public String getStreet(){
        return this._street;
    }

    // getting plz
    public String getPLZ(){
        return this._plz;
    }

    // getting city
    public String getCity(){
        return this._city;
    }

    // getting tel
    public String getTel(){
        return this._tel;
    }

    // getting fax
    public String getFax(){
        return this._fax;
    }

    // getting email
    public String getEmail(){
        return this._email;
    }

    // getting website
    public String getWebsite(){
        return this._website;
    }

    // getting startdate
    public String getStartdate(){
        // Returned as stored; no date format is enforced, so callers get whatever string was set.
        return this._startdate;
    }

    // getting enddate
    public String getEnddate(){
        return this._enddate;
    }
}
