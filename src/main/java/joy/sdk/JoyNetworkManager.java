/*
 * Reports the connection type to the native side. initialize registers a NetworkChangeReceiver for
 * connectivity changes, then posts the current state once, as a string from getConnectionInfo, to
 * the GL thread.
 */
package joy.sdk;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the native side the connection at start and each time connectivity changes.
 */
public class JoyNetworkManager extends JoyPlugin {

	/**
	 * The connection string when there is no network.
	 */
	static final String NO_NETWORK = "NONE";

	public JoyNetworkManager(PluginContext manager) {
		super(manager);
	}

	public void initialize() {
		Context context = manager.getContext();
		context.registerReceiver(new NetworkChangeReceiver(this),
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when there is no network, and getConnectionInfo turns
		// that into NO_NETWORK.
		manager.runOnGLThread(new NetworkStateUpdateTask(this, getConnectionInfo(connectivity.getActiveNetworkInfo())));
	}

	/**
	 * The network's type name ("WIFI", "MOBILE", ...), or NO_NETWORK when info is null or not
	 * connected.
	 */
	String getConnectionInfo(NetworkInfo info) {
		if (info == null || !info.isConnected()) {
			return NO_NETWORK;
		}
		return info.getTypeName();
	}

	static native void updateConnectionInfo(String connectionInfo);
}
