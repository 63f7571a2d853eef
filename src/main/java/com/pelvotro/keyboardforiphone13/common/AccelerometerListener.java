/*
 * Callbacks for three-axis acceleration readings and for shakes with their force.
 */
package com.pelvotro.keyboardforiphone13.common;

public interface AccelerometerListener {
    void onAccelerationChanged(float x, float y, float z);

    void onShake(float force);
}
