/*
 * Takes a Location on the listener's thread and, when run on the GL thread, passes its latitude,
 * longitude, accuracy in metres and fix time in epoch milliseconds to updateLocationInfo.
 */
package joy.sdk;

import android.location.Location;

/**
 * Runnable that carries one location to JoyGeolocation.updateLocationInfo.
 */
class LocationUpdateTask implements Runnable {

	final JoyGeolocation geolocation;
	private final Location location;

	LocationUpdateTask(JoyGeolocation geolocation, Location location) {
		this.geolocation = geolocation;
		this.location = location;
	}

	public void run() {
		JoyGeolocation.updateLocationInfo(location.getLatitude(), location.getLongitude(),
				location.getAccuracy(), location.getTime());
	}
}
