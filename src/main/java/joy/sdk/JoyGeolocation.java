/*
 * Relays location fixes from the network provider to the native side. startLocation and
 * stopLocation drive the NetworkLocationListener that initialize builds, and each fix it reports
 * through locationChanged is posted to the GL thread as a LocationUpdateTask. Both statics go
 * through Singleton, so they need a constructed and initialized instance first.
 */
package joy.sdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Follows the network location provider for the native side. Singleton returns the instance
 * constructed last.
 */
public class JoyGeolocation extends JoyPlugin {

	private static JoyGeolocation instance = null;

	private NetworkLocationListener networkListener;

	public static JoyGeolocation Singleton() {
		return instance;
	}

	public JoyGeolocation(PluginContext manager) {
		super(manager);
		instance = this;
	}

	public void initialize() {
		LocationManager locationManager = (LocationManager) manager.getContext().getSystemService(Context.LOCATION_SERVICE);
		networkListener = new NetworkLocationListener(locationManager, this);
	}

	public static void startLocation() {
		// Starts the network provider only.
		Singleton().networkListener.start(LocationManager.NETWORK_PROVIDER);
	}

	public static void stopLocation() {
		Singleton().networkListener.stop();
	}

	/**
	 * Sends the location to the native side on the GL thread.
	 */
	void locationChanged(Location location) {
		manager.runOnGLThread(new LocationUpdateTask(this, location));
	}

	static native void updateLocationInfo(double latitude, double longitude, float accuracy, long timestamp);
}
