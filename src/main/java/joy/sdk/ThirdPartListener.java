/*
 * Operations a third-party service backend provides; the task classes capture arguments and invoke
 * one of these when they run.
 */
package joy.sdk;

import android.content.Intent;

public interface ThirdPartListener {
	// forwards activity results, e.g. to finish an SSO login
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void JTP_ThirdPartLogin();
    void JTP_ThirdPartGetFriends();
    void JTP_ThirdPartInviteFriend(String text, String url, String image);
    void JTP_ThirdPartShare2Weibo(String poi);
    void JTP_ThirdPartSend2Weibo(String poi, String serverAddress);
	void JTP_ThirdPartAckTokenSuccess(String token);
    void JTP_ThirdPartOnDestory();
}
