/*
 * Drives JoyTextInputManager's edit boxes the way the engine does, by queueing calls on the GL
 * thread, and checks both the resulting EditText views and the callbacks sent back to native.
 * Boxes are found by index in editBoxes; native replies are read from NativeLog once GL work is
 * drained. Typing is done straight on the EditText, as the user would.
 */
package joy.sdk;

import static java.util.Arrays.asList;
import static joy.sdk.JoyTextInputManager.*;
import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import host.NativeLog;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import joy.GameTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class TextInputTest extends GameTest {
	/** Runs r on the GL thread, as the engine calls, then what it posts on the UI thread. */
	void gl(Runnable r) {
		game.glView.queueEvent(r);
		drainGl();
		idleUi();
	}

	/** The arguments of the last native call of that name. */
	List<Object> last(String name) {
		drainGl();
		List<Object> args = null;
		for (NativeLog.Call c : NativeLog.calls())
			if (c.name.equals("JoyTextInputManager." + name))
				args = c.args;
		assertNotNull(name, args);
		return args;
	}

	int create(int handle) {
		gl(() -> createEditBox(handle));
		// OnFunctionFinished carries the handle, the new box's index and 0; the index is returned.
		return (Integer) last("OnFunctionFinished").get(1);
	}

	static EditText box(int i) {
		// editBoxes is keyed by the index as a string.
		return editBoxes.get("" + i).editText;
	}

	static String shown(EditText e) {
		// Reads the text as the layout draws it, after any masking, rather than the raw content.
		return e.getLayout().getText().toString();
	}

	@Test
	public void overlays() {
		int i = create(7);
		assertEquals(asList(7, i, 0), last("OnFunctionFinished"));
		// Indices are handed out in order, so the next box gets i + 1.
		assertEquals(i + 1, create(8));
		EditText e = box(i);
		gl(() -> {
			setText(i, "hi");
			setTextHint(i, "h");
			setVisible(i, true);
			setSize(i, 300, 60);
			setPosition(i, 100, 200);
			setTextColor(i, 0xff00ff00);
			setTextSize(i, 20);
			setSingleLine(i, true);
			setTransparent(i);
			setFontTypeface(i, EditTextOverlay.FONT_FACE_MONOSPACE);
		});
		// The change arguments are index, text, start, removed count and added count: "hi"
		// inserted at 0 gives 0, 0, 2.
		assertEquals(asList(i, "hi", 0, 0, 2), awaitCall("JoyTextInputManager.OnTextChangeCallback").args);
		assertEquals("hi", e.getText().toString());
		// typing that goes on before the GL thread runs reaches the engine change by change
		int changes = calls("JoyTextInputManager.OnTextChangeCallback").size();
		CountDownLatch held = new CountDownLatch(1);
		// Holding the GL thread on the latch makes both appends happen before it runs; the first
		// change logged afterwards still carries "hi!" with 2, 0, 1, so each change keeps its own
		// text.
		game.glView.queueEvent(() -> {
			try {
				held.await();
			} catch (InterruptedException x) {
			}
		});
		e.append("!");
		e.append("?");
		held.countDown();
		assertEquals(asList(i, "hi!", 2, 0, 1), calls("JoyTextInputManager.OnTextChangeCallback").get(changes).args);
		assertEquals("h", e.getHint());
		assertEquals(View.VISIBLE, e.getVisibility());
		assertEquals(View.GONE, box(i + 1).getVisibility());
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) e.getLayoutParams();
		// The left margin is the requested x minus the left padding, 100 - paddingLeft, so the
		// text itself starts at x.
		assertEquals(asList(300, 60, 100 - e.getPaddingLeft()), asList(p.width, p.height, p.leftMargin));
		assertEquals(0xff00ff00, e.getCurrentTextColor());
		assertEquals(20f, e.getTextSize(), 0);
		assertTrue(e.isSingleLine());
		assertEquals(0, ((ColorDrawable) e.getBackground()).getColor());
		assertSame(Typeface.MONOSPACE, e.getTypeface());
		gl(() -> setFontStyle(i, EditTextOverlay.FONT_STYLE_ITALIC));
		assertEquals(Typeface.ITALIC, e.getTypeface().getStyle());
		gl(() -> resumeNormalFont(i));
		assertEquals(Typeface.NORMAL, e.getTypeface().getStyle());
		gl(() -> setFocusable(i, false));
		// Not focusable gives input type 0 (TYPE_NULL); toNumber gives 2 (TYPE_CLASS_NUMBER) and
		// toNormal 1 (TYPE_CLASS_TEXT).
		assertEquals(0, e.getInputType());
		gl(() -> toNumber(i));
		assertEquals(2, e.getInputType());
		gl(() -> toNormal(i));
		assertEquals(1, e.getInputType());
		gl(() -> getFocus(i));
		assertTrue(e.hasFocus());
		assertEquals(asList(i, true), last("OnFocusChanged"));
		gl(() -> removeFocus(i));
		assertEquals(asList(i, false), last("OnFocusChanged"));
		gl(() -> removeEditBox(9, i));
		// Removal reports the handle 9 with index -1, drops the box from editBoxes and hides its
		// view.
		assertEquals(asList(9, -1, 0), last("OnFunctionFinished"));
		assertNull(editBoxes.get("" + i));
		assertEquals(View.GONE, e.getVisibility());
	}

	@Test
	public void passwordShowsLastTypedCharFor1500ms() {
		int i = create(1);
		EditText e = box(i);
		gl(() -> {
			setVisible(i, true);
			toPassword(i);
			getFocus(i);
		});
		e.append("ab");
		// Earlier characters are drawn as bullets, while the last one typed stays visible for
		// exactly 1500 ms: still visible at 1499, masked at 1500, and masked at once when focus is
		// lost.
		assertEquals("\u2022\u2022", shown(e));
		e.append("c");
		assertEquals("\u2022\u2022c", shown(e));
		ShadowLooper.idleMainLooper(1499, TimeUnit.MILLISECONDS);
		assertEquals("\u2022\u2022c", shown(e));
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals("\u2022\u2022\u2022", shown(e));
		e.append("d");
		assertEquals("\u2022\u2022\u2022d", shown(e));
		gl(() -> removeFocus(i));
		assertEquals("\u2022\u2022\u2022\u2022", shown(e));
	}

	@Test
	public void maxLengthCountsGb2312Bytes() {
		int i = create(2);
		EditText e = box(i);
		gl(() -> {
			setText(i, "ab");
			setMaxLength(i, 4);
		});
		// Length is counted in GB2312 bytes, one per ASCII letter and two per Chinese character:
		// "ab" plus two characters would be 6 bytes, over 4, so the whole append is refused, while
		// one character makes exactly 4 and is kept.
		e.append("中文");
		assertEquals("ab", e.getText().toString());
		e.append("中");
		assertEquals("ab中", e.getText().toString());
		// deleting a range takes only its last character; a backspace deletes normally
		e.getText().delete(0, 3);
		assertEquals("ab", e.getText().toString());
		e.getText().delete(1, 2);
		assertEquals("a", e.getText().toString());
	}
}
