/*
 * Swallows a repeated touch-up on the same view within 300 ms and lets every other event through.
 */
package joy.sdk;

import android.view.MotionEvent;
import android.view.View;

class TouchDebounceListener
  implements View.OnTouchListener
{
  TouchDebounceListener(EditTextOverlay editor)
  {
    this.editor = editor;
    this.lastTouchTime = 0L;this.lastView =null;
    
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
	  boolean consumed = false;
    // Action 1 is MotionEvent.ACTION_UP, and events with any other action are never consumed.
    if (event.getAction() == 1)
    {
      long now = System.currentTimeMillis();
      long elapsed = now - this.lastTouchTime;
      // swallow a second tap on the same view within 300 ms
      if ((this.lastView == view) && (elapsed < 300L)) {
        consumed = true;
      } else {
        // Only an accepted tap resets the timer. For taps every 200 ms, the tap at 0 passes, the
        // one at 200 is swallowed, and the one at 400 passes.
        this.lastTouchTime = now;
      }
      // Updated even for swallowed taps, so a tap on a different view always passes.
      this.lastView = view;
    }
    return consumed;
  }
  
  final EditTextOverlay editor;
  long lastTouchTime;
  View lastView;
}
