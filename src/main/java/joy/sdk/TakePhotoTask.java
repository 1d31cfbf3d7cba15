/*
 * Needs a JoyCamera to exist, since it goes through JoyCamera.Singleton().
 */
package joy.sdk;

/**
 * Runnable that starts the camera app for the JoyCamera singleton.
 */
class TakePhotoTask implements Runnable {

	public void run() {
		JoyCamera.Singleton().startCamera();
	}

}
