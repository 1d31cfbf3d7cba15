/*
 * Builds and shows a two-button confirmation dialog on the plugin manager's context. Each button's
 * listener passes the choice to native code on the GL thread.
 */
package joy.sdk;

import android.app.AlertDialog;
import android.app.Dialog;

class ConfirmDialogTask
  implements Runnable
{
  ConfirmDialogTask(String title, String message, String positiveText, String negativeText)
  {
	this.title = title;this.message =   message;this.positiveText = positiveText;this.negativeText =   negativeText;
  }
  
  public void run()
  {
    // Each listener gets this task, and the title, message and button texts are fixed when the
    // task is built.
    Dialog dialog = new AlertDialog.Builder(JoyPluginManager.m_Instance.getContext()).setTitle(this.title).setMessage(this.message).setPositiveButton(this.positiveText, new ConfirmYesListener(this)).setNegativeButton(this.negativeText, new ConfirmNoListener(this)).create();
    // The dialog is not cancelable, so a back press or an outside tap cannot close it without one
    // of the two answers.
    dialog.setCancelable(false);
    dialog.show();
  }
  
  private final String title;
  private final String message;
  private final String positiveText;
  private final String negativeText;
}
