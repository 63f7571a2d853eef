// Stand-in for Firebase Crashlytics (a reporting service): nothing is reported.
package com.google.firebase.crashlytics;

/**
 * Has none of the real log or recordException methods.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }
}
