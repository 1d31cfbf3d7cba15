/*
 * Owns the plugin list. initialize constructs each plugin and then calls initialize on each in
 * list order, and onPause, onResume and onActivityResult are forwarded to them in that same order.
 * Plugins reach the activity and the UI and GL threads through this object as their PluginContext.
 * The static dialog, toast and SMS calls go through m_Instance, the manager constructed last, so
 * one must already exist; JoySystem.initJoySystem creates and initializes it.
 */
package joy.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Makes the plugins, forwards the game's lifecycle to them, and offers the dialogs, toast and SMS
 * that the native side asks for.
 */
public class JoyPluginManager implements PluginContext {

	static JoyPluginManager m_Instance = null;

	private final Activity activity;
	private final ArrayList<JoyPlugin> plugins = new ArrayList<JoyPlugin>();

	JoyPluginManager(Activity activity) {
		this.activity = activity;
		m_Instance = this;
	}

	public static JoyPluginManager Singleton() {
		return m_Instance;
	}

	/**
	 * All plugins are constructed before any is initialized, so the singletons that plugin
	 * constructors set all exist by the time any initialize runs.
	 */
	void initialize() {
		plugins.add(new JoyAccelerometer(this));
		plugins.add(new JoyCompass(this));
		plugins.add(new AudioRecorder(this));
		plugins.add(new JoyServiceManager(this));
		plugins.add(new JoyContacts(this));
		plugins.add(new JoyNetworkManager(this));
		plugins.add(new JoyGeolocation(this));
		plugins.add(new JoyCamera(this));
		plugins.add(new JoyThirdPartManager(this));
		for (JoyPlugin plugin : plugins) {
			plugin.initialize();
		}
	}

	public Context getContext() {
		return activity;
	}

	public void runOnUiThread(Runnable task) {
		activity.runOnUiThread(task);
	}

	/**
	 * Delegates to JoySystem, so plugin tasks join the same GL view queue as every other GL task.
	 */
	public void runOnGLThread(Runnable task) {
		JoySystem.runOnGLThread(task);
	}

	void onPause() {
		for (JoyPlugin plugin : plugins) {
			plugin.onPause();
		}
	}

	void onResume() {
		for (JoyPlugin plugin : plugins) {
			plugin.onResume();
		}
	}

	void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (JoyPlugin plugin : plugins) {
			plugin.onActivityResult(requestCode, resultCode, data);
		}
	}

	public static void showToast(String text) {
		m_Instance.runOnUiThread(new ToastTask(text));
	}

	public static void showErrorDialog(String title, String message, String buttonText) {
		m_Instance.runOnUiThread(new ErrorDialogTask(title, message, buttonText));
	}

	public static void showConfirmDialog(String title, String message, String positiveText, String negativeText) {
		m_Instance.runOnUiThread(new ConfirmDialogTask(title, message, positiveText, negativeText));
	}

	public static void sendSms(int handle, String destNumber, String content) {
		m_Instance.runOnUiThread(new SmsSendTask(handle, destNumber, content));
	}

	static native void nativeMsgboxYes();

	static native void nativeMsgboxNo();
}
