/*
 * Tests SimpleIME's text features through a KeyboardHost bound to the search field: the emoji
 * panel, dictionary suggestions, spell-checker candidates and adding an unknown word. Each test
 * types through the host, lets the main looper and any background lookups settle, then reads
 * either the field's text or the suggestion strip from the service's horizontal list adapter. The
 * dictionary, its loaded flag and the auto-spell switch are statics in Utils, so tests clear or
 * set them before building a host. The spell-checker session is a Mockito mock, and one test stubs
 * it to answer with fixed candidates.
 */
package com.pelvotro.keyboardforiphone13;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.SimpleIME;
import com.pelvotro.keyboardforiphone13.common.HorizontalListView;
import com.pelvotro.keyboardforiphone13.common.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KeyboardFeaturesTest {
    /** Each key's lookup finishes before the next key, as on a device that keeps up with typing. */
    @Before
    public void lookupsInOrder() {
        // Runs AsyncTask work inline on the calling thread, so a lookup started by one key
        // finishes, and posts its results, before the next key is sent.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, with the same down and event time. The assertions after each
        // tap show the cell commits on this alone.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static List<String> strip(SimpleIME ime) {
        List<String> words = new ArrayList<>();
        ListAdapter adapter = ime.hlist.getAdapter();
        // A null adapter gives an empty list. Items are cast to String, so this relies on the
        // strip holding strings.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) words.add((String) adapter.getItem(i));
        return words;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times, each round 30 ms of real sleep plus 900 ms of looper time. It
        // returns quietly if the condition never holds, leaving the caller's assertion to report
        // the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            KeyboardHost.idle();
        }
    }

    private static void settle() throws InterruptedException {
        // Ten rounds of real sleep and looper idling give work on other threads time to post its
        // results back to the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            KeyboardHost.idle();
        }
    }

    @Test
    public void emojiPanelTabsCommitAndDelete() {
        KeyboardHost k = new KeyboardHost();
        k.type("12");
        // Opens the emoji panel; idling lets its grid get its adapter before the first cell is
        // used.
        k.ime.inputView.findViewById(R.id.btn_emoji).performClick();
        KeyboardHost.idle();
        GridView grid = k.ime.emojigrid;
        // getView builds a fresh cell for position 0 that isn't attached to the grid; tapping it
        // commits the first emoji of the current tab.
        tap(grid.getAdapter().getView(0, null, grid));
        k.ime.inputView.findViewById(R.id.emojis_tab_1_car).performClick();
        // The grid is read again after the tab switch, so the cell comes from the car tab's
        // adapter.
        grid = k.ime.emojigrid;
        tap(grid.getAdapter().getView(0, null, grid));
        // Expected: the typed digits, then the first emoji of the default tab, then the first of
        // the car tab, each two UTF-16 chars.
        assertEquals("12\uD83D\uDE00\uD83D\uDE80", k.field.getText().toString());
        View delete = k.ime.inputView.findViewById(R.id.emojis_tab_1_delete);
        delete.performClick();
        // One delete removes a whole surrogate pair, not half of it.
        assertEquals("12\uD83D\uDE00", k.field.getText().toString());
        delete.performClick();
        delete.performClick();
        // Three deletes remove the second emoji, the first emoji, then the digit 2, leaving 1.
        assertEquals("1", k.field.getText().toString());
    }

    /** The system spell checker's session, as Android hands it to the service. */
    private static SpellCheckerSession spellChecker(KeyboardHost k) {
        // Puts a mock in place of the service's session and turns auto-spell on, so the lookup
        // path runs; calls the test doesn't stub do nothing.
        k.ime.mScs = Mockito.mock(SpellCheckerSession.class);
        Utils.isAutoSpellEnable = true;
        return k.ime.mScs;
    }

    @Test
    public void dictionaryLoadedSuggestsThePrefixAndAPickReplacesTheWord() throws Exception {
        // The file is written before the host exists, because building the host is when Utils
        // loads the dictionary, as the next assertion checks.
        File dictionary = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dictionaries/English.txt");
        dictionary.getParentFile().mkdirs();
        Files.write(dictionary.toPath(), "hello\nhelp\nsmile\n".getBytes());
        // Clears the static word list, so words from an earlier test don't mix with this file's
        // three.
        Utils.SuggestionWords.clear();
        KeyboardHost k = new KeyboardHost();
        assertTrue(Utils.dictionaryisLoad && Utils.SuggestionWords.contains("smile"));
        spellChecker(k);
        k.type("hel");
        settle();
        // The prefix hel offers both dictionary words that start with it. The message prints the
        // strip if this fails.
        assertTrue(strip(k.ime).toString(), strip(k.ime).contains("hello") && strip(k.ime).contains("help"));
        HorizontalListView hlist = k.ime.hlist;
        int at = strip(k.ime).indexOf("hello");
        // Picking hello replaces the typed prefix with the word, capitalised as the assertion
        // expects, and adds a space after it.
        hlist.performItemClick(null, at, at);
        assertEquals("Hello ", k.field.getText().toString());
        k.type("smile");
        settle();
        // Completing smile brings the emoji for that word into the strip.
        assertTrue(strip(k.ime).toString(), strip(k.ime).contains("\uD83D\uDE04"));
        k.type(" a");
        settle();
        // After a space and a new word, that emoji is gone, so it is offered only for the word
        // just typed.
        assertFalse(strip(k.ime).toString(), strip(k.ime).contains("\uD83D\uDE04"));
    }

    @Test
    public void spellCheckerCandidatesForAMisspelling() throws Exception {
        Utils.SuggestionWords.clear();
        KeyboardHost k = new KeyboardHost();
        // The stub feeds its candidates straight back through onGetSuggestions from inside
        // getSuggestions, on the same thread.
        Mockito.doAnswer(call -> {
            k.ime.onGetSuggestions(new SuggestionsInfo[]{new SuggestionsInfo(0, new String[]{"Hello", "Help"})});
            return null;
        }).when(spellChecker(k)).getSuggestions(Mockito.any(TextInfo.class), Mockito.anyInt());
        k.type("helo");
        settle();
        // The strip shows the typed word in quotes first, then the checker's candidates, which
        // arrive as Hello and Help and are shown in lower case.
        assertEquals(Arrays.asList("\"helo\"", "hello", "help"), strip(k.ime));
    }

    @Test
    public void withoutASpellCheckerAutoSpellIsTurnedOff() {
        // No mock session is installed here, so the host starts the service without a spell
        // checker.
        Utils.isAutoSpellEnable = true;
        new KeyboardHost();
        assertFalse(Utils.isAutoSpellEnable);
        // The getBoolean default is true, so reading false proves that false was actually stored
        // in the default preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("isAutoSpellEnable", true));
        assertEquals("Please! Enable Android Spell Checker From Android Setting", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyDictionaryOffersTouchToAddWhichAddsTheWord() throws Exception {
        Utils.SuggestionWords.clear();
        KeyboardHost k = new KeyboardHost();
        assertTrue(Utils.SuggestionWords.isEmpty());
        spellChecker(k);
        k.type("hi");
        settle();
        // The add option can show up after the strip itself, so this waits for it before the exact
        // check.
        waitFor(() -> strip(k.ime).contains("Touch to add"));
        assertEquals(Arrays.asList("hi", "Touch to add"), strip(k.ime));
        // Position 1 is Touch to add; clicking it puts the typed word into the shared word list.
        k.ime.hlist.performItemClick(null, 1, 1);
        assertEquals(Collections.singletonList("hi"), Utils.SuggestionWords);
    }
}
