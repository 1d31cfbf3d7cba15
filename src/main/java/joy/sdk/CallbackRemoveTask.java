/*
 * Removes one callback, by its session id, from the shared JoySystem callback map.
 */
package joy.sdk;

class CallbackRemoveTask
  implements Runnable
{
  CallbackRemoveTask(CallbackTask task, int id) { this.task =task;  this.id = id; }
  
  public void run()
  {
    JoySystem.getInstance().callbacks.remove(id);
  }
  
  final CallbackTask task;
  private final int id;
}
