/*
 * Defers a request for the edit box to take focus.
 */
package joy.sdk;

class GetFocusTask implements Runnable {
	private final EditTextOverlay editBox;
	
	GetFocusTask(EditTextOverlay editBox) {
		this.editBox = editBox;
	}
	
	@Override
	public void run() {
		editBox.getFocus();
	}
}
