/*
 * Presents a password as bullets over the real text: a character shows through only inside the
 * sentinel span or inside a reveal span whose owning transformation is still attached to the text.
 * charAt and getChars apply the same rule, and subSequence and toString are built from getChars,
 * so every read path is masked. Length matches the source, so caret and selection offsets stay
 * aligned.
 */
package joy.sdk;

import android.text.GetChars;
import android.text.Spanned;
import android.text.TextUtils;

class MaskedCharSequence implements GetChars, CharSequence {
	private CharSequence source; 
	
	public MaskedCharSequence(CharSequence source) {
		this.source = source;
	}
	public int length()
	{
		return this.source.length();
	}
	public char charAt(int index)
	{
		// A plain CharSequence carries no spans, so every character becomes a bullet.
		if (source instanceof Spanned) {
            Spanned sp = (Spanned) source;
            // getSpanStart and getSpanEnd give -1 for a span that is not attached, so the range
            // test then matches no index.
            int st = sp.getSpanStart(PasswordTransformation.sentinelSpan);
            int en = sp.getSpanEnd(PasswordTransformation.sentinelSpan);
            if (index >= st && index < en) {
                return source.charAt(index);
            }
            AutoRemoveSpan[] old = sp.getSpans( 0, sp.length(), AutoRemoveSpan.class);
            for (int i = 0; i < old.length; i++) {
                // A reveal span whose owner is no longer attached is ignored, leaving its
                // character masked.
                if (sp.getSpanStart(old[i].owner) < 0) {
                    continue;
                }
                st = sp.getSpanStart(old[i]);
                en = sp.getSpanEnd(old[i]);
                if (index >= st && index < en) {
                    return source.charAt(index);
                }
            }
        }
        return PasswordTransformation.bulletChar;
	}
    public CharSequence subSequence(int start, int end) {
        char[] buf = new char[end - start];
        getChars(start, end, buf, 0);
        return new String(buf);
    }
    
    public String toString() {
        return subSequence(0, length()).toString();
    }

	@Override
	public void getChars(int start, int end, char[] dest, int destoff) {
		// Real characters are copied first; the loop below only overwrites the hidden ones with
		// bullets.
		TextUtils.getChars(source, start, end, dest, destoff);

        int sl = -1;
        int el = -1;
        int tempLength = 0;
		int[] starts = null;
		int[] ends = null;
		
        if (source instanceof Spanned) {
            Spanned sp = (Spanned) source;
            AutoRemoveSpan[] old;

            sl = sp.getSpanStart(PasswordTransformation.sentinelSpan);
            el = sp.getSpanEnd(PasswordTransformation.sentinelSpan);
            old = sp.getSpans(0, sp.length(), AutoRemoveSpan.class);
            tempLength = old.length;
            starts = new int[tempLength];
            ends = new int[tempLength];
            
            for (int i = 0; i < tempLength; i++) {
                // Skipped entries keep starts and ends of 0, an empty range that matches no index.
                if (sp.getSpanStart(old[i].owner) < 0) {
                    continue;
                }
                starts[i] = sp.getSpanStart(old[i]);
                ends[i] = sp.getSpanEnd(old[i]);
            }
        }

        for (int i = start; i < end; i++) {
            int st = sl;
            int en = el;

            if (i >= st && i < en) {
                continue;
            }

            boolean visible = false;

            for (int j = 0; j < tempLength; j++) {
                st = starts[j];
                en = ends[j];

                if (i >= st && i < en) {
                    visible = true;
                    break;
                }
            }

            if (!visible) {
                dest[i - start + destoff] = PasswordTransformation.bulletChar;
            }
        }
	}
}
