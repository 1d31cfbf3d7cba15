/*
 * Carries a length limit so that applying it to the edit box can run later.
 */
package joy.sdk;

class SetMaxLengthTask implements Runnable {
	private final EditTextOverlay editBox;
	private final int maxLength;
	
	SetMaxLengthTask(EditTextOverlay editBox, int maxLength) {
		this.editBox    = editBox;
		this.maxLength  = maxLength;
	}
	
	@Override
	public void run() {
		editBox.setMaxLength(maxLength);
	}
}
