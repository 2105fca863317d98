/*
 * Holds one content row with a numeric id, title, type, link, description and active flag, filled
 * through the constructor or the setters and read back through the getters.
 */
package com.cytalio.wiesbadenPlus;

public class ContentMap {

    /**
     * Stays null until setId is called, because the five-argument constructor does not set it.
     */
    Integer _id;
    /**
     * No constructor parameter, setter or getter touches _lat or _lon, so they keep their null
     * default.
     */
    String _lat, _lon;
    /**
     * _is_active is kept as a String here, while Content.getIsActive returns an Integer.
     */
    String _title, _type, _link, _description, _is_active;

    // Empty constructor
    public ContentMap() {
    }

    // constructor
    public ContentMap(String title, String type, String link, String description, String is_active ) {
        this._title = title;
        this._type = type;
        this._link = link;
        this._description = description;
        this._is_active = is_active;
    }

    // setting id
    public void setId(Integer id) {
        this._id = id;
    }

    // setting title
    public void setTitle(String title) {
        this._title = title;
    }

    // setting type
    public void setType(String type) {
        this._type = type;
    }

    // setting link
    public void setLink(String link) {
        this._link = link;
    }

    // setting description
    public void setDescription(String description) {
        this._description = description;
    }

    // setting is_active
    public void setIsActive(String is_active) {
        this._is_active = is_active;
    }


    // getting id
    public Integer getId() {
        return this._id;
    }

    // getting title
    public String getTitle() {
        return this._title;
    }

    // getting type
    public String getType() {
        return this._type;
    }

    // getting link
    public String getLink() {
        return this._link;
    }


    // getting description
    public String getDescription() {
        return this._description;
    }

    // getting is_active
    public String getIsActive() {
        return this._is_active;
    }
}
