/*
 * Marks one just-typed password character as readable and removes itself 1500 ms after creation,
 * so the masked view shows a bullet there again.
 */
package joy.sdk;

import android.os.Handler;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.style.UpdateLayout;

class AutoRemoveSpan extends Handler
implements UpdateLayout, Runnable {
    private Spannable spannable;
    /**
     * MaskedCharSequence checks whether this owner is still attached before honoring the span.
     */
    PasswordTransformation owner;
    
    public AutoRemoveSpan(Spannable spannable, PasswordTransformation instance) {
    	this.spannable = spannable;
    	this.owner     = instance;
    	this.postAtTime(this, SystemClock.uptimeMillis() + 1500);
    }
    
    public void run() {
    	spannable.removeSpan(this);
    }
}
