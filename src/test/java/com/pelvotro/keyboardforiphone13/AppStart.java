/*
 * Drives the app through its startup inside Robolectric, from the splash screen on, and prints
 * each screen it reaches. run first calls startProcess, so the process lifecycle and the
 * manifest's content providers are ready as on a cold start. It then repeatedly advances the main
 * looper, taps the current screen's next-step button and builds whichever activity that screen
 * started. At StartActivity, chooseKeyboard grants the permissions and marks SimpleIME as enabled
 * and as the default before tapping the set-input button. The start test walks eight steps and
 * then prints what the AppOpenManager tag logged.
 */
package com.pelvotro.keyboardforiphone13;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.pelvotro.keyboardforiphone13.ComboAdsUtils.CommanApplication;
import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.SimpleIME;
import com.pelvotro.keyboardforiphone13.keyboardUI.SplashScreenActivity;
import com.pelvotro.keyboardforiphone13.keyboardUI.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: the app as Android starts it (the manifest's Application, its providers, then
 * the launcher activity), the main looper run until each screen hands on, every screen printed. The onboarding's
 * next buttons are tapped, and at StartActivity this plays the system's part: the permissions
 * granted, the keyboard enabled in the input-method settings and chosen in the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** Follows the app from the splash; returns the last screen reached. */
    public static Activity run(int steps) {
        // This has to come before the splash is built, so the providers and lifecycle counters are
        // in place when the first activity is created.
        startProcess();
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (int i = 0; i < steps; i++) {
            // Four seconds of fake time let the splash's delays and posted callbacks run. If a
            // screen waits longer than that before handing on, it starts nothing in this step and
            // the loop ends.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // While still on the splash, prints the application name from the loaded ads config,
            // but only once that config exists.
            if (screen instanceof SplashScreenActivity && CommanApplication.getInstance().getAllAdsData() != null) {
                System.out.println("config \"02\": " + CommanApplication.getInstance().getAllAdsData().getApplicationname());
            }
            View next = screen.findViewById(R.id.btn_nextstep);
            // Screens without this button are left as they are.
            if (next != null) next.performClick();
            if (screen instanceof StartActivity) chooseKeyboard((StartActivity) screen);
            // getNextStartedActivity removes the intent it returns, so each start is followed only
            // once. No start, or an intent without a component, ends the walk early.
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started == null || started.getComponent() == null) break;
            System.out.println("screen: " + started.getComponent().getShortClassName());
            try {
                // The class is built from the started intent, so the new screen sees any extras
                // the previous screen set.
                Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(cls, started).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return screen;
    }

    /**
     * Android's part at process start, which Robolectric leaves out: the process lifecycle starts
     * afresh (its counters outlive a test in this JVM), then each provider the manifest declares is
     * created.
     */
    public static void startProcess() {
        try {
            // Resets ProcessLifecycleOwner's private fields by reflection: the counters go to 0
            // and the pause and stop flags to true, which is its state with no activity started.
            // The field names must match the library's, or NoSuchFieldException ends the run as an
            // IllegalStateException.
            for (String name : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(ProcessLifecycleOwner.get(), name.endsWith("Sent") ? (Object) true : (Object) 0);
            }
            // Clears the app's static app-open manager, so one left over from an earlier run in
            // this JVM doesn't carry over.
            CommanApplication.appOpenManager = null;
            Context app = RuntimeEnvironment.getApplication();
            // Each provider in the package info is created in turn with its own ProviderInfo. A
            // class that isn't a ContentProvider fails at asSubclass with ClassCastException.
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What Android settings would do: the keyboard enabled, then picked as the default. */
    public static void chooseKeyboard(StartActivity start) {
        Context app = RuntimeEnvironment.getApplication();
        // Grants the storage, microphone and contacts permissions up front, standing in for the
        // user approving each dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // Describes SimpleIME as this package's input method, so the shadow manager can report it
        // as enabled.
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), SimpleIME.class.getName(), "Keyboard", null);
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(ime));
        // Focus is reported once after enabling and once more after choosing, so the screen checks
        // the keyboard's state at each stage, as it would when the settings window closes.
        start.onWindowFocusChanged(true);
        // Writes SimpleIME's flattened component name as the secure default input method, which is
        // what choosing it in the picker stores.
        Settings.Secure.putString(app.getContentResolver(), "default_input_method",
                new ComponentName(app, SimpleIME.class).flattenToString());
        start.findViewById(R.id.btnSetInputForStartActivity).performClick();
        start.onWindowFocusChanged(true);
    }

    @Test
    public void start() {
        // Eight steps leave room for every onboarding screen; the walk stops sooner if a screen
        // starts nothing.
        run(8);
        // ShadowLog keeps the app's Log calls, so the app-open manager's messages can be printed
        // after the walk.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            System.out.println("AppOpenManager: " + item.msg);
        }
    }
}
