package joy.sdk;

class CompassUpdateTask implements Runnable {

	final JoyCompass accelerometer;

	CompassUpdateTask(JoyCompass accelerometer) {
		this.accelerometer = accelerometer;
	}

	/**
	 * Sends the singleton's compassInfo as it is when the task runs.
	 */
	public void run() {
		JoyCompass.Singleton().updateComapssInfo(JoyCompass.Singleton().compassInfo);
	}

}
