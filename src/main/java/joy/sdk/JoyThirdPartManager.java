/*
 * Bridges third-party login and sharing. The constructor makes a WeiboThirdPart on the manager's
 * activity as the provider. Every static call posts a task holding that provider to the UI thread
 * through the manager, and onActivityResult is passed straight to the provider. The statics read
 * instance, the manager constructed last, so they need one to exist.
 */
package joy.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * Third-party login and sharing for the native side: each call runs its task on the provider
 * (Weibo) on the UI thread, and the results come back through the natives below.
 * Singleton returns the instance constructed last.
 */
public class JoyThirdPartManager extends JoyPlugin {

	private static JoyThirdPartManager instance = null;

	ThirdPartListener provider;

	public static JoyThirdPartManager Singleton() {
		return instance;
	}

	public JoyThirdPartManager(PluginContext manager) {
		super(manager);
		instance = this;
		// The cast requires the manager's context to be an Activity; JoyPluginManager returns its
		// activity there.
		provider = new WeiboThirdPart((Activity) manager.getContext());
	}

	/**
	 * Nothing to set up here, because the provider already exists from the constructor.
	 */
	public void initialize() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		provider.onActivityResult(requestCode, resultCode, data);
	}

	public static void ThirdPartLogin() {
		instance.manager.runOnUiThread(new ThirdPartLoginTask(instance.provider));
	}

	public static void ThirdPartGetFriends() {
		instance.manager.runOnUiThread(new GetFriendsTask(instance.provider));
	}

	public static void ThirdPartInviteFriend(String inviteTitle, String inviteContent, String inviteTarget) {
		instance.manager.runOnUiThread(new InviteFriendTask(instance.provider, inviteTitle, inviteContent, inviteTarget));
	}

	public static void ThirdPartShare2Weibo(String text) {
		instance.manager.runOnUiThread(new Share2WeiboTask(instance.provider, text));
	}

	public static void ThirdPartSend2Weibo(String text, String serverAddress) {
		// Argument order differs here: the provider goes last.
		instance.manager.runOnUiThread(new Send2WeiboTask(text, serverAddress, instance.provider));
	}

	public static void ThirdPartAckTokenSuccess(String token) {
		instance.manager.runOnUiThread(new AckTokenSuccessTask(instance.provider, token));
	}

	public static void ThirdPartDestroy() {
		// ThirdPartDestroyTask receives this manager as well as the provider.
		instance.manager.runOnUiThread(new ThirdPartDestroyTask(instance, instance.provider));
	}

	static native void ThirdPartLoginSucc(String provider);

	static native void ThirdPartLoginFail(String provider);

	static native void ThirdPartGetFriendsSucc(String friends);

	static native void ThirdPartSendWeiboSucc(String content);

	static native void ThirdPartSendWeiboFail(String content);
}
