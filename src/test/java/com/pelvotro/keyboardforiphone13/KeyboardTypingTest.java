/*
 * Drives the input method through KeyboardHost in Robolectric and checks two things: what lands in
 * its field, and which keyboard the shared SimpleIME.keyboardView shows. Preferences are written
 * with commit() before a host is built, so each test's settings are in place when the keyboard
 * starts. Keys go in either as codes through key() or as text through type(). labels() turns the
 * shown keyboard into a string of its character keys for prefix checks, and the language and
 * layout helpers click through the keyboard's own menus.
 */
package com.pelvotro.keyboardforiphone13;

import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.SimpleIME;
import com.pelvotro.keyboardforiphone13.common.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTypingTest {
    /**
     * Keeps only keys with a label and a positive first code, so function keys such as shift and
     * delete, whose codes are negative, are left out; a digits row therefore reads as "1234567890"
     * at the front.
     */
    private static String labels(Keyboard keyboard) {
        StringBuilder out = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.label != null && key.codes[0] > 0) out.append(key.label);
        }
        return out.toString();
    }

    /**
     * Reads the static SimpleIME.keyboardView, so it reports the keyboard of the most recently
     * started input method.
     */
    private static Keyboard shown(KeyboardHost k) {
        return SimpleIME.keyboardView.getKeyboard();
    }

    @Test
    public void lettersShiftCapsLockDeleteSpace() {
        KeyboardHost k = new KeyboardHost();
        k.key(Keyboard.KEYCODE_SHIFT);
        k.type("hi");
        assertEquals("Hi", k.field.getText().toString());
        // Expecting "HiO " means both letters of "ok" come out upper case after shift and -978903,
        // and delete then removes only the K.
        k.key(Keyboard.KEYCODE_SHIFT);
        k.key(-978903);
        k.type("ok");
        k.key(Keyboard.KEYCODE_DELETE);
        k.key(' ');
        assertEquals("HiO ", k.field.getText().toString());
    }

    @Test
    public void deletingBackToAnEmptyFieldCapitalisesAgain() {
        // A multi-line text field: after its only letter is deleted the field is empty again, and
        // the next letter is expected in upper case.
        KeyboardHost k = new KeyboardHost(-1, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        k.type("a");
        k.key(Keyboard.KEYCODE_DELETE);
        k.type("b");
        assertEquals("B", k.field.getText().toString());
    }

    @Test
    public void deleteAtTheStartOfTheFieldLeavesTheNextKeyTyped() {
        KeyboardHost k = new KeyboardHost();
        k.type("ab");
        // With the cursor at 0 delete has nothing before it; the next typed letter must still be
        // inserted there, compared in lower case so capitalisation does not matter.
        k.field.setSelection(0);
        k.key(Keyboard.KEYCODE_DELETE);
        k.type("c");
        assertEquals("cab", k.field.getText().toString().toLowerCase());
    }

    @Test
    public void enterRunsTheFieldsAction() {
        KeyboardHost k = new KeyboardHost(EditorInfo.IME_ACTION_DONE, -1);
        List<Integer> actions = new ArrayList<>();
        // List.add returns true, so the listener reports the action as handled; the list records
        // which action the enter key delivered.
        k.field.setOnEditorActionListener((v, action, event) -> actions.add(action));
        k.type("go");
        // IME_ACTION_DONE is passed to the host and must come back unchanged when KEYCODE_DONE is
        // pressed.
        k.key(Keyboard.KEYCODE_DONE);
        assertEquals(EditorInfo.IME_ACTION_DONE, (int) actions.get(0));
    }

    @Test
    public void numberAndSymbolPagesAndBack() {
        KeyboardHost k = new KeyboardHost();
        // -6003 must switch to a page whose character keys start with the digits, -1763 to another
        // page, and -2831 back to the letters; all three typed characters must end up in the field
        // in order.
        k.key(-6003);
        assertTrue(labels(shown(k)).startsWith("1234567890"));
        k.type("7");
        k.key(-1763);
        k.type("#");
        k.key(-2831);
        assertTrue(labels(shown(k)).startsWith("qwertyuiop"));
        k.type("x");
        assertEquals("7#x", k.field.getText().toString());
    }

    @Test
    public void abcKeyBringsBackTheLettersOfTheThreeKeyFamily() {
        // commit() writes synchronously, so layout 1 is stored before the host builds its
        // keyboard.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("layout", 1).commit();
        KeyboardHost k = new KeyboardHost();
        String letters = labels(shown(k)).toLowerCase();
        // This layout family is driven by -6002 and -2830 rather than the default family's codes;
        // the letter labels must match in lower case after the round trip.
        k.key(-6002);
        assertTrue(labels(shown(k)).startsWith("1234567890"));
        k.key(-2830);
        assertEquals(letters, labels(shown(k)).toLowerCase());
    }

    @Test
    public void threeKeyFamilyGivesGeorgianAndGermanTheirOwnLetters() {
        String[] starts = {"ქწე", "qwertzuiopü"};
        // Each language number picks its expected start by lang - 13, so 13 checks the first
        // string and 14 the second; capsEnable off lets the labels be compared without lowering
        // their case.
        for (int lang = 13; lang <= 14; lang++) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("layout", 1)
                    .putInt("CurrLang", lang).putBoolean("capsEnable", false).commit();
            assertTrue(labels(shown(new KeyboardHost())).startsWith(starts[lang - 13]));
        }
    }

    /** Russian picked in the keyboard's language list, with auto-capitalisation on or off. */
    private static KeyboardHost russian(boolean autoCaps) {
        // Entries are stored as a name, a dot and a list index; the second entry is the one
        // clicked in the keyboard's list below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("capsEnable", autoCaps)
                .putString("SelectedLanguages", "[\"English.0\",\"Russian.31\"]").commit();
        KeyboardHost k = new KeyboardHost();
        k.ime.inputView.findViewById(R.id.btn_language).performClick();
        ListView list = k.ime.inputView.findViewById(R.id.keyboardlang);
        // The row view is built straight from the adapter at position 1, the second selected
        // language, and its langselected view is clicked.
        list.getAdapter().getView(1, null, list).findViewById(R.id.langselected).performClick();
        // Runs pending work before the current language and the shown keys are checked.
        KeyboardHost.idle();
        assertEquals(31, Utils.CurrentLang);
        assertTrue(labels(shown(k)).toLowerCase().startsWith("йцукен"));
        return k;
    }

    @Test
    public void languageSwitchedInTheKeyboardTypesItsLetters() {
        KeyboardHost k = russian(true);
        // With auto-capitalisation on, the first letter in the empty field is upper-cased.
        k.type("й");
        assertEquals("Й", k.field.getText().toString());
    }

    @Test
    public void languageSwitchedWithAutoCapitalisationOffTypesItsLetters() {
        KeyboardHost k = russian(false);
        k.type("й");
        assertEquals("й", k.field.getText().toString());
    }

    @Test
    public void layoutFamilySwitched() {
        // Layout index 1 must set Utils.flg_lang_change to 1 and store 1 under "layout".
        KeyboardHost k = pickLayout(1);
        assertEquals(1, Utils.flg_lang_change);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("layout", 0));
        assertTrue(labels(shown(k)).toLowerCase().startsWith("qwe"));
    }

    @Test
    public void layoutPickedWithAutoCapitalisationOffTypesLowerCase() {
        // With auto-capitalisation off, layout index 2 must type a plain lower-case q.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("capsEnable", false).commit();
        KeyboardHost k = pickLayout(2);
        assertTrue(labels(shown(k)).startsWith("qwe"));
        k.type("q");
        assertEquals("q", k.field.getText().toString());
    }

    /** Opens the keyboard menu's layout grid and picks the layout at index. */
    private static KeyboardHost pickLayout(int index) {
        KeyboardHost k = new KeyboardHost();
        k.ime.inputView.findViewById(R.id.btnTheme).performClick();
        k.ime.optionMenus.findViewById(R.id.btnLayout).performClick();
        // The grid is found by position, as the first child of optionMenus' first child, so a
        // change to that menu's view tree breaks this lookup.
        android.widget.GridView layouts = (android.widget.GridView) ((android.view.ViewGroup) k.ime.optionMenus.getChildAt(0)).getChildAt(0);
        // Five layouts are offered, so index must be in the range 0 to 4.
        assertEquals(5, layouts.getAdapter().getCount());
        layouts.getAdapter().getView(index, null, layouts).findViewById(R.id.btnItemForCustomGrid).performClick();
        return k;
    }

    @Test
    public void heightFromSettingsIsApplied() {
        // 777 is the stored height; the shown Keyboard must report exactly that height.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("keyboardHeight", 777).commit();
        KeyboardHost k = new KeyboardHost();
        assertEquals(777, shown(k).getHeight());
    }

    @Test
    public void hardwareKeysReachTheField() {
        KeyboardHost k = new KeyboardHost();
        // A hardware key event sent to onKeyDown must be committed to the field as its lower-case
        // letter.
        k.ime.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals("a", k.field.getText().toString());
    }
}
