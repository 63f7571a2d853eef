/*
 * Opens the app's main screen and its tabs in Robolectric and checks that choices made there reach
 * the default SharedPreferences and the static fields in Utils. main() builds
 * MainActivityWithFragment and runs three seconds of posted work on the main looper. tab() taps a
 * bottom button and returns whatever fragment then sits in fragment_container. Several tests
 * reload the statics through Utils.setStaticVariables or the Application's onCreate, to show that
 * what was saved is what a fresh start reads.
 */
package com.pelvotro.keyboardforiphone13;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvotro.keyboardforiphone13.ComboAdsUtils.CommanApplication;
import com.pelvotro.keyboardforiphone13.MainFragments.ThemeFragment;
import com.pelvotro.keyboardforiphone13.common.Utils;
import com.pelvotro.keyboardforiphone13.keyboardUI.KeyboardHeightActivity;
import com.pelvotro.keyboardforiphone13.keyboardUI.MainActivityWithFragment;
import com.pelvotro.keyboardforiphone13.keyboardUI.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Runs the main looper through three seconds of posted and delayed messages so tab switches
     * and dialogs settle before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static MainActivityWithFragment main() {
        MainActivityWithFragment main = Robolectric.buildActivity(MainActivityWithFragment.class).setup().get();
        idle();
        return main;
    }

    /**
     * Returns whatever fragment occupies fragment_container after the click and idle, so callers
     * cast it to the tab they expect.
     */
    private static Fragment tab(MainActivityWithFragment main, int button) {
        main.findViewById(button).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void themeAppliedIsWrittenAndPreviewed() throws Exception {
        MainActivityWithFragment main = main();
        ThemeFragment themes = (ThemeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        GridView grid = themes.getView().findViewById(R.id.lvThemeForActivityTheme);
        // 21 themes are listed; position 5 below previews the sixth.
        assertEquals(21, grid.getAdapter().getCount());
        // The grid itself is passed as the clicked view; position and id are both 5.
        grid.performItemClick(grid, 5, 5);
        idle();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(themes.booleanTheme5);
        // The preview's space key must be drawn from splace_key_5, which ties the previewed theme
        // to the clicked position.
        assertEquals(R.drawable.splace_key_5, shadowOf(preview.findViewById(R.id.rel_preview_space).getBackground()).getCreatedFromResId());
        preview.findViewById(R.id.btn_applytheme).performClick();
        // Polls for up to 100 rounds of 20 ms, about two seconds, for Utils.selectedThemeNo to
        // reach 5, then idles so results posted by the apply are delivered.
        for (int i = 0; i < 100 && Utils.selectedThemeNo != 5; i++) Thread.sleep(20);
        idle();
        // The stored theme number, the saved key image in the files dir and a toast together show
        // the apply completed.
        assertEquals(5, prefs().getInt("theme_no", 0));
        assertTrue(new File(main.getFilesDir(), "keyboard_image.png").exists());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void outOfRangeThemePositionKeepsTheChosenTheme() {
        ThemeFragment themes = (ThemeFragment) main().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        GridView grid = themes.getView().findViewById(R.id.lvThemeForActivityTheme);
        // Theme 3 is previewed first, so booleanTheme3 is the chosen flag before the callback
        // runs.
        grid.performItemClick(grid, 3, 3);
        idle();
        // Position 21 is one past the last of the 21 themes; dismissing the ad for it must leave
        // theme 3 chosen and set neither end of the range.
        new app.theme.ThemeAdCallback(themes, 21, null, null, 21).onAdDismiss("No ads");
        assertTrue(themes.booleanTheme3);
        assertFalse(themes.booleanTheme0 || themes.booleanTheme20);
    }

    @Test
    public void tabViewsMadeAgainListEachThemeAndLanguageOnce() {
        MainActivityWithFragment main = main();
        Fragment themes = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Detaching and attaching rebuilds the fragment's view; the counts must stay at 21 themes
        // and 46 languages, so rebuilding does not add a second copy of the items.
        main.getSupportFragmentManager().beginTransaction().detach(themes).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(themes).commitNow();
        assertEquals(21, ((GridView) themes.getView().findViewById(R.id.lvThemeForActivityTheme)).getAdapter().getCount());
        Fragment langs = tab(main, R.id.btn_language);
        main.getSupportFragmentManager().beginTransaction().detach(langs).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(langs).commitNow();
        assertEquals(46, ((ListView) langs.getView().findViewById(R.id.lvLangForActivityLang)).getAdapter().getCount());
    }

    @Test
    public void fancyStyleCopiedToClipboard() {
        MainActivityWithFragment main = main();
        Fragment fancy = tab(main, R.id.btn_fancytext);
        ((EditText) fancy.getView().findViewById(R.id.textView)).setText("hi");
        ListView list = fancy.getView().findViewById(R.id.listView);
        // Position 0 is the first fancy style; its dialog's copy button puts the styled text on
        // the clipboard.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy_dialog).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected clip is the first style's form of "hi".
        assertEquals("\uD835\uDC21\uD835\uDC22", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void languageChosenIsSavedAndKeptInANewProcess() throws Exception {
        MainActivityWithFragment main = main();
        Fragment langs = tab(main, R.id.btn_language);
        ListView list = langs.getView().findViewById(R.id.lvLangForActivityLang);
        // Position 31 is the language stored as "Russian.31", matching the list index after the
        // dot.
        View russian = list.getAdapter().getView(31, null, list);
        russian.findViewById(R.id.cbSelLangForLanInflater).performClick();
        // A new process: the app's statics start empty, the Application loads the settings.
        Utils.langueges = new java.util.ArrayList<>();
        CommanApplication.getInstance().onCreate();
        Robolectric.buildActivity(StartActivity.class).setup();
        // Both the saved string and the reloaded static list must hold the entry, so the choice
        // survives a restart.
        assertTrue(prefs().getString("SelectedLanguages", "").contains("Russian.31"));
        assertTrue(Utils.langueges.contains("Russian.31"));
    }

    @Test
    public void clearedFancyTextShowsThePlaceholderInEachStyle() {
        Fragment fancy = tab(main(), R.id.btn_fancytext);
        ((EditText) fancy.getView().findViewById(R.id.textView)).setText("hi");
        // Clearing must make each style show its placeholder rather than an empty row; the
        // expected text is the first style's form of it.
        fancy.getView().findViewById(R.id.clear).performClick();
        ListView list = fancy.getView().findViewById(R.id.listView);
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.textView);
        assertEquals("\uD835\uDC1F\uD835\uDC28\uD835\uDC27\uD835\uDC2D \uD835\uDC2C\uD835\uDC2D\uD835\uDC32\uD835\uDC25\uD835\uDC1E", first.getText().toString());
    }

    @Test
    public void theLastLanguageCannotBeUnchecked() {
        // Only English is selected, and it is loaded into the statics before the tab opens.
        prefs().edit().putString("SelectedLanguages", "[\"English.0\"]").commit();
        Utils.setStaticVariables(RuntimeEnvironment.getApplication());
        Fragment langs = tab(main(), R.id.btn_language);
        ListView list = langs.getView().findViewById(R.id.lvLangForActivityLang);
        View english = list.getAdapter().getView(0, null, list);
        // Tapping the name toggles the language; as the last one it must stay checked and leave
        // the stored list unchanged.
        english.findViewById(R.id.tvNameForLangItem).performClick();
        assertTrue(((CheckBox) english.findViewById(R.id.cbSelLangForLanInflater)).isChecked());
        assertEquals("[\"English.0\"]", prefs().getString("SelectedLanguages", ""));
    }

    @Test
    public void settingToggledIsSaved() {
        Fragment settings = tab(main(), R.id.btn_setting);
        boolean before = ((CheckBox) settings.getView().findViewById(R.id.cbSoundKeyPressForSetting)).isChecked();
        // The tap goes to the label, which must flip the checkbox's setting.
        settings.getView().findViewById(R.id.tvSoundKeyPressForSetting).performClick();
        // before is the default, so a key that was never written fails this check instead of
        // passing.
        assertEquals(!before, prefs().getBoolean("soundEnable", before));
        // Reloading the statics from preferences must carry the new value into Utils.isSoundOn.
        Utils.setStaticVariables(RuntimeEnvironment.getApplication());
        assertEquals(!before, Utils.isSoundOn);
    }

    @Test
    public void heightSavedAndReset() {
        KeyboardHeightActivity height = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        SeekBar bar = height.findViewById(R.id.seekBarHeight);
        bar.setProgress(80);
        // setProgress does not call onStopTrackingTouch, so the test calls it itself to trigger
        // the save.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        int saved = prefs().getInt("keyboardHeight", -1);
        assertTrue(saved > 0);
        // progressDefault keeps the slider position, 80, while keyboardHeight holds a separate
        // positive height.
        assertEquals(80, prefs().getInt("progressDefault", 0));
        // Reset must bring the slider back to 40 and store a smaller height than the one saved at
        // 80.
        height.findViewById(R.id.btn_resetkeyboard).performClick();
        assertTrue(prefs().getInt("keyboardHeight", -1) < saved);
        assertEquals(40, prefs().getInt("progressDefault", 0));
        // DynamicKeyboardHeight must equal the stored height after the statics are reloaded.
        Utils.setStaticVariables(height);
        assertEquals(prefs().getInt("keyboardHeight", -1), Utils.DynamicKeyboardHeight);
    }
}
