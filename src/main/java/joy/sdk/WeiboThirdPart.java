/*
 * Implements the third-party listener on the Weibo SDK: login runs SSO authorization, and the
 * friends, share and send calls each build an API object from the stored access token and issue
 * one request whose listener reports back. Calls made without a valid token do nothing and report
 * nothing. Invite, destroy and token-acknowledge have empty bodies.
 */
package joy.sdk;

import android.app.Activity;
import android.content.Intent;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.api.AccountAPI;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.sso.SsoHandler;

public class WeiboThirdPart implements ThirdPartListener {
    /**
     * Static, so the activity passed to the latest constructor is the one every instance uses for
     * login.
     */
    public static Activity m_Context = null;
	private Weibo weibo;
    /**
     * Null until the first login. Friends, share and send treat null as an invalid session.
     */
    public static Oauth2AccessToken accessToken; //access token
    public static SsoHandler mSsoHandler; //sso handler
    public WeiboThirdPart(Activity thisActivity)
    {
    	m_Context = thisActivity;
    }
	@Override
	public void JTP_ThirdPartInviteFriend(String inviteTitle, String inviteContent, String inviteTarget) {
		
	}
	@Override
	public void JTP_ThirdPartOnDestory() {
		
	}
	@Override
	public void JTP_ThirdPartAckTokenSuccess(String token) {
		
	}
	
	//login
	public void JTP_ThirdPartLogin()
	{
		weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://www.sina.com");
        // Kept in a static field so onActivityResult can pass the SSO result to this handler.
        mSsoHandler = new SsoHandler(m_Context, weibo);
        mSsoHandler.authorize(new WeiboAuthListener());
	}
	/**
     * get friendlist
     */
	public void JTP_ThirdPartGetFriends()
	{
		System.out.println("sampleuser JTP_ThirdPartGetFriends@@@ weibo3 = ");
		if (accessToken != null && accessToken.isSessionValid()) {
			System.out.println("sampleuser JTP_ThirdPartGetFriends@@@ weibo3 =isSessionValid ");
			AccountAPI account = new AccountAPI(accessToken);
	        // Only the user id is requested here; WeiboFriendshipListener receives that response.
	        account.getUid(new WeiboFriendshipListener());
		}
	}
	/**
     * send weibo
     */
	public void JTP_ThirdPartShare2Weibo(String text)
	{
		if (accessToken != null && accessToken.isSessionValid()) {
			StatusesAPI status = new StatusesAPI(accessToken);
			status.update(text, "90.00", "90.00", new EmptyWeiboRequestListener());
		}
	}
	/**
     * send weibo; the extra string is handed to the success callback
     */
	public void JTP_ThirdPartSend2Weibo(String text, String serverAddress)
	{
		if (accessToken != null && accessToken.isSessionValid()) {
			StatusesAPI status = new StatusesAPI(accessToken);
			SendRequestListener listener = new SendRequestListener();
			// Set before the request so SendSuccessTask can report this value on success.
			listener.content = serverAddress;
			status.update(text, "90.00", "90.00", listener);			
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results arriving before any login has created a handler are ignored.
		if (mSsoHandler!= null)
		{
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
	}
}
