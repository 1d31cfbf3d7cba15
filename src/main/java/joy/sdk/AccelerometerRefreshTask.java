/*
 * Runnable that calls onStartTimeout on the accelerometer given at construction, on whatever
 * thread runs it.
 */
package joy.sdk;

class AccelerometerRefreshTask implements Runnable {

	final JoyAccelerometer accelerometer;

	AccelerometerRefreshTask(JoyAccelerometer accelerometer) {
		this.accelerometer = accelerometer;
	}

	public void run() {
		accelerometer.onStartTimeout();
	}

}
