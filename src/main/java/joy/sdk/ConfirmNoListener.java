/*
 * Handles the negative button: it cancels the dialog, then queues the native "no" notification on
 * the GL thread.
 */
package joy.sdk;

import android.content.DialogInterface;

class ConfirmNoListener
  implements DialogInterface.OnClickListener
{
  ConfirmNoListener(ConfirmDialogTask parent) { this.parent = parent;  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
    JoySystem.runOnGLThread(new ConfirmNoTask(this));
  }
  
  final ConfirmDialogTask parent;
}
