/*
 * Walks through the first-run screens: the agreement dialog on HomeActivity and the copying and
 * loading of the English dictionary. It also covers the home buttons and recent-apps strip,
 * StartActivity's reaction to the keyboard's enabled and default state, the permission follow-up,
 * and the boot receiver. Work that finishes off the main thread is awaited with waitFor, which
 * alternates real sleeps with four-second runs of the main looper. Shadows of InputMethodManager,
 * Settings.Secure and the package manager supply what the device would report.
 */
package com.pelvotro.keyboardforiphone13;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.keyboardforiphone13.ComboAdsUtils.CommanApplication;
import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.SimpleIME;
import com.pelvotro.keyboardforiphone13.MainUtils.SharedPref;
import com.pelvotro.keyboardforiphone13.common.MyReceiver;
import com.pelvotro.keyboardforiphone13.common.Utils;
import com.pelvotro.keyboardforiphone13.keyboardUI.HomeActivity;
import com.pelvotro.keyboardforiphone13.keyboardUI.MainActivityWithFragment;
import com.pelvotro.keyboardforiphone13.keyboardUI.RingtoneActivity;
import com.pelvotro.keyboardforiphone13.keyboardUI.WallpaperActivity;
import com.pelvotro.keyboardforiphone13.keyboardUI.StartActivity;
import com.pelvotro.keyboardforiphone13.keyboardUI.StartBootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnboardingHomeTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /**
     * Gives up after 200 rounds, about ten seconds of sleeping, without failing; each round also
     * runs four seconds of the main looper, so work posted back by background threads is
     * delivered.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void homeAgreementThenDictionaryReady() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The agreement appears as the latest dialog when the screen starts without ISAGREE
        // stored.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.accept).performClick();
        // Accepting stores ISAGREE as true through SharedPref.
        assertTrue(SharedPref.INSTANCE.getBoolean(home, "ISAGREE", false));
        // The dictionary is copied into files/dictionaries; the wait lasts until both the load
        // flag is set and the copy is non-empty.
        File copy = new File(home.getFilesDir(), "dictionaries/English.txt");
        waitFor(() -> Utils.dictionaryisLoad && copy.length() > 0);
        assertTrue(copy.length() > 0);
        // A loaded dictionary must give "hello" among the suggestions for the prefix "hel".
        assertTrue(Utils.getSuggestion("hel").contains("hello"));
    }

    @Test
    public void agreementRefusedClosesTheApp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Cancel must finish the activity and leave ISAGREE false.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(home.isFinishing());
        assertFalse(SharedPref.INSTANCE.getBoolean(home, "ISAGREE", false));
    }

    @Test
    public void dictionaryAlreadyCopiedIsKept() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File copy = new File(app.getFilesDir(), "dictionaries/English.txt");
        copy.getParentFile().mkdirs();
        // A one-word dictionary is written first and the agreement stored, so the start goes
        // straight to loading without a dialog.
        java.nio.file.Files.write(copy.toPath(), "zebra\n".getBytes());
        SharedPref.INSTANCE.setBoolean(app, "ISAGREE", true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> Utils.dictionaryisLoad);
        // The file must still hold only "zebra", so an existing copy is not replaced.
        assertEquals("zebra\n", new String(java.nio.file.Files.readAllBytes(copy.toPath())));
    }

    /** Home after the splash has read the config, with the agreement already accepted. */
    private static HomeActivity agreedHomeWithConfig() {
        // The splash runs first and is idled, so its config is in place before Home is built.
        Robolectric.buildActivity(com.pelvotro.keyboardforiphone13.keyboardUI.SplashScreenActivity.class).setup();
        idle();
        SharedPref.INSTANCE.setBoolean(RuntimeEnvironment.getApplication(), "ISAGREE", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home;
    }

    @Test
    public void homeShowsRecentAppsAndItsButtonsOpenTheirScreens() {
        HomeActivity home = agreedHomeWithConfig();
        RecyclerView strip = home.findViewById(R.id.recent_apps);
        // With the config loaded, the strip lists two apps.
        assertEquals(2, strip.getAdapter().getItemCount());
        // buttons[i] must start screens[i]; getNextStartedActivity removes each intent from the
        // queue, so every round sees only its own click.
        int[] buttons = {R.id.btn_themestore, R.id.btn_wallpaper, R.id.btn_ringtone};
        Class<?>[] screens = {MainActivityWithFragment.class, WallpaperActivity.class, RingtoneActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            idle();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The privacy policy tap must open a view intent carrying the policy address.
        home.findViewById(R.id.privacypolicy).performClick();
        assertEquals("https://example.com/privacy", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void startShowsTheQuizCardWhichOpensItsPage() {
        Robolectric.buildActivity(com.pelvotro.keyboardforiphone13.keyboardUI.SplashScreenActivity.class).setup();
        idle();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        View card = start.findViewById(R.id.banner_predchap);
        // After the splash has run, the quiz card is shown, and its tap opens its page.
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        assertEquals("https://example.com/quiz", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeHidesRecentAppsWithoutConfig() {
        // Passing null as the ads data leaves no config, so the strip must be hidden.
        CommanApplication.getInstance().setAllAdsData(null);
        SharedPref.INSTANCE.setBoolean(RuntimeEnvironment.getApplication(), "ISAGREE", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(android.view.View.GONE, home.findViewById(R.id.recent_apps).getVisibility());
    }

    @Test
    public void enabledButNotChosenPostsTheNotification() {
        Context app = RuntimeEnvironment.getApplication();
        // The keyboard is listed as enabled but is not set as the default input method.
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), SimpleIME.class.getName(), "Keyboard", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(Collections.singletonList(ime));
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        // Gaining focus in this state must start no screen.
        start.get().onWindowFocusChanged(true);
        assertNull(shadowOf(start.get()).getNextStartedActivity());
        // The notification is checked after the activity is paused, stopped and destroyed; it is
        // looked up by Utils.NOTIFICATION_ID and must carry the title "Set Input Method".
        start.pause().stop().destroy();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Set Input Method", shadowOf(shadowOf(nm).getNotification(Utils.NOTIFICATION_ID)).getContentTitle().toString());
    }

    @Test
    public void keyboardChosenBeforeTheAppOpensGoesToHomeOnce() {
        Context app = RuntimeEnvironment.getApplication();
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), SimpleIME.class.getName(), "Keyboard", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(Collections.singletonList(ime));
        // Writing default_input_method makes the keyboard both enabled and chosen before the start
        // screen opens.
        android.provider.Settings.Secure.putString(app.getContentResolver(), "default_input_method",
                new android.content.ComponentName(app, SimpleIME.class).flattenToString());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.onWindowFocusChanged(true);
        // Focus must open Home; reading the intent removes it from the queue.
        assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Home coming up takes the focus away.
        start.onWindowFocusChanged(false);
        // Null means losing focus starts nothing more, so Home is opened once.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionsAreAskedForOnceMore() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A denial under request code 124 must lead to a second request under 101.
        start.onRequestPermissionsResult(124, new String[]{android.Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest followUp = shadowOf(start).getLastRequestedPermission();
        assertEquals(101, followUp.requestCode);
        start.onRequestPermissionsResult(101, followUp.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Denying 101 as well must ask nothing new: the last request is still the same object.
        assertSame(followUp, shadowOf(start).getLastRequestedPermission());
    }

    @Test
    public void recentAppWithoutAStoreAppOpensItsWebPage() {
        HomeActivity home = agreedHomeWithConfig();
        // Only a browser is installed.
        android.content.ComponentName browser = new android.content.ComponentName("com.example.browser", "com.example.browser.Browser");
        // Only VIEW intents with an http scheme resolve, to the browser registered below.
        android.content.IntentFilter web = new android.content.IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checking on, Robolectric throws for any started intent that no registered
        // activity resolves, so a click can only succeed through the browser's http filter.
        shadowOf(home.getApplication()).checkActivities(true);
        RecyclerView strip = home.findViewById(R.id.recent_apps);
        // The first row is created and bound by hand instead of laying out the strip, and then its
        // logo is tapped.
        RecyclerView.ViewHolder row = strip.getAdapter().createViewHolder(strip, 0);
        strip.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.ivAppLogo).performClick();
        // The expected intent is the http store page for that app.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.photoeditor", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void bootWarmUpLoadsSettingsAndDictionary() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A stored theme number of 7 must appear in Utils.selectedThemeNo after the boot path
        // runs.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("theme_no", 7).commit();
        // The boot broadcast must start StartBootActivity, which is then launched with that same
        // intent to load the settings and the dictionary.
        new MyReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartBootActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(StartBootActivity.class, started).setup();
        waitFor(() -> Utils.dictionaryisLoad);
        assertEquals(7, Utils.selectedThemeNo);
        // The loaded suggestion words must include "hello".
        assertTrue(Utils.SuggestionWords.contains("hello"));
    }
}
