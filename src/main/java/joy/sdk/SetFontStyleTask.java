/*
 * Carries a style value so applying it to the edit box can be deferred.
 */
package joy.sdk;

class SetFontStyleTask implements Runnable {
	private final EditTextOverlay editBox;
	private final int style;
	
	SetFontStyleTask(EditTextOverlay editBox, int style) {
		this.editBox = editBox;
		this.style = style;
	}
	
	@Override
	public void run() {
		editBox.setFontStyle(style);
	}
}
