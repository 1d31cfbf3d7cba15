/*
 * Defers asking the edit box to give up focus to a later run.
 */
package joy.sdk;

class RemoveFocusTask implements Runnable {
	private final EditTextOverlay editBox;
	
	RemoveFocusTask(EditTextOverlay editBox) {
		this.editBox = editBox;
	}
	
	@Override
	public void run() {
		editBox.removeFocus();
	}
}
