/*
 * Runs on the GL thread and tells native code that the dialog answer was yes.
 */
package joy.sdk;

class ConfirmYesTask
  implements Runnable
{
  ConfirmYesTask(ConfirmYesListener listener) { this.listener = listener; }
  
  public void run()
  {
    JoyPluginManager.nativeMsgboxYes();
  }
  
  final ConfirmYesListener listener;
}
