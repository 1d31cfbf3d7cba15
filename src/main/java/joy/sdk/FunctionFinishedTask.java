/*
 * Reports a finished request with -1 in place of an edit box index.
 */
package joy.sdk;

class FunctionFinishedTask implements Runnable {
	private final int functionId;
	
	FunctionFinishedTask(int functionId) {
		this.functionId = functionId;
	}
	
	@Override
	public void run() {
		JoyTextInputManager.OnFunctionFinished(functionId, -1, 0);
	}
}
