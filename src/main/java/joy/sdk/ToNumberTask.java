/*
 * Defers switching the edit box to number input.
 */
package joy.sdk;

class ToNumberTask implements Runnable {
	private final EditTextOverlay editBox;
	
	ToNumberTask(EditTextOverlay editBox) {
		this.editBox = editBox;
	}
	
	@Override
	public void run() {
		editBox.toNumber();
	}
}
