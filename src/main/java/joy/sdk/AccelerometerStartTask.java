/*
 * Runnable that starts the JoyAccelerometer singleton on whatever thread runs it.
 */
package joy.sdk;

class AccelerometerStartTask implements Runnable {

	public void run() {
		JoyAccelerometer.Singleton().start();
	}

}
