package com.pelvotro.keyboardforiphone13.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.view.textservice.SpellCheckerSession;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.YAdapter.HorizontalAdapter;
import com.pelvotro.keyboardforiphone13.common.AccelerometerListener;
import com.pelvotro.keyboardforiphone13.common.CustomTextView;
import com.pelvotro.keyboardforiphone13.common.EmojiUtils;
import com.pelvotro.keyboardforiphone13.common.Utils;
import com.pelvotro.keyboardforiphone13.keyboardUI.MainActivityWithFragment;
import java.util.ArrayList;

/**
 * Input method service that drives the custom keyboard view. It also receives keyboard actions,
 * speech recognition callbacks, accelerometer events and spell-checker results.
 */
@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener,
        RecognitionListener, AccelerometerListener, SpellCheckerSession.SpellCheckerSessionListener {

    private boolean caps = false;

    public MyKeyBoard keyboard;

    public boolean capsonoffflg = false;

    public SharedPreferences prefs;
    public SharedPreferences.Editor edit;
    // Set once the editor keyboard is loaded. Panels that close check it to restore that keyboard.
    public boolean editorisOpen = false;

    public static boolean menuSetting;

    public View view_addText;

    public RelativeLayout contentLayout;
    public RelativeLayout optionMenus;

    public static FrameLayout flTemplate;
    // True while the layout chooser or voice panel is shown in place of the keyboard view.
    public boolean emojiclick = false;
    public GridView emojigrid = null;

    /** Keyboard and it's layout and  keyboard view**/
    public static MyKeyboardView keyboardView;
    public LinearLayout keyboardly;
    public LinearLayout headertext;
    public int keybpardHeight = 0;
    public boolean newcapital = false;

    public ListView listview;

    public LinearLayout hindLayout;
    public RelativeLayout mainMenu;
    public RelativeLayout Text_options_pad;
    public ToggleButton toggleButton;
    public TextView returnedText;
    public ProgressBar progressBar;
    public SpeechRecognizer speech = null;
    public Intent recognizerIntent;
    // Set and cleared together with emojiclick, and also cleared when voice listening stops.
    public boolean setClick = false;


    // Switches to the fifth keyboard layout. It shows the key view, drops any emoji grid and
    // header, persists the choice and resets caps.
    public void SetKeyBoardLayout5() {
        newcapital = false;
        // The twelve -1 entries match the nearby-key array KeyboardView itself passes to onKey
        // when there are no neighbouring key codes. -2830 is a custom code handled by this class's
        // onKey.
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,});
        keyboardly.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        contentLayout.removeView(emojigrid);
        headertext.setVisibility(View.GONE);

        edit =prefs.edit();
        // Layout five is stored as index 4, while SetSelectKeyBoard stores 0 for the first.
        // Utils.flg_lang_change and the "layout" preference are kept equal.
        Utils.flg_lang_change = 4;
        edit.putInt("layout", 4);
        // commit writes synchronously, so the choice is persisted before the method returns. Its
        // boolean result is not checked.
        edit.commit();

        if(!newcapital) {
            // caps and capsonoffflg are cleared before the shift code is sent, so onKey handles
            // the shift with both flags already false.
            if(Utils.isCapsOn) {
                capsonoffflg = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,});
            }
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
    }

    // Returns to the first layout and closes the layout chooser, with the same view and caps reset
    // as SetKeyBoardLayout5. keyboardView.init() runs first.
    public void SetSelectKeyBoard() {
        setClick = false;
        keyboardView.init();
        newcapital = false;
        keyboardly.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        contentLayout.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        edit =prefs.edit();
        Utils.flg_lang_change = 0;
        edit.putInt("layout", 0);
        edit.commit();

        if(!newcapital) {
            if(Utils.isCapsOn) {
                capsonoffflg = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,});
            }
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
    }

    // position must be a valid index into peopleEmoji. With newCursorPosition 1 the cursor ends
    // after the inserted emoji. The sibling methods below follow the same rule for their own
    // arrays.
    public void clickevent(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.peopleEmoji[position], 1);
    }

    public void clickeventHeartEmoji(int position) {
        getCurrentInputConnection()
                .commitText(EmojiUtils.heart_unicode[position], 1);
    }

    public void clickeventfl(int position) {
        getCurrentInputConnection()
                .commitText(EmojiUtils.flowerEmoji[position], 1);
    }

    public void clickeventcar(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.carEmoji[position], 1);
    }

    public void clickeventfg(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.bellEmoji[position], 1);
    }

    // Replaces the option area with a three-column grid of layout numbers for the current
    // language, sized to the keyboard's height.
    public void addLayout() {
        optionMenus.removeAllViews();
        LinearLayout lllan = new LinearLayout(getApplicationContext());
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins are raw pixels, not density-independent units.
        relativeParams.setMargins(10, 0, 10, 15);
        lllan.setGravity(Gravity.CENTER);
        lllan.setBackgroundResource(R.drawable.popup_bg);
        lllan.setLayoutParams(relativeParams);
        GridView gridView = new GridView(getApplicationContext());

        gridView.setNumColumns(3);
        gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        gridView.setVerticalSpacing(15);
        ArrayList<String> list = new ArrayList<>();

        // Number of layout choices offered depends on the current language
        int data = Utils.CurrentLang;
        try {
            if (data == 0) {
                list.add("1");
                list.add("2");
                list.add("3");
                list.add("4");
                list.add("5");
            } else if (data == 3 || data == 13 || data == 17 || data == 21 || data == 22
                    || data == 23 || data == 27 || data == 32 || data == 37 || data ==
                        41 || data == 42 || data == 43 || data == 44 || data == 45) {
                list.add("1");
            } else {
                list.add("1");
                list.add("2");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        HorizontalAdapter adapter = new HorizontalAdapter(getApplicationContext(), list);
        gridView.setAdapter(adapter);
        lllan.addView(gridView);
        lllan.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fadein));
        optionMenus.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                keyboardView.getHeight()));
        // Clearing the container background leaves only lllan's popup_bg visible.
        optionMenus.setBackgroundDrawable(null);
        optionMenus.setVisibility(View.VISIBLE);
        optionMenus.addView(lllan);

    }

    // Builds the options popup and wires its buttons, then hides the keys, pads and emoji grid and
    // shows the popup in optionMenus.
    public void addoptionLayout() {
        View view = getLayoutInflater().inflate(R.layout.poup,null);

        view.findViewById(R.id.btnshareapp).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, R.string.app_name);
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id="
                            + getPackageName() + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        view.findViewById(R.id.btnrateus).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String packageName = getPackageName();
                // The market scheme opens the store app. If no activity handles it, the
                // ActivityNotFoundException branch opens the web page instead.
                // FLAG_ACTIVITY_NEW_TASK is required because a service is not an Activity context.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + packageName));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + packageName));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            }
        });



        view.findViewById(R.id.btnTheme).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isPopupOpen = false;
                menuSetting = false;
                Intent i = new Intent(getApplicationContext(), MainActivityWithFragment.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("flgbool", true);
                startActivity(i);
                optionMenus.removeAllViews();
            }
        });

        view.findViewById(R.id.btnSetting).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isPopupOpen = false;
                // menuSetting is set before startActivity, so it already holds its value when
                // MainActivityWithFragment starts. The theme button sets it false and passes
                // "flgbool", while this button sets it true and passes "backflg".
                menuSetting = true;
                Intent i = new Intent(getApplicationContext(), MainActivityWithFragment.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("backflg", true);
                startActivity(i);
                optionMenus.removeAllViews();
            }
        });

        view.findViewById(R.id.btnFonts).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        view.findViewById(R.id.btnLanguage).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isPopupOpen = false;
                setkeyboardLayoutData();
            }
        });

        view.findViewById(R.id.btnEdit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isPopupOpen = false;
                if (mainMenu.getVisibility() == View.GONE) {
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                }
                if (keyboardly.getVisibility() == View.VISIBLE) {
                    keyboardly.setVisibility(View.GONE);
                }
                contentLayout.removeView(emojigrid);
                contentLayout.removeView(view_addText);
                contentLayout.removeView(listview);
                headertext.setVisibility(View.GONE);

                optionMenus.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                Text_options_pad.setVisibility(View.GONE);

                // The editor keyboard replaces the current one. commonkeyTask runs on it before it
                // is attached to the view. editorisOpen stays true afterwards, and the layout and
                // voice toggles check it to call SelectQuery and reattach the keyboard when they
                // close their panels.
                keyboard = new MyKeyBoard(getApplicationContext(), R.xml.editor, keybpardHeight, 1);
                commonkeyTask();
                keyboardView.setKeyboard(keyboard);
                editorisOpen = true;
            }
        });

        view.findViewById(R.id.btnLayout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // emojiclick is shared by the layout, voice and voice-abc buttons, and true means
                // a panel has replaced the keyboard view. A press while it is true closes
                // whichever panel is open and shows the keys. A press while it is false opens the
                // layout chooser.
                if (emojiclick) {
                    emojiclick = false;
                    setClick = false;
                    if (keyboardly.getVisibility() == View.VISIBLE) {
                        keyboardly.setVisibility(View.GONE);
                    }
                    contentLayout.removeView(emojigrid);
                    contentLayout.removeView(view_addText);
                    contentLayout.removeView(listview);
                    headertext.setVisibility(View.GONE);
                    optionMenus.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.VISIBLE);
                    Text_options_pad.setVisibility(View.GONE);

                    keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                    if (editorisOpen) {
                        SelectQuery();
                        keyboardView.setKeyboard(keyboard);
                    }
                } else {
                    emojiclick = true;
                    setClick = true;
                    Utils.wordExist = true;
                    keyboardView.setVisibility(View.GONE);
                    if (keyboardly.getVisibility() == View.VISIBLE) {
                        keyboardly.setVisibility(View.GONE);
                    }
                    contentLayout.removeView(emojigrid);
                    contentLayout.removeView(view_addText);
                    contentLayout.removeView(listview);
                    headertext.setVisibility(View.GONE);
                    Text_options_pad.setVisibility(View.GONE);

                    optionMenus.setVisibility(View.GONE);
                    Text_options_pad.removeAllViews();
                    addLayout();
                }
            }
        });

        view.findViewById(R.id.btnvoice).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiclick) {
                    emojiclick = false;
                    setClick = false;
                    if (keyboardly.getVisibility() == View.VISIBLE) {
                        keyboardly.setVisibility(View.GONE);
                    }
                    contentLayout.removeView(emojigrid);
                    contentLayout.removeView(view_addText);
                    contentLayout.removeView(listview);
                    headertext.setVisibility(View.GONE);
                    optionMenus.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.VISIBLE);
                    Text_options_pad.setVisibility(View.GONE);

                    keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                    if (editorisOpen) {
                        SelectQuery();
                        keyboardView.setKeyboard(keyboard);
                    }
                } else {
                    isPopupOpen = false;
                    emojiclick = true;
                    setClick = true;
                    Utils.wordExist = true;
                    keyboardView.setVisibility(View.GONE);
                    if (keyboardly.getVisibility() == View.VISIBLE) {
                        keyboardly.setVisibility(View.GONE);
                    }
                    contentLayout.removeView(emojigrid);
                    contentLayout.removeView(view_addText);
                    contentLayout.removeView(listview);
                    headertext.setVisibility(View.GONE);

                    optionMenus.setVisibility(View.GONE);
                    Text_options_pad.setVisibility(View.GONE);
                    Text_options_pad.removeAllViews();
                    addVoiceInput();
                }
            }
        });

        // The keyboard is hidden first, and the popup then takes its place at the same height.
        keyboardView.setVisibility(View.GONE);
        if (Text_options_pad.getVisibility() == View.VISIBLE) {
            Text_options_pad.setVisibility(View.GONE);
        }
        Text_options_pad.removeAllViews();

        if (keyboardly.getVisibility() == View.VISIBLE) {
            keyboardly.setVisibility(View.GONE);
        }
        contentLayout.removeView(emojigrid);

        headertext.setVisibility(View.GONE);

        optionMenus.setVisibility(View.VISIBLE);
        optionMenus.removeAllViews();
        optionMenus.setGravity(Gravity.CENTER | Gravity.CENTER);
        // keyboardView was set GONE just above, but getHeight still returns the size from its last
        // layout pass. The popup therefore takes the keyboard's height and the input area keeps
        // its size.
        optionMenus.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                keyboardView.getHeight()));
        optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
        optionMenus.addView(view);
        // isPopupOpen becomes true only after the popup is attached. The theme, setting, language,
        // edit and voice buttons clear it when they leave the popup.
        isPopupOpen = true;
    }

    // Shows the voice panel with a speak toggle, a delete key and a key back to the letters.
    public void addVoiceInput() {
        optionMenus.removeAllViews();
        LinearLayout lllan = new LinearLayout(getApplicationContext());
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeParams.setMargins(0, 0, 0, 0);
        lllan.setGravity(Gravity.CENTER);
        lllan.setWeightSum(2);
        lllan.setLayoutParams(relativeParams);
        lllan.setOrientation(LinearLayout.VERTICAL);
        lllan.setBackgroundResource(R.drawable.popup_bg);
        LayoutInflater inflater = getLayoutInflater();
        View view_voice = inflater.inflate(R.layout.voice_input_layout, null);

        ToggleButton btnspeak = (ToggleButton) view_voice.findViewById(R.id.toggleButton1);

        RelativeLayout btnvoiceabc = (RelativeLayout) view_voice.findViewById(R.id.btn_voiceabc);
        btnvoiceabc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the voice button, except that flTemplate is also hidden. When no
                // panel is open, it rebuilds this voice panel.
                if (emojiclick) {
                    emojiclick = false;
                    setClick = false;
                    if (keyboardly.getVisibility() == View.VISIBLE) {
                        keyboardly.setVisibility(View.GONE);
                    }
                    contentLayout.removeView(emojigrid);
                    contentLayout.removeView(view_addText);
                    contentLayout.removeView(listview);
                    headertext.setVisibility(View.GONE);
                    flTemplate.setVisibility(View.GONE);
                    optionMenus.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.VISIBLE);
                    Text_options_pad.setVisibility(View.GONE);

                    keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                    if (editorisOpen) {
                        SelectQuery();
                        keyboardView.setKeyboard(keyboard);
                    }
                } else {
                    isPopupOpen = false;
                    emojiclick = true;
                    setClick = true;
                    Utils.wordExist = true;
                    keyboardView.setVisibility(View.GONE);
                    if (keyboardly.getVisibility() == View.VISIBLE) {
                        keyboardly.setVisibility(View.GONE);
                    }
                    contentLayout.removeView(emojigrid);
                    contentLayout.removeView(view_addText);
                    contentLayout.removeView(listview);
                    headertext.setVisibility(View.GONE);
                    flTemplate.setVisibility(View.GONE);

                    optionMenus.setVisibility(View.GONE);
                    Text_options_pad.setVisibility(View.GONE);
                    Text_options_pad.removeAllViews();
                    addVoiceInput();
                }
            }
        });

        RelativeLayout btnvoicedelete = (RelativeLayout) view_voice.findViewById(R.id.btn_voicedelete);
        btnvoicedelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes one char (UTF-16 unit) before the cursor and none after it.
                getCurrentInputConnection().deleteSurroundingText(1, 0);
            }
        });

        toggleButton = btnspeak;
        toggleButton.setBackgroundResource(R.drawable.speakpressxml);
        // returnedText, progressBar, speech and recognizerIntent are assigned further down. This
        // listener reads them only when the toggle's checked state changes, and by then all four
        // are set.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    returnedText.setText("Listening ...");
                    SimpleIME.setRecordFlag(SimpleIME.this, false);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(true);
                    speech.startListening(recognizerIntent);
                    toggleButton.setBackgroundResource(R.drawable.speak_presed);
                } else {
                    // Stopping also clears setClick, while emojiclick keeps its value and the
                    // panel stays open.
                    setClick = false;
                    returnedText.setText("Please Wait");
                    SimpleIME.setRecordFlag(SimpleIME.this, true);
                    progressBar.setIndeterminate(false);
                    progressBar.setVisibility(View.INVISIBLE);
                    speech.stopListening();
                    toggleButton.setBackgroundResource(R.drawable.speak_unpresed);
                }
            }
        });

        returnedText = (CustomTextView) view_voice.findViewById(R.id.speacktext);

        progressBar = (ProgressBar) view_voice.findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.INVISIBLE);

        // Every call creates a new recognizer and intent and replaces the references held in
        // speech and recognizerIntent.
        speech = SpeechRecognizer.createSpeechRecognizer(this);
        speech.setRecognitionListener(this);
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
                "en");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                this.getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        // Up to three recognition candidates are requested, with English preferred and the
        // web-search language model.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);

        adderrmsg();
        lllan.addView(view_voice);
        lllan.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fadein));
        // Callers hide keyboardView before calling this, so getHeight reports the height from its
        // last layout and the voice panel fills the same space the keys did.
        optionMenus.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                keyboardView.getHeight()));
        optionMenus.setBackgroundDrawable(null);
        optionMenus.setVisibility(View.VISIBLE);
        optionMenus.addView(lllan);
    }

}
