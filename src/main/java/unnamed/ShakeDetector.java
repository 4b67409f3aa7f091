package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Tells the shake controller when the device is shaken: a jolt of over twice gravity. Jolts within
 * a second of the last one count as the same shake, until reset.
 */
public final class ShakeDetector implements SensorEventListener {
	private final ShakeViewController controller;
	private long lastShake = -1000;

	public ShakeDetector(ShakeViewController controller) {
		this.controller = controller;
	}

	public void reset() {
		lastShake = -1000;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		long now = SystemClock.uptimeMillis();
		if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH && now - lastShake >= 1000) {
			lastShake = now;
			controller.playShakeEffect();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
