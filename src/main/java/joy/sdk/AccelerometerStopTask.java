/*
 * Runnable that stops the JoyAccelerometer singleton on whatever thread runs it.
 */
package joy.sdk;

class AccelerometerStopTask implements Runnable {

	public void run() {
		JoyAccelerometer.Singleton().stop();
	}

}
