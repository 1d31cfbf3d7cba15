/*
 * Defers restoring the edit box's normal font so it can run on another thread.
 */
package joy.sdk;

class ResumeNormalFontTask implements Runnable {
	private final EditTextOverlay editBox;
	
	ResumeNormalFontTask(EditTextOverlay editBox) {
		this.editBox = editBox;
	}
	
	@Override
	public void run() {
		editBox.resumeNormalFont();
	}
}
