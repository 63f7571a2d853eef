/*
 * Wraps the device accelerometer in one shared object that turns raw readings into shake and
 * acceleration callbacks. isSupported must run first: it stores the Context that startListening
 * later dereferences, and it probes the sensor list only once and caches the answer.
 * startListening registers the private sensorEventListener with the first accelerometer and stores
 * the caller's callback. Each reading then passes through onSensorChanged, which checks it against
 * threshold and intervall before notifying that callback. stopListening clears the flag and
 * unregisters that same listener instance.
 */
package com.pelvotro.keyboardforiphone13.common

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

@SuppressLint("UseValueOf", "WrongConstant")
object AccelerometerManager {
    private var aContext: Context? = null
    /**
     * Null means the sensor list has not been probed yet; once set, later isSupported calls reuse
     * it without asking the sensor service again.
     */
    private var supported: Boolean? = null
    private var listening = false
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    var listenerr: AccelerometerListener? = null
    /**
     * Compared against the absolute change in the summed x, y and z values between two consecutive
     * readings.
     */
    var threshold = 15.0f
    /**
     * Minimum gap between reported shakes; with the default 200, a new shake is reported only when
     * at least 200,000,000 ns of event time have passed since the last strong reading.
     */
    var intervall = 200
    val isListening: Boolean
        get() = listening

    /**
     * Remembers the context and checks once whether an accelerometer is available
     */
    @JvmStatic
    fun isSupported(aContext: Context?): Boolean {
        // The context is replaced on every call, even when the cached answer is returned, and
        // startListening relies on it being non-null.
        AccelerometerManager.aContext = aContext
        if (supported == null) {
            try {
                if (aContext != null) {
                    sensorManager = aContext
                        .getSystemService(Context.SENSOR_SERVICE) as SensorManager
                    val sensors: List<Sensor> = sensorManager!!.getSensorList(Sensor.TYPE_ACCELEROMETER)
                    supported = sensors.size > 0
                } else {
                    supported = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return supported!!
    }

    /**
     * configure the listener for shaking
     *
     * @param threshold
     * minimum acceleration variation for considering shaking
     * @param intervall
     * minimum interval between to shake events
     */
    fun configure(threshold: Int, intervall: Int) {
        // The whole-number threshold is widened to float here, so a fractional threshold can only
        // be set through the property directly.
        AccelerometerManager.threshold = threshold.toFloat()
        AccelerometerManager.intervall = intervall
    }

    /**
     * Registers a listener and start listening
     *
     * @param accelerometerListener
     * callback for accelerometer events
     */
    @JvmStatic
    fun startListening(accelerometerListener: AccelerometerListener?) {
        sensorManager = aContext!!
            .getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensors: List<Sensor> = sensorManager!!.getSensorList(Sensor.TYPE_ACCELEROMETER)
        if (sensors.size > 0) {
            try {
                // Only the first accelerometer in the list is used.
                sensor = sensors.get(0)
                // registerListener's result becomes the listening flag, so isListening reports
                // false if registration was refused.
                listening = sensorManager!!.registerListener(
                    sensorEventListener,
                    sensor,
                    SensorManager.SENSOR_DELAY_GAME
                )
                listenerr = accelerometerListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops listening for accelerometer events
     */
    @JvmStatic
    fun stopListening() {
        // The flag is cleared before unregistering, so isListening is false even if unregistering
        // throws.
        listening = false
        try {
            if (sensorManager != null && sensorEventListener != null) {
                sensorManager!!.unregisterListener(sensorEventListener)
            }
        } catch (e: Exception) {
        }
    }

    private val sensorEventListener: SensorEventListener? = object : SensorEventListener {
        // Zero means no reading has been seen yet; the first event only seeds the last values and
        // both timestamps, and it cannot produce a shake.
        private var lastUpdate = 0L
        private var lastShake: Long = 0
        private var currentX = 0f
        private var currentY = 0f
        private var currentZ = 0f
        private var lastX = 0f
        private var lastY = 0f
        private var lastZ = 0f
        private var force = 0f
        private var now: Long = 0
        private var timeDiff: Long = 0
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            // nothing to do here
        }

        override fun onSensorChanged(event: SensorEvent) {
            now = event.timestamp
            currentX = event.values[0]
            currentY = event.values[1]
            currentZ = event.values[2]

            // force
            try {
                if (lastUpdate == 0L) {
                    lastUpdate = now
                    lastShake = now
                    lastX = currentX
                    lastY = currentY
                    lastZ = currentZ
                } else {
                    timeDiff = now - lastUpdate
                    if (timeDiff > 0) {
                        // Force is the change in the sum of the three axes, not a vector
                        // magnitude: going from (0, 0, 9.8) to (10, 5, 9.8) gives 15, which does
                        // not exceed the default threshold of 15.0.
                        force = Math.abs(
                            currentX + currentY + currentZ - lastX - lastY - lastZ
                        )
                        if (force > threshold) {
                            // Event timestamps are in nanoseconds, intervall in milliseconds.
                            if (now - lastShake >= intervall * 1000000L) {
                                // trigger shake event
                                try {
                                    listenerr!!.onShake(force)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // A strong reading moves lastShake forward even when no callback was
                            // made, so continued shaking keeps pushing the next allowed shake back
                            // until a gap of intervall passes.
                            lastShake = now
                        }
                        // The baseline advances only when the timestamp has moved forward, so an
                        // event with the same or an earlier timestamp leaves the older reading as
                        // the next comparison point.
                        lastX = currentX
                        lastY = currentY
                        lastZ = currentZ
                        lastUpdate = now
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // trigger change event
            listenerr!!.onAccelerationChanged(currentX, currentY, currentZ)
        }
    }
}
