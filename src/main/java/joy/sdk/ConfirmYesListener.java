/*
 * Handles the positive button by queuing the native "yes" notification on the GL thread. Unlike
 * the no path, it does not call cancel.
 */
package joy.sdk;

import android.content.DialogInterface;

class ConfirmYesListener
  implements DialogInterface.OnClickListener
{
  ConfirmYesListener(ConfirmDialogTask parent) { this.parent =  parent;}
  
  public void onClick(DialogInterface dialog, int which)
  {
    JoySystem.runOnGLThread(new ConfirmYesTask(this));
  }
  
  final ConfirmDialogTask parent;
}
