/*
 * Reports to the input manager that the creation request identified by handle finished, passing
 * the new box index and 0.
 */
package joy.sdk;

class EditFunctionFinishedTask implements Runnable {
	final int index;
	final CreateEditBoxTask creator;
	private final int handle;
	
	EditFunctionFinishedTask(CreateEditBoxTask creator, int index, int handle) {
		this.creator = creator;
		this.handle  = handle;
		this.index   = index;
	}
	
	@Override 
	public void run() {
		JoyTextInputManager.OnFunctionFinished(handle, index, 0);
	}
}
