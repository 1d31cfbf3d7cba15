/*
 * Carries a focusable flag so that setting it on the edit box can happen later.
 */
package joy.sdk;

class SetFocusableTask implements Runnable {
	private final EditTextOverlay editBox;
	private final boolean focusable;
	
	SetFocusableTask(EditTextOverlay editBox, boolean focusable) {
		this.editBox   = editBox;
		this.focusable = focusable;
	}
	
	@Override
	public void run() {
		editBox.setFocusable(focusable);
	}
}
