/*
 * Robolectric tests that start the splash and related screens against the stubbed Firebase
 * database and ad services, then check which screen opens next, what configuration was loaded, and
 * how ads and lost connectivity are handled. After building an activity, each test calls idle so
 * that answers the stubs post to the main looper arrive before any assertion. The database file
 * property is process-wide, so it is cleared after each test.
 */
package com.pelvotro.keyboardforiphone13;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AdsManager;
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AppOpenManager;
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.CommanApplication;
import com.pelvotro.keyboardforiphone13.keyboardUI.HomeActivity;
import com.pelvotro.keyboardforiphone13.keyboardUI.OneStepActivity;
import com.pelvotro.keyboardforiphone13.keyboardUI.SplashScreenActivity;
import com.pelvotro.keyboardforiphone13.keyboardUI.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @After
    public void dataFileBack() {
        // One test points this at a missing file; clearing it sends later getReference calls back
        // to stubs/firebase-database.json.
        System.clearProperty("firebase.database.file");
    }

    /**
     * Advances the paused main looper three seconds and runs every task posted or delayed within
     * that window; anything delayed longer stays pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Connected Wi-Fi or null, which is what code asking for the active network will then see.
     */
    private static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void splashReadsConfigAndOpensTheOnboardingOnAFirstRun() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idle();
        // Both values must match stubs/firebase-database.json, which proves the config was read
        // through the stub.
        assertEquals("test-admob-interstitial", CommanApplication.getInstance().getAllAdsData().getAdmobintertialid());
        assertEquals(2, CommanApplication.getInstance().getAllAdsData().getRecentAppsDatalist().size());
        // Robolectric gives each test fresh preferences, so this run counts as a first launch.
        assertEquals(OneStepActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstRunGoesThroughOnboardingToHomeAndLaterRunsOpenStart() {
        assertEquals(HomeActivity.class, AppStart.run(8).getClass());
        // With firstrun stored as false, the next splash is expected to skip onboarding and open
        // StartActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idle();
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appOpenManagerHearsTheAppComeToTheFront() {
        AppStart.startProcess();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        idle();
        // ShadowLog captures android.util.Log calls, so this passes only if onStart was logged
        // under the AppOpenManager tag.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(item -> item.msg.equals("onStart")));
    }

    @Test
    public void appOpenAdThatFailsToShowLetsTheNextOneShow() throws Exception {
        AppStart.startProcess();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        idle();
        AppOpenManager manager = CommanApplication.appOpenManager;
        // Statics are not reset between Robolectric tests, so the flag is set explicitly.
        AppOpenManager.doNotDisplayAd = false;
        List<String> shows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Both fields are private, and the stub AppOpenAd.load never delivers an ad, so
            // reflection plants a ready one.
            Field ad = AppOpenManager.class.getDeclaredField("appOpenAd");
            Field loadTime = AppOpenManager.class.getDeclaredField("loadTime");
            ad.setAccessible(true);
            loadTime.setAccessible(true);
            // Records each show, then reports a failed show through the callback the manager
            // registered; showing without setting one first would throw a NullPointerException.
            ad.set(manager, new AppOpenAd() {
                FullScreenContentCallback callback;

                @Override
                public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void show(Activity activity) {
                    shows.add("shown");
                    callback.onAdFailedToShowFullScreenContent(new AdError("expired"));
                }
            });
            loadTime.set(manager, System.currentTimeMillis());
            manager.showAdIfAvailable();
        }
        // Two shows mean the first failure did not block the second planted ad.
        assertEquals(2, shows.size());
    }

    @Test
    public void offlineShowsDialogWhoseRetryGoesOnOnceOnline() {
        // Set before building, so the splash starts offline and is expected to show its dialog.
        network(false);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Retrying while offline must start nothing; after going online, the same button is
        // expected to open onboarding.
        dialog.findViewById(R.id.yes).performClick();
        idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        network(true);
        dialog.findViewById(R.id.yes).performClick();
        idle();
        assertEquals(OneStepActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingDataFileIsCancelledAndTheAppGoesOn() {
        // FileReader throws here, so the stub posts onCancelled instead of onDataChange.
        System.setProperty("firebase.database.file", "stubs/no-such-file.json");
        CommanApplication.getInstance().setAllAdsData(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idle();
        assertNull(CommanApplication.getInstance().getAllAdsData());
        assertEquals(OneStepActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noInternetScreenClosesOnceConnected() {
        com.pelvotro.keyboardforiphone13.ComboAdsUtils.NoInternetConnection screen =
                Robolectric.buildActivity(com.pelvotro.keyboardforiphone13.ComboAdsUtils.NoInternetConnection.class).setup().get();
        // A legacy connectivity-change broadcast with a connected NetworkInfo; isFinishing
        // afterwards shows that the screen called finish.
        android.content.Intent change = new android.content.Intent("android.net.conn.CONNECTIVITY_CHANGE");
        change.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void interstitialWithBothNetworksOnReachesItsCallback() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idle();
        List<String> answers = new ArrayList<>();
        // Both ad stubs answer with no fill, so every call must reach its callback through the
        // failure path; idling delivers each posted answer before the next call.
        for (int i = 0; i < 4; i++) {
            AdsManager.getInstance().showInterstitialAds(splash, answers::add);
            idle();
        }
        assertEquals(4, answers.size());
    }
}
