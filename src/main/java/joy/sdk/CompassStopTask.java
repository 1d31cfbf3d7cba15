/*
 * Runnable that stops the JoyCompass singleton on whatever thread runs it.
 */
package joy.sdk;

class CompassStopTask implements Runnable {

	public void run() {
		JoyCompass.Singleton().stop();
	}

}
