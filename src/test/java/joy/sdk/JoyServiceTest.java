/*
 * Runs the push service under Robolectric: JoyServiceManager starts and binds JoyService, messages
 * sent through the binder or through JoyPushProxy are checked to run on the JoyPushLoop thread,
 * and the loop's repeated nativeUpdatePushInfo calls are counted before and after the service is
 * destroyed.
 */
package joy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import host.NativeLog;

import java.util.Arrays;

import joy.GameTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

public class JoyServiceTest extends GameTest {
	static final String TICK = "JoyService.nativeUpdatePushInfo";

	@After
	public void endLoop() {
		// Setting stopped after every test ends the push loop even when a test fails before
		// destroy.
		JoyService.stopped = true;
	}

	static void sent() {
		NativeLog.Call msg = awaitCall("JoyService.nativeSendMsg");
		// Both the arguments and the thread name must match; clearing afterwards lets the next
		// send and the tick count start from an empty log.
		assertEquals("[hello, x] JoyPushLoop", msg.args + " " + msg.thread);
		NativeLog.clear();
	}

	/** J17: started and bound; messages, local or over a proxy, run on the push loop until destroyed. */
	@Test
	public void pushService() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowApplication android = shadowOf(app);
		ServiceController<JoyService> service = Robolectric.buildService(JoyService.class).create();
		// Binding an intent with this action resolves to the created service's own binder, so
		// JoyServiceManager talks to that instance.
		android.setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.joy.sdk.pushservice").setPackage(app.getPackageName()),
				new ComponentName(app, JoyService.class), service.get().onBind(null));
		JoyServiceManager.startService();
		idleUi();
		assertEquals("com.joy.sdk.pushservice", android.getNextStartedService().getAction());
		JoyServiceManager.serviceBinder.SendMsg("hello", "x");
		sent();
		new JoyPushProxy(new JoyPushStubImpl(service.get())).SendMsg("hello", "x");
		sent();
		// After 300 ms more than one tick must have been logged, so the loop reports repeatedly,
		// not once.
		Thread.sleep(300);
		assertTrue(count(TICK) > 1);
		assertEquals("JoyPushLoop", awaitCall(TICK).thread);

		ServiceConnection bound = android.getBoundServiceConnections().get(0);
		JoyServiceManager.stopService();
		// stopService must unbind exactly the connection that startService bound.
		assertEquals(Arrays.asList(bound), android.getUnboundServiceConnections());

		service.destroy();
		// The first wait lets the loop notice destroy; the count must then stay the same over
		// another 300 ms.
		Thread.sleep(300);
		int ticks = count(TICK);
		Thread.sleep(300);
		assertEquals(ticks, count(TICK));
	}
}
