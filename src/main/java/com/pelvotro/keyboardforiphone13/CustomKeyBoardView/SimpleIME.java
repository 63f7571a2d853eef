package com.pelvotro.keyboardforiphone13.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.pelvotro.keyboardforiphone13.ComboAdsUtils.CommanApplication;
import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.YAdapter.EmojiAdapter;
import com.pelvotro.keyboardforiphone13.YAdapter.TemplateAdapter;
import com.pelvotro.keyboardforiphone13.common.AccelerometerListener;
import com.pelvotro.keyboardforiphone13.common.CustomTextView;
import com.pelvotro.keyboardforiphone13.common.EmojiHint;
import com.pelvotro.keyboardforiphone13.common.HorizontalListView;
import com.pelvotro.keyboardforiphone13.common.Utils;
import com.pelvotro.keyboardforiphone13.common.VibratorCompatWrapper;
import com.pelvotro.keyboardforiphone13.keyboardUI.MainActivityWithFragment;
import java.util.ArrayList;
import java.util.Map;

/*
 * Input method service that holds the keyboard, suggestion, emoji, voice and template views
 * and their click handling.
 */
@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, AccelerometerListener,
        SpellCheckerSession.SpellCheckerSessionListener {


    public boolean isPopupOpen;
    public Intent recognizerIntent;
    public SpellCheckerSession mScs;
    public HorizontalListView hlist;
    public LinearLayout hindLayout;
    public RelativeLayout mainMenu;

    public boolean isTemplateOpen;
    public boolean editorisOpen = false;

    public static FrameLayout flTemplate;
    public LinearLayout keyboardly;
    public boolean emojiclick = false;
    public RelativeLayout contentLayout;
    public GridView emojigrid = null;
    public LinearLayout headertext;
    // itemClickPredict is false until the first suggestion is committed. It decides whether a pick
    // replaces the typed word or is appended.
    public boolean itemClickPredict = false;
    public ArrayList<String> result = null;

    public RelativeLayout optionMenus;
    // ims is static, so the suggestion listener can reach the current input connection through it.
    public static InputMethodService ims;
    public RelativeLayout Text_options_pad;
    public RelativeLayout templateLayout;
    private RelativeLayout contentsLayout;
    public TextView returnedText;
    public ToggleButton toggleButton;
    public ProgressBar progressBar;
    // keyboardView is static, so one instance is shared by every user of this class.
    public static MyKeyboardView keyboardView;
    public ListView lvTemplate;
    // setClick is true while the option menu or the voice panel is shown. The theme and voice
    // handlers read it and flip it.
    public boolean setClick = false;
    public static boolean isTempleteVisible;
    public TemplateAdapter templateAdapter;
    public String shakeWord = "";
    // word holds the word being typed. When empty, suggestion picks are ignored, and it is cleared
    // after a word is saved or committed.
    public String word = "";
    public String suggestedWord;
    public EmojiAdapter adapter = null;

    public static ArrayList<String> tempTemplateList;

    private Map<Keyboard.Key, View> mMiniKeyboardCache;

    public static boolean menuSetting;
    public boolean isPopup;

    public static boolean isCheckCapson;
    public boolean wordscomesfromdelete = false;


    public int tmpHieght;
    public ListView listview;
    public MyKeyBoard keyboard;
    public static boolean templateAdded;

    private VibratorCompatWrapper mVibrator;

    public static boolean tempPreviceDontShow = true;

    private AudioManager mAudioManager;

    public View view_addText;
    public View inputView;

    public ListView SelectedLanglist;
    public Drawable deleteDrawable;
    public Drawable enterDrawable;
    public Drawable shiftOffDrawable;
    public Drawable shiftOnDrawable;
    public Drawable spaceDrawable;


    public static final boolean PROCESS_HARD_KEYS = true;

    public long mMetaState;


    public View.OnClickListener OnClick_Theme = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            isPopupOpen = false;
            Log.d("intent", "Heree");
            try {
                // The activity is started from the application context, not an Activity. Android
                // requires FLAG_ACTIVITY_NEW_TASK for that. The "flgbool" extra is set to true for
                // the screen that opens.
                Intent i = new Intent(CommanApplication.getInstance(), MainActivityWithFragment.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("flgbool", true);
                CommanApplication.getInstance().startActivity(i);
            } catch (Exception e) {
                Log.d("intent", "Here");
            }
            optionMenus.removeAllViews();

        }
    };

    // Leaving the option menu through the language item also closes the popup state before the
    // layout data is rebuilt.
    public View.OnClickListener OnClickLanguage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isPopupOpen = false;
            setkeyboardLayoutData();
            optionMenus.removeAllViews();

        }
    };

    public SharedPreferences prefs;
    public SharedPreferences.Editor edit;
    public static String templateString = "";

    // setClick toggles the option menu. A first tap builds it and marks a popup open. A second tap
    // closes it and shows the keyboard view again.
    public View.OnClickListener OnClickTheme = new View.OnClickListener() {
        public void onClick(View paramView) {
            templateAdded = false;
            emojiclick = false;
            flTemplate.setVisibility(View.GONE);
            Utils.wordExist = true;
            if (Text_options_pad.getVisibility() == View.VISIBLE) {
                Text_options_pad.setVisibility(View.GONE);
            }
            Text_options_pad.removeAllViews();
            if (setClick) {
                // The keyboard is only reset and refreshed while an editor is open. The panels are
                // hidden either way.
                if (editorisOpen) {
                    SelectQuery();
                    keyboardView.setKeyboard(keyboard);
                    keyboardView.setAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.fadein));
                }
                setClick = false;
                optionMenus.setVisibility(View.GONE);
                optionMenus.removeAllViews();
                keyboardly.setVisibility(View.GONE);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fadein));
                keyboardView.setVisibility(View.VISIBLE);
                contentLayout.removeView(emojigrid);
                headertext.setVisibility(View.GONE);
            } else {
                addoptionLayout();
                setClick = true;
                isPopupOpen = true;
            }

        }
    };

    public boolean Toggle_selection = false;


    // emojiclick toggles the voice panel. While it is true, a tap returns to the keyboard.
    // Otherwise every other panel is hidden before addVoiceInput runs.
    public View.OnClickListener OnClickVoice = new View.OnClickListener() {
        public void onClick(View paramView) {

            if (emojiclick) {
                emojiclick = false;
                setClick = false;
                if (keyboardly.getVisibility() == View.VISIBLE) {
                    keyboardly.setVisibility(View.GONE);
                }
                // The grid, add-text view and list are removed from contentLayout in both
                // branches, so panels never stack on top of each other.
                contentLayout.removeView(emojigrid);
                contentLayout.removeView(view_addText);
                contentLayout.removeView(listview);
                headertext.setVisibility(View.GONE);
                flTemplate.setVisibility(View.GONE);
                optionMenus.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                Text_options_pad.setVisibility(View.GONE);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fadein));
                if (editorisOpen) {
                    keyboardView.setKeyboard(keyboard);
                    SelectQuery();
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
                // These same views are cleared before the voice panel is added, so an earlier
                // panel cannot stay under it.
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
    };

    public AdapterView.OnItemClickListener SuggectionItemClickEvent = new AdapterView.OnItemClickListener() {
        @Override
        @SuppressLint("WrongConstant")
        public void onItemClick(AdapterView<?> paramAdapterView,
                                View paramView, int paramInt, long paramLong) {
            // A pick cancels the state set by deleting back into a word.
            wordscomesfromdelete = false;
            String str = (String) paramAdapterView
                    .getItemAtPosition(paramInt);
            // When no word is being typed, a pick does nothing, not even a commit.
            if (!word.equals("")) {
                // The picked-over word is kept in shakeWord before word is cleared.
                shakeWord = word;
                // "Touch to add" or a quoted entry means the typed word is saved to the dictionary
                // instead of being committed. It is stored lower-cased.
                if (str.equals("Touch to add")
                        || (str.startsWith("\"") && str.endsWith("\""))) {
                    if (!Utils.SuggestionWords.contains(word.toLowerCase())) {
                        // A failure adding to result is only logged. The word is still added to
                        // Utils.SuggestionWords below.
                        try {
                            result.add(word.toLowerCase());
                        } catch (Exception localException) {
                            localException.printStackTrace();
                        }
                    }
                    Utils.SuggestionWords.add(word.toLowerCase());
                    View localView2 = getLayoutInflater().inflate(
                            R.layout.custom_toast, (ViewGroup) inputView
                                    .findViewById(R.id.custom_toast_layout));
                    ((CustomTextView) localView2.findViewById(R.id.txt_toast))
                            .setText("Word Added Successfully");
                    Toast localToast2 = new Toast(getApplicationContext());
                    localToast2.setDuration(Toast.LENGTH_LONG);
                    // The toast shows at the bottom of the screen, 150 px up, so it sits above the
                    // keyboard.
                    localToast2.setGravity(Gravity.BOTTOM, 0, 150);
                    localToast2.setView(localView2);
                    localToast2.show();
                    word = "";
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                } else if (result.contains("Touch to add")) {
                    if (!Utils.SuggestionWords.contains(word.toLowerCase())) {
                        Utils.SuggestionWords.add(word.toLowerCase());
                    }
                    View localView1 = getLayoutInflater().inflate(
                            R.layout.custom_toast, (ViewGroup) inputView
                                    .findViewById(R.id.custom_toast_layout));
                    ((CustomTextView) localView1.findViewById(R.id.txt_toast))
                            .setText("Word Added Successfully");
                    Toast localToast1 = new Toast(getApplicationContext());
                    localToast1.setDuration(Toast.LENGTH_LONG);
                    localToast1.setGravity(Gravity.BOTTOM, 0, 150);
                    localToast1.setView(localView1);
                    localToast1.show();
                    word = "";
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                } else {
                    boolean bool = itemClickPredict;
                    InputConnection localInputConnection = getCurrentInputConnection();
                    CharSequence localCharSequence1 = localInputConnection
                            .getTextBeforeCursor(2147483647, 0);
                    // The first pick after typing replaces the typed word. After that,
                    // itemClickPredict stays true and later picks are appended instead of
                    // replacing text.
                    if (!bool) {
                        String str2 = localCharSequence1 + "";
                        suggestedWord = ("" + str2);
                        String str3 = str2.trim();
                        if (str3.contains(" ")) {
                            // The substring starts at the last space, so it keeps that space. For
                            // "see you tomorow", str6 is " tomorow" (8 chars), and 8 chars before
                            // the cursor plus 1 after are deleted. The commit below puts the space
                            // back in front of the pick.
                            String str6 = str3.substring(
                                    str3.lastIndexOf(" "), str3.length());
                            getCurrentInputConnection().deleteSurroundingText(
                                    str6.length(), 1);
                            String str7 = " " + str;
                            getCurrentInputConnection().commitText(str7, 1);
                            itemClickPredict = true;
                        } else {
                            // With no space, the whole trimmed text counts as the word. For "helo"
                            // and the pick "hello", 4 chars before and 1 after are deleted and
                            // "Hello " is committed. The first letter is upper-cased, so str must
                            // not be empty here.
                            getCurrentInputConnection().deleteSurroundingText(
                                    str3.length(), 1);
                            String str5 = str.substring(0, 1).toUpperCase()
                                    + str.substring(1, str.length()) + " ";
                            getCurrentInputConnection().commitText(str5, 1);
                            itemClickPredict = true;
                        }
                    } else {
                        suggestedWord = ("" + localCharSequence1);
                        String str1 = "" + localCharSequence1;
                        String str4 = str1.trim();
                        // A space is put in front of an appended pick only when the field already
                        // holds more than one word once trimmed. A single-word field gets the pick
                        // with no space.
                        if (str4.contains(" ")) {
                            str4 = " " + str;
                        } else {
                            str4 = str;
                        }
                        getCurrentInputConnection()
                                .commitText(str4, 1);
                    }
                    word = "";
                    // Emoji codes and names are parallel lists. The name at the code's last
                    // matching index becomes word, so both lists must stay in the same order.
                    if (EmojiHint.expresstionCode.contains(str.trim())) {
                        str = EmojiHint.expressionName
                                .get(EmojiHint.expresstionCode.lastIndexOf(str
                                        .trim()));
                    }
                    word = str.trim();
                    // Template filtering runs only when the adapter exists, the template panel is
                    // visible and templateString is not empty. Otherwise the pick ends here.
                    if (templateAdapter == null
                            || flTemplate.getVisibility() != View.VISIBLE
                            || templateString.length() <= 0) {
                        return;
                    } else {
                        lvTemplate.setVisibility(View.VISIBLE);
                        templateLayout.setVisibility(View.GONE);
                        // templateString is replaced by the whole extracted field text unless it
                        // already contains that text. The filter below then uses the updated
                        // value.
                        if (!templateString.contains((String) ims
                                .getCurrentInputConnection()
                                .getExtractedText(new ExtractedTextRequest(), 0).text))
                            templateString = (String) ims
                                    .getCurrentInputConnection()
                                    .getExtractedText(new ExtractedTextRequest(), 0).text;
                        templateAdapter.getFilter().filter(
                                templateFiltersData());
                    }
                }
            }
        }
    };

    public ArrayList<String> autospelllist = new ArrayList<>();
    public ArrayList<ImageButton> btnArray = new ArrayList<>();
    private boolean caps = false;

    // The three layout arrays hold 46 resources each. They are ordered by language, not by the
    // number at the end of each resource name, which runs 0, 1, 2, 7, 4 and so on.
    public int[] caps3key = {R.xml.caps_eng_default_querty3key0, R.xml.caps_eng_default_querty3key1,
            R.xml.caps_eng_default_querty3key2, R.xml.caps_arabic_default_querty3key7,
            R.xml.caps_bulgarian_default_querty3key4, R.xml.caps_catalan_default_querty3key12,
            R.xml.caps_croatian_default_querty3key17, R.xml.caps_czech_default_querty3key41,
            R.xml.caps_danish_default_querty3key13, R.xml.caps_dutch_default_querty3key23,
            R.xml.caps_dutch1_default_querty3key43, R.xml.caps_french_default_querty3key16,
            R.xml.caps_finnish_default_querty3key29, R.xml.caps_german_default_querty3key14,
            R.xml.caps_german_default_querty3key14, R.xml.caps_greek_default_querty3key3,
            R.xml.caps_hebrew_default_querty3key9, R.xml.caps_hindi_default_querty3key8,
            R.xml.caps_hun_default_querty3key21, R.xml.caps_indonesian_default_querty3key18,
            R.xml.caps_italian_default_querty3key19, R.xml.caps_japanese_default_querty3key39,
            R.xml.caps_korean_default_querty3key11, R.xml.caps_korean1_default_querty3key45,
            R.xml.caps_lithu_default_querty3key20, R.xml.caps_malay_default_querty3key22,
            R.xml.caps_norwe_default_querty3key24, R.xml.caps_persian_default_querty3key34,
            R.xml.caps_polish_default_querty3key25, R.xml.caps_portug_default_querty3key26,
            R.xml.caps_roman_default_querty3key27, R.xml.caps_russian_default_querty3key5,
            R.xml.caps_serbian_default_querty3key33, R.xml.caps_spanish_default_querty3key15,
            R.xml.caps_slovak_default_querty3key28, R.xml.caps_swedish_default_querty3key30,
            R.xml.caps_tagalog_default_querty3key31, R.xml.caps_thai_default_querty3key35,
            R.xml.caps_turkish_default_querty3key37, R.xml.caps_turkishfkey_default_querty3key42,
            R.xml.caps_ukrai_default_querty3key32, R.xml.caps_urdu_default_querty3key6,
            R.xml.caps_viet_default_querty3key40, R.xml.caps_chai1_default_querty3key36,
            R.xml.caps_chai2_default_querty3key38, R.xml.caps_chai3_default_querty3key44};
    // Entries here follow the same language order as caps3key, using the capson variants.
    public int[] capsOn3key = {R.xml.capson_eng_default_querty3key0, R.xml.capson_eng_default_querty3key1,
            R.xml.capson_eng_default_querty3key2, R.xml.capson_arabic_default_querty3key7,
            R.xml.capson_bulgarian_default_querty3key4, R.xml.capson_catalan_default_querty3key12,
            R.xml.capson_croatian_default_querty3key17, R.xml.capson_czech_default_querty3key41,
            R.xml.capson_danish_default_querty3key13, R.xml.capson_dutch_default_querty3key23,
            R.xml.capson_dutch1_default_querty3key43, R.xml.capson_french_default_querty3key16,
            R.xml.capson_finnish_default_querty3key29, R.xml.capson_german_default_querty3key14,
            R.xml.capson_german_default_querty3key14, R.xml.capson_greek_default_querty3key3,
            R.xml.capson_hebrew_default_querty3key9, R.xml.capson_hindi_default_querty3key8,
            R.xml.capson_hun_default_querty3key21, R.xml.capson_indonesian_default_querty3key18,
            R.xml.capson_italian_default_querty3key19, R.xml.capson_japanese_default_querty3key39,
            R.xml.capson_korean_default_querty3key11, R.xml.capson_korean1_default_querty3key45,
            R.xml.capson_lithu_default_querty3key20, R.xml.capson_malay_default_querty3key22,
            R.xml.capson_norwe_default_querty3key24, R.xml.capson_persian_default_querty3key34,
            R.xml.capson_polish_default_querty3key25, R.xml.capson_portug_default_querty3key26,
            R.xml.capson_roman_default_querty3key27, R.xml.capson_russian_default_querty3key5,
            R.xml.capson_serbian_default_querty3key33, R.xml.capson_spanish_default_querty3key15,
            R.xml.capson_slovak_default_querty3key28, R.xml.capson_swedish_default_querty3key30,
            R.xml.capson_tagalog_default_querty3key31, R.xml.capson_thai_default_querty3key35,
            R.xml.capson_turkish_default_querty3key37, R.xml.capson_turkishfkey_default_querty3key42,
            R.xml.capson_ukrai_default_querty3key32, R.xml.capson_urdu_default_querty3key6,
            R.xml.capson_viet_default_querty3key40, R.xml.capson_chai1_default_querty3key36,
            R.xml.capson_chai2_default_querty3key38, R.xml.capson_chai3_default_querty3key44};
    // These are the capson variants of the querty layouts, in the same language order as the
    // arrays above.
    public int[] capsOnquerty = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43, R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8, R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39, R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45, R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22, R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26, R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15, R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30, R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42, R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6, R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};
}
