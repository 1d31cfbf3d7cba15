/*
 * Checks third-party login, friends and Weibo sending as the native side calls them, by queueing
 * static JoyThirdPartManager calls on the GL thread and reading the Succ and Fail callbacks from
 * NativeLog. Login completes when the test answers the SSO activity through
 * JoyInterface.onActivityResult. WeiboThirdPart.accessToken is static, so its state is carried
 * between tests unless cleared.
 */
package joy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import host.NativeLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import joy.GameTest;
import joy.JoyInterface;

import org.junit.Test;

/** J19 third-party login and sharing, and the Weibo half of J3, from the native side's statics. */
public class ThirdPartTest extends GameTest {
	/**
	 * Prefix of the native callback names the asserts look up.
	 */
	static final String M = "JoyThirdPartManager.";

	/** Runs a call on the GL thread, as the native side makes it, then what it posted on the UI thread. */
	private void fromNative(Runnable call) {
		game.glView.queueEvent(call);
		drainGl();
		idleUi();
	}

	/** Logs in and answers the SSO request with that result, through the game's JoyInterface. */
	private void login(int result) {
		fromNative(JoyThirdPartManager::ThirdPartLogin);
		// The request code comes from the started activity, so the answer reaches the login's
		// handler; the extras carry the token t1, valid for 3600.
		int code = shadowOf(game).getNextStartedActivityForResult().requestCode;
		JoyInterface.onActivityResult(code, result,
				new Intent().putExtra("access_token", "t1").putExtra("expires_in", "3600"));
	}

	@Test
	public void loginThenFriendsAndSend() {
		login(Activity.RESULT_OK);
		NativeLog.Call done = awaitCall(M + "ThirdPartLoginSucc");
		assertEquals("sinaweibo", done.arg(0));
		// Success must be reported on the GL thread.
		assertTrue(done.thread.startsWith("GLThread"));
		fromNative(JoyThirdPartManager::ThirdPartGetFriends);
		// The expected uid is the token's hashCode with the sign bit cleared; the friends list is
		// empty, with count 50 and page 1.
		assertEquals("{\"users\":[],\"uid\":" + ("t1".hashCode() & 0x7fffffff) + ",\"count\":50,\"page\":1}",
				awaitCall(M + "ThirdPartGetFriendsSucc").arg(0));
		fromNative(() -> JoyThirdPartManager.ThirdPartShare2Weibo("s")); // answers nothing: must not throw
		fromNative(() -> JoyThirdPartManager.ThirdPartSend2Weibo("hi", "srv"));
		assertEquals("srv", awaitCall(M + "ThirdPartSendWeiboSucc").arg(0));
		assertEquals(0, count(M + "ThirdPartSendWeiboFail"));
		// the Weibo stand-in answers an empty status with an error
		fromNative(() -> JoyThirdPartManager.ThirdPartSend2Weibo("", "srv"));
		assertEquals("srv", awaitCall(M + "ThirdPartSendWeiboFail").arg(0));
		// Success stays at one, so the failed send did not also report success.
		assertEquals(1, count(M + "ThirdPartSendWeiboSucc"));
		assertEquals(0, count(M + "ThirdPartLoginFail"));
	}

	@Test
	public void cancelledLoginFailsAndLeavesFriendsAndSendSilent() {
		// Clearing the static token keeps a login from another test from satisfying this one.
		WeiboThirdPart.accessToken = null;
		login(Activity.RESULT_CANCELED);
		assertEquals("sinaweibo", awaitCall(M + "ThirdPartLoginFail").arg(0));
		assertEquals(0, count(M + "ThirdPartLoginSucc"));
		fromNative(JoyThirdPartManager::ThirdPartGetFriends);
		fromNative(() -> JoyThirdPartManager.ThirdPartShare2Weibo("s"));
		fromNative(() -> JoyThirdPartManager.ThirdPartSend2Weibo("hi", "srv"));
		// with no token, nothing is asked of Weibo and nothing answers
		assertEquals(0, count(M + "ThirdPartGetFriendsSucc") + count(M + "ThirdPartSendWeiboSucc")
				+ count(M + "ThirdPartSendWeiboFail"));
	}

	/** WeiboThirdPart's share, invite, ack and destroy report nothing, so a recording provider stands in. */
	@Test
	public void shareInviteAckAndDestroyReachTheProvider() {
		final List<String> seen = new ArrayList<String>();
		// A dynamic proxy replaces the provider and records each method name with its arguments;
		// returning null suits the void methods it answers.
		JoyThirdPartManager.Singleton().provider = (ThirdPartListener) Proxy.newProxyInstance(
				ThirdPartListener.class.getClassLoader(), new Class<?>[] {ThirdPartListener.class},
				(proxy, method, args) -> {
					seen.add(method.getName() + Arrays.toString(args));
					return null;
				});
		game.glView.queueEvent(() -> {
			JoyThirdPartManager.ThirdPartShare2Weibo("s");
			JoyThirdPartManager.ThirdPartInviteFriend("t", "c", "u");
			JoyThirdPartManager.ThirdPartAckTokenSuccess("k");
			JoyThirdPartManager.ThirdPartDestroy();
		});
		drainGl();
		// Nothing has reached the provider after GL work alone, so these calls are only posted to
		// the UI thread and arrive in order after idleUi; Destroy has no arguments, so
		// Arrays.toString(null) appends "null".
		assertEquals("[]", seen.toString());
		idleUi();
		assertEquals("[JTP_ThirdPartShare2Weibo[s], JTP_ThirdPartInviteFriend[t, c, u], "
				+ "JTP_ThirdPartAckTokenSuccess[k], JTP_ThirdPartOnDestorynull]", seen.toString());
	}
}
