/*
 * Wraps an EditText laid over the activity's content so native code can drive a text field at
 * pixel positions. It places the field through layout margins and controls its input type, font,
 * length filter, focus and soft keyboard. The constructor attaches the touch-debounce, focus, key
 * and layout listeners, then adds the view to the window, so the context must be an Activity.
 * updatePosition needs the view's laid-out height, so a position set before the first layout
 * leaves the margins unchanged. The chosen face and style are stored in fields so a later style
 * change can reuse the stored face.
 */
package joy.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class EditTextOverlay {
	EditText editText;
	Context context;
	/**
	 * These params are the ones passed to addContentView, so changing their width, height or
	 * margins and then calling requestLayout moves or resizes the field.
	 */
	FrameLayout.LayoutParams layoutParams;

	/**
	 * Holds the last height read by updatePosition, and stays 0 until the view has been laid out.
	 */
	int editorHeight;
	/**
	 * This is the requested position, which updatePosition converts to margins. Both coordinates
	 * start at -1000.
	 */
	private int posX;
	private int posY;
	/**
	 * Stored before the ByteLengthFilter that receives this overlay is installed.
	 */
	int maxLength;
	private int fontStyle;
	private int fontFace;

	public EditTextOverlay(Context context, FrameLayout layout) {
		this.editorHeight = 0;
		this.posX = -1000;
		this.posY = -1000;
		// This BOLD setting is replaced with NORMAL by the resumeNormalFont call at the end of the
		// constructor.
		this.fontStyle = FONT_STYLE_BOLD;
		this.fontFace = FONT_FACE_DEFAULT;

		this.context = context;

		this.layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		this.layoutParams.gravity = Gravity.LEFT;
		// Gravity.TOP replaces the Gravity.LEFT set just above.
		this.layoutParams.gravity = Gravity.TOP;

		this.editText = new JoyEditText(context);
		this.editText.setFocusableInTouchMode(true);
		this.editText.setFocusable(true);
		this.editText.setLongClickable(false);
		// Each input type change below sets it again.
		this.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// Each listener is given this overlay, so it can call back into it.
		this.editText.setOnTouchListener(new TouchDebounceListener(this));
		this.editText.setOnFocusChangeListener(new SoftInputFocusListener(this, context));
		this.editText.setOnKeyListener(new ImeKeyListener(this, context));
		this.editText.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

		((Activity) context).getWindow().addContentView(this.editText,
				this.layoutParams);
		// Runs after the view is in the window, and resets both fontStyle and fontFace as well as
		// the typeface.
		resumeNormalFont();
	}

	public void updatePosition() {
		// getHeight is 0 before the first layout, and in that case the margins keep their old
		// values.
		this.editorHeight = this.editText.getHeight();

		if (this.editorHeight > 0) {
			float textSize = this.editText.getTextSize();
			int paddingTop = this.editText.getPaddingTop();
			int paddingBottom = this.editText.getPaddingBottom();

			// This is the height left after removing the text size and vertical padding, and half
			// of it is subtracted below. For example, height 60, text size 30 and paddings of 10
			// and 10 give fontHeight 10 and topMargin posY - 45.
			int fontHeight = (int) (this.editorHeight - textSize - paddingTop - paddingBottom);

			int paddingLeft = this.editText.getPaddingLeft();

			// Subtracting paddingLeft places the start of the text, not the view edge, at posX.
			this.layoutParams.leftMargin = (this.posX - paddingLeft);
			this.layoutParams.topMargin = (int) (this.posY - textSize
					- paddingTop - fontHeight / 2);

			// New margins only take effect after a relayout.
			this.editText.requestLayout();

			Log.e("TEXTTEST", "Set editor position x = " + this.posX + "    y = "
					+ this.posY);
		}
	}

	public void toPassword() {
		// The password variation together with the transformation method masks the typed
		// characters.
		this.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		this.editText.setTransformationMethod(PasswordTransformation
				.getInstance());
		this.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
	}

	public boolean isPassword() {
		// Returns false whatever input type is currently set.
		return false;
	}

	public void toNumber() {
		// isNumber checks for this exact value.
		this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
	}

	public boolean isNumber() {
		// This is an exact comparison, so any flag combined with TYPE_CLASS_NUMBER makes it return
		// false.
		if (this.editText.getInputType() == InputType.TYPE_CLASS_NUMBER) {
			return true;
		}
		return false;
	}

	public void toNormal() {
		// The password type does not count as normal.
		this.editText.setInputType(InputType.TYPE_CLASS_TEXT);
		this.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
	}

	public boolean isNormal() {
		// This is an exact comparison, so TYPE_NULL from setFocusable(false) also returns false.
		if (this.editText.getInputType() == InputType.TYPE_CLASS_TEXT) {
			return true;
		}
		return false;
	}

	public void resumeNormalFont() {
		this.fontStyle = FONT_STYLE_NORMAL;
		this.fontFace = FONT_FACE_DEFAULT;

		this.editText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
	}

	/**
	 * Maps fontFace to a platform typeface, and an unrecognised code returns null.
	 */
	private Typeface resolveTypeface() {
		Typeface face = null;
		switch (this.fontFace) {
		case FONT_FACE_DEFAULT:
			face = Typeface.DEFAULT;
			break;
		case FONT_FACE_DEFAULT_BOLD:
			face = Typeface.DEFAULT_BOLD;
			break;
		case FONT_FACE_MONOSPACE:
			face = Typeface.MONOSPACE;
			break;
		case FONT_FACE_SANS_SERIF:
			face = Typeface.SANS_SERIF;
			break;
		case FONT_FACE_SERIF:
			face = Typeface.SERIF;
			break;
		}

		return face;
	}

	/**
	 * Combines the stored face with the requested style, so a face chosen earlier is kept. An
	 * unknown style still updates fontStyle but leaves the typeface unchanged.
	 */
	public void setFontStyle(int style) {
		this.fontStyle = style;

		Typeface face = resolveTypeface();

		switch (this.fontStyle) {
		case FONT_STYLE_BOLD:
			this.editText.setTypeface(face, Typeface.BOLD);
			break;
		case FONT_STYLE_BOLD_ITALIC:
			this.editText.setTypeface(face, Typeface.BOLD_ITALIC);
			break;
		case FONT_STYLE_ITALIC:
			this.editText.setTypeface(face, Typeface.ITALIC);
			break;
		case FONT_STYLE_NORMAL:
			this.editText.setTypeface(face, Typeface.NORMAL);
			break;
		}
	}

	/**
	 * Applies only the face, so the style stored by setFontStyle is not reapplied here. An unknown
	 * code updates fontFace but changes nothing on screen.
	 */
	public void setFontTypeface(int face) {
		this.fontFace = face;

		switch (this.fontFace) {
		case FONT_FACE_DEFAULT:
			this.editText.setTypeface(Typeface.DEFAULT);
			break;
		case FONT_FACE_DEFAULT_BOLD:
			this.editText.setTypeface(Typeface.DEFAULT_BOLD);
			break;
		case FONT_FACE_MONOSPACE:
			this.editText.setTypeface(Typeface.MONOSPACE);
			break;
		case FONT_FACE_SANS_SERIF:
			this.editText.setTypeface(Typeface.SANS_SERIF);
			break;
		case FONT_FACE_SERIF:
			this.editText.setTypeface(Typeface.SERIF);
			break;
		}
	}

	public void setTransparent() {
		// Only the text shows over the game.
		this.editText.setBackgroundColor(Color.TRANSPARENT);
	}

	public void setTextColor(int color) {
		this.editText.setTextColor(color);
	}

	public void setPosition(int x, int y) {
		// The position is stored even before layout, so a later updatePosition call can apply it.
		this.posX = x;
		this.posY = y;

		updatePosition();
	}

	public void setSize(int width, int height) {
		// Accepts pixel sizes or the LayoutParams constants such as WRAP_CONTENT.
		this.layoutParams.width = width;
		this.layoutParams.height = height;

		// the editor lives in the activity's content view, so relayout it there
		this.editText.requestLayout();
	}

	public void setText(String text) {
		this.editText.setText(text);
	}

	public String getText() {
		return this.editText.getText().toString();
	}

	public void setTextHint(String hint) {
		this.editText.setHint(hint);
	}

	public String getTextHint() {
		// Returns null when no hint is set.
		return (String) this.editText.getHint();
	}

	public void setTextChangeListener(TextWatcher listener) {
		// Adds rather than replaces, so every call stacks another watcher on the field.
		this.editText.addTextChangedListener(listener);
	}

	public void setFocusChangeListener(View.OnFocusChangeListener listener) {
		// Replaces the SoftInputFocusListener that the constructor installed.
		this.editText.setOnFocusChangeListener(listener);
	}

	public void removeFocus() {
		// Focus is cleared first, and then the keyboard is hidden through the field's window
		// token.
		this.editText.clearFocus();

		InputMethodManager inputMethodManager = (InputMethodManager) this.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		IBinder iBinder = this.editText.getWindowToken();

		inputMethodManager.hideSoftInputFromWindow(iBinder, 0);
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;

		// Puts a new ByteLengthFilter in front of the existing filters and keeps their order. For
		// example, one old filter becomes [ByteLengthFilter, old]. Each call adds one more filter.
		InputFilter[] outputFilter = new InputFilter[this.editText
				.getFilters().length + 1];

		InputFilter[] inputFilter = this.editText.getFilters();
		for (int i = 0; i < inputFilter.length; i++) {
			outputFilter[(i + 1)] = inputFilter[i];
		}

		outputFilter[0] = new ByteLengthFilter(this);
		this.editText.setFilters(outputFilter);
	}

	public int getMaxLength() {
		return this.maxLength;
	}

	public void setVisible(boolean bShow) {
		// Uses GONE rather than INVISIBLE, so the hidden field takes up no layout space.
		if (bShow)
			this.editText.setVisibility(View.VISIBLE);
		else
			this.editText.setVisibility(View.GONE);
	}

	public void setSingleLine(boolean bSingleLine) {
		this.editText.setSingleLine(bSingleLine);
	}

	public void setTextSize(int size) {
		// setTextSize(int) takes scaled pixels, while getTextSize returns raw pixels, so the two
		// values can differ.
		this.editText.setTextSize(size);
	}

	public int getTextSize() {
		return (int) this.editText.getTextSize();
	}

	public int getEditorHeight() {
		// Returns the height minus the top padding. It is 0 before layout, and then no padding is
		// subtracted.
		int height = this.editText.getHeight();

		if (height > 0) {
			height -= this.editText.getPaddingTop();
		}

		return height;
	}

	public int getEditorWidth() {
		return this.editText.getWidth();
	}

	public void setFocusable(boolean focusable) {
		// TYPE_NULL stops typing into the field; true restores plain text, dropping any
		// password or number type.
		if (!focusable)
			this.editText.setInputType(InputType.TYPE_NULL);
		else
			this.editText.setInputType(InputType.TYPE_CLASS_TEXT);
	}

	public void refreshEditor() {
		// Forces a redraw and relayout without changing any stored state.
		this.editText.invalidate();
		this.editText.requestLayout();
	}

	public void getFocus() {
		this.editText.requestFocus();
	}

	/**
	 * Style codes 0 to 3 are read by setFontStyle.
	 */
	public static final int FONT_STYLE_BOLD = 0;
	public static final int FONT_STYLE_BOLD_ITALIC = 1;
	public static final int FONT_STYLE_ITALIC = 2;
	public static final int FONT_STYLE_NORMAL = 3;
	/**
	 * Face codes 0 to 4 are read by setFontTypeface and resolveTypeface.
	 */
	public static final int FONT_FACE_DEFAULT = 0;
	public static final int FONT_FACE_DEFAULT_BOLD = 1;
	public static final int FONT_FACE_MONOSPACE = 2;
	public static final int FONT_FACE_SANS_SERIF = 3;
	public static final int FONT_FACE_SERIF = 4;
}
