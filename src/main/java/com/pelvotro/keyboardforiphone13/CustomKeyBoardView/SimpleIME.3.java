package com.pelvotro.keyboardforiphone13.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.common.AccelerometerListener;
import com.pelvotro.keyboardforiphone13.common.Utils;
import java.util.ArrayList;

@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, AccelerometerListener, SpellCheckerSession.SpellCheckerSessionListener {
    // Static so other classes reach the view without a reference to this service; a later service
    // instance overwrites these fields.
    public static MyKeyboardView keyboardView;
    public static FrameLayout flTemplate;
    public static InputMethodService ims;
    public static boolean isCheckCapson = false;
    public Drawable deleteDrawable, spaceDrawable, enterDrawable, shiftOnDrawable;
    public RelativeLayout contentLayout;
    public View inputView;
    public MyKeyBoard keyboard;
    public LinearLayout keyboardly;
    private boolean caps = false;
    public GridView emojigrid = null;
    public ArrayList<String> errmsg1 = null;
    public ArrayList<String> icons = new ArrayList<String>();
    public int keybpardHeight = 0;

    // Indexed by Utils.CurrentLang, so position is the language index. There are 46 entries, so
    // CurrentLang must stay below 46. Reordering or inserting an entry changes which layout every
    // later language loads.
    public int[] layout4simple = {
            R.xml.eng_default_querty0,
            R.xml.eng_default_querty1,
            R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4,
            R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17,
            R.xml.czech_default_querty41,
            R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43,
            R.xml.french_default_querty16,
            R.xml.finnish_default_querty29,
            R.xml.georgian_default_querty10,
            R.xml.german_default_querty14,
            R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9,
            R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21,
            R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11,
            R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20,
            R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24,
            R.xml.persian_default_querty34,
            R.xml.polish_default_querty25,
            R.xml.portug_default_querty26,
            R.xml.roman_default_querty27,
            R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28,
            R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31,
            R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32,
            R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40,
            R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38,
            R.xml.chai3_default_querty44,
    };

    // Holds the same entries in the same order as layout4simple. Both tables are read with the
    // same CurrentLang index, so a language added to one must be added at the same position in the
    // other.
    public int[] layout5simple = {
            R.xml.eng_default_querty0,
            R.xml.eng_default_querty1,
            R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4,
            R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17,
            R.xml.czech_default_querty41,
            R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43,
            R.xml.french_default_querty16,
            R.xml.finnish_default_querty29,
            R.xml.georgian_default_querty10,
            R.xml.german_default_querty14,
            R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9,
            R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21,
            R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11,
            R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20,
            R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24,
            R.xml.persian_default_querty34,
            R.xml.polish_default_querty25,
            R.xml.portug_default_querty26,
            R.xml.roman_default_querty27,
            R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28,
            R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31,
            R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32,
            R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40,
            R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38,
            R.xml.chai3_default_querty44,
    };

    private StringBuilder mComposing = new StringBuilder();

    private long mKeypressVibrationDuration = -1;
    public boolean newcapital = false;
    public boolean recordflg = false;
    // Pressed-state icons for the five emoji tabs. They pair by index with selector4, so both
    // arrays must keep the same tab order and length.
    private int[] resid4 = {R.drawable.emoji_presedtheme4, R.drawable.flower_presed4, R.drawable.bell_presed4,
            R.drawable.car_presed4, R.drawable.sign_presed4};

    public ArrayList<String> result = null;
    public int selectedTheme = 0;
    private int[] selector4 = {
            R.drawable.emoji_unpresedtheme4, R.drawable.flower_unpresed4, R.drawable.bell_unpresed4,
            R.drawable.car_unpresed4, R.drawable.sign_unpresed4};

    public boolean setClick = false;
    public String shakeWord = "";

    public boolean shakeventflg = false;
    // 21 entries, all the same drawable. Lengths match shiftOnKeys and spaceKeys.
    private int[] shiftOffKeys = {
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key,
    };
    private int[] shiftOnKeys = {
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key,
    };
    public boolean shiftonoffbtn = false;
    private int[] spaceKeys = {
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key,
    };

    public SpeechRecognizer speech = null;
    public boolean tmpShowSuggestion = true;
    public String word = "";
    public boolean wordscomesfromdelete = false;

    // The static ims field points at the most recently constructed service.
    public SimpleIME() {
        ims = this;
    }

    // Rebuilds the lowercase keyboard for the layout family chosen by Utils.flg_lang_change, from
    // 0 to 4. Any other value keeps the previously built keyboard, and the icon pass below
    // restyles that one.
    private void SelectQuertyShiftOff() {
        isCheckCapson = false;
        int i = Utils.flg_lang_change;
        if (i == 0) {
            // Each family table is indexed by Utils.CurrentLang, so that index must be valid for
            // every table used here.
            keyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (i == 1) {
            keyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (i == 2) {
            keyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (i == 3) {
            keyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (i == 4) {
            keyboard = new MyKeyBoard(this, layout5simple[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        }

        // Icons are assigned by each key's first code. -1, -5 and -4 are the framework's shift,
        // delete and done codes, and 32 is space. The two custom codes reuse the delete and shift
        // drawables. Keys with other codes keep the icon from their XML.
        for (Keyboard.Key key : keyboard.getKeys()) {
            try {
                switch (Integer.parseInt(String.valueOf(key.codes[0]))) {
                    case -1:
                        isCheckCapson = false;
                        key.icon = shiftOnDrawable;
                        break;
                    case -5:
                        key.icon = deleteDrawable;
                        break;
                    case -4:
                        key.icon = enterDrawable;
                        break;
                    case 32:
                        key.icon = spaceDrawable;
                        break;
                    case -2264:
                        key.icon = deleteDrawable;
                        break;
                    case -978903:
                        key.icon = shiftOnDrawable;
                        break;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Only the shift-off path runs commonkeyTask.
        commonkeyTask();
        // Icons were changed after setKeyboard, so every key must be redrawn or the old drawables
        // stay on screen.
        keyboardView.invalidateAllKeys();
    }

    // Same flow as SelectQuertyShiftOff, but it loads from the caps tables. Those tables must
    // share the CurrentLang order of the lowercase ones.
    private void SelectQuertyShiftOn() {
        isCheckCapson = false;
        int i = Utils.flg_lang_change;
        if (i == 0) {
            keyboard = new MyKeyBoard(this, capsquerty[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (i == 1) {
            keyboard = new MyKeyBoard(this, caps3key[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (i == 2) {
            keyboard = new MyKeyBoard(this, capslayout3[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (i == 3) {
            keyboard = new MyKeyBoard(this, capslayout4[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (i == 4) {
            keyboard = new MyKeyBoard(this, capslayout5[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        }
        // Same code-to-icon mapping as the shift-off path. Both switches must change together, or
        // icons differ between cases.
        for (Keyboard.Key key : keyboard.getKeys()) {
            try {
                switch (Integer.parseInt(String.valueOf(key.codes[0]))) {
                    case -1:
                        isCheckCapson = false;
                        key.icon = shiftOnDrawable;
                        break;
                    case -5:
                        key.icon = deleteDrawable;
                        break;
                    case -4:
                        key.icon = enterDrawable;
                        break;
                    case 32:
                        key.icon = spaceDrawable;
                        break;
                    case -2264:
                        key.icon = deleteDrawable;
                        break;
                    case -978903:
                        key.icon = shiftOnDrawable;
                        break;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        keyboardView.invalidateAllKeys();
    }

    // Replaces the list with a fresh one on every call, so repeated calls do not grow it. The ten
    // messages keep this insertion order.
    private void adderrmsg() {
        errmsg1 = null;
        ArrayList<String> arrayList = new ArrayList<>();
        errmsg1 = arrayList;
        arrayList.add("Audio Recording Error");
        errmsg1.add("Couldn't Connect");
        errmsg1.add("Enable Voice Permission");
        errmsg1.add("Network Error");
        errmsg1.add("Network Timeout");
        errmsg1.add("Tap Mic & Speak");
        errmsg1.add("Service Nusy");
        errmsg1.add("Server Not Responding");
        errmsg1.add("No Speech Input");
        errmsg1.add("Please ! Try Again");
    }

    // i is passed unchanged to every setTabBg call. Calling this again replaces the listeners
    // already set on these views.
    private void allkeyboardclickEvent(final int i) {
        inputView.findViewById(R.id.btn_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The letter keyboard and the template layer are hidden before the emoji tab is
                // highlighted, so only the emoji content stays visible.
                keyboardly.setVisibility(View.GONE);
                flTemplate.setVisibility(View.GONE);
                setTabBg(0, i);
                // A synthetic key event with code -5000 goes through the normal onKey path. The
                // twelve -1 entries fill the key-codes array.
                onKey(-5000, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                // Shift is cleared, so returning from emojis starts in lowercase.
                caps = false;
            }
        });
        inputView.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteemoji();
            }
        });
        inputView.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFlower();
                // The tab view's tag must be a String holding an integer. Any other tag type
                // throws ClassCastException, and non-numeric text throws NumberFormatException.
                setTabBg(Integer.parseInt((String) view.getTag()), i);
            }
        });
        inputView.findViewById(R.id.emojis_tab_1_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getcar();
                setTabBg(Integer.parseInt((String) view.getTag()), i);
            }
        });
        inputView.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSymbols();
                setTabBg(Integer.parseInt((String) view.getTag()), i);
            }
        });
        inputView.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBell();
                setTabBg(Integer.parseInt((String) view.getTag()), i);
            }
        });
        inputView.findViewById(R.id.emojis_tab_1_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon list is emptied before the adapter is rebuilt, so the people tab does
                // not show entries left over from another tab.
                icons = null;
                icons = new ArrayList<>();
                // The grid is detached before it is added back. Adding a view that already has a
                // parent throws IllegalStateException in Android.
                contentLayout.removeView(emojigrid);
                setTabBg(Integer.parseInt((String) view.getTag()), i);
                initEmojiAdapter();
                contentLayout.addView(emojigrid);
            }
        });
    }

    private void deleteText(String str, char ch) {
    }

}
