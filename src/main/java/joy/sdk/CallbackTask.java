package joy.sdk;

import joy.JoyCallback;

class CallbackTask
  implements Runnable
{
  /**
   * Stores the session id so the matching callback-map entry can be removed after the call.
   */
  CallbackTask(JoySystem system, JoyCallback callback, String value, int id) { 
	  this.system = system;
	  this.callback = callback;
	  this.value = value;
	  this.id = id;
  }
  
  /**
   * The callback runs first, and the removal of its id from the map is only queued afterwards on
   * the game thread.
   */
  public void run()
  {
    callback.onCallback(value);
    JoySystem.runOnGameThread(new CallbackRemoveTask(this, this.id));
  }
  
  final JoySystem system;
  private final JoyCallback callback;
  private final String value;
  private final int id;
}
