/*
 * Carries the single-line flag so switching the edit box's line mode can be deferred to another
 * thread.
 */
package joy.sdk;

class SetSingleLineTask implements Runnable {
	private final EditTextOverlay editBox;
	private final boolean singleLine;
	
	SetSingleLineTask(EditTextOverlay editBox, boolean singleLine) {
		this.editBox    = editBox;
		this.singleLine = singleLine;
	}
	
	@Override
	public void run() {
		editBox.setSingleLine(singleLine);
	}
}
