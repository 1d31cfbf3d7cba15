/*
 * Runnable that passes the JoyAccelerometer singleton's latest X, Y and Z acceleration and its
 * sample time to JoyAccelerometer.updateAcceInfo when run.
 */
package joy.sdk;

class AccelerometerInfoUpdateTask implements Runnable {

	final JoyAccelerometer accelerometer;

	AccelerometerInfoUpdateTask(JoyAccelerometer accelerometer) {
		this.accelerometer = accelerometer;
	}

	public void run() {
		// The values are read from JoyAccelerometer.Singleton() at run time, not from the stored
		// accelerometer field.
		JoyAccelerometer.updateAcceInfo(
				JoyAccelerometer.Singleton().accelX, 
				JoyAccelerometer.Singleton().accelY,
				JoyAccelerometer.Singleton().accelZ, 
				JoyAccelerometer.Singleton().lastSampleTime);
	}

}
