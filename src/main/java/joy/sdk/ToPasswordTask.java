/*
 * Defers switching the edit box to password input.
 */
package joy.sdk;

class ToPasswordTask implements Runnable {
	private final EditTextOverlay editBox;
	
	ToPasswordTask(EditTextOverlay editBox) {
		this.editBox = editBox;
	}
	
	@Override
	public void run() {
		editBox.toPassword();
	}
}
