package com.pelvotro.keyboardforiphone13;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pelvotro.keyboardforiphone13.ComboAdsUtils.CommanApplication;
import com.pelvotro.keyboardforiphone13.keyboardUI.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: the app as Android starts it (the manifest's Application, then the launcher
 * activity), the main looper run until each screen hands on, every screen printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (int i = 0; i < 6 && screen != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) break;
            if (i == 0) {
                System.out.println("config \"02\": " + CommanApplication.getInstance().getAllAdsData().getApplicationname());
            }
            System.out.println("screen: " + next.getComponent().getShortClassName());
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(cls, next).setup().get();
            } catch (Exception e) {
                System.out.println("  stops: " + e);
                break;
            }
        }
    }
}
