package com.cytalio.wiesbadenPlus;

/** Automatically generated manifest class. */
public final class Manifest {
	/**
	 * MAPS_RECEIVE holds the full permission name as one string constant.
	 */
	public final static class permission {
		/**
		 * Permission required to receive Google Maps data from the Google Maps
		 * service.
		 */
		public static final String MAPS_RECEIVE = "android.permission.MAPS_RECEIVE";
	}
}
