/*
 * Turns the result code of an SMS sent broadcast into a JSON state, tagged with the handle this
 * receiver was created with. It passes that JSON to native execute as "sendSmsCallback", then
 * unregisters itself so it reports only once.
 */
package joy.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class SmsSentReceiver extends BroadcastReceiver
{
  SmsSentReceiver(SmsSendTask sendTask, int handle)
  {
    this.sendTask =sendTask;
    this.handle =  handle;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    JSONObject json = new JSONObject();
    int resultcode = getResultCode();
    Log.d("JOYSDK", "Send sms callback " + resultcode);
    try
    {
        // The states are: 1 sent, 2 generic failure, 3 no service, 4 null PDU, 5 radio off, and 0
        // for any other code.
        switch (getResultCode())  {
        case Activity.RESULT_OK:
          json.put("state", 1);
          break;
        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
          json.put("state", 2);
          break;
        case SmsManager.RESULT_ERROR_RADIO_OFF:
          json.put("state", 5);
          break;
        case SmsManager.RESULT_ERROR_NULL_PDU:
          json.put("state", 4);
          break;
        case SmsManager.RESULT_ERROR_NO_SERVICE:
          json.put("state", 3);
          break;
        default:
          json.put("state", 0);
          break;
        }
        intent.getExtras().getInt("handle");
        // The handle comes from the constructor, not from the intent extra.
        json.put("handle", this.handle);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      
      // This still runs if a put threw, in which case the JSON holds only the keys that were added
      // before the failure.
      JoySystem.execute("sendSmsCallback", json.toString(), null);
      // Unregistering here limits each receiver to the first broadcast it receives.
      JoyPluginManager.m_Instance.getContext().unregisterReceiver(this);
    }
    
    private final int handle;
    final SmsSendTask sendTask;
}
