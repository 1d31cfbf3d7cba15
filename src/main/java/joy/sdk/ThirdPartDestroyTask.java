/*
 * Defers the listener's destroy callback so it can be run later on another thread.
 */
package joy.sdk;

class ThirdPartDestroyTask implements Runnable {
	final JoyThirdPartManager manager;
	private final ThirdPartListener listener;
	
	ThirdPartDestroyTask(JoyThirdPartManager manager, ThirdPartListener listener) {
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.JTP_ThirdPartOnDestory();
	}
}
