package com.pelvotro.keyboardforiphone13.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.YAdapter.TemplateAdapter;
import com.pelvotro.keyboardforiphone13.common.AccelerometerListener;
import com.pelvotro.keyboardforiphone13.common.Utils;
import com.pelvotro.keyboardforiphone13.keyboardUI.SearchActivity;
import java.util.Map;

/**
 * Input method service whose onKey handles both typed characters and negative control codes.
 * WrongConstant covers the raw Toast duration of 100 used below.
 */
@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, RecognitionListener, AccelerometerListener,
        SpellCheckerSession.SpellCheckerSessionListener {

    public int keybpardHeight = 0;
    public LinearLayout keyboardly;
    public GridView emojigrid = null;

    public LinearLayout hindLayout, headertext;

    public RelativeLayout optionMenus, Text_options_pad, mainMenu, contentLayout, templateLayout;

    // When true, the -2259 and -2257 keys extend the selection rather than move the cursor.
    public boolean Toggle_selection = false;

    private boolean caps = false;

    // False while shift is pending for one letter only; true when no automatic release is pending.
    public boolean capsonoffflg = false;

    // True while a numeric or symbol layout is showing.
    public boolean checkflg = false;

    public boolean editorisOpen = false;
    public boolean emojiclick = false;

    public boolean itemClickPredict = false;
    private Map<Keyboard.Key, View> mMiniKeyboardCache;

    public static MyKeyboardView keyboardView;
    public boolean setClick = false;

    public ListView lvTemplate;
    public TemplateAdapter templateAdapter;
    // Static filter query for the template list, built from chars typed while the panel is
    // visible.
    public static String templateString = "";
    public static FrameLayout flTemplate;
    public static boolean isTempleteVisible;
    public static boolean tempPreviceDontShow = true;
    public static boolean templateAdded;

    // True while caps lock is on; it blocks auto-capitalisation after full stops, new lines and
    // deletes.
    public boolean newcapital = false;

    public MyKeyBoard keyboard;

    public String shakeWord = "";
    // Cleared by every typed char, so a run of deletes takes only one shakeWord snapshot.
    public boolean shakeventflg = false;
    public boolean isPopupOpen;
    public boolean tmpShowSuggestion = true;

    public boolean wordscomesfromdelete = false;
    public String word = "";
    public boolean shiftonoffbtn = false;

    // Every key clears the click flags, removes the emoji grid and shows the key view before the
    // code is dispatched.
    @Override
    @SuppressLint({"NewApi", "ResourceType"})
    public void onKey(int primaryCode, int[] keyCodes) {
        new StringBuilder().append("N : ").append(primaryCode);
        InputConnection ic = getCurrentInputConnection();
        setClick = false;
        itemClickPredict = false;
        // Removing the grid on every key keeps the emoji key below legal. ViewGroup.addView throws
        // if the child still has a parent, and that key re-adds this same grid after this removal.
        contentLayout.removeView(emojigrid);
        keyboardView.setVisibility(View.VISIBLE);
        if (headertext.getVisibility() == View.VISIBLE)
            headertext.setVisibility(View.GONE);
        // A failed delete sets this flag. The next key press then only redraws the keys and clears
        // the flag, and its code is not handled.
        if (Utils.deleteFlg) {
            keyboardView.invalidateAllKeys();
            Utils.deleteFlg = false;
        } else {
            // The default label sits mid-switch, but Java still tries every case first, so only
            // codes with no case reach it. A new control code needs its own case or it will be
            // typed as a character.
            switch (primaryCode) {
                case -2830:
                case -2831:
                    Utils.wordExist = true;
                    checkflg = false;
                    // Utils.flg_lang_change picks one of five layout families, 0 to 4, and
                    // Utils.CurrentLang indexes the language within it. Any other value keeps the
                    // current keyboard object.
                    if (Utils.flg_lang_change == 0)
                        keyboard = new MyKeyBoard(this,
                                defaultquerty[Utils.CurrentLang],
                                keybpardHeight, 1);
                    if (Utils.flg_lang_change == 1)
                        keyboard = new MyKeyBoard(this,
                                default3keyquerty[Utils.CurrentLang],
                                keybpardHeight, 1);
                    if (Utils.flg_lang_change == 2)
                        keyboard = new MyKeyBoard(this,
                                layout3simple[Utils.CurrentLang],
                                keybpardHeight, 1);
                    if (Utils.flg_lang_change == 3)
                        keyboard = new MyKeyBoard(this,
                                layout4simple[Utils.CurrentLang],
                                keybpardHeight, 1);
                    if (Utils.flg_lang_change == 4)
                        keyboard = new MyKeyBoard(this,
                                layout5simple[Utils.CurrentLang],
                                keybpardHeight, 1);
                    // Only family 0 is shown and gets its caps state restored in this branch.
                    if (Utils.flg_lang_change == 0) {
                        keyboardView.setKeyboard(keyboard);
                        commonkeyTask();
                        keyboardView.invalidateAllKeys();
                        try {
                            if (newcapital) {
                                CapsOn();
                                capsonoffflg = true;
                                caps = true;
                            }
                            // Throws on an empty field, and the catch below then turns shift on.
                            // An empty field therefore starts capitalised unless caps lock is set.
                            char c3 = getCurrentInputConnection()
                                    .getTextBeforeCursor(1, 0).charAt(0);
                            // After an uppercase letter, with auto-capitalisation on and no caps
                            // lock, caps is cleared. The recursive shift press then flips it back
                            // on, so the next letter is capitalised too.
                            if (Character.isLetter(c3)
                                    && Character.isUpperCase(c3)
                                    && !newcapital && Utils.isCapsOn) {
                                capsonoffflg = false;
                                caps = false;
                                int keysCode[] = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
                                // The -1 branch does not read keyCodes; the array only fills the
                                // parameter. The recursive call also reruns the start of onKey.
                                onKey(-1, keysCode);
                            }
                        } catch (Exception exception2) {
                            if (!newcapital) {
                                caps = true;
                                capsonoffflg = false;
                                SelectQuertyShiftOn();
                            }
                        }
                    }
                    break;

                default:
                    // After a template insertion, the next typed char starts a fresh filter query.
                    if (templateAdded) {
                        templateString = "";
                        templateAdded = false;
                    }
                    // The cast keeps the low 16 bits, so a negative code or one above 0xFFFF is
                    // committed as some other single char.
                    char code = (char) primaryCode;
                    shakeventflg = false;
                    if (Character.isLetter(code) && caps) {
                        code = Character.toUpperCase(code);
                        ic.commitText(String.valueOf(code), 1);
                        // capsonoffflg false means shift applies to this letter only. It is set
                        // true before posting so a second letter cannot queue a second release.
                        if (!capsonoffflg) {
                            // Layout family 1 without caps lock waits 800 ms before releasing
                            // shift. Every other case uses 0 ms, which still runs only after this
                            // onKey returns.
                            int time = (Utils.flg_lang_change == 1 && !newcapital) ? 800 : 0;
                            capsonoffflg = true;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Read when the runnable fires, so turning auto-capitalisation
                                    // off during the delay cancels the release.
                                    if (Utils.isCapsOn) {
                                        int keysCode[] = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
                                        onKey(-1, keysCode);
                                    }
                                }
                            }, time);
                        }

                        Log.d("tag", new StringBuilder().append("SuggestionView : ").append(Utils.SuggestionView).toString());
                        Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);
                        // The typed char extends the template filter while the template panel is
                        // showing; otherwise the query is reset.
                        if (templateAdapter != null && flTemplate.getVisibility() == View.VISIBLE) {
                            templateString += code;
                            templateAdapter.getFilter().filter(templateString);
                        } else {
                            templateString = "";
                        }

                    } else {
                        ic.commitText(String.valueOf(code), 1);
                        if (templateAdapter != null && flTemplate.getVisibility() == View.VISIBLE) {
                            templateString += code;
                            templateAdapter.getFilter().filter(templateString);
                        } else {
                            templateString = "";
                        }
                        // The mask keeps the action id plus IME_FLAG_NO_ENTER_ACTION. Values 2 to
                        // 6 are GO, SEARCH, SEND, NEXT and DONE; a field with the no-enter flag
                        // set yields a larger value and matches none of them.
                        int enter_chk = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);

                        // After a full stop, shift turns on only when auto-capitalisation and
                        // suggestions are on and the field has no GO to DONE action.
                        if (enter_chk != 2 && enter_chk != 3 && enter_chk != 4 && enter_chk != 5 && enter_chk != 6 && primaryCode == '.' && Utils.isCapsOn && tmpShowSuggestion) {
                            caps = true;
                            capsonoffflg = false;
                            SelectQuertyShiftOn();
                        }

                        showhintnewkeyboard(primaryCode, ic);

                        Log.d("tag", "SuggestionView : " + Utils.SuggestionView);
                        Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);
                        // 97 to 122 are ASCII 'a' to 'z'; letters outside that range leave the
                        // flag as it is.
                        if (primaryCode >= 97 && primaryCode <= 122)
                            capsonoffflg = true;
                    }
                    break;

                // With auto-capitalisation on, shift is a one-shot toggle released after the next
                // letter. With it off, shift alternates caps lock on and off through shiftonoffbtn
                // and newcapital.
                case -1:
                    Utils.wordExist = true;
                    if (Utils.isCapsOn) {
                        newcapital = false;
                        caps = !caps;
                        if (caps) {
                            SelectQuertyShiftOn();
                            capsonoffflg = false;
                            keyboardView.invalidateAllKeys();
                        } else {
                            SelectQuertyShiftOff();
                            capsonoffflg = true;
                            keyboardView.invalidateAllKeys();
                        }
                    } else {
                        if (shiftonoffbtn) {
                            shiftonoffbtn = false;
                            SelectQuertyShiftOff();
                            caps = false;
                            capsonoffflg = true;
                            newcapital = false;
                            keyboardView.invalidateAllKeys();
                        } else {
                            shiftonoffbtn = true;
                            CapsOn();
                            caps = true;
                            capsonoffflg = true;
                            newcapital = true;
                        }
                    }
                    break;

                case -4:
                    Utils.wordExist = true;
                    if (mainMenu.getVisibility() == View.GONE) {
                        hindLayout.setVisibility(View.GONE);
                        mainMenu.setVisibility(View.VISIBLE);
                    }
                    // The no-enter flag stays in this value, so a field carrying it matches no
                    // action case and gets a plain Enter key event.
                    int enter_action = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                    switch (enter_action) {
                        case EditorInfo.IME_ACTION_GO:
                            // With the search screen open, GO closes it and opens a browser search
                            // for the field's whole text instead of sending the action.
                            if (Utils.isSearchOpen) {
                                if (SearchActivity.SearchAct != null)
                                    SearchActivity.SearchAct.finish();

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // Starting an activity from a service context rather than an
                                // activity requires FLAG_ACTIVITY_NEW_TASK.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.parse(new StringBuilder().append("http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q=").append(getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString()).toString()));
                                startActivity(intent);
                            } else {
                                ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                            }
                            break;

                        case EditorInfo.IME_ACTION_SEARCH:
                            ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                            break;

                        case EditorInfo.IME_ACTION_SEND:
                            ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                            break;

                        case EditorInfo.IME_ACTION_NEXT:
                            ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                            break;

                        case EditorInfo.IME_ACTION_DONE:
                            ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                            break;

                        default:
                            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                            // With auto-capitalisation on and caps lock off, a new line starts
                            // capitalised and the current word is cleared.
                            if (!newcapital && Utils.isCapsOn) {
                                capsonoffflg = false;
                                caps = true;
                                word = "";
                                SelectQuertyShiftOn();
                            }
                            break;
                    }
                    break;

                case -5:
                case 66:
                    Utils.wordExist = true;
                    if (mainMenu.getVisibility() == View.GONE) {
                        hindLayout.setVisibility(View.GONE);
                        mainMenu.setVisibility(View.VISIBLE);
                    }
                    try {
                        // An empty field returns from onKey here. A null extracted text or any
                        // read failure goes to the catch and sets Utils.deleteFlg.
                        String value = ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                        if (value.length() < 1)
                            return;
                        char deletedchar = ic.getTextBeforeCursor(1, 0).charAt(0);
                        // Every typed character clears shakeventflg. Only the first delete of a
                        // run snapshots the text before the cursor into shakeWord.
                        if (!shakeventflg) {
                            wordscomesfromdelete = true;
                            shakeWord = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                            shakeventflg = true;
                        }

                        if (templateAdapter != null && flTemplate.getVisibility() == View.VISIBLE) {
                            if (templateString.length() > 0) {
                                lvTemplate.setVisibility(View.VISIBLE);
                                templateLayout.setVisibility(View.GONE);
                                templateString = templateString.replace(String.valueOf(deletedchar), "");
                                templateAdapter.getFilter().filter(templateString);
                            }
                        }

                        if (Character.isLetter(deletedchar)) {
                            Log.d("main", "isLetter");
                            ic.deleteSurroundingText(1, 0);
                            // deleteText runs only for a letter on the letter layout, with
                            // auto-capitalisation on, no caps lock, and no GO to DONE action on
                            // the field.
                            int enter_chk = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                            if (enter_chk != 2 && enter_chk != 3 && enter_chk != 4 && enter_chk != 5 && enter_chk != 6 && !newcapital) {
                                if (!checkflg) { //check if symbol keyboard not open
                                    if (Utils.isCapsOn)
                                        deleteText(ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString(), deletedchar);
                                }
                            }
                        } else if (Character.isHighSurrogate(ic
                                .getTextBeforeCursor(2, 0).charAt(0))) {
                            Log.d("main", "isEmoji");
                            ic.deleteSurroundingText(2, 0);
                        } else {
                            ic.deleteSurroundingText(1, 0);
                        }
                    } catch (Exception e) {
                        Utils.deleteFlg = true;
                        Log.d("main", "Exception deleting no char " + e);
                    }
                    break;

                case -6002:
                    Utils.wordExist = true;
                    // checkflg true marks a non-letter layout; delete reads it to skip
                    // auto-capitalisation.
                    checkflg = true;
                    keyboard = new MyKeyBoard(this, R.xml.num_querty,
                            keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    caps = false;
                    break;

                case -6003:
                    checkflg = true;
                    Utils.wordExist = true;
                    if (Utils.flg_lang_change == 0)
                        keyboard = new MyKeyBoard(this, R.xml.numeric_querty,
                                keybpardHeight, 1);
                    if (Utils.flg_lang_change == 2)
                        keyboard = new MyKeyBoard(this,
                                R.xml.layout3_numeric_querty, keybpardHeight, 1);
                    if (Utils.flg_lang_change == 3)
                        keyboard = new MyKeyBoard(this,
                                R.xml.right_numeric_querty, keybpardHeight, 1);
                    if (Utils.flg_lang_change == 4)
                        keyboard = new MyKeyBoard(this,
                                R.xml.left_numeric_querty, keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    caps = false;
                    break;

                case -1762:
                    Utils.wordExist = true;
                    checkflg = true;
                    keyboard = new MyKeyBoard(this, R.xml.sym_querty,
                            keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    caps = false;
                    break;

                case -1763:
                    checkflg = true;
                    Utils.wordExist = true;
                    if (Utils.flg_lang_change == 0)
                        keyboard = new MyKeyBoard(this, R.xml.numeric_shift_querty,
                                keybpardHeight, 1);
                    if (Utils.flg_lang_change == 2)
                        keyboard = new MyKeyBoard(this,
                                R.xml.layout3_numeric_shift_querty, keybpardHeight, 1);
                    if (Utils.flg_lang_change == 3)
                        keyboard = new MyKeyBoard(this,
                                R.xml.right_numeric_shift_querty, keybpardHeight, 1);
                    if (Utils.flg_lang_change == 4)
                        keyboard = new MyKeyBoard(this,
                                R.xml.left_numeric_shift_querty, keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    caps = false;
                    break;

                case -978901:
                    Utils.wordExist = true;
                    checkflg = true;
                    keyboard = new MyKeyBoard(this, R.xml.sym_querty,
                            keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    break;

                case -978902:
                    Utils.wordExist = true;
                    checkflg = true;
                    keyboard = new MyKeyBoard(this, R.xml.sym_querty1,
                            keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    break;

                case -9789001:
                    Utils.wordExist = true;
                    checkflg = true;
                    keyboard = new MyKeyBoard(this, R.xml.sym_querty2,
                            keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    break;

                case -978903:
                    Utils.wordExist = true;
                    CapsOn();
                    caps = true;
                    capsonoffflg = true;
                    newcapital = true;
                    break;

                case -99255:
                    Utils.wordExist = true;
                    checkflg = true;
                    keyboard = new MyKeyBoard(this, R.xml.sym_querty,
                            keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    break;

                case -972550:
                    Utils.wordExist = true;
                    checkflg = true;
                    keyboard = new MyKeyBoard(this, R.xml.sym_querty3,
                            keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    break;

                case -9789020:
                    Utils.wordExist = true;
                    checkflg = true;
                    keyboard = new MyKeyBoard(this, R.xml.sym_querty2,
                            keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    break;

                case -97255:
                    Utils.wordExist = true;
                    checkflg = true;
                    keyboard = new MyKeyBoard(this, R.xml.sym_querty3,
                            keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    break;

                case -97890:
                    Utils.wordExist = true;
                    checkflg = true;
                    keyboard = new MyKeyBoard(this, R.xml.sym_querty1,
                            keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    break;

                case -5000:
                    // The template panel is hidden both when the emoji grid opens and when it
                    // closes.
                    tempPreviceDontShow = true;
                    flTemplate.setVisibility(View.GONE);
                    isTempleteVisible = false;
                    templateAdded = false;
                    // The emoji key toggles. The grid itself was already removed at the top of
                    // onKey, so closing only clears the text pad and restores the letter keyboard
                    // when the editor pad was open.
                    if (emojiclick) {
                        if (Text_options_pad.getVisibility() == View.VISIBLE) {
                            Text_options_pad.removeAllViews();
                            Text_options_pad.setVisibility(View.GONE);
                        }
                        emojiclick = false;
                        setClick = false;
                        keyboardView.setAnimation(AnimationUtils.loadAnimation(
                                getApplicationContext(), R.anim.fadein));
                        if (editorisOpen) {
                            SelectQuery();
                            keyboardView.setKeyboard(keyboard);
                        }
                    } else {
                        emojiclick = true;
                        setClick = true;
                        Utils.wordExist = true;
                        if (mainMenu.getVisibility() == View.GONE) {
                            hindLayout.setVisibility(View.GONE);
                            mainMenu.setVisibility(View.VISIBLE);
                        }
                        if (keyboardly.getVisibility() == View.VISIBLE)
                            keyboardly.setVisibility(View.GONE);
                        if (optionMenus.getVisibility() == View.VISIBLE)
                            optionMenus.setVisibility(View.GONE);
                        if (Text_options_pad.getVisibility() == View.VISIBLE) {
                            Text_options_pad.removeAllViews();
                            Text_options_pad.setVisibility(View.GONE);
                        }
                        headertext.setVisibility(View.VISIBLE);
                        // tmp_flg is reset before initEmojiAdapter builds the grid.
                        Utils.tmp_flg = 0;
                        initEmojiAdapter();
                        keyboardView.setVisibility(View.GONE);
                        contentLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
                        contentLayout.addView(emojigrid);
                    }
                    break;

                case -2264:
                    if (mainMenu.getVisibility() == View.GONE) {
                        hindLayout.setVisibility(View.GONE);
                        mainMenu.setVisibility(View.VISIBLE);
                    }
                    Toggle_selection = false;
                    // 5 is META_SHIFT_ON (0x1) | META_SYM_ON (0x4). The shift held for selection
                    // by the -2254 key is dropped before editing.
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL));
                    break;

                case -2263:
                    Toggle_selection = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    InputConnection inputConnection = getCurrentInputConnection();
                    inputConnection
                            .setSelection(inputConnection
                                    .getExtractedText(
                                            new ExtractedTextRequest(), 0).selectionStart + 5, 0);
                    mMiniKeyboardCache.clear();
                    break;

                case -2262:
                    Toggle_selection = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    getCurrentInputConnection()
                            .performContextMenuAction(android.R.id.paste);
                    break;

                case -2261:
                    Toggle_selection = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    getCurrentInputConnection()
                            .performContextMenuAction(android.R.id.cut);
                    break;

                case -2260:
                    Toggle_selection = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    getCurrentInputConnection()
                            .performContextMenuAction(android.R.id.copy);
                    break;

                case -2259:
                    mMiniKeyboardCache.clear();
                    if (Toggle_selection) {
                        Toggle_selection = true;
                        InputConnection inputConnection3 = getCurrentInputConnection();
                        ExtractedText extractedTextRequestww = inputConnection3
                                .getExtractedText(new ExtractedTextRequest(), 1);
                        // Extends the selection from its current start to the end of the text.
                        inputConnection3.setSelection(
                                extractedTextRequestww.selectionStart,
                                extractedTextRequestww.text.length());

                    } else {
                        if (getCurrentInputConnection() == null) {
                            break;
                        }
                        // Without selection mode, the cursor jumps to the end only when exactly
                        // one char lies after it. For "abc|d" the new position is 3 + 1 = 4. With
                        // more text after the cursor, nothing moves.
                        int length = 1;
                        CharSequence nextselectionCharacter = getCurrentInputConnection()
                                .getTextAfterCursor(1024, 0);
                        if (!TextUtils.isEmpty(nextselectionCharacter)
                                && 1 >= nextselectionCharacter.length()) {
                            if (1 > nextselectionCharacter.length())
                                length = nextselectionCharacter.length();
                            try {
                                CharSequence charSequence = getCurrentInputConnection()
                                        .getTextBeforeCursor(Integer.MAX_VALUE, 0);
                                if (!TextUtils.isEmpty(charSequence))
                                    length += charSequence.length();

                                getCurrentInputConnection().setSelection(
                                        length, length);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;

                case -2258:
                    try {
                        getCurrentInputConnection().sendKeyEvent(
                                new KeyEvent(KeyEvent.ACTION_DOWN,
                                        KeyEvent.KEYCODE_DPAD_DOWN));
                        mMiniKeyboardCache.clear();
                    } catch (Exception exception2) {

                    }
                    break;

                case -2257:
                    if (Toggle_selection) {
                        Toggle_selection = true;
                        CharSequence localCharSequence2 = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                        String str2 = localCharSequence2.toString();
                        if (str2.length() > 0)
                            getCurrentInputConnection().setSelection(str2.length(), 0);
                    } else {
                        getCurrentInputConnection().setSelection(0, 0);

                    }
                    mMiniKeyboardCache.clear();
                    break;

                case -2256:
                    Toggle_selection = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    optionMenus.setVisibility(View.GONE);
                    optionMenus.removeAllViews();
                    Text_options_pad.setVisibility(View.GONE);
                    Text_options_pad.removeAllViews();
                    keyboardly.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.VISIBLE);
                    // Closing the editor pad clears selection mode and the shift meta state and
                    // returns to the letter keyboard.
                    SelectQuery();
                    keyboardView.setKeyboard(keyboard);
                    keyboardView.setAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.fadein));
                    editorisOpen = false;
                    isPopupOpen = false;
                    break;

                case -2255:
                    try {
                        // Flag 1 asks for styled text, which does not change the length. The right
                        // arrow is sent only while the cursor is before the end of the field, and
                        // failures are ignored.
                        if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length() != ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length()) {
                            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DPAD_RIGHT));
                            mMiniKeyboardCache.clear();
                        }
                    } catch (Exception exception) {

                    }
                    break;

                case -2254:
                    if (!Toggle_selection) {
                        Toggle_selection = true;
                        // Selection mode starts with a shift-left down event. The -2259 and -2257
                        // keys read Toggle_selection to extend the selection instead of moving the
                        // cursor.
                        getCurrentInputConnection().sendKeyEvent(
                                new KeyEvent(KeyEvent.ACTION_DOWN,
                                        KeyEvent.KEYCODE_SHIFT_LEFT));

                        Toast.makeText(getApplicationContext(), "Shift on", 100).show();
                    } else if (Toggle_selection) {
                        {
                            Toggle_selection = false;
                            mMiniKeyboardCache.clear();
                            getCurrentInputConnection().clearMetaKeyStates(5);
                            Toast.makeText(getApplicationContext(), "Shift off", 100).show();
                        }
                    }
                    break;

                case -2253:
                    try {
                        // The left arrow is sent only when text precedes the cursor; failures are
                        // ignored.
                        if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length() > 0) {
                            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DPAD_LEFT));
                            mMiniKeyboardCache.clear();
                        }
                    } catch (Exception exception2) {

                    }

                    break;

                case -2252:
                    Toggle_selection = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    ic.performContextMenuAction(android.R.id.selectAll);
                    // Committing empty text over the select-all replaces the whole field with
                    // nothing.
                    ic.commitText("", 1);
                    break;

                case -2251:
                    CharSequence localCharSequence = ic.getTextBeforeCursor(Integer.MAX_VALUE, 1);
                    // Up is sent only when a line break precedes the cursor, that is, when the
                    // cursor is not on the first line.
                    if (localCharSequence.toString().contains("\n")) {
                        ic.sendKeyEvent(
                                new KeyEvent(KeyEvent.ACTION_DOWN,
                                        KeyEvent.KEYCODE_DPAD_UP));
                    }
                    break;

                case -2250:
                    // Selects the whole field, from 0 to its length.
                    ic.setSelection(
                            0,
                            ic.getExtractedText(new ExtractedTextRequest(), 1).text
                                    .length());

                    break;
            }
        }
    }
}
