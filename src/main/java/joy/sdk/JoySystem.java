/*
 * Static hub created by initJoySystem. That method stores the activity and GL view, queues
 * nativeInit on the GL thread, and hands the activity to JoyTextInputManager and JoyPay. It then
 * builds and initializes the plugin manager. Every later static dereferences instance, so
 * initJoySystem must come first. Native calls leave through NativeExecuteTask on the GL view's
 * event queue, and replies come back by id to executeCallback, which posts the matching callback
 * to the UI thread.
 */
package joy.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.Hashtable;

import joy.JoyCallback;
import joy.JoyGL;

/**
 * Dispatches the game's calls to the native side on the game (GL) thread and hands the native
 * replies to their callbacks on the UI thread.
 */
public class JoySystem {

	private static JoySystem instance = null;

	/**
	 * Callbacks waiting for a native reply, by id. Id 0 means "no callback", so ids start at 1.
	 */
	Hashtable<Integer, JoyCallback> callbacks = new Hashtable<Integer, JoyCallback>();
	int sessionFlag = 1;
	JoyPluginManager pluginManager;

	private final Activity activity;
	private final JoyGL gameGL;

	private JoySystem(Activity activity, JoyGL gameGL) {
		this.activity = activity;
		this.gameGL = gameGL;
	}

	public static JoySystem getInstance() {
		return instance;
	}

	public static void initJoySystem(Activity activity, JoyGL gameGL, String appKey, String channel) {
		instance = new JoySystem(activity, gameGL);
		runOnGameThread(new JoySystemInitTask(appKey, channel));
		JoyTextInputManager.context = activity;
		JoyPay.activity = activity;
		instance.pluginManager = new JoyPluginManager(activity);
		instance.pluginManager.initialize();
	}

	public static void execute(String name, String param, JoyCallback callback) {
		runOnGameThread(new NativeExecuteTask(instance, callback, name, param));
	}

	/**
	 * The game thread is the GL thread.
	 */
	public static void runOnGameThread(Runnable task) {
		runOnGLThread(task);
	}

	public static void runOnGLThread(Runnable task) {
		instance.gameGL.queueEvent(task);
	}

	/**
	 * Pause and resume are posted to the UI thread rather than run on the caller's thread.
	 */
	public static void onPause() {
		instance.activity.runOnUiThread(new PauseTask());
	}

	public static void onResume() {
		instance.activity.runOnUiThread(new ResumeTask());
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		instance.pluginManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Called by the native side with the reply for a callback id; an unknown id is ignored.
	 */
	public static void executeCallback(int id, String value) {
		// Hashtable methods are synchronized, so this lookup from the native caller's thread can
		// run while other threads change the table.
		JoyCallback callback = instance.callbacks.get(id);
		if (callback != null) {
			instance.activity.runOnUiThread(new CallbackTask(instance, callback, value, id));
		}
	}

	static native void nativeExecute(String name, String param, int id);

	static native void nativeInit(String appKey, String channel);
}
