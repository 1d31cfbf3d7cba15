/*
 * A plain EditText subclass that adds nothing beyond its constructor.
 */
package joy.sdk;

import android.content.Context;
import android.widget.EditText;

/**
 * The text field that an EditTextOverlay lays over the game.
 */
public class JoyEditText extends EditText {
	public JoyEditText(Context context) {
		super(context);
	}
}
