/*
 * Service whose lifetime bounds the push loop. onCreate clears the static stopped flag and starts
 * PushLoopTask on a thread named JoyPushLoop, and onDestroy sets the flag again. Every bind gets a
 * new JoyPushStubImpl built on this service.
 */
package joy.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service (action com.joy.sdk.pushservice). While it lives, PushLoopTask runs on its own
 * thread and hands the messages queued through the bound JoyPushStubImpl to the native side.
 */
public class JoyService extends Service {

	MessageQueue serviceBinderHelper = new MessageQueue(this);

	/** Read by PushLoopTask on its own thread, so volatile. */
	static volatile boolean stopped = false;

	public void onCreate() {
		super.onCreate();
		stopped = false;
		new Thread(new PushLoopTask(this), "JoyPushLoop").start();
	}

	public IBinder onBind(Intent intent) {
		return new JoyPushStubImpl(this);
	}

	public void onDestroy() {
		stopped = true;
		super.onDestroy();
	}

	static native void nativeUpdatePushInfo();

	static native void nativeSendMsg(String message, String extra);
}
