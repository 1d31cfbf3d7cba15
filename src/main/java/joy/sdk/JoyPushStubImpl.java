/*
 * Receives push messages over binder and puts them on the service's message queue rather than
 * handling them during the binder call.
 */
package joy.sdk;

class JoyPushStubImpl
  extends JoyPushStub
{
  JoyPushStubImpl(JoyService service) {  this.service =service;    }
  
  public void SendMsg(String message, String extra)
  {
    this.service.serviceBinderHelper.pushMsg(new PushMsgTask(this, message, extra));
  }
  
  final JoyService service;
}
