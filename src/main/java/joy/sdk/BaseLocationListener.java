/*
 * Wraps one LocationManager registration in a running flag, so start and stop may be called
 * repeatedly and only one provider is listened to at a time. Each location is logged and passed to
 * the JoyGeolocation's locationChanged. Status and provider changes are only logged.
 */
package joy.sdk;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

/**
 * Listens to one location provider and hands each location to its JoyGeolocation. Log lines
 * carry the tag given by the subclass.
 */
public class BaseLocationListener implements LocationListener {

	private final LocationManager locationManager;
	final JoyGeolocation geolocation;
	private final String tag;
	private boolean running = false;

	public BaseLocationListener(LocationManager locationManager, JoyGeolocation geolocation, String tag) {
		this.locationManager = locationManager;
		this.geolocation = geolocation;
		this.tag = tag;
	}

	/**
	 * Updates are delivered on the main looper, so this may be called from any thread.
	 */
	void start(String provider) {
		// A second start, even for another provider, is ignored until stop; the first provider
		// stays.
		if (running) {
			return;
		}
		Log.d(tag, "start " + provider);
		// Zero time and zero distance mean every update the provider makes is delivered.
		locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
		running = true;
	}

	void stop() {
		if (running) {
			Log.d(tag, "stop");
			locationManager.removeUpdates(this);
		}
		// Cleared even when not running, so stop may be repeated.
		running = false;
	}

	public void onLocationChanged(Location location) {
		Log.d(tag, "location " + location.getLatitude() + ", " + location.getLongitude());
		geolocation.locationChanged(location);
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
		Log.d(tag, provider + " status " + status);
	}

	public void onProviderEnabled(String provider) {
		Log.d(tag, provider + " enabled");
	}

	public void onProviderDisabled(String provider) {
		Log.d(tag, provider + " disabled");
	}
}
