/*
 * Defers making the edit box transparent to a later run.
 */
package joy.sdk;

class SetTransparentTask implements Runnable {
	private final EditTextOverlay editBox;
	
	SetTransparentTask(EditTextOverlay editBox) {
		this.editBox = editBox;
	}
	
	@Override
	public void run() {
		editBox.setTransparent();
	}
}
