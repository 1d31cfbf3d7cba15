/*
 * Carries an x and y position so moving the edit box can be deferred to another thread.
 */
package joy.sdk;

class SetPositionTask implements Runnable {
	private final EditTextOverlay editBox;
	private final int posX;
	private final int posY;
	
	SetPositionTask(EditTextOverlay editBox, int x, int y) {
		this.editBox = editBox;
		this.posX = x;
		this.posY = y;
	}
	
	@Override
	public void run() {
		editBox.setPosition(posX, posY);
	}
}
