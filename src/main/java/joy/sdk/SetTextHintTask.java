/*
 * Carries hint text so setting it on the edit box can be deferred.
 */
package joy.sdk;

class SetTextHintTask implements Runnable {
	private final EditTextOverlay editBox;
	private final String hint;
	
	SetTextHintTask(EditTextOverlay editBox, String hint) {
		this.editBox = editBox;
		this.hint    = hint;
	}
	
	@Override
	public void run() {
		editBox.setTextHint(hint);
	}
}
