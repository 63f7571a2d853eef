/*
 * Gives the process one shared vibrator handle: getInstance builds it from the first context it is
 * passed, and vibrate pulses for the given milliseconds.
 */
package com.pelvotro.keyboardforiphone13.common;

import android.content.Context;
import android.os.Vibrator;

/** The key-press vibration: one shared wrapper around the system vibrator. */
public class VibratorCompatWrapper {
    private static VibratorCompatWrapper instance;
    private final Vibrator vibrator;

    private VibratorCompatWrapper(Context context) {
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * The context passed in is used only on the first call, and synchronized keeps two threads
     * from each building an instance.
     */
    public static synchronized VibratorCompatWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new VibratorCompatWrapper(context);
        }
        return instance;
    }

    public void vibrate(long milliseconds) {
        // A missing service or a device without a vibrator makes this call do nothing.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
