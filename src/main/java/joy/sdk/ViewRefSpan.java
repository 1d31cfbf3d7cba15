/*
 * Span that references a view weakly and is left out of text copies.
 */
package joy.sdk;

import android.text.NoCopySpan;
import android.view.View;

import java.lang.ref.WeakReference;

class ViewRefSpan extends WeakReference implements NoCopySpan {

	public ViewRefSpan(View v) {
		super(v);
	}
}
