package joy.sdk;

/**
 * Starts the JoyService through JoyServiceManager.
 * 
 */
class JoyServiceStartTask implements Runnable {

	/**
	 * Runs start, which checks the running services and then binds.
	 */
	public void run() {
		JoyServiceManager.Singleton().start();
	}
}
