/*
 * Carries a width and height so resizing the edit box can be deferred and run later on another
 * thread.
 */
package joy.sdk;

class SetSizeTask implements Runnable {
	private final EditTextOverlay editBox;
	private final int width;
	private final int height;
	
	SetSizeTask(EditTextOverlay editBox, int width, int height) {
		this.editBox = editBox;
		this.width   = width;
		this.height  = height;
	}
	
	@Override
	public void run() {
		editBox.setSize(width, height);
	}
}
