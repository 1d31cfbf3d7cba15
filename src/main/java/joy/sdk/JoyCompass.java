/*
 * Registers itself for the orientation sensor. On each reading it stores the azimuth in
 * compassInfo and posts a CompassUpdateTask to the GL thread. The static startCompass and
 * stopCompass post their tasks to the UI thread. initialize must run before start, because start
 * uses the SensorManager that initialize gets.
 */
package joy.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

/**
 * Reports the heading from the orientation sensor to the native side. Singleton returns the
 * instance constructed last.
 */
public class JoyCompass extends JoyPlugin implements SensorEventListener {

	private static JoyCompass instance = null;

	private SensorManager sensorManager;
	private boolean running = false;

	/**
	 * The latest heading in degrees, read by CompassUpdateTask on the GL thread.
	 */
	float compassInfo = 0;

	public static JoyCompass Singleton() {
		return instance;
	}

	public JoyCompass(PluginContext manager) {
		super(manager);
		instance = this;
	}

	public void initialize() {
		sensorManager = (SensorManager) manager.getContext().getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Sensor registration is done on the UI thread.
	 */
	public static void startCompass() {
		Singleton().manager.runOnUiThread(new CompassStartTask());
	}

	public static void stopCompass() {
		Singleton().manager.runOnUiThread(new CompassStopTask());
	}

	public void start() {
		Log.d("Compass", "start Compass");
		if (running) {
			return;
		}
		Sensor orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		if (orientation == null) {
			Log.d("Compass", "No orientation sensor found.");
			return;
		}
		// running follows registerListener's result, so a failed registration leaves it false and
		// the next start tries again; SENSOR_DELAY_UI sets the rate.
		running = sensorManager.registerListener(this, orientation, SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		Log.d("Compass", "stop Compass");
		if (running) {
			// Unregisters this listener from every sensor it was registered for.
			sensorManager.unregisterListener(this);
		}
		running = false;
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void onSensorChanged(SensorEvent event) {
		// values[0] is the azimuth: degrees from magnetic north.
		compassInfo = event.values[0];
		// The heading is stored before the task is queued, so the task finds it when it runs.
		manager.runOnGLThread(new CompassUpdateTask(this));
	}

	static native void updateComapssInfo(float heading);
}
