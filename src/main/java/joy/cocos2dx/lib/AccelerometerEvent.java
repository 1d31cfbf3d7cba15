/*
 * Runnable holding one reading and its timestamp, which it passes unchanged to
 * Cocos2dxAccelerometer.onSensorChanged on whatever thread runs it.
 */
package joy.cocos2dx.lib;

/**
 * One accelerometer reading, already turned to the screen, for the engine.
 */
class AccelerometerEvent implements Runnable {
	private final float x;
	private final float y;
	private final float z;
	private final long timestamp;

	AccelerometerEvent(float x, float y, float z, long timestamp) {
		this.x         = x;
		this.y         = y;
		this.z         = z;
		this.timestamp = timestamp;
	}

	public void run() {
		Cocos2dxAccelerometer.onSensorChanged(x, y, z, timestamp);
	}
}
