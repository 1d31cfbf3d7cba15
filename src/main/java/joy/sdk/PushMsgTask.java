/*
 * A queued push message. When the service's queue drains it, it passes the message and extra
 * strings to native code.
 */
package joy.sdk;

class PushMsgTask
  implements Runnable
{
  PushMsgTask(JoyPushStubImpl stub, String message, String extra) { this.stub =stub; this.message = message;this.extra = extra;   }
  
  public void run()
  {
    JoyService.nativeSendMsg(this.message, this.extra);
  }
  
  final JoyPushStubImpl stub;
  private final String message;
  private final String extra;
}
