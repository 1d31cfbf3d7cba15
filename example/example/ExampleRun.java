package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.ContactsContract;

import host.DeviceContactsProvider;
import host.NativeLog;

import joy.JoyCallback;
import joy.JoyInterface;
import joy.sdk.JoySystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the example game under Robolectric (the Android host), logs in, answers as
 * the engine would, and prints what reached the engine's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void run() {
		Robolectric.setupContentProvider(DeviceContactsProvider.class, ContactsContract.AUTHORITY);
		Robolectric.buildActivity(GameActivity.class).setup();

		JoyInterface.login(new JoyCallback() {
			public void onCallback(String value) {
				System.out.println("login reply on " + Thread.currentThread().getName() + ": " + value);
			}
		}, 2);
		NativeLog.Call login = NativeLog.await("JoySystem.nativeExecute");
		JoySystem.executeCallback((Integer) login.arg(2), "{\"uid\":\"u1\",\"token\":\"t1\"}");
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("What reached the native engine:");
		for (NativeLog.Call call : NativeLog.calls()) {
			System.out.println("  " + call);
		}
	}
}
