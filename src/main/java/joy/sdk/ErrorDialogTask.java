/*
 * Shows a one-button alert with a title and message on the plugin manager's context. The button's
 * listener does nothing, and unlike the confirm dialog this one stays cancelable.
 */
package joy.sdk;

import android.app.AlertDialog;

class ErrorDialogTask
  implements Runnable
{
  ErrorDialogTask(String title, String message, String buttonText)
  {
	this.title = title;		this.message = message;this.buttonText =  buttonText;
  }

  public void run()
  {
    new AlertDialog.Builder(JoyPluginManager.m_Instance.getContext()).setTitle(this.title).setMessage(this.message).setPositiveButton(this.buttonText, new ErrorDialogClickListener(this)).create().show();
  }

  private final String title;
  private final String message;
  private final String buttonText;
}
