/* Stand-in for Google Maps' UiSettings: keeps the switches the app sets. */
package com.google.android.gms.maps;

public final class UiSettings {
	private boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}
}
