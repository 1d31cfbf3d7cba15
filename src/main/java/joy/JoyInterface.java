package joy;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import joy.sdk.JoySystem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏接口类，通过该类可以直接调用游戏相关API
 */
public class JoyInterface {

	/**
     * 游戏初始化接口
     * @param activity  上下文
     * @param gameGL  游戏GL对象
     * @param joyAppKey  平台应用key
     * @param channel  分包渠道标记
     */
	public static void initialize(Activity activity, JoyGL gameGL, String joyAppKey, String channel) {
		// Must run before any other call here, since the rest forward to JoySystem and assume it
		// is set up.
		JoySystem.initJoySystem(activity, gameGL, joyAppKey, channel);
	}

	/**
	 * 游戏暂停接口，此接口请从游戏Activity类的onPause()函数中进行调用。
	 */
	public static void onPause() {
		JoySystem.onPause();
	}

	/**
	 * 游戏恢复接口，此接口请从游戏Activity类的onResume()函数中进行调用。
	 */
	public static void onResume() {
		JoySystem.onResume();
	}

	/**
	 * 游戏结束接口，此接口请从游戏Activity类的onDestroy()函数中进行调用。
	 */
	public static void onDestroy() {

	}
	
	/**
	 * 游戏接收活动回调接口，此接口请从游戏Activity类的onActivityResult()函数中进行调用。
	 */
	public static void onActivityResult (int requestCode, int resultCode, Intent data) {
		JoySystem.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 游戏登录接口
	 * @param callback  登录回调
	 * @param loginType  登录类型
	 */
	public static void login(JoyCallback callback, int loginType) {
		JSONObject json = new JSONObject();
		try {
			// The type goes as a decimal string under "flag", so 2 is sent as {"flag":"2"}, not as
			// a JSON number.
			json.put("flag", loginType + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("JoyInterface", "login param json:" + json);
		JoySystem.execute("login", json.toString(), callback);
	}
	
	/**
	 * 游戏登陆绑定
	 * @param callback  绑定回调
	 * @param loginType  登陆
	 */
    public static void bindUserInfo(JoyCallback callback, int loginType){
    	Log.e("JoyInterface", "bindUserInfo ... ");
    	JSONObject object = new JSONObject();
    	try{
    		object.put("flag", loginType + "");   
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    	JoySystem.execute("bindUserInfo", object.toString(), callback);
    }
    
    /**
     * 游戏支付接口
     * @param money  付费RMB
     * @param productId  商品ID
     * @param productName  商品名称
     * @param productCount  商品数量
     * @param gameOrderId  游戏订单
     * @param uid  当前角色ID
     * @param pn  当前角色的PartnerName
     * @param ext  扩展字段
     * @param callback  支付回调
     */
	public static void payBilling(int money, String productId, String productName, int productCount,
			String gameOrderId, String uid, String pn, String ext, JoyCallback callback) {
	    JSONObject object=new JSONObject();
	    try {
			// money is the only numeric field. The rest are joined with "", so a null String
			// arrives as the text "null".
			object.put("money", money);
			object.put("type", productId+"");
			object.put("name", productName+"");
	        object.put("count", productCount+"");
	        object.put("ext1", gameOrderId+"");
	        object.put("ext2", uid+""); //角色id
	        object.put("ext3", pn+"");
	        object.put("ext4", ext+"");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	    Log.e("JoyInterface","payBilling ... billingInfoJson:"+object.toString());
	    JoySystem.execute("payBilling",object.toString(), callback);
	}

	
	/**
	 * 获取当前通讯录接口
	 */
	public static void readContacts() {
		// Unlike the friend-list calls, both the parameter string and the callback are null here.
		JoySystem.execute("readContacts", null, null);
	}
	
	/**
	 * 获取游戏好友列表接口
	 * @param callback  好友列表回调
	 */
	public static void getGameFriends(JoyCallback callback) {
		JoySystem.execute("getGameFriends", "", callback);
	}
	
	/**
	 * 获取邀请好友列表接口
	 * @param callback  邀请好友列表回调
	 */
	public static void getInviteList(JoyCallback callback) {
		JoySystem.execute("getInviteList", "", callback);
	}
	/**
	 * 邀请好友接口
	 */
	public static void inviteFriend(String friendId, JoyCallback callback) {
		// friendId is passed as the raw parameter string, not wrapped in JSON as login and payment
		// are.
		JoySystem.execute("inviteFriend", friendId, callback);
	}
}
