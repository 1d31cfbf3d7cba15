/*
 * Runs the example game as a single JUnit test under Robolectric, one SDK feature after another.
 * Each step calls into the SDK, runs the tasks queued on the main looper, then passes
 * NativeLog.await the name of the native call it expects. Some steps answer with values taken from
 * the recorded arguments. GameActivity must be set up before any SDK call, because its onCreate is
 * what initializes JoyInterface.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.IBinder;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.MotionEvent;

import host.DeviceContactsProvider;
import host.NativeLog;

import joy.JoyCallback;
import joy.JoyInterface;
import joy.sdk.AudioRecorder;
import joy.sdk.JoyContacts;
import joy.sdk.JoyPay;
import joy.sdk.JoyPushStub;
import joy.sdk.JoyService;
import joy.sdk.JoyServiceManager;
import joy.sdk.JoySystem;
import joy.sdk.JoyTextInputManager;
import joy.sdk.JoyThirdPartManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: launches the example game under Robolectric (the Android host), logs in, answers as
 * the engine would, drives one service of each part as the engine would, and prints what reached
 * the engine's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void run() throws Exception {
		// Registers DeviceContactsProvider under the contacts authority, so the SDK's
		// ContentResolver calls on contacts URIs reach it; this must come before createContact
		// below.
		Robolectric.setupContentProvider(DeviceContactsProvider.class, ContactsContract.AUTHORITY);
		// The device is on a connected Wi-Fi network.
		Application app = RuntimeEnvironment.getApplication();
		// The arguments are the detailed state, the network type, subtype 0, and available and
		// connected both true.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
		// getTypeName reads this private field, so code that checks the network by its name sees
		// WIFI.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
		// setup() runs create, start and resume, so onCreate has initialized JoyInterface before
		// the first SDK call.
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		Looper main = Looper.getMainLooper();

		JoyInterface.login(new JoyCallback() {
			public void onCallback(String value) {
				System.out.println("login reply on " + Thread.currentThread().getName() + ": " + value);
			}
		}, 2);
		// Index 2 of the recorded nativeExecute arguments is read as an Integer and passed back to
		// executeCallback with the JSON reply, which answers that login.
		NativeLog.Call login = NativeLog.await("JoySystem.nativeExecute");
		JoySystem.executeCallback((Integer) login.arg(2), "{\"uid\":\"u1\",\"token\":\"t1\"}");
		// The reply is delivered through the main looper, so onCallback prints only once these
		// queued tasks run.
		shadowOf(main).idle();

		// The GL view: a touch down waits for the engine's answer.
		game.glView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));

		// A text box over the game, then its text.
		JoyTextInputManager.createEditBox(7);
		// Lets the UI thread run what createEditBox queued before its finishing call is awaited.
		shadowOf(main).idle();
		// Argument 1 of the OnFunctionFinished call is taken as the new box's id, which setText
		// needs.
		int box = (Integer) NativeLog.await("JoyTextInputManager.OnFunctionFinished").arg(1);
		JoyTextInputManager.setText(box, "hello");
		shadowOf(main).idle();

		// A contact saved through the device's contacts provider.
		JoyContacts.createContact("{\"name\":\"Zoe\",\"phone\":\"555-1\"}", 1);
		NativeLog.await("JoyContacts.createSuccess");

		// A voice clip recorded as the native side records it.
		AudioRecorder.Singleton().startRecording("voice");
		AudioRecorder.Singleton().stopRecording();
		NativeLog.await("AudioRecorder.nativeStateChanged");

		// The push service, started and bound as Android would, and a message to the game.
		ServiceController<JoyService> service = Robolectric.buildService(JoyService.class).create();
		// onBind is called directly, with no intent, to get the binder that bindService will be
		// handed.
		IBinder binder = service.get().onBind(null);
		// Any bindService whose intent matches this action and package now connects to JoyService
		// with that binder.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.joy.sdk.pushservice").setPackage(app.getPackageName()),
				new ComponentName(app, JoyService.class), binder);
		JoyServiceManager.startService();
		// The service connection is delivered through the main looper, so it must run before the
		// binder is used.
		shadowOf(main).idle();
		// Calls the binder as a client would; the service's answer is the nativeSendMsg call
		// awaited next.
		JoyPushStub.asInterface(binder).SendMsg("hello", "x");
		NativeLog.await("JoyService.nativeSendMsg");
		service.destroy();

		// A card payment: the billing stand-in answers unpaid.
		JoyPay.initPay("demoApp", "param");
		JoyPay.cardPay("{\"cardnum\":\"123\",\"cardpass\":\"456\"}", "order1", "", "", "", "");
		shadowOf(main).idle();
		NativeLog.await("JoyPay.nativePayResoult");

		// Third-party login: the Weibo stand-in's sign-in answers through the activity result.
		JoyThirdPartManager.ThirdPartLogin();
		shadowOf(main).idle();
		// Returns the activity that ThirdPartLogin started for a result; null here means nothing
		// was started, and the next line then fails.
		IntentForResult sso = shadowOf(game).getNextStartedActivityForResult();
		// The result goes back with the same request code, so the SDK can match it to its login.
		game.onActivityResult(sso.requestCode, Activity.RESULT_OK,
				new Intent().putExtra("access_token", "t1").putExtra("expires_in", "3600"));
		NativeLog.await("JoyThirdPartManager.ThirdPartLoginSucc");

		System.out.println("What reached the native engine:");
		for (NativeLog.Call call : NativeLog.calls()) {
			System.out.println("  " + call);
		}
	}
}
