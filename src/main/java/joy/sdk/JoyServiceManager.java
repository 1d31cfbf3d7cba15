/*
 * Starts, binds and unbinds the app's JoyService as a plugin. The constructor creates a
 * JoyServiceConnection and publishes the singleton. initialize must run before checkServiceEnable
 * or start, since it fetches the ActivityManager they use. startService posts start to the UI
 * thread, while stopService unbinds on the caller's thread.
 */
package joy.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import java.util.List;

/**
 * JoyService的管理，負責啟動與綁定JoyService
 */
public class JoyServiceManager extends JoyPlugin {

	private ServiceConnection connection;

	/**
	 * Set and cleared by JoyServiceConnection, and null while no service is connected.
	 */
	static JoyPushInterface serviceBinder = null;
	private static JoyServiceManager instance = null;
	private static ActivityManager activityManager;

	public JoyServiceManager(PluginContext manager) {
		super(manager);
		connection = new JoyServiceConnection(this);
		instance = this;
	}

	public static JoyServiceManager Singleton() {
		return instance;
	}

	public void initialize() {
		activityManager = (ActivityManager) manager.getContext().getSystemService(
				Context.ACTIVITY_SERVICE);

	}

	public boolean checkServiceEnable() {
		// 遍歷所有的服務(service)，尋找JoyService
		List<ActivityManager.RunningServiceInfo> list = activityManager.getRunningServices(100);
		for (ActivityManager.RunningServiceInfo i : list) {
			if (i.service.getShortClassName().equals(
					"joy.sdk.JoyService")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 啟動JoyService.
	 * 它會先準備好Intent com.joy.sdk.pushservice，
	 * 如果JoyService已在執行，就直接綁定它；
	 * 否則先啟動JoyService再綁定。
	 */
	public void start() {
		Intent i = new Intent("com.joy.sdk.pushservice");
		// Limiting the intent to this app's package means only its own service can match.
		i.setPackage(manager.getContext().getPackageName());
		if (checkServiceEnable()) {
			Log.d("JoyService", "bind Service");
			manager.getContext().bindService(i, connection,Context.BIND_AUTO_CREATE);
		} else {
			Log.d("JoyService", "start and bind Service");
			// Starting before binding keeps the service running after a later unbind, which only
			// ends the binding.
			manager.getContext().startService(i);
			manager.getContext().bindService(i, connection,Context.BIND_AUTO_CREATE);
		}
	}

	public void stop() {
		/**
		 * 解除與JoyService的綁定
		 * */
		manager.getContext().unbindService(connection);
	}
	/**
	 * 在UI執行緒上啟動JoyService.
	 */
	public static void startService()
	{
		// The start itself runs on the UI thread, so this returns before binding happens.
		JoyPluginManager.Singleton().runOnUiThread(new JoyServiceStartTask());
	}
	/**
	 * 解除與JoyService的綁定.
	 */
	public static void stopService()
	{
		// Must follow a start that bound the connection, because Android's unbindService throws
		// IllegalArgumentException for a connection that is not bound.
		JoyServiceManager.Singleton().stop();
	}

}
