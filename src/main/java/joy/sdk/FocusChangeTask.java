/*
 * Delivers one focus change, tagged with the index its listener was created for, to the input
 * manager when run.
 */
package joy.sdk;

class FocusChangeTask implements Runnable {
	final EditFocusChangeListener listener;
	private final boolean hasFocus;
	
	FocusChangeTask(EditFocusChangeListener listener, boolean hasFocus) {
		this.listener = listener;
		this.hasFocus = hasFocus;
	}
	
	@Override
	public void run() {
		JoyTextInputManager.OnFocusChanged(listener.index, hasFocus);
	}
}
