/*
 * Click handler for the error dialog's only button; it takes no action of its own.
 */
package joy.sdk;

import android.content.DialogInterface;

class ErrorDialogClickListener
  implements DialogInterface.OnClickListener
{
  ErrorDialogClickListener(ErrorDialogTask parent) { this.parent =  parent;}
  public void onClick(DialogInterface dialog, int which) {}
  
  final ErrorDialogTask parent;
}
