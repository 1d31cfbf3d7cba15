package joy.sdk;

class ResumeTask
  implements Runnable
{
  ResumeTask() {}
  
  /**
   * Forwards the resume to the system singleton's plugin manager.
   */
  public void run() { JoySystem.getInstance().pluginManager.onResume(); }
}
