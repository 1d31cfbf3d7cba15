/*
 * Defers switching the edit box back to normal input.
 */
package joy.sdk;

class ToNormalTask implements Runnable {
	private final EditTextOverlay editBox;
	
	ToNormalTask(EditTextOverlay editBox) {
		this.editBox = editBox;
	}
	
	@Override
	public void run() {
		editBox.toNormal();
	}
}
