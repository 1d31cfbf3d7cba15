/*
 * Manages text boxes laid over the game for the native side, kept in a static table keyed by box
 * index written as a decimal string. createEditBox only posts CreateEditBoxTask, which reports the
 * index it picked; later calls pass that index back. Each setter looks up its box on the caller's
 * thread and posts a task that acts on it on the UI thread of context, the activity that
 * JoySystem.initJoySystem stores. The caller never waits for the UI work, so these calls return
 * before the box has changed.
 */
package joy.sdk;

import android.app.Activity;

import java.util.Hashtable;

/**
 * Text fields laid over the game for the native side. Each call finds its box by index and runs
 * on the UI thread; results, focus and text changes go back to the native side on the GL thread.
 */
public class JoyTextInputManager {
	static Activity context;
	/**
	 * Boxes by index as a decimal string, e.g. "7".
	 */
	static Hashtable<String, EditTextOverlay> editBoxes = new Hashtable<String, EditTextOverlay>();
	static int editBoxIndex = 0;

	/**
	 * Creates a hidden box; its index goes back through OnFunctionFinished(handle, index, 0).
	 */
	public static void createEditBox(int handle) {
		// The handle is the native side's token for this request and comes back unchanged with the
		// new index.
		context.runOnUiThread(new CreateEditBoxTask(handle));
	}

	/**
	 * Drops the box at index and hides it, then reports OnFunctionFinished(handle, -1, 0).
	 */
	public static void removeEditBox(int handle, int index) {
		// The entry leaves the table on the caller's thread, so later lookups of this index find
		// nothing even before the hide runs; an index with no box hands null to SetVisibleTask.
		context.runOnUiThread(new SetVisibleTask(editBoxes.remove(String.format("%d", index)), false));
		// Posted to the GL thread right away and not chained to the UI-thread hide above.
		JoySystem.runOnGLThread(new FunctionFinishedTask(handle));
	}

	public static void setText(int index, String text) {
		// The lookup happens now, on the caller's thread, so the task gets whatever box the index
		// held at call time.
		context.runOnUiThread(new SetTextTask(getEditBox(index), text));
	}

	public static void setTextHint(int index, String hint) {
		context.runOnUiThread(new SetTextHintTask(getEditBox(index), hint));
	}

	public static void setPosition(int index, int x, int y) {
		context.runOnUiThread(new SetPositionTask(getEditBox(index), x, y));
	}

	public static void setSize(int index, int width, int height) {
		context.runOnUiThread(new SetSizeTask(getEditBox(index), width, height));
	}

	public static void setTextColor(int index, int color) {
		context.runOnUiThread(new SetTextColorTask(getEditBox(index), color));
	}

	public static void setTextSize(int index, int size) {
		context.runOnUiThread(new SetTextSizeTask(getEditBox(index), size));
	}

	public static void setFontStyle(int index, int style) {
		context.runOnUiThread(new SetFontStyleTask(getEditBox(index), style));
	}

	public static void setFontTypeface(int index, int typeface) {
		context.runOnUiThread(new SetFontTypefaceTask(getEditBox(index), typeface));
	}

	public static void setMaxLength(int index, int maxLength) {
		context.runOnUiThread(new SetMaxLengthTask(getEditBox(index), maxLength));
	}

	public static void setVisible(int index, boolean visible) {
		context.runOnUiThread(new SetVisibleTask(getEditBox(index), visible));
	}

	public static void setSingleLine(int index, boolean singleLine) {
		context.runOnUiThread(new SetSingleLineTask(getEditBox(index), singleLine));
	}

	public static void setTransparent(int index) {
		context.runOnUiThread(new SetTransparentTask(getEditBox(index)));
	}

	public static void setFocusable(int index, boolean focusable) {
		context.runOnUiThread(new SetFocusableTask(getEditBox(index), focusable));
	}

	public static void toPassword(int index) {
		context.runOnUiThread(new ToPasswordTask(getEditBox(index)));
	}

	public static void toNumber(int index) {
		context.runOnUiThread(new ToNumberTask(getEditBox(index)));
	}

	public static void toNormal(int index) {
		context.runOnUiThread(new ToNormalTask(getEditBox(index)));
	}

	public static void getFocus(int index) {
		context.runOnUiThread(new GetFocusTask(getEditBox(index)));
	}

	public static void removeFocus(int index) {
		context.runOnUiThread(new RemoveFocusTask(getEditBox(index)));
	}

	public static void resumeNormalFont(int index) {
		context.runOnUiThread(new ResumeNormalFontTask(getEditBox(index)));
	}

	/**
	 * Formats the same way as the keys, so index 7 looks up "7". An unknown index gives null,
	 * which every setter passes as is to its task.
	 */
	private static EditTextOverlay getEditBox(int index) {
		return editBoxes.get(String.format("%d", index));
	}

	static native void OnFunctionFinished(int handle, int index, int result);

	static native void OnFocusChanged(int index, boolean hasFocus);

	static native void OnTextChangeCallback(int index, String text, int start, int before, int count);
}
