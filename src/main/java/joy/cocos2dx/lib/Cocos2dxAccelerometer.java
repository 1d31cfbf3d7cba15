/*
 * Listens to the device accelerometer and forwards each reading to the GL view, swapping and
 * negating the x and y axes so they follow the screen rotation. The constructor looks up the
 * sensor manager, the default accelerometer and the display rotation once. enable or setInterval
 * registers this listener, and disable removes it. Each accepted reading goes to
 * Cocos2dxGLSurfaceView.queueAccelerometer with its z value and timestamp unchanged, so a surface
 * view must already have been constructed before readings arrive.
 */
package joy.cocos2dx.lib;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

public class Cocos2dxAccelerometer implements SensorEventListener {
    // ===========================================================
	// Constants
    // ===========================================================

	private static final String TAG = Cocos2dxAccelerometer.class
			.getSimpleName();

    // ===========================================================
	// Fields
    // ===========================================================

	private final Context context;
	private final SensorManager sensorManager;
	private final Sensor sensor;
	/**
	 * Display rotation as a Surface.ROTATION_* value, read once in the constructor and not
	 * refreshed when the device rotates later; onSensorChanged only checks whether it differs from
	 * ROTATION_0.
	 */
	private final int orientation;

    // ===========================================================
	// Constructors
    // ===========================================================

	public Cocos2dxAccelerometer(final Context pContext) {
		this.context = pContext;

		this.sensorManager = (SensorManager) this.context
				.getSystemService(Context.SENSOR_SERVICE);
		this.sensor = this.sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Display.getOrientation is the deprecated form of getRotation and returns the same
		// rotation constant.
		this.orientation = ((WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getOrientation();

	}

    // ===========================================================
	// Methods
    // ===========================================================

	public void enable() {
		// Registers at the fixed SENSOR_DELAY_GAME rate; use setInterval to pick a period instead.
		this.sensorManager.registerListener(this, this.sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	@SuppressWarnings("deprecation")
	public void setInterval(final float pInterval) {
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			this.sensorManager.registerListener(this, this.sensor,SensorManager.SENSOR_DELAY_GAME);
		} else {
			// The interval is scaled into the microsecond period that registerListener takes. 0.02
			// gives 20000. Below API 11 the interval is ignored.
			this.sensorManager.registerListener(this, this.sensor,(int) (pInterval * 1000000.0f));
		}
	}

	public void disable() {
		// Removes this listener from every sensor it was registered for, including registrations
		// made by both enable and setInterval.
		this.sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(final SensorEvent pSensorEvent) {
		// Skips any reading that does not come from the accelerometer.
		if (pSensorEvent.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
			return;
		}

		float x = pSensorEvent.values[0];
		float y = pSensorEvent.values[1];
		final float z = pSensorEvent.values[2];

		final int screenRotation = this.context.getResources()
				.getConfiguration().orientation;

		// Worked example for a reading of x=1, y=2 with a non-zero display rotation: in landscape
		// it becomes x=-2, y=1, and in portrait it becomes x=2, y=-1. With ROTATION_0 the values
		// pass through unchanged.
		if (screenRotation == Configuration.ORIENTATION_LANDSCAPE
				&& this.orientation != Surface.ROTATION_0) {
			final float tmp = x;
			x = -y;
			y = tmp;
		} else if (screenRotation == Configuration.ORIENTATION_PORTRAIT
				&& this.orientation != Surface.ROTATION_0) {
			final float tmp = x;
			x = y;
			y = -tmp;
		}

		// This static call posts the event through the most recently constructed surface view.
		Cocos2dxGLSurfaceView.queueAccelerometer(x, y, z, pSensorEvent.timestamp);
	}
	public static native void onSensorChanged(float x, float y, float z, long timestamp);
	@Override
	public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
	}
}
