/*
 * Masks an edit field's text and briefly reveals each single typed character. getTransformation
 * tags the text with a weak reference to the current view and returns a MaskedCharSequence; as a
 * text watcher, onTextChanged puts an AutoRemoveSpan over a one-character insertion, which stays
 * readable until that span removes itself, and losing focus drops any such span at once.
 * getInstance creates one shared instance on first call and returns it afterwards.
 */
package joy.sdk;

import android.graphics.Rect;
import android.text.Editable;
import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.view.View;

public class PasswordTransformation implements TextWatcher, TransformationMethod {
	/**
	 * Read by every masked sequence, so changing it affects all later reads.
	 */
	static char bulletChar = '\u2022';
	static final Object sentinelSpan = new NoCopySpan.Concrete();
	
	private static PasswordTransformation instance;
	
	public CharSequence getTransformation(CharSequence source, View v)
	{
        if (source instanceof Spannable) {
            Spannable sp = (Spannable) source;

            /*
             * Remove references to views that may still be attached.
             */
            ViewRefSpan[] old = sp.getSpans(0, sp.length(), ViewRefSpan.class);
            
            for (int i = 0; i < old.length; i++) {
                sp.removeSpan(old[i]);
            }

            // A newly attached view starts fully masked, with no character still revealed from
            // earlier typing.
            removeAutoRemoveSpans(sp);
            
            /*
             * Attach a reference to the current view.
             */

            sp.setSpan(new ViewRefSpan(v), 0, 0, Spannable.SPAN_POINT_POINT);
        }
		return new MaskedCharSequence(source);
	}
	public static PasswordTransformation getInstance()
	{
        if (instance != null)
            return instance;

        instance = new PasswordTransformation();
        return instance;
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		if (s instanceof Spannable) {
            Spannable sp = (Spannable) s;

            /*
             * Check whether the text has been detached; if so, bail out.
             */
            ViewRefSpan[] old = sp.getSpans(0, s.length(), ViewRefSpan.class);
            if (old.length == 0) {
                return;
            }

            /*
             * Bail out if none of the attached references still points to a view.
             */
            View v = null;

            // The loop stops at the first reference whose view has not been collected.
            for (int i = 0; v == null && i < old.length; i++) {
                v = v == null ? (View) old[i].get() : v;
            }
            if (v == null) {
                return;
            }

            /*
             * Length increased. A single new character stays visible
             * until its span expires.
             */
            if (count > 0) {
                // Any insertion ends an earlier reveal, and only a one-character insertion starts
                // a new one; pasting "abc" gives count 3, so all three stay masked. Deletions
                // leave an existing reveal as it is.
                removeAutoRemoveSpans(sp);

                if (count == 1) {
                    sp.setSpan(new AutoRemoveSpan(sp, this),
                               start, start + count,
                               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
	}
	
    private static void removeAutoRemoveSpans(Spannable spannable) {
        AutoRemoveSpan[] old = spannable.getSpans(0, spannable.length(), AutoRemoveSpan.class);

        for (int i = 0; i < old.length; i++) {
            spannable.removeSpan(old[i]);
        }
    }
    
	@Override
	public void afterTextChanged(Editable s)
	{
		
	}
	
    @Override
    public void onFocusChanged(View view, CharSequence sourceText,
                               boolean focused, int direction,
                               Rect previouslyFocusedRect) {
        if (!focused && sourceText instanceof Spannable) {
            Spannable sp = (Spannable) sourceText;

            removeAutoRemoveSpans(sp);
        }
    }
}
