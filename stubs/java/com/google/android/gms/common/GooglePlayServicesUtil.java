/*
 * Stand-in for Google Play services' GooglePlayServicesUtil (a device service that is not rebuilt
 * here): only the member the app calls.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

	/**
	 * Fixed text; the real method reads Play services' own license notices.
	 */
	public static String getOpenSourceSoftwareLicenseInfo(Context context) {
		return "Kartendienst: Platzhalter für die Google Play services. "
				+ "Die Karte dieser Ausgabe zeichnet keine Kacheln; ihre Lizenzhinweise entfallen.";
	}
}
