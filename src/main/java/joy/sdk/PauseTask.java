/*
 * Passes a pause on to the plugin manager of the JoySystem singleton.
 */
package joy.sdk;

class PauseTask
  implements Runnable
{
  PauseTask() {}
  
  public void run() { JoySystem.getInstance().pluginManager.onPause(); }
}
