package joy.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * Keeps the binder of the JoyService in JoyServiceManager
 * while the service is connected.
 *  @see android.content.ServiceConnection.
 */
class JoyServiceConnection implements ServiceConnection {

	final JoyServiceManager owner;

	JoyServiceConnection(JoyServiceManager owner) {
		this.owner = owner;
	}

	/**
	 * Clears the stored binder when the service is disconnected.
	 * @param name The name of the service that has been disconnected.
	 */
	public void onServiceDisconnected(ComponentName name) {
		// Android calls this when the service's process is lost, not on unbindService. Callers of
		// serviceBinder must check for null.
		JoyServiceManager.serviceBinder = null;
	}

	/**
	 * Stores the interface of the connected service.
	 * @param name The concrete component name of the service that has been connected.
	 * @param service The IBinder of the Service's communication channel, which you 
	 *        can now make calls on.
	 */
	public void onServiceConnected(ComponentName name, IBinder service) {
		Log.d("JoyService", "bind service succ");
		// Wraps the raw IBinder in a JoyPushInterface and stores it where JoyServiceManager reads
		// it.
		JoyServiceManager.serviceBinder = JoyPushStub.asInterface(service);
	}
}
