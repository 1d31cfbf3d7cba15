/*
 * Shows a short toast with the given text on the plugin manager's context.
 */
package joy.sdk;

import android.widget.Toast;

class ToastTask
  implements Runnable
{
  ToastTask(String text) {this.text =  text;}
  public void run()
  {
    Toast.makeText(JoyPluginManager.m_Instance.getContext(), this.text, Toast.LENGTH_SHORT).show();
  }
  

  private final String text;
}
