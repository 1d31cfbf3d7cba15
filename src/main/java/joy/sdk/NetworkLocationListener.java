/*
 * A location listener built entirely on the base class, which it passes the tag
 * "[NetworkListener]".
 */
package joy.sdk;

import android.location.LocationManager;

public class NetworkLocationListener extends BaseLocationListener {

	public NetworkLocationListener(LocationManager pm, JoyGeolocation geolocation) {
		super(pm, geolocation, "[NetworkListener]");
	}

}
