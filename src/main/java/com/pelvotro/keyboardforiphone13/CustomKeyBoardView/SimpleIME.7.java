package com.pelvotro.keyboardforiphone13.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.view.View;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.common.AccelerometerListener;
import com.pelvotro.keyboardforiphone13.common.AccelerometerManager;
import com.pelvotro.keyboardforiphone13.common.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Input method service for the keyboard. It also receives key actions from the keyboard view,
 * speech recognition, accelerometer and spell-checker callbacks, so all of them run against this
 * one instance.
 */
@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, AccelerometerListener, SpellCheckerSession.SpellCheckerSessionListener {

    public SharedPreferences prefs;
    public MyKeyBoard keyboard;
    private boolean caps = false;

    public Drawable shiftOffDrawable;
    public Drawable shiftOnDrawable;
    public Drawable deleteDrawable;
    public Drawable spaceDrawable;
    public Drawable enterDrawable;
    public View inputView;
    public SpellCheckerSession mScs;
    // Static, so it is shared by every instance of the service. onCreateInputView replaces it with
    // a new empty list each time the view is built.
    public static ArrayList<String> tempTemplateList;
    public boolean checkflg = false;
    // Replaced with an empty map on every onCreateInputView, so no entry outlives the view it was
    // built for.
    private Map<Keyboard.Key, View> mMiniKeyboardCache;
    public SharedPreferences.Editor edit;

    public boolean Toggle_selection = false;

    public ArrayList<String> autospelllist = new ArrayList<>();
    public RelativeLayout contentLayout;
    public LinearLayout headertext, keyboardly;
    private RelativeLayout contentsLayout;

    public boolean isPopupOpen;

    // Static flags that onCreateInputView resets to true and false each time the view is built.
    public static boolean tempPreviceDontShow = true, templateAdded;
    public boolean editorisOpen = false, emojiclick = false, setClick = false, shakeventflg = false, itemClickPredict = false;
    public static String templateString = "";
    public String shakeWord = "";
    public boolean wordscomesfromdelete = false;

    public int selectedTheme = 0;
    public ProgressBar progressBar;
    public TextView returnedText;
    public ToggleButton toggleButton;
    // Static, so it always refers to the view from the most recent onCreateInputView.
    public static MyKeyboardView keyboardView;

    @Override
    public View onCreateInputView() {

        // Builds the whole keyboard view and resets the per-view state, because the system may
        // call this more than once in the service's lifetime.
        tempTemplateList = null;
        tempTemplateList = new ArrayList<>();

        tempPreviceDontShow = true;
        templateAdded = false;

        initilizeHeight();
        editorisOpen = false;
        itemClickPredict = false;

        isPopupOpen = false;
        emojiclick = false;
        wordscomesfromdelete = false;
        shakeventflg = false;
        shakeWord = "";
        Utils.wordExist = true;
        setClick = false;
        templateString = "";

        // Preferences are fetched once and reused when the view is rebuilt.
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }
        SelectQuery();
        // The theme number picks the layout below and indexes the icon arrays. A missing
        // "theme_no" gives 0, the default layout.
        final int i = prefs.getInt("theme_no", 0);
        Utils.setStaticVariables(getApplicationContext());
        selectedTheme = i;
        Utils.selectedThemeNo = i;
        // The dictionary is reloaded only when the shared suggestion list is empty.
        if (Utils.SuggestionWords.size() < 1) {
            loadDictrionaryAgain();
        }
        // If creating the session throws, the error is only logged. newSpellCheckerSession may
        // also return null when no spell checker is available.
        if (Utils.isAutoSpellEnable) {
            try {
                final TextServicesManager textServicesManager = (TextServicesManager) getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE);
                mScs = textServicesManager.newSpellCheckerSession(null, Locale.ENGLISH, this, true);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        // A test request; if it fails, the system spell checker is unavailable and auto-spell is turned off
        try {
            // Only languages 0, 1 and 2 are probed. A null mScs throws here too and ends up in the
            // catch, which turns auto-spell off.
            if (Utils.isAutoSpellEnable && (Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2)) {
                mScs.getSuggestions(new TextInfo("hellp"), 5);
                // The reply arrives later through onGetSuggestions, which clears the list itself.
                // So the probe word's suggestions can still end up in autospelllist after this
                // clear.
                autospelllist.clear();
            }
        } catch (Exception e) {
             // The off state is saved so the next view creation skips the session and the probe.
             Utils.isAutoSpellEnable = false;
             edit = prefs.edit();
             edit.putBoolean("isAutoSpellEnable", Utils.isAutoSpellEnable);
                // apply writes in the background without blocking. commit writes synchronously.
                if (Utils.isUpHoneycomb)
                    edit.apply();
                else
                    edit.commit();
                Toast.makeText(getApplicationContext(), "Please! Enable Android Spell Checker From Android Setting", Toast.LENGTH_LONG).show();
            }


        // Every icon array needs an entry at index i for each theme number stored under
        // "theme_no". A negative or too large value throws here, before any layout is inflated.
        shiftOffDrawable = getResources().getDrawable(shiftOffKeys[i]);
        shiftOnDrawable = getResources().getDrawable(shiftOnKeys[i]);
        spaceDrawable = getResources().getDrawable(spaceKeys[i]);
        enterDrawable = getResources().getDrawable(enterKeys[i]);
        deleteDrawable = getResources().getDrawable(deleteKeys[i]);
        mMiniKeyboardCache = new HashMap<>();
        Toggle_selection = false;
        Utils.setLangAdapter(this);

        checkflg = false;

        // Themes 1 to 20 each inflate their own mykeyboardN layout. Every other value, including
        // 0, falls through to mykeyboard0. Each layout must contain rl_headertext, contents,
        // contents1, keyboardly and keyboard with the view types cast here. A missing id leaves
        // the field null.
        switch (i) {
            case 1:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                initArrayList(inputView);
                allkeyboardclickEvent(1);
                break;
            case 2:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard2,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                initArrayList(inputView);
                allkeyboardclickEvent(2);
                break;
            case 3:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard3,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(3);
                break;
            case 4:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard4,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(4);
                break;
            case 5:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard5,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(5);
                break;
            case 6:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard6,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(6);
                break;
            case 7:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard7,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(7);
                break;
            case 8:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard8,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(8);
                break;
            case 9:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard9,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(9);
                break;
            case 10:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard10,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(10);
                break;
            case 11:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard11,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(11);
                break;
            case 12:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard12,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(12);
                break;
            case 13:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard13,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(13);
                break;
            case 14:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard14,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(14);
                break;
            case 15:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard15,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(15);
                break;
            case 16:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard16,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(16);
                break;
            case 17:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard17,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(17);
                break;
            case 18:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard18,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(18);
                break;
            case 19:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard19,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(19);
                break;
            case 20:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard20,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                initArrayList(inputView);
                allkeyboardclickEvent(20);
                break;
            default:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard0,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                initArrayList(inputView);
                allkeyboardclickEvent(0);
                break;
        }

        // A user image saved in the app's files directory overrides the layout background.
        // Portrait and landscape use separate files. decodeFile returns null when a file is
        // missing or unreadable, and the layout's own background is then kept.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image.png");

            if (bitmap != null)
                contentsLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));

        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image_land.png");

            if (bitmap != null)
                contentsLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }

        // keyboard is dereferenced here, so it must be assigned before this point.
        for (Keyboard.Key key : keyboard.getKeys()) {
            try {
                Drawable tempDrawable = null;
                // Only the first code of each key decides its icon. Keys with any other code keep
                // the icon from the keyboard XML.
                switch (Integer.parseInt(String.valueOf(key.codes[0]))) {
                    // A custom code that gets the same icon as the standard shift key.
                    case -978903:
                        tempDrawable = shiftOffDrawable;
                        break;
                    // A custom code that gets the same icon as the standard delete key.
                    case -2264:
                        tempDrawable = deleteDrawable;
                        break;
                    // Keyboard.KEYCODE_SHIFT. The icon starts in the off state, matching caps =
                    // false above.
                    case -1:
                        tempDrawable = shiftOffDrawable;
                        break;
                    // The space character.
                    case 32:
                        tempDrawable = spaceDrawable;
                        break;
                    // Keyboard.KEYCODE_DELETE.
                    case -5:
                        tempDrawable = deleteDrawable;
                        break;
                    // Keyboard.KEYCODE_DONE, shown with the theme's enter icon.
                    case -4:
                        tempDrawable = enterDrawable;
                        break;
                }
                if (tempDrawable != null)
                    key.icon = tempDrawable;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // An empty BitmapDrawable draws nothing, so the view shows whatever lies behind it,
        // including the image set on contentsLayout.
        keyboardView.setBackgroundDrawable(new BitmapDrawable());
        // The icons are assigned before the keyboard is attached, so the first draw already uses
        // the theme icons.
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();
        // A global handle to the current view, replaced on each rebuild.
        Utils.commonView = inputView;
        return inputView;
    }

    @Override
    public void onDestroy() {
        // The listener is stopped only if it is running.
        super.onDestroy();
        if (AccelerometerManager.INSTANCE.isListening())
            AccelerometerManager.stopListening();
        shakeWord = "";
    }

    @Override
    public void onEndOfSpeech() {
        // progressBar and toggleButton must already be set when the recognizer calls back. Neither
        // this method nor onError checks them for null.
        progressBar.setIndeterminate(true);
        toggleButton.setChecked(false);
    }

    @Override
    public void onError(int errorCode) {
        String errorMessage = getErrorText(errorCode);
        // update UI with error messages
        returnedText.setText(errorMessage);
        // reset the speech toggle
        toggleButton.setChecked(false);
        // Puts the speech button back to its idle look after an error.
        toggleButton.setBackgroundResource(R.drawable.speakpressxml);

    }

    @Override
    public boolean onEvaluateInputViewShown() {
        // Runs each time the system decides whether to show the keyboard. Reloading here picks up
        // a newly saved image or a rotation without rebuilding the view, at the cost of decoding
        // the file on every call. This is skipped before the first onCreateInputView, while
        // contentsLayout is still unset.
        if (inputView != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image.png");

                if (bitmap != null)
                    contentsLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));

            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image_land.png");

                if (bitmap != null)
                    contentsLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
        return super.onEvaluateInputViewShown();
    }

    // Required by RecognitionListener. No recognizer events are handled.
    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
    }

    // Only word-level results are used. Sentence-level results are ignored.
    @Override
    public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {

    }

    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
        // Each callback replaces the previous list, so only the latest request's suggestions
        // remain.
        autospelllist.clear();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < results.length; ++i) {
            // Returned suggestions are contained in SuggestionsInfo
            final int len = results[i].getSuggestionsCount();
            for (int j = 0; j < len; ++j) {
                sb.append(results[i].getSuggestionAt(j) + ",");
                // Empty suggestions are skipped and the rest are stored in lower case. For
                // example, "Help", "" and "Hello" become ["help", "hello"].
                if (results[i].getSuggestionAt(j).length() > 0 && results[i].getSuggestionAt(j) != null) {
                    autospelllist.add(results[i].getSuggestionAt(j).toLowerCase());
                }
            }

        }

    }



}
