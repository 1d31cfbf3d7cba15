/*
 * A Runnable queue that any thread can push to. exeMsg copies and clears the queue under the lock,
 * then runs the copied tasks outside it. Tasks pushed while the copy is running wait for the next
 * exeMsg.
 */
package joy.sdk;

import java.util.Vector;

public class MessageQueue
{
  public MessageQueue(JoyService service)
  {
    this.service =service;
    this.queue = new Vector<Runnable>();
  }
  
  public void pushMsg(Runnable runnable)
  {
    synchronized (this)
    {
      this.queue.add(runnable);
    }
  }
  
  public void exeMsg()
  {
    Vector<Runnable> pending = null;
    synchronized (this)
    {
      pending = new Vector<Runnable>(this.queue);
      this.queue.clear();
    }
    for (int i = 0; i < pending.size(); i++) {
    	pending.elementAt(i).run();
    }
  }
  
  final JoyService service;
  private Vector<Runnable> queue;
}
