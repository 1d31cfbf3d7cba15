/*
 * Runs on the GL thread and tells native code that the dialog answer was no.
 */
package joy.sdk;

class ConfirmNoTask
  implements Runnable
{
  ConfirmNoTask(ConfirmNoListener listener) {  this.listener =listener;   }
  
  public void run()
  {
    JoyPluginManager.nativeMsgboxNo();
  }
  
  final ConfirmNoListener listener;
}
