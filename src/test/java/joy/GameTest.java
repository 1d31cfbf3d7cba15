/*
 * Base for tests that run the example game under Robolectric. Before each test it clears
 * NativeLog, registers DeviceContactsProvider under the contacts authority, and drives
 * GameActivity through setup. Subclasses read native traffic with awaitCall, which waits for a
 * named call, or with calls and count, which first drain the GL thread so everything queued so far
 * has reached the log. idleUi runs whatever is pending on the main looper.
 */
package joy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.ContactsContract;

import example.GameActivity;

import host.DeviceContactsProvider;
import host.NativeLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Shared setup: the example game launched as the program launches it, with an empty native log. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<GameActivity> controller;
	protected GameActivity game;

	@Before
	public void launchGame() {
		NativeLog.clear();
		// Registered before the activity is built, so anything created during launch already finds
		// a contacts provider.
		Robolectric.setupContentProvider(DeviceContactsProvider.class, ContactsContract.AUTHORITY);
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		game = controller.get();
	}

	/** The first native call of that name, waited for; fails if none comes. */
	protected static NativeLog.Call awaitCall(String name) {
		NativeLog.Call call = NativeLog.await(name);
		assertNotNull(name + " never reached the engine; log: " + NativeLog.calls(), call);
		return call;
	}

	/** The native calls of that name so far, after the GL thread has run what is queued. */
	protected List<NativeLog.Call> calls(String name) {
		drainGl();
		List<NativeLog.Call> found = new ArrayList<NativeLog.Call>();
		for (NativeLog.Call call : NativeLog.calls()) {
			if (call.name.equals(name)) {
				found.add(call);
			}
		}
		return found;
	}

	protected int count(String name) {
		return calls(name).size();
	}

	/** Runs what is posted on the UI thread. */
	protected static void idleUi() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the GL thread has run everything queued on it so far. */
	protected void drainGl() {
		// The latch task is queued behind everything already on the GL queue, so its countdown
		// shows those tasks have run. The 5-second limit turns a stuck GL thread into a test
		// failure instead of a hang.
		final CountDownLatch done = new CountDownLatch(1);
		game.glView.queueEvent(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		try {
			assertTrue("the GL thread is stuck", done.await(5, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
