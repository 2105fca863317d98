/*
 * Holds one content record with title, category, sort order, type, link, description, image and an
 * active flag, plus an id, all read and written through plain getters and setters without checks.
 */
package com.cytalio.wiesbadenPlus;

public class Content {

	// fields
	Integer _id;
	String _title;
	String _category;
	/**
	 * Sort position as given by the caller; nothing here orders Content objects by it.
	 */
	Integer _sort_order;
	String _type;
	String _link;
	String _description;
	String _image;
	/**
	 * Integer rather than int, so this and the other number fields can be null; no range is
	 * enforced.
	 */
	Integer _is_active;
	
	
	//constructor
	public Content(){
		
	}
	//constructor
	public Content(
			String title, 
			String category, 
			Integer sort_order, 
			String type, 
			String link, 
			String description, 
			String image,
			Integer is_active){
		
		// The full constructor does not take an id, so _id stays null until setId is called.
		this._title = title;
		this._category = category;
		this._sort_order = sort_order;
		this._type = type;
		this._link = link;
		this._description = description;
		this._image = image;
		this._is_active= is_active;
	
	}
	
	// setting id
	public void setId(Integer id){
		this._id = id;
	}
	
	// setting title
	public void setTitle(String title){
		this._title = title;
	}
	
	// setting category
	public void setCategory(String category){
		this._category = category;
	}
	
	// setting sort_order
	public void setSortOrder(Integer sort_order){
		this._sort_order = sort_order;
	}
	
	// setting type
	public void setType(String type){
		this._type = type;
	}
	
	// setting link
	public void setLink(String link){
		this._link = link;
	}
	
	// setting description
	public void setDescription(String description){
		this._description = description;
	}
	
	// setting image
	public void setImage(String image){
		this._image = image;
	}
	
	// setting is_active
	public void setIsActive(Integer is_active){
		this._is_active = is_active;
	}
	
	// getting id
	public Integer getId(){
		// Returns null for an object whose id was never set.
		return this._id;
	}
	
	// getting title
	public String getTitle(){
		return this._title;
	}
	
	// getting category
	public String getCategory(){
		return this._category;
	}
	
	// getting sort_order
	public Integer getSortOrder(){
		return this._sort_order;
	}
	
	// getting type
	public String getType(){
		return this._type;
	}
	
	// getting link
	public String getLink(){
		return this._link;
	}
	
	// getting description
	public String getDescription(){
		return this._description;
	}
	
	// getting image
	public String getImage(){
		return this._image;
	}
	
	// getting is_active
	public Integer getIsActive(){
		return this._is_active;
	}
	

	
}
