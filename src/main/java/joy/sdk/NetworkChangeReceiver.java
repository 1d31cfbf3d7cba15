/*
 * Handles connectivity broadcasts. It converts the intent's networkInfo extra into a connection
 * string through the network manager, then posts that string to the GL thread for the static
 * update.
 */
package joy.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkChangeReceiver extends BroadcastReceiver {
	final JoyNetworkManager networkManager;

	NetworkChangeReceiver(JoyNetworkManager networkManager) {
		this.networkManager = networkManager;
	}

	public void onReceive(Context context, Intent intent) {
		String connectionInfo = this.networkManager.getConnectionInfo(intent.getParcelableExtra("networkInfo"));
		this.networkManager.manager.runOnGLThread(new NetworkInfoUpdateTask(this, connectionInfo));
	}
}
