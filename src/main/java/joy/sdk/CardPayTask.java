/*
 * Reads the card number and password from the payment JSON and starts a payment through the shared
 * pay client. The card details are passed only when both are non-empty. If the JSON cannot be
 * read, an error result is posted to the GL thread instead.
 */
package joy.sdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class CardPayTask
  implements Runnable
{
  CardPayTask(String payJson, String orderId,String extra,String channel,String notifyUrl, String callbackUrl)
  {
	this.payJson = payJson;	this.orderId = orderId;this.extra =  extra;this.channel = channel;this.notifyUrl=notifyUrl;this.callbackUrl=callbackUrl;
  }

  public void run()
  {
    try
    {
      JSONObject payObject = new JSONObject(this.payJson);
      // getString throws JSONException when a key is missing, and the catch below handles it the
      // same way as malformed JSON.
      String cardNum = payObject.getString("cardnum");
      String cardPass = payObject.getString("cardpass");
      Log.d("Pay", this.orderId);
      // If either field is empty, the payment goes out with a null card map. For example, cardnum
      // "" with any cardpass still passes null.
      if ((cardNum.length() == 0) || (cardPass.length() == 0)) {
        JoyPay.payClient.pay(this.orderId, null, this.extra,this.channel,this.notifyUrl,this.callbackUrl);
      }
      else
      {
        Map map = new HashMap();
        map.put("cardnum", cardNum);
        map.put("cardpass", cardPass);
        // only the keys are logged, the card number and password stay out of the log
        Log.d("Pay", "id = " + this.orderId + " map = " + map.keySet());
        JoyPay.payClient.pay(this.orderId, map, this.extra,this.channel,this.notifyUrl,this.callbackUrl);
      }
    }
    catch (JSONException e)
    {
    	// The error result is queued on the GL thread rather than reported from this thread.
    	JoySystem.runOnGLThread(new CardPayErrorTask(this));
    }
  }
  
  private final String payJson;
  private final String orderId;
  private final String extra;
  private final String channel;
  private final String notifyUrl;
  private final String callbackUrl;
}
