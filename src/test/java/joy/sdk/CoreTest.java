/*
 * Exercises the SDK's core bridge under Robolectric through the GameTest harness, judging each
 * Java entry point by the native calls logged in NativeLog, matched by name and argument list.
 * Tests call JoyInterface, JoyPluginManager, JoyAccelerometer or JoySystem, let queued work run
 * with idleUi and drainGl, then assert on the logged calls, on shadow state or on the replies
 * gathered by one shared callback.
 */
package joy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;

import host.NativeLog;

import java.util.ArrayList;
import java.util.List;

import joy.GameTest;
import joy.JoyCallback;
import joy.JoyInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class CoreTest extends GameTest {

	/**
	 * Values delivered to callback, in arrival order; tests compare its toString, so "[ok]" means
	 * exactly one reply arrived.
	 */
	private final List<String> replies = new ArrayList<String>();
	private final JoyCallback callback = new JoyCallback() {
		public void onCallback(String value) {
			// A delivery off the main looper throws here before the value is added, so a reply on
			// the wrong thread also shows up as a missing entry in replies.
			assertSame(Looper.getMainLooper(), Looper.myLooper());
			replies.add(value);
		}
	};

	/**
	 * Returns the argument list of the most recent nativeExecute as text, e.g. "[login,
	 * {"flag":"2"}, 1]", or null when none was logged; the last element is the id the callback was
	 * registered under.
	 */
	private String lastExecute() {
		List<NativeLog.Call> calls = calls("JoySystem.nativeExecute");
		return calls.isEmpty() ? null : calls.get(calls.size() - 1).args.toString();
	}

	@Test
	public void initializeHandsKeyAndChannelOnceAndReportsNetwork() {
		// The key and channel come from the GameTest set-up; the next two asserts require
		// nativeInit to be the very first native call and to happen only once.
		assertEquals("[demoAppKey, demoChannel]", awaitCall("JoySystem.nativeInit").args.toString());
		assertEquals("JoySystem.nativeInit", NativeLog.calls().get(0).name);
		assertEquals(1, count("JoySystem.nativeInit"));
		awaitCall("JoyNetworkManager.updateConnectionInfo");
		// The third-party manager must hold the same plugin-manager singleton the rest of the SDK
		// uses.
		assertSame(JoyPluginManager.Singleton(), JoyThirdPartManager.Singleton().manager);
	}

	@Test
	public void pauseStopsRunningAccelerometerAndResumeRestartsIt() {
		SensorManager sensors = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		// Registering an accelerometer first lets startAcce find one and attach its listener.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		JoyAccelerometer.startAcce();
		idleUi();
		assertTrue(shadowOf(sensors).hasListener(JoyAccelerometer.Singleton()));
		// Pause must detach the listener, and resume must attach it again because it was running
		// before the pause.
		controller.pause();
		assertFalse(shadowOf(sensors).hasListener(JoyAccelerometer.Singleton()));
		controller.resume();
		assertTrue(shadowOf(sensors).hasListener(JoyAccelerometer.Singleton()));
	}

	@Test
	public void loginReplyReachesCallbackOnUiThreadThenIdIsDropped() {
		// Callback ids start at 1 in each test and rise by one per registered call: login gets 1,
		// bindUserInfo 2, and the int flag is sent as the string "2".
		JoyInterface.login(callback, 2);
		assertEquals("[login, {\"flag\":\"2\"}, 1]", lastExecute());
		JoyInterface.bindUserInfo(callback, 3);
		assertEquals("[bindUserInfo, {\"flag\":\"3\"}, 2]", lastExecute());

		JoySystem.executeCallback(1, "ok");
		// Id 99 was never registered, so its reply must be dropped rather than reach callback.
		JoySystem.executeCallback(99, "stray");
		idleUi();
		assertEquals("[ok]", replies.toString());
		// GL work is drained before the map is checked; only the answered id 1 is removed, while
		// the unanswered 2 stays registered.
		drainGl();
		assertFalse(JoySystem.getInstance().callbacks.containsKey(1));
		assertTrue(JoySystem.getInstance().callbacks.containsKey(2));
	}

	@Test
	public void payBillingSendsTheBillingJson() throws Exception {
		JoyInterface.payBilling(600, "p1", "Gold", 2, "o9", "u1", "pn", null, callback);
		NativeLog.Call call = awaitCall("JoySystem.nativeExecute");
		// The billing JSON keeps money as the number 600 but turns count into the string "2" and
		// the null ext4 into the string "null".
		JSONObject billing = new JSONObject((String) call.arg(1));
		assertEquals("payBilling", call.arg(0));
		assertEquals(600, billing.get("money"));
		assertEquals("2", billing.get("count"));
		assertEquals("null", billing.get("ext4"));
	}

	@Test
	public void contactsAndFriendCallsReachNativeSide() {
		JoyInterface.readContacts();
		// readContacts takes no callback, so it passes null and id 0; the friend calls pass an
		// empty string and take ids 1 to 3, leaving three callbacks registered.
		assertEquals("[readContacts, null, 0]", lastExecute());
		JoyInterface.getGameFriends(callback);
		assertEquals("[getGameFriends, , 1]", lastExecute());
		JoyInterface.getInviteList(callback);
		assertEquals("[getInviteList, , 2]", lastExecute());
		JoyInterface.inviteFriend("f7", callback);
		assertEquals("[inviteFriend, f7, 3]", lastExecute());
		assertEquals(3, JoySystem.getInstance().callbacks.size());
	}

	@Test
	public void toastAndDialogsShowAndConfirmAnswersReachNativeSide() {
		JoyPluginManager.showToast("saved");
		JoyPluginManager.showErrorDialog("Error", "No network", "OK");
		idleUi();
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
		assertEquals("No network", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		JoyPluginManager.showConfirmDialog("Quit", "Leave the game?", "Yes", "No");
		idleUi();
		// The positive button must report nativeMsgboxYes; the second dialog's negative button
		// must report No and close the dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleUi();
		awaitCall("JoyPluginManager.nativeMsgboxYes");
		JoyPluginManager.showConfirmDialog("Quit", "Leave the game?", "Yes", "No");
		idleUi();
		AlertDialog no = ShadowAlertDialog.getLatestAlertDialog();
		no.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idleUi();
		awaitCall("JoyPluginManager.nativeMsgboxNo");
		assertFalse(no.isShowing());
		// Yes is still counted once, so the No click did not also report Yes.
		assertEquals(1, count("JoyPluginManager.nativeMsgboxYes"));
	}

	@Test
	public void smsIsSentInPartsAndItsResultGoesBack() throws Exception {
		// SmsManager needs an "isms" binder service; a deep proxy of ISms supplies one that
		// accepts every call.
		ShadowServiceManager.addBinderService("isms", ISms.class, ReflectionHelpers.createDeepProxy(ISms.class));
		StringBuilder text = new StringBuilder();
		// Twenty copies of ten letters give 200 characters, more than the 160 one SMS holds, so
		// divideMessage splits it into two parts.
		while (text.length() < 200) {
			text.append("abcdefghij");
		}
		SmsManager sms = SmsManager.getDefault();
		ArrayList<String> parts = sms.divideMessage(text.toString());
		assertEquals(2, parts.size());

		JoyPluginManager.sendSms(7, "10086", text.toString());
		idleUi();
		ShadowSmsManager.TextSmsParams sent = shadowOf(sms).getLastSentTextMessageParams();
		assertEquals("10086", sent.getDestinationAddress());
		// The last sent message is the second part, so sendSms sends the text part by part.
		assertEquals(parts.get(1), sent.getText());

		// Firing the sent intent with RESULT_OK must produce sendSmsCallback with state 1 and the
		// handle 7 given to sendSms; with no callback the id is 0.
		sent.getSentIntent().send(game, Activity.RESULT_OK, null);
		idleUi();
		assertEquals("[sendSmsCallback, {\"state\":1,\"handle\":7}, 0]", lastExecute());
	}
}
