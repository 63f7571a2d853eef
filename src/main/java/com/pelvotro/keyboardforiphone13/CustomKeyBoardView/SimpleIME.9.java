package com.pelvotro.keyboardforiphone13.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.YAdapter.EmojiAdapter;
import com.pelvotro.keyboardforiphone13.YAdapter.TemplateAdapter;
import com.pelvotro.keyboardforiphone13.common.AccelerometerListener;
import com.pelvotro.keyboardforiphone13.common.AccelerometerManager;
import com.pelvotro.keyboardforiphone13.common.Utils;
import com.pelvotro.keyboardforiphone13.common.VibratorCompatWrapper;
import com.pelvotro.keyboardforiphone13.keyboardUI.SearchActivity;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * An input method that also receives speech results, shake events and spell-check callbacks. The
 * static fields are shared with adapters and other screens.
 */
@SuppressLint({ "NewApi", "WrongConstant" })
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, AccelerometerListener, SpellCheckerSession.SpellCheckerSessionListener {

    public static FrameLayout flTemplate;
    public static boolean isTempleteVisible;
    public static InputMethodService ims;
    public static MyKeyboardView keyboardView;
    public static boolean tempPreviceDontShow = true;
    public static boolean templateAdded = false;
    public static String templateString = "";
    public EmojiAdapter adapter = null;
    public RelativeLayout contentLayout;
    public LinearLayout headertext;
    public LinearLayout hindLayout;
    public View inputView;
    public LinearLayout keyboardly;
    public ListView lvTemplate;

    public RelativeLayout mainMenu;

    public MyKeyBoard keyboard;
    public long mMetaState;
    public RelativeLayout optionMenus;
    public ProgressBar progressBar;
    public ToggleButton toggleButton;
    public TemplateAdapter templateAdapter;
    public TextView returnedText;
    public RelativeLayout templateLayout;
    public ArrayList<ImageButton> btnArray = new ArrayList<>();
    public GridView emojigrid = null;

    private StringBuilder mComposing = new StringBuilder();
    private long mKeypressVibrationDuration = -1L;
    public boolean isPopup;
    public boolean isTemplateOpen;

    private int[] resid4 = {R.drawable.emoji_presedtheme4, R.drawable.flower_presed4, R.drawable.bell_presed4, R.drawable.car_presed4, R.drawable.sign_presed4};
    private int[] selector4 = {R.drawable.emoji_unpresedtheme4, R.drawable.flower_unpresed4, R.drawable.bell_unpresed4, R.drawable.car_unpresed4, R.drawable.sign_unpresed4};
    public String shakeWord = "";
    public boolean shakeventflg = false;
    public boolean tmpShowSuggestion = true;
    public String word = "";
    public boolean wordscomesfromdelete = false;
    private boolean caps = false;
    private VibratorCompatWrapper mVibrator;

    // Back is only offered to the keyboard view on its first press, not on auto-repeat. Enter
    // returns false so the editor receives it. Delete is taken over only while composing text
    // exists.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != 4) {
            if (keyCode != 66) {
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    // Alt+Space clears the Alt state first, so that the seven letter key events
                    // that follow are not sent as Alt combinations.
                    if (keyCode == KeyEvent.KEYCODE_SPACE && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                        InputConnection ic = getCurrentInputConnection();
                        if (ic != null) {
                            ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                            keyDownUp(KeyEvent.KEYCODE_A);
                            keyDownUp(KeyEvent.KEYCODE_N);
                            keyDownUp(KeyEvent.KEYCODE_D);
                            keyDownUp(KeyEvent.KEYCODE_R);
                            keyDownUp(KeyEvent.KEYCODE_O);
                            keyDownUp(KeyEvent.KEYCODE_I);
                            keyDownUp(KeyEvent.KEYCODE_D);
                            return true;
                        }
                    }
                    if (tmpShowSuggestion && translateKeyDown(keyCode, event)) {
                        return true;
                    }
                } else if (mComposing.length() > 0) {
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
            } else {
                return false;
            }
        } else if (event.getRepeatCount() == 0 && keyboardView != null && keyboardView.handleBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (SearchActivity.SearchAct != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // The search screen gets back only on the release of the back key, and only while
                // Utils.isSearchOpen is set.
                if (event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0) {
                    if (event.getAction() == KeyEvent.ACTION_UP && Utils.isSearchOpen) {
                        SearchActivity.SearchAct.onBackPressed();
                    }
                }
            }
        }
        // Any key release stops shake detection, and it restarts only on the next
        // onStartInputView. Clearing shakeWord also turns the next onShake into a no-op.
        if (AccelerometerManager.INSTANCE.isListening()) {
            AccelerometerManager.stopListening();
        }
        shakeWord = "";
        if (tmpShowSuggestion) {
            mMetaState = MetaKeyKeyListener.handleKeyUp(mMetaState, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onPress(int primaryCode) {
        if (Utils.isSoundOn) {
            playKeyClick(primaryCode);
        }
        if (Utils.isVibrateOn) {
            vibrate();
        }
    }

    public void onReadyForSpeech(Bundle params) {
    }

    public void onRelease(int primaryCode) {

        // The 22 ms delay runs the dismissal after the release has been drawn, on the thread's
        // looper. It relies on the static keyboardView still being set.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                keyboardView.dismissPreviewPopUp();
                keyboardView.invalidate();
            }
        }, 22);
    }

    public void onResults(Bundle results) {
        // Commits only the top recognition result, or an empty string if there is none. A cursor
        // position of 1 places the cursor after the committed text.
        Iterator it = results.getStringArrayList("results_recognition").iterator();
        String win = it.hasNext() ? (String) it.next() : "";
        returnedText.setText("Tap Mic & Speak");
        toggleButton.setBackgroundResource(R.drawable.speakpressxml);
        getCurrentInputConnection().commitText(win, 1);
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // The fractional part is dropped, so 7.8 dB shows as 7.
        progressBar.setProgress((int) rmsdB);
    }

    @Override
    public void onShake(float force) {
        if (!shakeWord.equals("")) {
            try {
                String abc;
                String finalabc;

                // Rebuilds the whole field on a shake. It deletes as many characters before the
                // cursor as the field holds, so it assumes the cursor is at the end. The
                // replacement keeps everything up to the last space before the cursor and appends
                // shakeWord, e.g. "hello wrld" with shakeWord "world" gives "hello world". If
                // wordscomesfromdelete is set, the field becomes shakeWord alone. Any exception,
                // including a null extracted text, is printed and leaves shakeWord and the flags
                // as they were.
                CharSequence text = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                if (text.toString().contains(" ")) {
                    CharSequence textbeforecursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                    getCurrentInputConnection().deleteSurroundingText(text.toString().length(), 0);

                    if (wordscomesfromdelete) {
                        abc = shakeWord;
                    } else if (textbeforecursor.toString().contains(" ")) {
                        abc = textbeforecursor.toString().substring(0, textbeforecursor.toString().lastIndexOf(" ")) + " " + shakeWord;
                    } else {
                        abc = shakeWord;
                    }
                    finalabc = abc;
                    getCurrentInputConnection().commitText(finalabc, 0);
                    wordscomesfromdelete = false;
                    shakeWord = "";
                    shakeventflg = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("NewApi")
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        // Meta state survives a restart of the same editor and is reset only on a fresh start.
        if (!restarting) {
            mMetaState = 0;
        }

        try {
            if (AccelerometerManager.isSupported(this)) {
                AccelerometerManager.startListening(this);
            }
        } catch (Exception e) {
            Log.e("TAGerror", "onStartInputView: " + e);
        }
        Log.d("main", "start inpitview");
        // The input view is rebuilt on every start unless a popup is showing, so view fields are
        // replaced each time.
        if (!isPopup) {
            Log.d("tag2", "PopupView");
            setInputView(onCreateInputView());
            isPopup = false;
        }
    }

    public void onTemplateItemClick(String TemplateItem) {
        tempPreviceDontShow = true;
        // Removes the partly typed template query before the cursor, whose length comes from
        // Utils.tempTemplateItem, before inserting the chosen item with a trailing space.
        ims.getCurrentInputConnection().deleteSurroundingText(Utils.tempTemplateItem.length(), 0);
        ims.getCurrentInputConnection().commitText(TemplateItem + " ", 0);
        Utils.tempTemplateItem = "";
        templateString = "";
        flTemplate.setVisibility(View.GONE);
        isTempleteVisible = false;
        templateAdded = false;

    }

    public void onText(CharSequence text) {
    }

    public void search_templates() {
        // Toggles the template panel. Opening hides both the keyboard and the layout panel and
        // builds a new adapter from Utils.TemplatsArray each time.
        if (flTemplate.getVisibility() == View.GONE) {
            flTemplate.setVisibility(View.VISIBLE);
            isTempleteVisible = true;
            isTemplateOpen = true;
            keyboardView.setVisibility(View.GONE);
            keyboardly.setVisibility(View.GONE);
            lvTemplate = (ListView) inputView.findViewById(R.id.list_view);
            templateAdapter = new TemplateAdapter(getApplicationContext(), Utils.TemplatsArray);
            lvTemplate.setAdapter(templateAdapter);
            lvTemplate.setTextFilterEnabled(true);
            return;
        }
        flTemplate.setVisibility(View.GONE);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void setButtonVisibity() {
        // For the listed language indexes the second layout button is hidden. For every other
        // language its visibility is left unchanged.
        switch (Utils.CurrentLang) {
            case 3:
            case 13:
            case 17:
            case 21:
            case 22:
            case 23:
            case 27:
            case 32:
            case 37:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
                break;
            default:
                if (inputView.findViewById(R.id.setKeyboardLay2Btn).getVisibility() == View.GONE) {
                    inputView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
                    return;
                }
                return;
        }
        inputView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
    }

    // Each button's tag must be a decimal string in 0..4, indexing the parallel arrays resid4 and
    // selector4, and currentPressed must also be in 0..4. For currentPressed 2, the button tagged
    // "2" gets resid4[2] and the others get selector4 at their own index. Every id from 0 to 8
    // does the same thing, and any other id changes nothing. A non-numeric tag stops the loop, so
    // the remaining buttons keep their old background.
    public void setTabBg(int currentPressed, int id) {

        try {
            if (id == 0) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (id == 1) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (id == 2) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (id == 3) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (id == 4) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (id == 5) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (id == 6) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (id == 7) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (id == 8) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setkeyboardLayoutData() {
        setButtonVisibity();
        langlist(inputView);
        if (optionMenus.getVisibility() == View.VISIBLE) {
            optionMenus.setVisibility(View.GONE);
        }
        // Toggles the language layout panel. It opens only when Utils.tmp_flg is 0.
        if (keyboardly.getVisibility() != View.GONE) {
            keyboardly.setVisibility(View.GONE);
            keyboardView.setVisibility(View.VISIBLE);
        } else if (Utils.tmp_flg == 0) {
            try {
                keyboardly.setVisibility(View.VISIBLE);
                flTemplate.setVisibility(View.GONE);
                keyboardly.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                keyboardView.setVisibility(View.GONE);
                contentLayout.removeView(emojigrid);
                headertext.setVisibility(8);
                caps = false;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    // Extracts the last space-separated word before the cursor into word. For "good mor", word
    // becomes "mor". Text that cannot be read leaves word empty.
    @SuppressLint("WrongConstant")
    public void showhintnewkeyboard(int keyCode, InputConnection inputConnection) {
        word = "";
        CharSequence text2 = inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0);
        if (text2 != null) {
            String beforeWord = text2.toString();

                // keyCode holds a character code here: newline, '.', ',' and space
                if (!(keyCode == 10 || keyCode == 46 || keyCode == 44)) {
                    // On space the word is computed but no lookup runs. For English the word is
                    // reset to blank and trimmed to empty.
                    if (keyCode == 32) {
                        if (Utils.SuggestionView) {
                            String TrimString = beforeWord.trim().toLowerCase();
                            word = TrimString.contains(" ") ? TrimString.substring(TrimString.lastIndexOf(" ") + 1, TrimString.length()) : TrimString;
                            if (Utils.isEnglish()) {
                                word.toCharArray();

                                word = " ";
                            }

                            word = word.trim();
                            return;
                        }
                        return;
                    }
                    Utils.wordExist = true;
                    String checkword = "";
                    if (beforeWord.contains(" ")) {
                        checkword = beforeWord.substring(beforeWord.lastIndexOf(" ") + 1, beforeWord.length());
                    } else {
                        checkword = beforeWord;
                    }
                    word = checkword.trim();
                    if (Utils.SuggestionView) {
                        hindLayout.setVisibility(View.VISIBLE);
                        mainMenu.setVisibility(View.GONE);

                    }
                    // An empty word returns without a lookup. Words over 20 characters hide the
                    // hint strip instead of running a lookup.
                    if (word.length() < 1) {

                        return;
                    } else if (word.length() > 20) {
                        hindLayout.setVisibility(View.GONE);
                        mainMenu.setVisibility(View.VISIBLE);
                    } else {
                        AsyncTask execute = new myAsyncTask();
                        if (Utils.isUpHoneycomb) {
                            execute.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                            return;
                        } else {
                            execute.execute(new Void[0]);
                            return;
                        }
                    }

                } else {
                    Utils.wordExist = true;
                    if (Utils.SuggestionView) {
                        hindLayout.setVisibility(View.GONE);
                        mainMenu.setVisibility(View.VISIBLE);
                    }
                }
                    return;

        }
    }


    public void swipeDown() {
    }

    public void swipeLeft() {
    }

    public void swipeRight() {
    }

    public void swipeUp() {
    }

    public void templateAddFunction() {
        // Shows the add-template form only when the template panel is open and the form is hidden.
        if (templateAdapter != null && flTemplate.getVisibility() == View.VISIBLE && templateLayout.getVisibility() == View.GONE) {
            templateLayout.setVisibility(View.VISIBLE);
            lvTemplate.setVisibility(View.GONE);

        }
    }


    public String templateFiltersData() {
        String tempStr = templateString.trim();
        if (templateString.contains(".") || templateString.contains("?")) {
            tempStr = templateString.lastIndexOf(".", templateString.length() - 1) > templateString.lastIndexOf("?", templateString.length() - 1) ? templateString.substring(templateString.lastIndexOf(".", templateString.length() - 1) + 1, templateString.length()).trim() : templateString.substring(templateString.lastIndexOf("?", templateString.length() - 1) + 1, templateString.length()).trim();
        }
        return tempStr.trim();
    }

    // A negative duration, the initial -1, selects view haptic feedback instead of the vibrator.
    // Feedback 3 is a keyboard tap, and flag 2 ignores the global haptic setting.
    public void vibrate() {
        if (mKeypressVibrationDuration >= 0) {
            if (mVibrator != null) {
                mVibrator.vibrate(mKeypressVibrationDuration);
            }
        } else if (keyboardView != null) {
            keyboardView.performHapticFeedback(3, 2);
        }
    }
}
