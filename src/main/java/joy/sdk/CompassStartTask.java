/*
 * Runnable that starts the JoyCompass singleton on whatever thread runs it.
 */
package joy.sdk;

class CompassStartTask implements Runnable {

	public void run() {
		JoyCompass.Singleton().start();
	}

}
