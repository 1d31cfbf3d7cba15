/*
 * Carries a text size so applying it to the edit box can be deferred.
 */
package joy.sdk;

class SetTextSizeTask implements Runnable {
	private final EditTextOverlay editBox;
	private final int textSize;
	
	SetTextSizeTask(EditTextOverlay editBox, int size) {
		this.editBox   = editBox;
		this.textSize = size;
	}
	
	@Override
	public void run() {
		editBox.setTextSize(textSize);
	}
}
