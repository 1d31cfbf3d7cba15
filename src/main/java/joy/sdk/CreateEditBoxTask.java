/*
 * Creates a hidden edit box under the next index, registers it in the shared map, wires its text
 * and focus callbacks to that index, then reports the index for handle on the GL thread.
 */
package joy.sdk;

class CreateEditBoxTask implements Runnable {
	final private int handle;
	CreateEditBoxTask(int handle) {this.handle = handle;}
	@Override
	public void run()
    {
		JoyTextInputManager.editBoxIndex++;
		final int index = JoyTextInputManager.editBoxIndex;
	
		final EditTextOverlay edit = new EditTextOverlay(JoyTextInputManager.context, null);
		edit.setVisible(false);
	
		JoyTextInputManager.editBoxes.put(String.format("%d", index), edit);
	      
		// add textchangelistener
		edit.setTextChangeListener(new TextChangeWatcher(this, index));
	
		// add focuschangelistener
		edit.setFocusChangeListener(new EditFocusChangeListener(this, index));
	
		// call back set the index and handle
		JoySystem.runOnGLThread(new EditFunctionFinishedTask(this, index, handle));
    }
}
