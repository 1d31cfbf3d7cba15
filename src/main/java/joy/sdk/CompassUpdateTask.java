/*
 * Runnable that passes the JoyCompass singleton's current compassInfo to
 * JoyCompass.updateComapssInfo at run time.
 */
package joy.sdk;

class CompassUpdateTask implements Runnable {

	final JoyCompass compass;

	CompassUpdateTask(JoyCompass compass) {
		this.compass = compass;
	}

	public void run() {
		JoyCompass.updateComapssInfo(JoyCompass.Singleton().compassInfo);
	}

}
