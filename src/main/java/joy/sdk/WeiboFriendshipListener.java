/*
 * Handles a Weibo response carrying a user id by parsing the "uid" and requesting that user's
 * bilateral friends through FriendshipsAPI with WeiboThirdPart.accessToken. The results go to a
 * new FriendsRequestListener. I/O and API errors are only printed to standard output.
 */
package joy.sdk;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.FriendshipsAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class WeiboFriendshipListener implements RequestListener {
    @Override
    public void onComplete(String response) {
    	System.out.println("dev@@@ weibo "+response);
    	FriendshipsAPI mFriendshipsAPI=new FriendshipsAPI(WeiboThirdPart.accessToken);
    	try {
    		JSONObject json=new JSONObject(response);
    		long  uid = json.getLong("uid");
	    	// The friends request is made with the fixed arguments 50 and 1.
	    	mFriendshipsAPI.bilateral(uid, 50, 1, new FriendsRequestListener());
    	} catch (JSONException e) {
			e.printStackTrace();
		}
    }

    @Override
    public void onIOException(IOException e) {
    	System.out.println("tester@@@ weibo ="+e);
    }

    @Override
    public void onError(WeiboException e) {
    	System.out.println("tester@@@ weibo1 ="+e);
    }
	
}
