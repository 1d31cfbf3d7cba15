/*
 * Carries a color value so applying it to the edit box can be deferred.
 */
package joy.sdk;

class SetTextColorTask implements Runnable {
	private final EditTextOverlay editBox;
	private final int color;
	
	SetTextColorTask(EditTextOverlay editBox, int color) {
		this.editBox = editBox;
		this.color   = color;
	}
	
	@Override
	public void run() {
		editBox.setTextColor(color);
	}
}
