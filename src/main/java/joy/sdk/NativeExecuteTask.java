/*
 * Registers an optional callback under a new session id, then calls native execute with that id.
 * The id is 0 when no callback is given.
 */
package joy.sdk;

import android.util.Log;

import joy.JoyCallback;

class NativeExecuteTask
  implements Runnable
{
  NativeExecuteTask(JoySystem system, JoyCallback callback, String name, String param) { 
	  this.system =system;
	  this.callback =  callback;
	  this.name =   name;
	  this.param =  param;	  	  
  }
  
  public void run()
  {
    int id = 0;
    if (callback != null)
    {
    		// The read and increment of the shared counter are not locked. For example,
    		// sessionFlag 5 gives this callback id 5 and leaves 6 for the next one.
    		id = system.sessionFlag;
    		system.sessionFlag = (id + 1);
    		system.callbacks.put(id, callback);
    }
    Log.d("JoySDK", "nativeExecute " + name);
    JoySystem.nativeExecute(name, param, id);
  }
  
  final JoySystem system;
  private final JoyCallback callback;
  private final String name;
  private final String param;
}
