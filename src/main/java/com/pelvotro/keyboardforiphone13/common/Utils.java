/*
 * Keeps the keyboard app's state in public static fields shared by the keyboard, the adapters and
 * the screens, with no locking or copying. setStaticVariables reads the saved settings, chosen
 * languages, theme and templates from the default preferences, and CommanApplication calls it at
 * start-up. A later preference write changes nothing here until the next call. SuggestionWords is
 * filled from contacts and the user dictionary by getMobileData and searched by getSuggestion.
 * Other helpers convert units, seed templates and copy a theme picture into the files directory.
 */
package com.pelvotro.keyboardforiphone13.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.UserDictionary;
import android.util.TypedValue;
import android.view.View;

import com.pelvotro.keyboardforiphone13.YAdapter.KeypadAdapter;
import com.pelvotro.keyboardforiphone13.YAdapter.SuggestionHintAdapterGreen;

import org.json.JSONArray;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's shared state: the settings the screens write, loaded by setStaticVariables, and what
 * the keyboard, the adapters and the screens pass between them.
 */
public class Utils {
    public static final int NOTIFICATION_ID = 1;
    /**
     * Fixed once, at class load, from the running SDK level.
     */
    public static boolean isUpHoneycomb = Build.VERSION.SDK_INT >= 11;
    public static float mFxVolume = -1.0f;

    // settings (SettingFragment, KeyboardHeightActivity)
    public static boolean SuggestionView = true;
    public static boolean isSoundOn = true;
    public static boolean isVibrateOn = false;
    public static boolean isPreviewEnabled = true;
    public static boolean isCapsOn = true;
    public static boolean isAutoSpellEnable = true;
    /**
     * -1 means no height has been saved; it is also the default read back when the key is absent.
     */
    public static int DynamicKeyboardHeight = -1;
    public static int DynamicKeyboardHeightLandScape = -1;
    public static int progressDefault = 25;

    // languages and layouts (LanguageFragment, LangAdapter, the keyboard)
    public static ArrayList<String> langueges = new ArrayList<>();
    /**
     * An index into the language list, where 0 to 2 are the English layouts, as isEnglish assumes.
     */
    public static int CurrentLang = 0;
    public static int selectedLang = 0;
    public static String selectLangName = "English";
    public static int flg_lang_change = 0;
    public static int tmp_flg = 0;
    public static KeypadAdapter mainAdapter;

    // themes
    public static int selectedThemeNo = 0;
    public static boolean isPhotoSet = false;
    public static int CurrentFontStyle = 0;
    /** Letter colour of each of the 21 themes, as ThemeFragment's preview gives it. */
    public static String[] themeTextColor = {"#FFFFFF", "#424A53", "#000000", "#606C6F", "#FFFFFF", "#FFFFFF",
            "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FF6600", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#000000",
            "#FFC887", "#FFC887", "#000000", "#000000", "#000000", "#000000"};
    /**
     * Cloned so the working copies can change without touching themeTextColor or each other.
     */
    public static String[] tmpthemeTextColor = themeTextColor.clone();
    public static String[] previewTextColor = themeTextColor.clone();
    public static String[] tmppreviewTextColor = themeTextColor.clone();

    // dictionary, suggestions and templates
    public static ArrayList<String> SuggestionWords = new ArrayList<>();
    public static boolean dictionaryisLoad = false;
    public static boolean wordExist = false;
    public static boolean deleteFlg = false;
    public static ArrayList<String> TemplatsArray = new ArrayList<>();
    public static String tempTemplateItem = "";

    // screen and window
    public static String rootPath = "";
    public static View commonView;
    public static boolean isSearchOpen = false;
    public static int checkheight;
    public static int screenWidth;
    public static int f81h;
    public static int f82w;

    public static void setStaticVariables(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SuggestionView = prefs.getBoolean("suggestionEnable", true);
        isSoundOn = prefs.getBoolean("soundEnable", true);
        isVibrateOn = prefs.getBoolean("vibEnable", false);
        isPreviewEnabled = prefs.getBoolean("prevEnable", true);
        isCapsOn = prefs.getBoolean("capsEnable", true);
        isAutoSpellEnable = prefs.getBoolean("isAutoSpellEnable", true);
        DynamicKeyboardHeight = prefs.getInt("keyboardHeight", -1);
        progressDefault = prefs.getInt("progressDefault", 25);
        langueges = new ArrayList<>();
        try {
            // Languages are saved as a JSON array of strings. An unreadable value is logged and
            // leaves the list empty, which the default below then fills.
            JSONArray array = new JSONArray(prefs.getString("SelectedLanguages", "[]"));
            for (int i = 0; i < array.length(); i++) {
                langueges.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each entry has the form "name.index"; with nothing saved, the three English layouts are
        // used.
        if (langueges.isEmpty()) {
            langueges.addAll(Arrays.asList("English.0", "English(AZERTY).1", "English(QWERTZ).2"));
        }
        CurrentLang = prefs.getInt("CurrLang", 0);
        // Clamped so a saved index beyond a shortened list picks the last entry: SelectLang 5 with
        // three languages gives 2.
        selectedLang = Math.min(prefs.getInt("SelectLang", 0), langueges.size() - 1);
        flg_lang_change = prefs.getInt("layout", 0);
        selectedThemeNo = prefs.getInt("theme_no", 0);
        // A string set keeps no order, so templates come back in any order.
        TemplatsArray = new ArrayList<>(prefs.getStringSet("templates", new HashSet<String>()));
        String entry = langueges.get(selectedLang);
        // Drops everything from the last dot on: "English(AZERTY).1" gives "English(AZERTY)", and
        // an entry with no dot is kept whole.
        selectLangName = entry.substring(0, entry.lastIndexOf('.') < 0 ? entry.length() : entry.lastIndexOf('.'));
        rootPath = context.getFilesDir().getAbsolutePath();
    }

    public static void setLangAdapter(Context context) {
        mainAdapter = new KeypadAdapter(context, langueges);
    }

    public static SuggestionHintAdapterGreen setSuggestionAdapter(Context context, ArrayList<String> words, int theme, int width) {
        return new SuggestionHintAdapterGreen(context, words, theme, width);
    }

    /** Dictionary words that start with the typed word, in dictionary order. */
    public static ArrayList<String> getSuggestion(String word) {
        ArrayList<String> found = new ArrayList<>();
        String prefix = word.toLowerCase();
        // Loops over a copy, so words added to SuggestionWords during the loop do not disturb it.
        for (String candidate : new ArrayList<>(SuggestionWords)) {
            // Case is ignored for matching, but each result keeps its stored case: "he" finds
            // "Hello" and "help". An empty word matches every entry, and repeats are dropped.
            if (candidate.toLowerCase().startsWith(prefix) && !found.contains(candidate)) {
                found.add(candidate);
            }
        }
        return found;
    }

    /** The three English layouts come first in the language list. */
    public static boolean isEnglish() {
        return CurrentLang >= 0 && CurrentLang <= 2;
    }

    /** The current language types Latin letters, which the emoji names are written in. */
    public static boolean isEnglishCharacter() {
        return LATIN.contains(CurrentLang);
    }

    /**
     * CurrentLang values for which isEnglishCharacter returns true; the check is plain set
     * membership.
     */
    private static final Set<Integer> LATIN = new HashSet<>(Arrays.asList(0, 1, 2, 5, 6, 7, 8, 9, 10, 11, 12, 14,
            18, 19, 20, 24, 25, 26, 28, 29, 30, 33, 34, 35, 36, 38, 39, 42));

    /** Contact names and user-dictionary words join the suggestions, one word at a time. */
    public static void getMobileData(Context context) {
        addWords(context, ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts.DISPLAY_NAME);
        addWords(context, UserDictionary.Words.CONTENT_URI, UserDictionary.Words.WORD);
    }

    private static void addWords(Context context, android.net.Uri uri, String column) {
        // try-with-resources closes the cursor, and a null cursor ends the loop at once.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String text = cursor.getString(0);
                // Splits on single spaces, so "Mary Ann" adds "Mary" and "Ann"; the empty parts
                // left by double spaces are skipped.
                for (String part : text == null ? new String[0] : text.split(" ")) {
                    if (!part.isEmpty() && !SuggestionWords.contains(part)) {
                        SuggestionWords.add(part);
                    }
                }
            }
        } catch (Exception e) {
            // A failing query, such as one refused for a missing permission, is logged and adds
            // nothing.
            e.printStackTrace();
        }
    }

    public static int DpToPx(Context context, int dp) {
        // Rounds down: 10 dp at density 2.75 gives 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int pxFromDp(Context context, float dp) {
        // Gives the same result as DpToPx through the density factor, and also truncates.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /** The phrases the template list starts with. */
    public static void ADDTempWordAsType() {
        // Appends, so calling this twice lists each phrase twice.
        TemplatsArray.addAll(Arrays.asList("Hello", "How are you?", "I am busy right now.", "Call me later.",
                "On my way!", "Thank you", "Good morning", "Good night"));
    }

    /** Writes the theme's picture to files/keyboard_image.png, where the keyboard takes its background. */
    public static void setPhoto(Context context, int theme) throws Exception {
        String[] names = context.getAssets().list("themes");
        // Sorting means theme n always maps to the n-th asset name in alphabetical order; a theme
        // number past the end throws to the caller.
        Arrays.sort(names);
        try (InputStream in = context.getAssets().open("themes/" + names[theme]);
             FileOutputStream out = new FileOutputStream(context.getFilesDir().getAbsolutePath() + "/keyboard_image.png")) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
