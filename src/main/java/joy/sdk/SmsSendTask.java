/*
 * Sends a text message, split into parts if it is too long, with a "joy.sms.SENT" broadcast
 * requested for each part. It first registers a receiver that reports the send result together
 * with the handle.
 */
package joy.sdk;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;
import android.util.Log;


class SmsSendTask
  implements Runnable
{
  SmsSendTask(int handle, String destNumber, String content)
  {
    this.handle =handle;
    this.destNumber =destNumber;
    this.content =content;
  }
  
  public void run()
  {
    SmsManager manager = SmsManager.getDefault();
    Intent intent = new Intent("joy.sms.SENT");
    // The handle is added as an extra, but the receiver registered below takes its handle from its
    // constructor.
    intent.putExtra("handle", this.handle);
    PendingIntent pendingIntent = PendingIntent.getBroadcast(JoyPluginManager.m_Instance.getContext(), 0, intent, 0);
    // Each send registers a new receiver, and that receiver unregisters itself after the first
    // broadcast it gets.
    JoyPluginManager.m_Instance.getContext().registerReceiver(new SmsSentReceiver(this, this.handle), new IntentFilter("joy.sms.SENT"));
    
    Log.d("JOYSDK", "Send sms data " + this.destNumber);
    // divideMessage splits text longer than one SMS, and every part is sent with the same
    // PendingIntent.
    for (String msg : manager.divideMessage(content))
    {
      manager.sendTextMessage(destNumber, null, msg, pendingIntent, null);
    }
  }
  
  private final int handle;
  private final String destNumber;
  private final String content;
}
