/*
 * Plain holder for one stored wine. The no-argument constructor plus the setters let a reader fill
 * it field by field, while the three-argument constructor builds it in one step. The fields are
 * package-private and not validated.
 */
package com.cytalio.wiesbadenPlus;

/**
 * One wine of the Weinmerkliste: its row id in the weine table, the Weingut and the Wein.
 */
public class ItemRWWWein {

	int _id;
	String _weingut;
	String _wein;

	public ItemRWWWein() {

	}

	public ItemRWWWein(int id, String weingut, String wein) {
		this._id = id;
		this._weingut = weingut;
		this._wein = wein;
	}

	public void setID(int id) {
		this._id = id;
	}

	public void setWeingut(String weingut) {
		this._weingut = weingut;
	}

	public void setWein(String wein) {
		this._wein = wein;
	}

	public int getID() {
		return this._id;
	}

	public String getWeingut() {
		return this._weingut;
	}

	public String getWein() {
		return this._wein;
	}
}
