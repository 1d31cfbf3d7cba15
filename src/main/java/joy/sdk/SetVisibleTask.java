/*
 * Carries a visibility flag so showing or hiding the edit box can be deferred.
 */
package joy.sdk;

class SetVisibleTask implements Runnable {
	private final EditTextOverlay editBox;
	private final boolean visible;
	
	SetVisibleTask(EditTextOverlay editBox, boolean visible) {
		this.editBox = editBox;
		this.visible = visible;
	}
	
	@Override
	public void run() {
		editBox.setVisible(visible);
	}
}
