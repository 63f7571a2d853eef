/*
 * Tests SimpleIME's panels and menu actions through a KeyboardHost: templates, voice input, the
 * editor pad, the search key, themes, the option menu's links into the app, key preview and
 * shake-to-undo. Each test sets shared preferences, statics in Utils or files before building the
 * host, then acts by clicking views found in the service's inputView or optionMenus. Activities
 * started from the service come back as intents from the application's shadow, and some are then
 * built with Robolectric to follow the flow on. Sensors, speech recognition and AsyncTask all come
 * from Robolectric shadows.
 */
package com.pelvotro.keyboardforiphone13;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.SimpleIME;
import com.pelvotro.keyboardforiphone13.common.AccelerometerManager;
import com.pelvotro.keyboardforiphone13.common.Utils;
import com.pelvotro.keyboardforiphone13.MainFragments.ThemeFragment;
import com.pelvotro.keyboardforiphone13.keyboardUI.HomeActivity;
import com.pelvotro.keyboardforiphone13.keyboardUI.MainActivityWithFragment;
import com.pelvotro.keyboardforiphone13.keyboardUI.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void lookupsInOrder() {
        // Background lookups run inline, so each key's results arrive before the next key.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private Intent started() {
        // Returns and removes the next intent the application recorded, or null if there is none,
        // so each call returns the next start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void templatesFilterInsertAndAdd() {
        // Two templates are saved before the host starts, so the panel lists both when it opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putStringSet("templates", new java.util.HashSet<>(Arrays.asList("Good morning", "On my way!"))).commit();
        KeyboardHost k = new KeyboardHost();
        k.ime.inputView.findViewById(R.id.btn_template).performClick();
        ListView list = k.ime.inputView.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        // With the panel open, the typed letters filter the list instead of reaching the field;
        // the later check shows the field holds only the picked phrase.
        k.type("on");
        assertEquals(1, list.getAdapter().getCount());
        // Clicks textView1 in a freshly built row for the first item, which commits that phrase
        // plus a space.
        list.getAdapter().getView(0, null, list).findViewById(R.id.textView1).performClick();
        assertEquals("On my way! ", k.field.getText().toString());
        k.ime.inputView.findViewById(R.id.btn_template).performClick();
        k.type("see you");
        // Text that matches no template keeps the template layout visible, and addTemplate saves
        // the typed text.
        assertEquals(View.VISIBLE, k.ime.inputView.findViewById(R.id.templateLayout).getVisibility());
        k.ime.inputView.findViewById(R.id.addTemplate).performClick();
        assertTrue(Utils.TemplatsArray.contains("see you"));
        // A new template goes both into the static list and into the templates string set in
        // preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getStringSet("templates", null).contains("see you"));
        // The next pick keeps the user's text, and the next letter follows the phrase.
        String before = k.field.getText().toString();
        k.ime.inputView.findViewById(R.id.btn_template).performClick();
        String phrase = (String) list.getAdapter().getItem(0);
        list.getAdapter().getView(0, null, list).findViewById(R.id.textView1).performClick();
        k.type("x");
        // The phrase is appended after what the field already held, and a space separates it from
        // the next letter.
        assertEquals(before + phrase + " x", k.field.getText().toString());
    }

    @Test
    public void voiceResultIsCommittedAndAnErrorShown() {
        KeyboardHost k = new KeyboardHost();
        k.ime.inputView.findViewById(R.id.btn_voice).performClick();
        ((ToggleButton) k.ime.optionMenus.findViewById(R.id.toggleButton1)).setChecked(true);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hello there", "hello")));
        // Of the two results, only the first is committed.
        shadowOf(recognizer).triggerOnResults(results);
        KeyboardHost.idle();
        assertEquals("hello there", k.field.getText().toString());
        // A network error writes its text to speacktext and unchecks the toggle.
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        KeyboardHost.idle();
        assertEquals("Network Error", ((TextView) k.ime.optionMenus.findViewById(R.id.speacktext)).getText().toString());
        assertFalse(((ToggleButton) k.ime.optionMenus.findViewById(R.id.toggleButton1)).isChecked());
    }

    @Test
    public void editorPadMovesSelectsCutsAndPastes() {
        KeyboardHost k = new KeyboardHost();
        k.type("abc");
        k.ime.inputView.findViewById(R.id.btnTheme).performClick();
        // The edit button in the option menu switches the keyboard view to the editor page, whose
        // first key is -2250.
        k.ime.optionMenus.findViewById(R.id.btnEdit).performClick();
        assertEquals(-2250, SimpleIME.keyboardView.getKeyboard().getKeys().get(0).codes[0]);
        // Starting with the cursor at the end, position 3, -2253 moves it back.
        k.key(-2253);
        assertTrue(k.field.getSelectionStart() < 3);
        // -2250 selects the whole text, from 0 to 3.
        k.key(-2250);
        assertEquals(0, k.field.getSelectionStart());
        assertEquals(3, k.field.getSelectionEnd());
        // -2261 removes the selection, and the two -2262 presses then insert it twice.
        k.key(-2261);
        assertEquals("", k.field.getText().toString());
        k.key(-2262);
        k.key(-2262);
        assertEquals("abcabc", k.field.getText().toString());
        // Two -2253 presses followed by -2259 leave the cursor at 6, the end of abcabc.
        k.key(-2253);
        k.key(-2253);
        k.key(-2259);
        assertEquals(6, k.field.getSelectionStart());
    }

    @Test
    public void searchKeyOpensSearchAndGoSearchesTheWeb() {
        KeyboardHost k = new KeyboardHost();
        // With isSearchOpen false the search button opens SearchActivity. Once it is true, Done on
        // typed text instead starts an ACTION_VIEW intent whose URI ends in q=cats.
        Utils.isSearchOpen = false;
        k.ime.inputView.findViewById(R.id.btn_Search).performClick();
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
        Utils.isSearchOpen = true;
        k.type("cats");
        k.key(Keyboard.KEYCODE_DONE);
        Intent web = started();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().endsWith("q=cats"));
    }

    @Test
    public void themeFromTheAppPicksLayoutArtColoursAndPhoto() throws Exception {
        // Theme 14 and a photo saved as keyboard_image.png are in place before the host is built,
        // and the assertions right after show the service reads both while starting.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("theme_no", 14).commit();
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "keyboard_image.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        KeyboardHost k = new KeyboardHost();
        assertEquals(14, Utils.selectedThemeNo);
        // Theme number 14 gives keyboard_bg15 as the input view's background, and the photo
        // becomes a bitmap background on contents.
        assertEquals(R.drawable.keyboard_bg15, shadowOf(k.ime.inputView.getBackground()).getCreatedFromResId());
        assertTrue(k.ime.inputView.findViewById(R.id.contents).getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        List<Integer> art = new ArrayList<>();
        // The Canvas subclass records the resource id of every bitmap onDraw draws, so the theme's
        // key art can be checked without comparing pixels.
        SimpleIME.keyboardView.onDraw(new Canvas(Bitmap.createBitmap(1080, 900, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                art.add(shadowOf(bitmap).getCreatedFromResId());
            }
        });
        assertTrue(art.contains(R.drawable.splace_key_14) && art.contains(R.drawable.key_unpresed14));
    }

    @Test
    public void homeThemeButtonAfterKeyboardSettingsOpensTheThemeTab() {
        KeyboardHost k = new KeyboardHost();
        k.ime.inputView.findViewById(R.id.btnTheme).performClick();
        // Opening settings from the keyboard, then building the activity it started, comes before
        // the home screen, and that order is the case under test.
        k.ime.optionMenus.findViewById(R.id.btnSetting).performClick();
        Robolectric.buildActivity(MainActivityWithFragment.class, started()).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_themestore).performClick();
        KeyboardHost.idle();
        // Builds the activity the theme button started, so its fragment container can be checked
        // after idling.
        MainActivityWithFragment main = Robolectric.buildActivity(MainActivityWithFragment.class, started()).setup().get();
        KeyboardHost.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ThemeFragment);
    }

    @Test
    public void menuOpensSettingsThemesFancyTextShareAndRate() {
        KeyboardHost k = new KeyboardHost();
        // Buttons and the boolean extra each one sets are matched by index: settings with backflg,
        // theme with flgbool, fonts with fancyflg.
        int[] buttons = {R.id.btnSetting, R.id.btnTheme, R.id.btnFonts};
        String[] extras = {"backflg", "flgbool", "fancyflg"};
        for (int i = 0; i < buttons.length; i++) {
            k.ime.inputView.findViewById(R.id.btnTheme).performClick();
            k.ime.optionMenus.findViewById(buttons[i]).performClick();
            Intent open = started();
            assertEquals(MainActivityWithFragment.class.getName(), open.getComponent().getClassName());
            assertTrue(extras[i], open.getBooleanExtra(extras[i], false));
            // menuSetting ends up true only after the settings button, at i == 0.
            assertEquals(i == 0, SimpleIME.menuSetting);
            // setClick is set back to false before the next button in the loop is tried.
            k.ime.setClick = false;
        }
        k.ime.inputView.findViewById(R.id.btnTheme).performClick();
        k.ime.optionMenus.findViewById(R.id.btnshareapp).performClick();
        Intent share = started();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Android refuses an activity started from a service outside a new task.
        assertTrue((share.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        k.ime.optionMenus.findViewById(R.id.btnrateus).performClick();
        assertTrue(started().getDataString().startsWith("market://details?id="));
        k.ime.optionMenus.findViewById(R.id.btnLanguage).performClick();
        // The language button makes keyboardly visible.
        assertEquals(View.VISIBLE, k.ime.keyboardly.getVisibility());
    }

    @Test
    public void keyPreviewFollowsItsSettingEvenWithSoundOff() {
        KeyboardHost k = new KeyboardHost();
        // With sound off, whether the popup appears depends only on isPreviewEnabled.
        Utils.isSoundOn = false;
        Utils.isPreviewEnabled = false;
        k.ime.onPress('a');
        // The popup is never created while previews are off.
        assertTrue(SimpleIME.keyboardView.popup == null);
        Utils.isPreviewEnabled = true;
        k.ime.onPress('b');
        // With previews on, the popup's text is the pressed key's letter.
        assertEquals("b", ((TextView) SimpleIME.keyboardView.popup.getContentView()).getText().toString());
    }

    /** The device's accelerometer, which the keyboard listens to for shakes. */
    private SensorManager accelerometer() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Clears AccelerometerManager's cached supported value, so it checks again and finds the
        // sensor just added.
        org.robolectric.util.ReflectionHelpers.setField(AccelerometerManager.INSTANCE, "supported", null);
        return sensors;
    }

    @Test
    public void closeFinishesTheSearchScreenAndStopsShakeListening() {
        accelerometer();
        KeyboardHost k = new KeyboardHost();
        // Building the host starts shake listening. Close both finishes the host activity and
        // stops that listening.
        assertTrue(AccelerometerManager.INSTANCE.isListening());
        k.ime.inputView.findViewById(R.id.closeImeButton).performClick();
        assertTrue(k.host.isFinishing());
        assertFalse(AccelerometerManager.INSTANCE.isListening());
    }

    @Test
    public void shakeRestoresTheTextBeforeTheDeletes() {
        SensorManager sensors = accelerometer();
        // Uses a multi-line text input type instead of the search field's default one-line input.
        KeyboardHost k = new KeyboardHost(-1, android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        k.type("good day");
        k.key(Keyboard.KEYCODE_DELETE);
        k.key(Keyboard.KEYCODE_DELETE);
        assertEquals("good d", k.field.getText().toString());
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp(1).setValues(new float[]{0, 0, 0}).build());
        // Two readings one second apart, 0 and then 30 on x. The jump counts as a shake and
        // restores the text as it was before the two deletes.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp(1_000_000_000).setValues(new float[]{30, 0, 0}).build());
        assertEquals("good day", k.field.getText().toString());
        // Another strong reading 50 ms later belongs to the same shake.
        k.key(Keyboard.KEYCODE_DELETE);
        // The field keeps the delete made after the shake, so this reading brings no second
        // restore.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp(1_050_000_000).setValues(new float[]{0, 0, 0}).build());
        assertEquals("good da", k.field.getText().toString());
    }
}
