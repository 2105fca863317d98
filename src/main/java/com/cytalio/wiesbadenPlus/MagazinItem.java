/*
 * Carries one magazine entry: an int image value, an image URL, title, text, content and link. Its
 * public fields come with plain setters and getters that neither check nor convert values, and
 * MagazinAdapter reads the getters to fill a row.
 */
package com.cytalio.wiesbadenPlus;

public class MagazinItem {

	public int _image;
	public String _image_url;
	public String _title;
	public String _text;
	public String _content;
	public String _link;

	// Constructor
	public MagazinItem() {

	}

	public MagazinItem(int image, String image_url, String title, String text,
			String content, String link) {

		this._image = image;
		this._image_url = image_url;
		this._title = title;
		this._text = text;
		this._content = content;
		this._link = link;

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

	// Getters
	public Integer getImage() {
		// The int field is boxed on return, so getImage never yields null, and it is 0 after the
		// empty constructor.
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

}
