package com.pelvotro.keyboardforiphone13.common;

/**
 * Callbacks for three-axis acceleration readings and for a detected shake with its float value.
 */
public interface AccelerometerListener {
    void onAccelerationChanged(float f, float f2, float f3);

    void onShake(float f);
}
