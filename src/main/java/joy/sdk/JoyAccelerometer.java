/*
 * Plugin that listens to the device accelerometer and passes samples of medium or better accuracy
 * to native code on the GL thread. Its state moves through stopped, starting, running and failed.
 * The static startAcce and stopAcce reach the last constructed instance through the UI thread.
 * initialize must run before start so that sensorManager is set. onPause stops an active sensor,
 * and onResume restarts it only if that pause stopped it.
 */
package joy.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

public class JoyAccelerometer extends JoyPlugin implements SensorEventListener
{

	static public int STOPPED  = 0;
	static public int STARTING = 1;
	static public int RUNNING = 2;


	static public int ERROR_FAILED_TO_START = 3;


	private int accuracy = 0;
	private int state;

	/**
	 * Set by the constructor, so Singleton, startAcce and stopAcce need an instance to exist
	 * first.
	 */
	private static JoyAccelerometer instance = null;

	private SensorManager sensorManager;
	private Sensor accelerometer;

	/**
	 * Counts start attempts that have not yet been handled by onStartTimeout. Each call to
	 * onStartTimeout decrements it.
	 */
	private static int pendingStarts = 0;
	
	public static JoyAccelerometer Singleton()
	{
		return instance;
	}

	/**
	 * Set only when onPause stopped an active sensor, so onResume does not restart one the game
	 * stopped itself.
	 */
	private boolean pausedByApp;

	public JoyAccelerometer(PluginContext manager) {
		super(manager);
		instance = this;
		pausedByApp = false;

		accelX = 0;
		accelY = 0;
		accelZ = 0;
		lastSampleTime = 0;

		setState(STOPPED);
	}

	public void initialize() {
		sensorManager = (SensorManager) manager.getContext().getSystemService(Context.SENSOR_SERVICE);
	}

	private void setState(int _state) {
		state = _state;
	}

	public void onPause()  {
		if (state == STARTING || state == RUNNING) 	{
			pausedByApp = true;
			stop();
		}
	}

	public void onResume()
	{
		if (pausedByApp) {
			pausedByApp = false;
			if (state == STOPPED)
				start();
		}
	}


	public static void startAcce()
	{
		Singleton().manager.runOnUiThread(new AccelerometerStartTask());
	}
	
	public static void stopAcce()
	{
		Singleton().manager.runOnUiThread(new AccelerometerStopTask());
	}

	public int start() {
		Log.d("Accelerometer", "start Accelerometer");
		// A repeated start returns the current state and does not register a second listener.
		if (state == RUNNING || state == STARTING) {
			return state;
		}

		setState(STARTING);

		List<Sensor> list;

		list = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);

		if (list != null && list.size() > 0) {
			accelerometer = list.get(0);
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);

			setState(STARTING);

			pendingStarts += 1;

			// Schedules a task on the main looper two seconds later; this attempt is counted in
			// pendingStarts.
			new Handler(Looper.getMainLooper()).postDelayed(new AccelerometerRefreshTask(this), 2000);
		} else {
			setState(ERROR_FAILED_TO_START);
			reportFailure(ERROR_FAILED_TO_START,"No sensors found to register accelerometer listening to.");
			return state;

		}

		return state;
	}

	public void stop() {
		Log.d("Accelerometer", "stop Accelerometer");
		if (state != STOPPED) {
			sensorManager.unregisterListener(this);
		}

		setState(STOPPED);
		// Resetting accuracy means that after a restart, samples are dropped until
		// onAccuracyChanged reports medium or better.
		accuracy = 0;
	}

	final void onStartTimeout() {
		// Example: start, stop, then start again within two seconds leaves pendingStarts at 2. The
		// first call here only drops it to 1. The second call reports failure if no sensor event
		// has set RUNNING by then.
		if (state == STARTING && pendingStarts == 1) {
			setState(ERROR_FAILED_TO_START);
			reportFailure(ERROR_FAILED_TO_START,"Accelerometer could not be started.");
		}

		pendingStarts -= 1;
	}
	
	// indicate the fail of accelerometer failed start
	private native static void initAcceInfoFailed(int errorCode, String errorString);
	
	private void reportFailure(int errorCode, String errorString) {
		initAcceInfoFailed(errorCode, errorString);
	}

	// SensorEventListener implementation
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		if (sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;

		// If we're not running, ignore the event
		if (state == STOPPED) return;

		// Only an accuracy of medium or higher lets onSensorChanged forward samples.
		this.accuracy = accuracy;
	}

	public void onSensorChanged(SensorEvent event) {
		// Only look at accelerometer events
		if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;

		// If we're not running, ignore the event
		if (state == STOPPED) return;

		// Set the started status
		setState(RUNNING);

		// Only report the accelerometer values if they're good
		if (this.accuracy >= SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
			// The fields are filled before notifyGame, which passes this instance to a task queued
			// on the GL thread.
			lastSampleTime = System.currentTimeMillis();
			accelX = event.values[0];
			accelY = event.values[1];
			accelZ = event.values[2];

			notifyGame();
		}
	}
	
	static native void updateAcceInfo(float accelX, float accelY, float accelZ, long timestamp);
	
	// update the accelerometer info
	private void notifyGame() 
	{
		manager.runOnGLThread(new AccelerometerInfoUpdateTask(this));
	}

	float accelX;
	float accelY;
	float accelZ;
	long  lastSampleTime;
}
