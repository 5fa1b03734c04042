package com.nornelio.piggyjump.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Tilt steering: the accelerometer's axis chosen by tiltAxis, signed by tiltSign,
 * becomes the sideways pull on the pig.
 */
class SensorListener implements SensorEventListener {

	final GameControl activity;

	SensorListener(GameControl activity) {
		this.activity = activity;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			GameControl.tilt = GameControl.tiltSign * event.values[GameControl.tiltAxis];
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
