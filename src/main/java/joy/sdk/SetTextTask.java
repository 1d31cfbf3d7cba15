/*
 * Carries replacement text so setting it on the edit box can be deferred.
 */
package joy.sdk;

class SetTextTask implements Runnable {
	private final EditTextOverlay editBox;
	private final String text;
	
	SetTextTask(EditTextOverlay editBox, String text) {
		this.editBox = editBox;
		this.text    = text;
	}
	
	@Override
	public void run() {
		editBox.setText(text);
	}
}
