/*
 * Runs every 100 ms until the service stops. On each pass it drains the queued push messages, then
 * updates the native push info. Any Throwable is swallowed, so the loop keeps going.
 */
package joy.sdk;

class PushLoopTask
  implements Runnable
{
  PushLoopTask(JoyService service) { this.service =service;    }
  
  public void run()
  {
    while (!JoyService.stopped) {
      try
      {
        Thread.sleep(100L);
        this.service.serviceBinderHelper.exeMsg();
        JoyService.nativeUpdatePushInfo();
      }
      catch (Throwable e) {}
    }
  }
  
  final JoyService service;
}
