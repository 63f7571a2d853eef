/*
 * Checks the keyboard XML layouts by loading each one through MyKeyBoard and looking at its keys.
 * codes gathers every code from every key of a layout, and letters lists label=code pairs for the
 * letter keys. One test finds SimpleIME's int[] fields that hold 46 XML ids each and checks every
 * layout in them. The others check key height for two language settings, the number, symbol and
 * editor pages, and the letters of a few languages.
 */
package com.pelvotro.keyboardforiphone13;

import android.content.Context;
import android.inputmethodservice.Keyboard;

import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.MyKeyBoard;
import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.SimpleIME;
import com.pelvotro.keyboardforiphone13.common.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KeyboardLayoutsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Set<Integer> codes(int xml) {
        Set<Integer> codes = new HashSet<>();
        // Every layout is built with the same width 600 and final argument 1, so only the XML
        // varies.
        for (Keyboard.Key key : new MyKeyBoard(context, xml, 600, 1).getKeys()) {
            for (int code : key.codes) codes.add(code);
        }
        return codes;
    }

    private String letters(int xml) {
        StringBuilder out = new StringBuilder();
        for (Keyboard.Key key : new MyKeyBoard(context, xml, 600, 1).getKeys()) {
            // Codes of 32 or below (space and the negative function keys) are skipped. The label
            // is paired with the first code read as a char, so a shifted Russian key reads Й=й.
            if (key.codes[0] > 32 && Character.isLetter(key.codes[0])) out.append(key.label).append('=').append((char) key.codes[0]).append(' ');
        }
        return out.toString();
    }

    @Test
    public void everyLetterLayoutLoadsWithTheKeysItsFamilyNeeds() throws Exception {
        SimpleIME ime = Robolectric.setupService(SimpleIME.class);
        int checked = 0;
        for (Field field : SimpleIME.class.getDeclaredFields()) {
            // Only int[] fields are considered. The ones holding layouts are told apart by having
            // 46 entries and an xml resource as the first entry.
            if (field.getType() != int[].class) continue;
            field.setAccessible(true);
            int[] ids = (int[]) field.get(ime);
            if (ids.length != 46 || !"xml".equals(context.getResources().getResourceTypeName(ids[0]))) continue;
            for (int i = 0; i < ids.length; i++) {
                String name = context.getResources().getResourceEntryName(ids[i]);
                Set<Integer> codes = codes(ids[i]);
                String family = name + " " + codes;
                // Every letter layout needs delete (-5), done (-4), space (32) and -5000.
                assertTrue(family, codes.contains(-5) && codes.contains(-4) && codes.contains(32) && codes.contains(-5000));
                // It needs either shift (-1) or -978903.
                assertTrue(family, codes.contains(-1) || codes.contains(-978903));
                // Layouts whose resource name contains 3key need -6002; all others need -6003.
                assertTrue(family, codes.contains(name.contains("3key") ? -6002 : -6003));
                // It needs at least seven letter codes above 32, so a layout made mostly of
                // symbols fails.
                assertTrue(family, codes.stream().filter(c -> c > 32 && Character.isLetter(c)).count() >= 7);
                checked++;
            }
        }
        // That is 15 arrays of 46 layouts each; adding or removing an array changes this count.
        assertEquals(15 * 46, checked);
    }

    @Test
    public void fullSetGivesFiveRowLanguagesAFifthOfTheHeightAndOthersAQuarter() {
        Utils.CurrentLang = 0;
        // CurrentLang is static and is read while MyKeyBoard builds its keys, so it is set before
        // each construction. The first key is 236 high for language 0 and 188 for 37, a ratio of
        // about 5/4, which is a quarter versus a fifth of the same total.
        assertEquals(236, new MyKeyBoard(context, R.xml.eng_default_querty0, 1000, 0).getKeys().get(0).height);
        Utils.CurrentLang = 37;
        assertEquals(188, new MyKeyBoard(context, R.xml.eng_default_querty0, 1000, 0).getKeys().get(0).height);
        // Puts language 0 back, because CurrentLang is shared with every other test in the JVM.
        Utils.CurrentLang = 0;
    }

    @Test
    public void everyNumberSymbolAndEditorPageLoads() {
        int[] pages = {R.xml.num_querty, R.xml.numeric_querty, R.xml.numeric_shift_querty, R.xml.layout3_numeric_querty,
                R.xml.layout3_numeric_shift_querty, R.xml.right_numeric_querty, R.xml.right_numeric_shift_querty,
                R.xml.left_numeric_querty, R.xml.left_numeric_shift_querty, R.xml.sym_querty, R.xml.sym_querty1,
                R.xml.sym_querty2, R.xml.sym_querty3};
        for (int page : pages) {
            Set<Integer> codes = codes(page);
            // Every number and symbol page needs delete and either -2830 or -2831.
            assertTrue(codes.toString(), codes.contains(-5) && (codes.contains(-2830) || codes.contains(-2831)));
        }
        Set<Integer> editor = codes(R.xml.editor);
        // The editor page must carry all fifteen codes from -2264 through -2250.
        for (int code = -2264; code <= -2250; code++) assertTrue(editor.contains(code));
    }

    @Test
    public void languagesGiveTheirLettersLowerShiftedAndLocked() {
        assertTrue(letters(R.xml.russian_default_querty5).startsWith("й=й ц=ц у=у"));
        // The shifted Russian page shows capitals, but its codes stay lower case; only the labels
        // change.
        assertTrue(letters(R.xml.caps_russian_default_querty5).startsWith("Й=й Ц=ц У=у"));
        // The caps-lock German page follows the same rule for umlauts.
        assertTrue(letters(R.xml.capson_german_default_querty14).contains("Ü=ü"));
        assertTrue(letters(R.xml.caps_eng_default_querty0).contains("B=b"));
        // This English variant starts its first row with a, z, e.
        assertTrue(letters(R.xml.eng_default_querty1).startsWith("a=a z=z e=e"));
        assertTrue(letters(R.xml.greek_default_querty3).contains("α=α"));
        // On a 3key layout one key carries several letters in its label and only the first of them
        // as its code.
        assertTrue(letters(R.xml.eng_default_querty3key0).startsWith("qwe=q"));
    }
}
