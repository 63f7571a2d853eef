package com.pelvotro.keyboardforiphone13.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.text.method.MetaKeyKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.pelvotro.keyboardforiphone13.YAdapter.HorizontalAdapter;
import com.pelvotro.keyboardforiphone13.YAdapter.KeypadAdapter;
import com.pelvotro.keyboardforiphone13.YAdapter.TemplateAdapter;
import com.pelvotro.keyboardforiphone13.asynctasks.DictionaryLoadingGreen;
import com.pelvotro.keyboardforiphone13.common.AccelerometerListener;
import com.pelvotro.keyboardforiphone13.common.AccelerometerManager;
import com.pelvotro.keyboardforiphone13.common.CustomTextView;
import com.pelvotro.keyboardforiphone13.common.EmojiHint;
import com.pelvotro.keyboardforiphone13.common.EmojiUtils;
import com.pelvotro.keyboardforiphone13.common.HorizontalListView;
import com.pelvotro.keyboardforiphone13.common.Utils;
import com.pelvotro.keyboardforiphone13.common.VibratorCompatWrapper;
import com.pelvotro.keyboardforiphone13.keyboardUI.MainActivityWithFragment;
import com.pelvotro.keyboardforiphone13.keyboardUI.SearchActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*
 * Input method service that holds the keyboard, suggestion, emoji, voice and template views
 * and their click handling. The lint suppressions affect only the build. Because NewApi is
 * silenced for the whole class, lint will not flag a call above the minimum API level, and each
 * such call needs its own version check.
 */
@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, AccelerometerListener,
        SpellCheckerSession.SpellCheckerSessionListener {


    // True while the option popup from addoptionLayout is up. OnClickTheme sets it when it opens
    // that popup; the popup's own buttons, the other panel handlers and onCreateInputView clear
    // it.
    public boolean isPopupOpen;
    // Built anew by each addVoiceInput call and handed to speech.startListening when the mic
    // toggle is checked, so it stays null until the voice panel has been opened once.
    public Intent recognizerIntent;
    //Spell Checker
    public SpellCheckerSession mScs;
    // The suggestion strip. setHintString binds it for each newly inflated view, and myAsyncTask
    // replaces its adapter on every lookup, in onPreExecute with a blank item and in onPostExecute
    // with the merged list.
    public HorizontalListView hlist;
    // Layouts
    public LinearLayout hindLayout;
    // Row shown in place of hindLayout. Whenever the suggestion strip is hidden this row is made
    // visible again, and showhintnewkeyboard does the reverse while a word is being typed.
    public RelativeLayout mainMenu;

    // Set true when search_templates opens the template panel.
    public boolean isTemplateOpen;
    // True after the popup's edit button puts the editor keyboard on the view. Closing the emoji,
    // voice or layout panel checks it and rebuilds the letter keyboard through SelectQuery; the
    // editor's own exit key clears it.
    public boolean editorisOpen = false;

    // Template panel frame. It is static, so initArrayList rebinds it for every new input view and
    // all readers see the latest one.
    public static FrameLayout flTemplate;
    // Language and layout picker panel. setkeyboardLayoutData toggles it in place of the key view,
    // and the other panels hide it before they show themselves.
    public LinearLayout keyboardly;
    // True while a panel that replaces the keys is showing: the emoji grid, the voice panel or the
    // layout picker. Their buttons use it as one shared toggle, so pressing any of them while
    // another is open closes the open one and shows the keys instead of opening a second panel.
    public boolean emojiclick = false;
    // Container that hosts the current emojigrid. Grids are attached with addView and removed with
    // removeView before a new one is built, so at most one grid sits in it at a time.
    public RelativeLayout contentLayout;
    // Replaced by a new GridView whenever an emoji tab is chosen; it starts null until the first
    // grid is built.
    public GridView emojigrid = null;
    // Header row of the emoji panel. The emoji branch of onKey shows it, and almost every other
    // action, including the top of onKey itself, hides it again.
    public LinearLayout headertext;
    // Cleared by every onKey call and set after a suggestion pick replaced the word under the
    // cursor, so a second pick in a row is appended instead of deleting text a second time.
    public boolean itemClickPredict = false;
    // Suggestion list written by myAsyncTask and read by the strip's click handler. It stays null
    // until the first lookup, and onPostExecute may set it to null after a failure.
    public ArrayList<String> result = null;

    // Shared host for the option popup, the layout grid and the voice panel. Each of them calls
    // removeAllViews before adding its own view, so only one of them is present at a time.
    public RelativeLayout optionMenus;
    // Set by the constructor, so it points at the most recently created service;
    // onTemplateItemClick and the template filtering reach the input connection through it.
    public static InputMethodService ims;
    // Extra text panel that every other panel hides and empties before opening.
    public RelativeLayout Text_options_pad;
    // The add-template area. templateAddFunction shows it in place of lvTemplate, and picking a
    // suggestion or deleting while the panel is open brings the list back.
    public RelativeLayout templateLayout;
    // Outer content layout whose background is replaced by the user's saved keyboard image in
    // onCreateInputView and again in onEvaluateInputViewShown.
    private RelativeLayout contentsLayout;
    // Status line of the voice panel: "Listening ...", "Please Wait", the prompt after a result,
    // or an error text from getErrorText.
    public TextView returnedText;
    // Mic toggle of the voice panel. Checking it starts listening; unchecking it, by the user or
    // by onEndOfSpeech and onError, stops listening through the same listener.
    public ToggleButton toggleButton;
    // Indeterminate while waiting for speech; onBeginningOfSpeech turns it into a level bar that
    // onRmsChanged then moves.
    public ProgressBar progressBar;
    // keyboardView is static, so one instance is shared by every user of this class.
    // Static so other classes reach the view without a reference to this service; a later service
    // instance overwrites these fields.
    // Static, so it always refers to the view from the most recent onCreateInputView.
    public static MyKeyboardView keyboardView;
    // Template list, looked up by search_templates the first time the panel opens. The
    // add-template handler also uses it, so that handler needs the panel to have been opened
    // before.
    public ListView lvTemplate;
    // setClick is true while the option menu or the voice panel is shown. The theme and voice
    // handlers read it and flip it.
    // Set and cleared together with emojiclick, and also cleared when voice listening stops.
    public boolean setClick = false;
    // True while the template panel is visible; search_templates sets it, and the search,
    // add-template and item-click paths clear it.
    public static boolean isTempleteVisible;
    // Filtering adapter of the template list. While it is non-null and flTemplate is visible,
    // typed and deleted characters update templateString and re-run its filter.
    public TemplateAdapter templateAdapter;
    // Text to put back on a shake. The first delete of a run stores the whole text before the
    // cursor here, a suggestion tap stores the typed word, and onShake, onKeyUp, onDestroy and the
    // close button clear it.
    public String shakeWord = "";
    // Word currently being typed. showhintnewkeyboard sets it on the main thread, myAsyncTask
    // reads it on a background thread, and after a suggestion pick it holds the picked word.
    public String word = "";
    // Receives the text before the cursor each time a suggestion is picked.
    public String suggestedWord;
    // Adapter of the emoji grid now showing; its third constructor argument differs per tab, 0 for
    // people through 4 for symbols.
    public EmojiAdapter adapter = null;

    // Reset to an empty list by onCreateInputView and by the template button.
    public static ArrayList<String> tempTemplateList;

    // Created empty in each onCreateInputView; several of the editor keys in onKey clear it.
    private Map<Keyboard.Key, View> mMiniKeyboardCache;

    // Set true by the popup's settings button and false by its theme and fonts buttons, right
    // before each of them opens MainActivityWithFragment.
    public static boolean menuSetting;
    // When true, onStartInputView keeps the current view instead of inflating a new one.
    public boolean isPopup;

    // Static mirror of the shifted state: CapsOn sets it true and the two SelectQuerty methods set
    // it false.
    public static boolean isCheckCapson;
    // True when shakeWord was captured by a delete. onShake then puts shakeWord back as the whole
    // text before the cursor, instead of only replacing the last word after a suggestion pick.
    public boolean wordscomesfromdelete = false;


    // Space kept free above each emoji grid: 40 dp converted to pixels in initilizeHeight and
    // subtracted from the key view's height when a grid is sized.
    public int tmpHieght;
    // Removed from contentLayout together with emojigrid and view_addText whenever a panel
    // changes.
    public ListView listview;
    // Keyboard currently on the view. Every layout change builds a new MyKeyBoard whose keys carry
    // the icons from XML, so the themed icons must be set again after each rebuild, through
    // commonkeyTask or one of the icon loops.
    public MyKeyBoard keyboard;
    // True right after a template was saved; the next typed character clears templateString and
    // resets this flag, so the saved text is not reused as a filter.
    public static boolean templateAdded;

    // Set in initArrayList; vibrate uses it only when mKeypressVibrationDuration is zero or more.
    private VibratorCompatWrapper mVibrator;

    // While true, key presses may draw their own preview; the search, template and add-template
    // actions set it back to true.
    // Static flags that onCreateInputView resets to true and false each time the view is built.
    public static boolean tempPreviceDontShow = true;

    // Set in initArrayList; playKeyClick plays the click sounds through it, so a key press needs a
    // built input view first.
    private AudioManager mAudioManager;

    // Removed from contentLayout by the panel handlers along with emojigrid and listview.
    public View view_addText;
    // Root of the inflated theme layout. Every findViewById for keyboard widgets goes through it,
    // and each onCreateInputView replaces it.
    public View inputView;

    // Bound by langlist to Utils.mainAdapter when that adapter exists.
    public ListView SelectedLanglist;
    // Themed key icons. onCreateInputView loads them from the icon arrays with the theme number,
    // and the key loops apply them by key code after each keyboard rebuild.
    public Drawable deleteDrawable;
    public Drawable enterDrawable;
    public Drawable shiftOffDrawable;
    public Drawable shiftOnDrawable;
    public Drawable spaceDrawable;


    public static final boolean PROCESS_HARD_KEYS = true;

    // Meta key state for hardware keys, updated by MetaKeyKeyListener in translateKeyDown and
    // onKeyUp; onStartInputView resets it to 0 unless the view is only restarting.
    public long mMetaState;


    // Popup theme button: starts MainActivityWithFragment with "flgbool" set, logs a failed start,
    // and empties the popup either way.
    public View.OnClickListener OnClick_Theme = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            isPopupOpen = false;
            Log.d("intent", "Heree");
            try {
                // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed
                // for this start.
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

    // Top-row language button: toggles the language and layout panel through setkeyboardLayoutData
    // and empties the popup.
    public View.OnClickListener OnClickLanguage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isPopupOpen = false;
            setkeyboardLayoutData();
            optionMenus.removeAllViews();

        }
    };

    // Default shared preferences, loaded on the first onCreateInputView. The layout family,
    // templates, theme number and the auto-spell switch are read or written through it.
    public SharedPreferences prefs;
    // Fetched from prefs again before each write; commit writes synchronously, apply in the
    // background.
    public SharedPreferences.Editor edit;
    // Static text typed while the template panel is open. It filters the template list and is what
    // the add-template button saves; onCreateInputView, a template pick and a save reset it.
    public static String templateString = "";

    // Options button: toggles the option popup. While setClick is true, which also holds while the
    // voice and emoji panels are open, a press closes whatever is open and shows the keys;
    // otherwise it opens the popup.
    public View.OnClickListener OnClickTheme = new View.OnClickListener() {
        public void onClick(View paramView) {
            templateAdded = false;
            emojiclick = false;
            flTemplate.setVisibility(View.GONE);
            Utils.wordExist = true;
            if (Text_options_pad.getVisibility() == View.VISIBLE) {
                Text_options_pad.setVisibility(View.GONE);
            }
            // Emptied whether or not the pad was visible.
            Text_options_pad.removeAllViews();
            if (setClick) {
                if (editorisOpen) {
                    // SelectQuery only builds the letter keyboard; the next line puts it on the
                    // view in place of the editor keyboard.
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
                // addoptionLayout hides the keys and shows the popup in optionMenus; the flags set
                // afterwards mark the popup as open for the next press.
                addoptionLayout();
                setClick = true;
                isPopupOpen = true;
            }

        }
    };

    // Editor selection mode. The -2254 key toggles it and sends a shift key down; while it is on,
    // the start, end and move keys extend a selection instead of only moving the cursor, and most
    // other editor keys turn it off.
    public boolean Toggle_selection = false;


    // Top-row voice button. It toggles the voice panel with the same emojiclick flag the emoji and
    // layout panels use, so pressing it while any of those is open closes that panel and shows the
    // keys.
    public View.OnClickListener OnClickVoice = new View.OnClickListener() {
        public void onClick(View paramView) {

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
                keyboardView.setAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fadein));
                if (editorisOpen) {
                    keyboardView.setKeyboard(keyboard);
                    SelectQuery();
                }
            } else {
                // Opening path: every other panel is hidden and emptied first, so the voice panel
                // is alone in optionMenus.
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
    };

    // Handles a tap on the suggestion strip. A tap on "Touch to add" or on the quoted typed word
    // adds the word to the dictionary; when the list holds "Touch to add", any tap adds it;
    // otherwise the picked word replaces or follows the typed one. Example: word "helo" with list
    // "\"helo\"", "hello", "help": tapping the first adds "helo", tapping "hello" puts "hello" in
    // its place.
    public AdapterView.OnItemClickListener SuggectionItemClickEvent = new AdapterView.OnItemClickListener() {
        @Override
        @SuppressLint("WrongConstant")
        public void onItemClick(AdapterView<?> parent,
                                View view, int position, long id) {
            wordscomesfromdelete = false;
            String picked = (String) parent
                    .getItemAtPosition(position);
            // An empty word means nothing is being typed, so the tap is ignored. The typed word is
            // kept in shakeWord so a shake can undo the pick.
            if (!word.equals("")) {
                shakeWord = word;
                if (picked.equals("Touch to add")
                        || (picked.startsWith("\"") && picked.endsWith("\""))) {
                    // result is null before the first lookup; the catch lets the dictionary add
                    // below still run.
                    if (!Utils.SuggestionWords.contains(word.toLowerCase())) {
                        try {
                            result.add(word.toLowerCase());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Utils.SuggestionWords.add(word.toLowerCase());
                    View toastView = getLayoutInflater().inflate(
                            R.layout.custom_toast, (ViewGroup) inputView
                                    .findViewById(R.id.custom_toast_layout));
                    ((CustomTextView) toastView.findViewById(R.id.txt_toast))
                            .setText("Word Added Successfully");
                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.BOTTOM, 0, 150);
                    toast.setView(toastView);
                    toast.show();
                    // Clearing word and swapping the strip back to the main menu ends this
                    // suggestion round.
                    word = "";
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                } else if (result.contains("Touch to add")) {
                    if (!Utils.SuggestionWords.contains(word.toLowerCase())) {
                        Utils.SuggestionWords.add(word.toLowerCase());
                    }
                    View toastView = getLayoutInflater().inflate(
                            R.layout.custom_toast, (ViewGroup) inputView
                                    .findViewById(R.id.custom_toast_layout));
                    ((CustomTextView) toastView.findViewById(R.id.txt_toast))
                            .setText("Word Added Successfully");
                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.BOTTOM, 0, 150);
                    toast.setView(toastView);
                    toast.show();
                    word = "";
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                } else {
                    // The pick path reads and edits the field through this connection, so it needs
                    // an active input field.
                    InputConnection ic = getCurrentInputConnection();
                    CharSequence textBefore = ic
                            .getTextBeforeCursor(Integer.MAX_VALUE, 0);
                    // The first pick after typing replaces the word under the cursor; a pick
                    // straight after another pick finds itemClickPredict true and only appends,
                    // since the earlier pick already removed the typed word.
                    if (!itemClickPredict) {
                        String before = textBefore + "";
                        suggestedWord = ("" + before);
                        String trimmed = before.trim();
                        if (trimmed.contains(" ")) {
                            // The substring starts at the last space, so it keeps that space. For
                            // "see you tomorow", lastWord is " tomorow" (8 chars), and 8 chars
                            // before the cursor plus 1 after are deleted. The commit below puts
                            // the space back in front of the pick.
                            String lastWord = trimmed.substring(
                                    trimmed.lastIndexOf(" "), trimmed.length());
                            getCurrentInputConnection().deleteSurroundingText(
                                    lastWord.length(), 1);
                            String spacedPick = " " + picked;
                            getCurrentInputConnection().commitText(spacedPick, 1);
                            // Set so that a second pick right after this one takes the append
                            // branch.
                            itemClickPredict = true;
                        } else {
                            // With no space, the whole trimmed text counts as the word. For "helo"
                            // and the pick "hello", 4 chars before and 1 after are deleted and
                            // "Hello " is committed. The first letter is upper-cased, so picked
                            // must not be empty here.
                            getCurrentInputConnection().deleteSurroundingText(
                                    trimmed.length(), 1);
                            String capitalisedPick = picked.substring(0, 1).toUpperCase()
                                    + picked.substring(1, picked.length()) + " ";
                            getCurrentInputConnection().commitText(capitalisedPick, 1);
                            itemClickPredict = true;
                        }
                    } else {
                        // Append branch. For "see you tomorrow" and a pick "soon" the text becomes
                        // "see you tomorrow soon"; in a field with no space yet, the pick is added
                        // with no separator.
                        suggestedWord = ("" + textBefore);
                        String before = "" + textBefore;
                        String appended = before.trim();
                        if (appended.contains(" ")) {
                            appended = " " + picked;
                        } else {
                            appended = picked;
                        }
                        getCurrentInputConnection()
                                .commitText(appended, 1);
                    }
                    word = "";
                    // expresstionCode and expressionName are parallel lists, so a picked emoji is
                    // turned back into the name at the same index, and word then holds that name.
                    if (EmojiHint.expresstionCode.contains(picked.trim())) {
                        picked = EmojiHint.expressionName
                                .get(EmojiHint.expresstionCode.lastIndexOf(picked
                                        .trim()));
                    }
                    word = picked.trim();
                    // Template filtering only goes on while the template panel is open, its
                    // adapter exists and some template text has been typed.
                    if (templateAdapter == null
                            || flTemplate.getVisibility() != View.VISIBLE
                            || templateString.length() <= 0) {
                        return;
                    } else {
                        lvTemplate.setVisibility(View.VISIBLE);
                        templateLayout.setVisibility(View.GONE);
                        // When the field text is not inside templateString, templateString is
                        // replaced by the whole field text; the filter then gets only the part
                        // after the last sentence mark, as worked out by templateFiltersData.
                        if (!templateString.contains(ims
                                .getCurrentInputConnection()
                                .getExtractedText(new ExtractedTextRequest(), 0).text))
                            templateString = ims
                                    .getCurrentInputConnection()
                                    .getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                        templateAdapter.getFilter().filter(
                                templateFiltersData());
                    }
                }
            }
        }
    };

    // Lower-cased spell-checker suggestions. onGetSuggestions fills it whenever the spell checker
    // answers, independently of myAsyncTask, so onPostExecute merges whatever it holds at that
    // moment.
    public ArrayList<String> autospelllist = new ArrayList<>();
    // The five emoji tab buttons of the current view, added in the order people, flower, bell,
    // car, symbol. setTabBg matches them by their tags, not by their position.
    public ArrayList<ImageButton> btnArray = new ArrayList<>();
    // Whether onKey upper-cases the next letter. With capsonoffflg false it lasts for one letter,
    // after which a delayed shift turns it off again.
    private boolean caps = false;

    // Shifted letter layouts of family 1, indexed by Utils.CurrentLang like every other layout
    // array here. All of them list languages in the same order, so a language added to one must be
    // added at the same position in all.
    public int[] caps3key = {R.xml.caps_eng_default_querty3key0, R.xml.caps_eng_default_querty3key1,
            R.xml.caps_eng_default_querty3key2, R.xml.caps_arabic_default_querty3key7,
            R.xml.caps_bulgarian_default_querty3key4, R.xml.caps_catalan_default_querty3key12,
            R.xml.caps_croatian_default_querty3key17, R.xml.caps_czech_default_querty3key41,
            R.xml.caps_danish_default_querty3key13, R.xml.caps_dutch_default_querty3key23,
            R.xml.caps_dutch1_default_querty3key43, R.xml.caps_french_default_querty3key16,
            R.xml.caps_finnish_default_querty3key29, R.xml.caps_georgian_default_querty3key10,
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
    // Caps-on letter layouts of family 1, used by CapsOn.
    public int[] capsOn3key = {R.xml.capson_eng_default_querty3key0, R.xml.capson_eng_default_querty3key1,
            R.xml.capson_eng_default_querty3key2, R.xml.capson_arabic_default_querty3key7,
            R.xml.capson_bulgarian_default_querty3key4, R.xml.capson_catalan_default_querty3key12,
            R.xml.capson_croatian_default_querty3key17, R.xml.capson_czech_default_querty3key41,
            R.xml.capson_danish_default_querty3key13, R.xml.capson_dutch_default_querty3key23,
            R.xml.capson_dutch1_default_querty3key43, R.xml.capson_french_default_querty3key16,
            R.xml.capson_finnish_default_querty3key29, R.xml.capson_georgian_default_querty3key10,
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
    // Caps-on letter layouts of family 0, used by CapsOn.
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

    // Plain letter layouts of family 2. It lists the same resources as defaultquerty, so families
    // 0 and 2 show the same letter keys; they differ in the numeric keyboards onKey picks.
    public int[] layout3simple = {R.xml.eng_default_querty0, R.xml.eng_default_querty1, R.xml.eng_default_querty2, R.xml.arabic_default_querty7, R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12, R.xml.croatian_default_querty17,
            R.xml.czech_default_querty41, R.xml.danish_default_querty13, R.xml.dutch_default_querty23, R.xml.dutch1_default_querty43, R.xml.french_default_querty16, R.xml.finnish_default_querty29, R.xml.georgian_default_querty10,
            R.xml.german_default_querty14, R.xml.greek_default_querty3, R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8, R.xml.hun_default_querty21, R.xml.indonesian_default_querty18, R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39, R.xml.korean_default_querty11, R.xml.korean1_default_querty45, R.xml.lithu_default_querty20, R.xml.malay_default_querty22, R.xml.norwe_default_querty24, R.xml.persian_default_querty34,
            R.xml.polish_default_querty25, R.xml.portug_default_querty26, R.xml.roman_default_querty27, R.xml.russian_default_querty5, R.xml.serbian_default_querty33, R.xml.spanish_default_querty15, R.xml.slovak_default_querty28,
            R.xml.swedish_default_querty30, R.xml.tagalog_default_querty31, R.xml.thai_default_querty35, R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42, R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36, R.xml.chai2_default_querty38, R.xml.chai3_default_querty44};

    // Plain letter layouts of family 1, used by SelectQuery, SelectQuertyShiftOff and the letter
    // rebuild in onKey.
    public int[] default3keyquerty = {R.xml.eng_default_querty3key0, R.xml.eng_default_querty3key1, R.xml.eng_default_querty3key2,
            R.xml.arabic_default_querty3key7, R.xml.bulgarian_default_querty3key4, R.xml.catalan_default_querty3key12, R.xml.croatian_default_querty3key17,
            R.xml.czech_default_querty3key41, R.xml.danish_default_querty3key13, R.xml.dutch_default_querty3key23, R.xml.dutch1_default_querty3key43, R.xml.french_default_querty3key16, R.xml.finnish_default_querty3key29, R.xml.georgian_default_querty3key10, R.xml.german_default_querty3key14,
            R.xml.greek_default_querty3key3, R.xml.hebrew_default_querty3key9, R.xml.hindi_default_querty3key8, R.xml.hun_default_querty3key21, R.xml.indonesian_default_querty3key18, R.xml.italian_default_querty3key19, R.xml.japanese_default_querty3key39,
            R.xml.korean_default_querty3key11, R.xml.korean1_default_querty3key45, R.xml.lithu_default_querty3key20, R.xml.malay_default_querty3key22, R.xml.norwe_default_querty3key24, R.xml.persian_default_querty3key34, R.xml.polish_default_querty3key25,
            R.xml.portug_default_querty3key26, R.xml.roman_default_querty3key27, R.xml.russian_default_querty3key5, R.xml.serbian_default_querty3key33, R.xml.spanish_default_querty3key15, R.xml.slovak_default_querty3key28, R.xml.swedish_default_querty3key30,
            R.xml.tagalog_default_querty3key31, R.xml.thai_default_querty3key35, R.xml.turkish_default_querty3key37, R.xml.turkishfkey_default_querty3key42, R.xml.ukrai_default_querty3key32, R.xml.urdu_default_querty3key6, R.xml.viet_default_querty3key40, R.xml.chai1_default_querty3key36, R.xml.chai2_default_querty3key38, R.xml.chai3_default_querty3key44};

    // Plain letter layouts of family 0, the family that SetKeyBoardLayout1 and SetSelectKeyBoard
    // select.
    public int[] defaultquerty = {R.xml.eng_default_querty0, R.xml.eng_default_querty1, R.xml.eng_default_querty2, R.xml.arabic_default_querty7, R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12, R.xml.croatian_default_querty17, R.xml.czech_default_querty41, R.xml.danish_default_querty13, R.xml.dutch_default_querty23, R.xml.dutch1_default_querty43, R.xml.french_default_querty16, R.xml.finnish_default_querty29, R.xml.georgian_default_querty10, R.xml.german_default_querty14,
            R.xml.greek_default_querty3, R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8, R.xml.hun_default_querty21, R.xml.indonesian_default_querty18, R.xml.italian_default_querty19, R.xml.japanese_default_querty39, R.xml.korean_default_querty11, R.xml.korean1_default_querty45, R.xml.lithu_default_querty20, R.xml.malay_default_querty22, R.xml.norwe_default_querty24, R.xml.persian_default_querty34,
            R.xml.polish_default_querty25, R.xml.portug_default_querty26, R.xml.roman_default_querty27, R.xml.russian_default_querty5, R.xml.serbian_default_querty33, R.xml.spanish_default_querty15, R.xml.slovak_default_querty28, R.xml.swedish_default_querty30, R.xml.tagalog_default_querty31, R.xml.thai_default_querty35, R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42, R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6, R.xml.viet_default_querty40, R.xml.chai1_default_querty36, R.xml.chai2_default_querty38, R.xml.chai3_default_querty44};

    // Caps-on letter layouts of family 2, used by CapsOn; same resources as capsOnquerty.
    public int[] capsonlayout3 = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1, R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7, R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41, R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23, R.xml.capson_dutch1_default_querty43,
            R.xml.capson_french_default_querty16, R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10, R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8, R.xml.capson_hun_default_querty21, R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39, R.xml.capson_korean_default_querty11, R.xml.capson_korean1_default_querty45, R.xml.capson_lithu_default_querty20, R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24, R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25, R.xml.capson_portug_default_querty26, R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33, R.xml.capson_spanish_default_querty15, R.xml.capson_slovak_default_querty28, R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31, R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37, R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32, R.xml.capson_urdu_default_querty6, R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36, R.xml.capson_chai2_default_querty38,
            R.xml.capson_chai3_default_querty44};

    // Shifted letter layouts of family 2, used by SelectQuertyShiftOn; same resources as
    // capsquerty.
    public int[] capslayout3 = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2, R.xml.caps_arabic_default_querty7, R.xml.caps_bulgarian_default_querty4, R.xml.caps_catalan_default_querty12, R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43, R.xml.caps_french_default_querty16, R.xml.caps_finnish_default_querty29, R.xml.caps_georgian_default_querty10, R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3, R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8, R.xml.caps_hun_default_querty21, R.xml.caps_indonesian_default_querty18, R.xml.caps_italian_default_querty19, R.xml.caps_japanese_default_querty39, R.xml.caps_korean_default_querty11, R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22, R.xml.caps_norwe_default_querty24, R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25, R.xml.caps_portug_default_querty26, R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5, R.xml.caps_serbian_default_querty33, R.xml.caps_spanish_default_querty15, R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30, R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37, R.xml.caps_turkishfkey_default_querty42, R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6, R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38, R.xml.caps_chai3_default_querty44};

    // Shifted letter layouts of family 3; same resources as capsquerty.
    public int[] capslayout4 = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2, R.xml.caps_arabic_default_querty7, R.xml.caps_bulgarian_default_querty4, R.xml.caps_catalan_default_querty12, R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43, R.xml.caps_french_default_querty16, R.xml.caps_finnish_default_querty29, R.xml.caps_georgian_default_querty10, R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3, R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8, R.xml.caps_hun_default_querty21, R.xml.caps_indonesian_default_querty18, R.xml.caps_italian_default_querty19, R.xml.caps_japanese_default_querty39, R.xml.caps_korean_default_querty11, R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22, R.xml.caps_norwe_default_querty24, R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25, R.xml.caps_portug_default_querty26, R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5, R.xml.caps_serbian_default_querty33, R.xml.caps_spanish_default_querty15, R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30, R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37, R.xml.caps_turkishfkey_default_querty42, R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6, R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38, R.xml.caps_chai3_default_querty44};

    // Shifted letter layouts of family 4; same resources as capsquerty.
    public int[] capslayout5 = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2, R.xml.caps_arabic_default_querty7, R.xml.caps_bulgarian_default_querty4, R.xml.caps_catalan_default_querty12, R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43, R.xml.caps_french_default_querty16, R.xml.caps_finnish_default_querty29, R.xml.caps_georgian_default_querty10, R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3, R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8, R.xml.caps_hun_default_querty21, R.xml.caps_indonesian_default_querty18, R.xml.caps_italian_default_querty19, R.xml.caps_japanese_default_querty39, R.xml.caps_korean_default_querty11, R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22, R.xml.caps_norwe_default_querty24, R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25, R.xml.caps_portug_default_querty26, R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5, R.xml.caps_serbian_default_querty33, R.xml.caps_spanish_default_querty15, R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30, R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37, R.xml.caps_turkishfkey_default_querty42, R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6, R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38, R.xml.caps_chai3_default_querty44};

    // Caps-on letter layouts of family 3, used by CapsOn; same resources as capsOnquerty.
    public int[] capsonlayout4 = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1, R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7, R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41, R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23, R.xml.capson_dutch1_default_querty43,
            R.xml.capson_french_default_querty16, R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10, R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8, R.xml.capson_hun_default_querty21, R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39, R.xml.capson_korean_default_querty11, R.xml.capson_korean1_default_querty45, R.xml.capson_lithu_default_querty20, R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24, R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25, R.xml.capson_portug_default_querty26, R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33, R.xml.capson_spanish_default_querty15, R.xml.capson_slovak_default_querty28, R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31, R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37, R.xml.capson_turkishfkey_default_querty42, R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6, R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36, R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};

    // Caps-on letter layouts of family 4, used by CapsOn; same resources as capsOnquerty.
    public int[] capsonlayout5 = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1, R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7, R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12, R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41, R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23, R.xml.capson_dutch1_default_querty43, R.xml.capson_french_default_querty16, R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10, R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3, R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8,
            R.xml.capson_hun_default_querty21, R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19, R.xml.capson_japanese_default_querty39, R.xml.capson_korean_default_querty11, R.xml.capson_korean1_default_querty45,
            R.xml.capson_lithu_default_querty20, R.xml.capson_malay_default_querty22, R.xml.capson_norwe_default_querty24, R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25, R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27, R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33, R.xml.capson_spanish_default_querty15, R.xml.capson_slovak_default_querty28, R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31, R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37, R.xml.capson_turkishfkey_default_querty42, R.xml.capson_ukrai_default_querty32, R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36, R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};

    // Shifted letter layouts of family 0, used by SelectQuertyShiftOn.
    public int[] capsquerty = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2, R.xml.caps_arabic_default_querty7, R.xml.caps_bulgarian_default_querty4, R.xml.caps_catalan_default_querty12, R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43, R.xml.caps_french_default_querty16, R.xml.caps_finnish_default_querty29, R.xml.caps_georgian_default_querty10, R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3, R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8, R.xml.caps_hun_default_querty21, R.xml.caps_indonesian_default_querty18, R.xml.caps_italian_default_querty19, R.xml.caps_japanese_default_querty39, R.xml.caps_korean_default_querty11, R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22, R.xml.caps_norwe_default_querty24, R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25, R.xml.caps_portug_default_querty26, R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5, R.xml.caps_serbian_default_querty33, R.xml.caps_spanish_default_querty15, R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30, R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37, R.xml.caps_turkishfkey_default_querty42, R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6, R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38, R.xml.caps_chai3_default_querty44};
    // Key area height in pixels from initilizeHeight, passed to every MyKeyBoard built here.
    public int keybpardHeight = 0;
    // Starts as an empty list, not null, so it can be iterated or appended to straight away.
    // errorMessages below starts as null instead.
    public ArrayList<String> icons = new ArrayList<String>();

    // Enter key icon per theme number; onCreateInputView indexes it with the stored theme. Every
    // entry is the same drawable, so all themes share one enter icon.
    private int[] enterKeys = {R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key};
    // Delete key icon per theme number, indexed like enterKeys.
    private int[] deleteKeys = {R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key};
    // This flag, checkflg, emojiclick, editorisOpen and itemClickPredict all start false. They are
    // public and non-final, so any code holding this service can set them.
    // False while shift is pending for one letter only; true when no automatic release is pending.
    public boolean capsonoffflg = false;
    // True while a number or symbol keyboard is showing. The delete branch of onKey then skips its
    // automatic shift change, and the letter rebuild clears it.
    public boolean checkflg = false;
    // Voice error texts; adderrmsg fills it each time the voice panel is built.
    public ArrayList<String> errorMessages = null;

    // Plain letter layouts of family 3; same resources as defaultquerty.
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

    // Plain letter layouts of family 4; same resources as defaultquerty.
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

    // Pending dead-key characters for hardware input. translateKeyDown joins its last character
    // with the next key, and a hardware delete is routed to onKey while it is non-empty.
    private StringBuilder mComposing = new StringBuilder();

    // -1 means vibrate uses the key view's haptic feedback; zero or more would use mVibrator for
    // that many milliseconds.
    private long mKeypressVibrationDuration = -1;
    // True while caps is locked through CapsOn. While it holds, enter, delete and langlist leave
    // the shift state alone, and the letter rebuild in onKey locks caps again.
    public boolean newcapital = false;
    // Set false when listening starts and true when it stops.
    public boolean recordflg = false;
    // Pressed backgrounds of the five emoji tabs, indexed by tab tag; selector4 holds the
    // unpressed ones in the same order.
    private int[] resid4 = {R.drawable.emoji_presedtheme4, R.drawable.flower_presed4, R.drawable.bell_presed4,
            R.drawable.car_presed4, R.drawable.sign_presed4};
    // Theme number handed to the suggestion adapter, so the strip is drawn for the same theme as
    // the keys.
    public int selectedTheme = 0;
    private int[] selector4 = {
            R.drawable.emoji_unpresedtheme4, R.drawable.flower_unpresed4, R.drawable.bell_unpresed4,
            R.drawable.car_unpresed4, R.drawable.sign_unpresed4};

    // Makes the delete branch capture shakeWord only once per run of deletes; any typed character
    // clears it, so the next delete captures again.
    public boolean shakeventflg = false;
    // Shift-off icon per theme number, indexed like enterKeys.
    private int[] shiftOffKeys = {
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key,
    };
    // Shift-on icon per theme number, indexed like enterKeys.
    private int[] shiftOnKeys = {
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key,
    };
    // Shift toggle used when automatic capitals are off: each shift press flips it and alternates
    // between caps lock through CapsOn and the plain keys.
    public boolean shiftonoffbtn = false;
    // Space key icon per theme number, indexed like enterKeys.
    private int[] spaceKeys = {
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key,
    };

    // Created anew by every addVoiceInput call, with this service as its listener.
    public SpeechRecognizer speech = null;
    // Set true by initilizeHeight; it gates hardware key translation, meta tracking on key up and
    // the automatic shift after a full stop.
    public boolean tmpShowSuggestion = true;

    // The system creates the service; storing it in the static ims lets the template code reach
    // the current instance.
    public SimpleIME() {
        ims = this;
    }

    // Loads the plain letter keyboard of the current family and language and applies the themed
    // icons. A family number outside 0 to 4 leaves the previous keyboard in place.
    private void SelectQuertyShiftOff() {
        isCheckCapson = false;
        int layoutFamily = Utils.flg_lang_change;
        if (layoutFamily == 0) {
            keyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (layoutFamily == 1) {
            keyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (layoutFamily == 2) {
            keyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (layoutFamily == 3) {
            keyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (layoutFamily == 4) {
            keyboard = new MyKeyBoard(this, layout5simple[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        }

        // This loop gives shift keys shiftOnDrawable, but commonkeyTask runs right after and sets
        // them to shiftOffDrawable, which is what shows. Each key needs at least one code for
        // codes[0].
        for (Keyboard.Key key : keyboard.getKeys()) {
            switch (key.codes[0]) {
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
        }
        commonkeyTask();
        keyboardView.invalidateAllKeys();
    }

    // Loads the shifted letter keyboard of the current family and language. commonkeyTask is not
    // called here, so shift keys keep shiftOnDrawable.
    private void SelectQuertyShiftOn() {
        isCheckCapson = false;
        int layoutFamily = Utils.flg_lang_change;
        if (layoutFamily == 0) {
            keyboard = new MyKeyBoard(this, capsquerty[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (layoutFamily == 1) {
            keyboard = new MyKeyBoard(this, caps3key[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (layoutFamily == 2) {
            keyboard = new MyKeyBoard(this, capslayout3[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (layoutFamily == 3) {
            keyboard = new MyKeyBoard(this, capslayout4[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        } else if (layoutFamily == 4) {
            keyboard = new MyKeyBoard(this, capslayout5[Utils.CurrentLang], keybpardHeight, 1);
            keyboardView.setKeyboard(keyboard);
        }
        for (Keyboard.Key key : keyboard.getKeys()) {
            switch (key.codes[0]) {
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
        }
        keyboardView.invalidateAllKeys();
    }

    // Order matters, since getErrorText reads these by position. For example
    // SpeechRecognizer.ERROR_NETWORK, value 2, maps to index 3, "Network Error", and ERROR_AUDIO,
    // value 3, to index 0.
    private void adderrmsg() {
        errorMessages = new ArrayList<>();
        errorMessages.add("Audio Recording Error");
        errorMessages.add("Couldn't Connect");
        errorMessages.add("Enable Voice Permission");
        errorMessages.add("Network Error");
        errorMessages.add("Network Timeout");
        errorMessages.add("Tap Mic & Speak");
        errorMessages.add("Service Nusy");
        errorMessages.add("Server Not Responding");
        errorMessages.add("No Speech Input");
        errorMessages.add("Please ! Try Again");
    }

    // themeNo is passed unchanged to every setTabBg call. Calling this again replaces the listeners
    // already set on these views.
    private void allkeyboardclickEvent(final int themeNo) {
        // Emoji tab button: hides the picker and templates, marks tab 0 and runs onKey's emoji
        // branch, which opens or closes the grid. caps is cleared afterwards so the next letter is
        // lower case.
        inputView.findViewById(R.id.btn_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyboardly.setVisibility(View.GONE);
                flTemplate.setVisibility(View.GONE);
                setTabBg(0, themeNo);
                onKey(-5000, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                caps = false;
            }
        });
        inputView.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteemoji();
            }
        });
        // Each tab rebuilds its grid, then highlights itself by its tag. The tag must parse as an
        // integer, or parseInt throws here, outside setTabBg's catch.
        inputView.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFlower();
                setTabBg(Integer.parseInt((String) view.getTag()), themeNo);
            }
        });
        inputView.findViewById(R.id.emojis_tab_1_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getcar();
                setTabBg(Integer.parseInt((String) view.getTag()), themeNo);
            }
        });
        inputView.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSymbols();
                setTabBg(Integer.parseInt((String) view.getTag()), themeNo);
            }
        });
        inputView.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBell();
                setTabBg(Integer.parseInt((String) view.getTag()), themeNo);
            }
        });
        // initEmojiAdapter builds the grid without attaching it, so this handler adds it to
        // contentLayout itself.
        inputView.findViewById(R.id.emojis_tab_1_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                icons = null;
                icons = new ArrayList<>();
                contentLayout.removeView(emojigrid);
                setTabBg(Integer.parseInt((String) view.getTag()), themeNo);
                initEmojiAdapter();
                contentLayout.addView(emojigrid);
            }
        });
    }

    // After a delete the shift state follows the text that is left: an empty field or a full
    // stop starts with a capital again, anything else goes on in lower case.
    private void deleteText(String str, char ch) {
        // Examples: "Hi. " trims to "Hi." and turns shift on; "Hi th" turns it off when caps was
        // on; an empty field turns it on.
        String left = str.trim();
        if (left.isEmpty() || left.endsWith(".")) {
            // The keyboard is rebuilt only when the state changes, so repeated deletes in the same
            // state do not reload it.
            if (!caps) {
                caps = true;
                capsonoffflg = false;
                SelectQuertyShiftOn();
            }
        } else if (caps) {
            caps = false;
            capsonoffflg = true;
            SelectQuertyShiftOff();
        }
    }

	/*
	 * Here are set Hint word on keyboard
	 */
	private void setHintString() {
		// Called from initArrayList for each new view, so hindLayout and hlist always belong to
		// the current inputView.
		this.hindLayout = (LinearLayout) this.inputView
				.findViewById(R.id.hintword);
		this.hlist = (HorizontalListView) this.inputView
				.findViewById(R.id.horizontalListView1);
		this.hlist.setVisibility(View.VISIBLE);
		Drawable mDivider = getResources().getDrawable(R.drawable.divider);
		// The divider image is used only where Utils.isUpHoneycomb is true; the 2 px width is set
		// either way.
		if (Utils.isUpHoneycomb) {
			this.hlist.setDivider(mDivider);
		}
		this.hlist.setDividerWidth(2);
		this.hlist.setOnItemClickListener(this.SuggectionItemClickEvent);
	}
	/*
	 * Binds the keyboard's views and their click handlers.
	 */
	private void initArrayList(View view) {
		// flTemplate is static, so this rebinding makes every reader see the newly inflated frame.
		flTemplate = (FrameLayout) inputView.findViewById(R.id.fl_template);
		templateLayout = (RelativeLayout) inputView
				.findViewById(R.id.templateLayout);
		optionMenus = (RelativeLayout) inputView
				.findViewById(R.id.customMenulay);
		Text_options_pad = (RelativeLayout) inputView
				.findViewById(R.id.customText_option_pad);

		((ImageView) inputView.findViewById(R.id.closeImeButton))
				.setOnClickListener(new android.view.View.OnClickListener() {
					
					// Close button: hides the keyboard, closes any popup of the key view, finishes
					// an open search screen, stops shake detection and clears shakeWord, so a
					// later shake restores nothing.
					public void onClick(View view) {
						requestHideSelf(0);
						templateAdded = false;
						keyboardView.closing();
						if (SearchActivity.SearchAct != null) {
							SearchActivity.SearchAct.finish();
						}
						if (AccelerometerManager.INSTANCE.isListening() == true) {
							AccelerometerManager.stopListening();
						}
						shakeWord ="";
					}

				});

		( (Button) inputView.findViewById(R.id.setKeyboardLay1Btn ) ).setOnClickListener( new android.view.View.OnClickListener() {


			@Override
			public void onClick(View view) {
				SetKeyBoardLayout1();
			}
		} );
		
		( (Button) inputView.findViewById( R.id.setKeyboardLay2Btn ) ).setOnClickListener( new android.view.View.OnClickListener() {


			@Override
			public void onClick(View view) {
				SetKeyBoardLayout2();
			}
		} );


		((ImageView) inputView.findViewById(R.id.btnTheme)).setOnClickListener(OnClickTheme);
		((ImageView) inputView.findViewById(R.id.btn_theme)).setOnClickListener(OnClick_Theme);
		((ImageView) inputView.findViewById(R.id.btn_language)).setOnClickListener(OnClickLanguage);
		((ImageView) inputView.findViewById(R.id.btn_voice)).setOnClickListener(OnClickVoice);

		// A fresh list per view, so setTabBg only touches this view's tab buttons.
		btnArray = null;
		btnArray = new ArrayList<ImageButton>();
		// setHintString runs here so the strip is bound before any key press can reach
		// showhintnewkeyboard.
		setHintString();
		btnArray.add((ImageButton) view.findViewById(R.id.emojis_tab_1_people));
		btnArray.add((ImageButton) view.findViewById(R.id.emojis_tab_1_flower));
		btnArray.add((ImageButton) view.findViewById(R.id.emojis_tab_1_bell));
		btnArray.add((ImageButton) view.findViewById(R.id.emojis_tab_1_car));
		btnArray.add((ImageButton) view.findViewById(R.id.emojis_tab_1_symbol));

		mVibrator = VibratorCompatWrapper.getInstance(this);

		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mainMenu = (RelativeLayout) inputView.findViewById(R.id.mainMenuLay);


		((ImageView) inputView.findViewById(R.id.btn_Search))
				.setOnClickListener(new android.view.View.OnClickListener() {
					
					// Search button: closes the template panel and opens SearchActivity in a
					// cleared new task, unless Utils reports search as already open.
					public void onClick(View view) {
						 tempPreviceDontShow = true;
						flTemplate.setVisibility(View.GONE);
						isTempleteVisible = false;
						isPopupOpen = false;
						 boolean flg = Utils.isSearchOpen;
						if (!flg) {
							Intent searchActivityIntent = new Intent(
									getApplicationContext(),
									SearchActivity.class);
							searchActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TASK);
							searchActivityIntent.putExtra("fontflg", true);
							startActivity(searchActivityIntent);
						}
					}
				});

		((Button) inputView.findViewById(R.id.addTemplate))
				.setOnClickListener(new android.view.View.OnClickListener() {
					
					// Add-template button. A leading space is dropped, so " see you" is saved as
					// "see you". The text goes into Utils.TemplatsArray and the whole array is
					// stored as a set under "templates", so the stored copy holds each text once.
					public void onClick(View view) {

						if (templateString.startsWith(" ")) {
							templateString = templateString.substring(1,
									templateString.length());
						}
						edit = prefs.edit();
						HashSet<String> mSet = new HashSet<String>();
						Utils.TemplatsArray.add(templateString);
						templateString = "";
						Utils.tempTemplateItem = "";
						templateAdded = true;
						tempPreviceDontShow = true;
						templateLayout.setVisibility(View.GONE);
						flTemplate.setVisibility(View.GONE);
						isTempleteVisible = false;
						lvTemplate.setVisibility(View.VISIBLE);
						mSet.addAll(Utils.TemplatsArray);
						 edit.putStringSet("templates", mSet);
						 // commit writes synchronously, so the stored set is updated before the
						 // list is rebuilt.
						 edit.commit();

						// A new adapter over the updated array, so the list includes the new
						// template.
						templateAdapter = new TemplateAdapter(
								getApplicationContext(), Utils.TemplatsArray);
						lvTemplate.setAdapter(templateAdapter);
						lvTemplate.setTextFilterEnabled(true);
						getCurrentInputConnection().commitText(" ", 1 );
						LayoutInflater inflater = getLayoutInflater();
						View layout = inflater.inflate(
								R.layout.custom_toast,
								(ViewGroup) inputView
										.findViewById(R.id.custom_toast_layout));
						((CustomTextView) layout.findViewById(R.id.txt_toast))
								.setText("Template Added Successfully");
						Toast toast = new Toast(getApplicationContext());
						toast.setDuration(Toast.LENGTH_LONG);
						toast.setGravity(Gravity.BOTTOM, 0,150);
						toast.setView(layout);
						toast.show();

					}
				});

		((ImageView) inputView.findViewById(R.id.btn_template))
				.setOnClickListener(new android.view.View.OnClickListener() {
					
					public void onClick(View view) {
						tempTemplateList = null;
						tempTemplateList = new ArrayList<String>();
						tempPreviceDontShow = true;
						setClick = false;
						isPopupOpen = false;
						templateAdded = false;
						contentLayout.removeView(emojigrid);
						contentLayout.removeView(view_addText);
						contentLayout.removeView(listview);
						headertext.setVisibility(View.GONE);
						optionMenus.setVisibility(View.GONE);
						search_templates();
					}
				});

	}

	// Sets keybpardHeight from the screen: a third of its height in portrait, half in landscape,
	// unless Utils holds a user height other than -1. Example: a 1920 px tall portrait screen
	// gives 640. Only the landscape default is copied into Utils.checkheight.
	private void initilizeHeight() {

		Display mDisplay = ((WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics mMatrics = new DisplayMetrics();
		mDisplay.getMetrics(mMatrics);
		int screenheight = mMatrics.heightPixels;

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			keybpardHeight = (Utils.DynamicKeyboardHeight == -1 ? screenheight / 3
					: Utils.DynamicKeyboardHeight);

		} else {
			if (Utils.DynamicKeyboardHeightLandScape == -1) {
				Utils.checkheight =screenheight / 2;
				keybpardHeight = screenheight / 2;

			} else {
				keybpardHeight = Utils.DynamicKeyboardHeightLandScape;
			}
		}

		tmpHieght = Utils.DpToPx(getApplicationContext(), 40);
		tmpShowSuggestion = true;

	}

	// Sends a press and a release of one key code through the current connection.
	private void keyDownUp(int keyEventCode) {
		getCurrentInputConnection().sendKeyEvent(
				new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
		getCurrentInputConnection().sendKeyEvent(
				new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
	}

	/*
	 * Fills the language list and syncs the shift state with the text before the cursor.
	 */
	private void langlist(View view) {
		this.checkflg = false;
		this.SelectedLanglist = (ListView) view
				.findViewById(R.id.keyboardlang);
		KeypadAdapter mainAdapter = Utils.mainAdapter;
		if (mainAdapter != null) {
			this.SelectedLanglist.setAdapter(mainAdapter);
		}
		char ch;
		try {
			// With caps locked the shift state is kept and the text is not read.
			if (this.newcapital) {
				this.caps = true;
				this.capsonoffflg = true;
				return;
			}
			// An empty field, or one with the cursor at its start, has no character here, so
			// charAt throws and the catch turns shift on: an empty field starts with a capital.
			ch = getCurrentInputConnection().getTextBeforeCursor(1, 0)
					.charAt(0);
			// With automatic capitals on, caps is cleared first so that onKey's shift branch flips
			// it to true and loads the shifted keys.
			if (Character.isLetter(ch) && Character.isUpperCase(ch)) {
				if (Utils.isCapsOn) {
					this.capsonoffflg = false;
					this.caps = false;
					onKey(Keyboard.KEYCODE_SHIFT, new int[] { -1, -1, -1, -1, -1, -1,
							-1, -1, -1, -1, -1, -1 });
				}
			}
		} catch (Exception e) {
			if (!this.newcapital) {
				this.caps = true;

				this.capsonoffflg = false;
				SelectQuertyShiftOn();
			}
		}
	}

	/*
	 * Reloads the dictionary file of the selected language, if it exists.
	 */
	private void loadDictrionaryAgain() {
		// The language name is cut at its first "(" or, failing that, its first "."; for example
		// "Name(1)" and "Name.txt" both become "Name", and the file looked up is Utils.rootPath +
		// "/dictionaries/Name.txt".
		try {
			String langName = Utils.selectLangName;
			if (langName.contains("(")) {
				langName = langName.substring(0, langName.indexOf("(", 0));
			} else if (langName.indexOf(".", 0) >= 0) {
				langName = langName.substring(0, langName.indexOf(".", 0));
			}
			File dictionaryFile = new File(Utils.rootPath + "/dictionaries/"
					+ langName + ".txt");
			Log.d("main", "file exist? " + dictionaryFile.exists()
					+ "  FilePAth: " + dictionaryFile.getAbsolutePath());
			if (dictionaryFile.exists()) {
				// DictionaryLoadingGreen, an AsyncTask, loads the file off the main thread; a
				// missing file is skipped without notice.
				new DictionaryLoadingGreen(getApplicationContext())
						.execute(new File[] { dictionaryFile });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Shows the key press and plays the matching click sound.
	 */
	private void playKeyClick(int primaryCode) {
		// The key view's own preview is disabled in both branches; when previews are on and
		// tempPreviceDontShow is true, pressEvent on the view shows the key instead.
		if (Utils.isPreviewEnabled && tempPreviceDontShow) {
			keyboardView.setPreviewEnabled(false);
			keyboardView.pressEvent(primaryCode);
		} else {
			keyboardView.setPreviewEnabled(false);
		}
		// Space (32), delete (-5) and -4, which onKey treats as enter, get their own click sounds;
		// any other code plays the standard click at Utils.mFxVolume.
		if (Utils.isSoundOn) {
			int sound;
			switch (primaryCode) {
				case 32:
					sound = AudioManager.FX_KEYPRESS_SPACEBAR;
					break;
				case -5:
					sound = AudioManager.FX_KEYPRESS_DELETE;
					break;
				case -4:
					sound = AudioManager.FX_KEYPRESS_RETURN;
					break;
				default:
					sound = AudioManager.FX_KEYPRESS_STANDARD;
					break;
			}
			mAudioManager.playSoundEffect(sound, Utils.mFxVolume);
		}
	}

	/*
	 * Turns a hardware key press into a character, joining dead keys with the last composed one.
	 */
	private boolean translateKeyDown(int keyCode, KeyEvent event) {
		// The meta state is updated for this key, used to look up its character, then adjusted so
		// a one-shot shift or alt is used up.
		mMetaState = MetaKeyKeyListener.handleKeyDown(mMetaState, keyCode, event);
		int c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(mMetaState));
		mMetaState = MetaKeyKeyListener.adjustMetaAfterKeypress(mMetaState);
		InputConnection ic = getCurrentInputConnection();
		// No printable character or no connection: returning false lets the framework handle the
		// key.
		if (c == 0 || ic == null) {
			return false;
		}
		// A dead key carries the COMBINING_ACCENT flag; the mask keeps just the accent character.
		if ((c & KeyCharacterMap.COMBINING_ACCENT) != 0) {
			c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
		}
		// When a character is pending, KeyEvent.getDeadChar joins it with this one; on success the
		// pending character is dropped and the joined one is sent instead.
		if (mComposing.length() > 0) {
			char accent = mComposing.charAt(mComposing.length() - 1);
			int composed = KeyEvent.getDeadChar(accent, c);
			if (composed != 0) {
				mComposing.setLength(mComposing.length() - 1);
				c = composed;
			}
		}
		// keyCodes is null here; onKey commits the character through its default branch.
		onKey(c, null);
		return true;
	}

	/*
	 * This method is called when we want to set shift on layout.
	 */
	public void CapsOn() {
		// Loads the caps-on keyboard for the current family and language. caps is left false here;
		// the callers in onKey set it true right after. commonkeyTask is not called, so shift keys
		// keep shiftOnDrawable.
		isCheckCapson = true;

		caps = false;
		if (Utils.flg_lang_change == 0) {
			keyboard = new MyKeyBoard(this, capsOnquerty[Utils.CurrentLang], keybpardHeight, 1);
			keyboardView.setKeyboard(keyboard);
		} else if (Utils.flg_lang_change == 1) {
			keyboard = new MyKeyBoard(this, capsOn3key[Utils.CurrentLang], keybpardHeight, 1);
			keyboardView.setKeyboard(keyboard);
		} else if (Utils.flg_lang_change == 2) {
			keyboard = new MyKeyBoard(this, capsonlayout3[Utils.CurrentLang], keybpardHeight, 1);
			keyboardView.setKeyboard(keyboard);
		} else if (Utils.flg_lang_change == 3) {
			keyboard = new MyKeyBoard(this, capsonlayout4[Utils.CurrentLang], keybpardHeight, 1);
			keyboardView.setKeyboard(keyboard);
		} else if (Utils.flg_lang_change == 4) {
			keyboard = new MyKeyBoard(this, capsonlayout5[Utils.CurrentLang], keybpardHeight, 1);
			keyboardView.setKeyboard(keyboard);
		}

		List<Keyboard.Key> keylist = keyboard.getKeys();

		for (Keyboard.Key key : keylist) {

			switch (key.codes[0]) {
				case -978903:

					key.icon = shiftOnDrawable;
					break;
				case -2264:

					key.icon = deleteDrawable;
					break;
				case -1:

					isCheckCapson = true;
					key.icon = shiftOnDrawable;
					break;
				case 32:

					key.icon = spaceDrawable;
					break;

				case -5:

					key.icon = deleteDrawable;
					break;

				case -4:

					key.icon = enterDrawable;
					break;
			}

		}

		keyboardView.invalidateAllKeys();

	}
	/**
	 * Builds the unshifted keyboard of the current layout and language.
	 */
	public void SelectQuery() {

		// The result is not put on the view, so callers follow with setKeyboard. A family outside
		// 0 to 4 leaves keyboard unchanged, and no icons are set here.
		if (Utils.flg_lang_change == 0)
			keyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keybpardHeight, 1);
		else if (Utils.flg_lang_change == 1) {
			keyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keybpardHeight, 1);

		} else if (Utils.flg_lang_change == 2) {

			keyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keybpardHeight, 1);

		} else if (Utils.flg_lang_change == 3) {

			keyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keybpardHeight, 1);

		} else if (Utils.flg_lang_change == 4) {

			keyboard = new MyKeyBoard(this, layout5simple[Utils.CurrentLang], keybpardHeight, 1);

		}
	}

	// Switches to family 0 and stores it under "layout". newcapital is cleared first, so the shift
	// step always runs: with automatic capitals on it sends a shift through onKey after clearing
	// caps, which loads the shifted keys; otherwise it loads the plain keys.
	public void SetKeyBoardLayout1() {
		setClick = false;
		newcapital = false;
		this.keyboardly.setVisibility(View.GONE);
		keyboardView.setVisibility(View.VISIBLE);
		contentLayout.removeView(emojigrid);
		headertext.setVisibility(View.GONE);
		edit = prefs.edit();
		Utils.flg_lang_change = 0;
		edit.putInt("layout", 0);
		edit.commit();

		if (!newcapital) {
			if (Utils.isCapsOn) {
				// Both flags are cleared so the shift branch of onKey flips caps to true.
				caps = capsonoffflg = false;
				onKey(Keyboard.KEYCODE_SHIFT, new int[] { -1, -1, -1, -1, -1, -1,
						-1, -1, -1, -1, -1, -1 });
			} else {
				// With auto-capitalisation off, the new layout's lower-case keys are shown.
				SelectQuertyShiftOff();
			}

		}
		Animation fade_in_anim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein);
		keyboardView.setAnimation(fade_in_anim);
	}

	// Switches to family 1. The onKey call runs before flg_lang_change changes, so it rebuilds the
	// old family's letters and clears checkflg; the shift step below then loads the new family.
	public void SetKeyBoardLayout2() {
		setClick = false;
		newcapital = false;
		onKey(-2830, new int[] { -1, -1, -1, -1, -1, -1, -1,
				-1, -1, -1, -1, -1 });

		this.keyboardly.setVisibility(View.GONE);
		keyboardView.setVisibility(View.VISIBLE);
		contentLayout.removeView(emojigrid);
		headertext.setVisibility(View.GONE);

		edit = prefs.edit();
		Utils.flg_lang_change = 1;
		edit.putInt("layout", 1);
		edit.commit();

		if (!newcapital) {
			if (Utils.isCapsOn) {
				caps = capsonoffflg = false;
				onKey(Keyboard.KEYCODE_SHIFT, new int[] { -1, -1, -1, -1, -1, -1,
						-1, -1, -1, -1, -1, -1 });
			} else {
				caps = false;
				SelectQuertyShiftOff();
			}

		}
		Animation fade_in_anim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein);
		keyboardView.setAnimation(fade_in_anim);
	}

	// Switches to family 2 in the same order as SetKeyBoardLayout2.
	public void SetKeyBoardLayout3() {
		newcapital = false;
		onKey(-2830, new int[] { -1, -1, -1, -1, -1, -1, -1,
				-1, -1, -1, -1, -1 });

		this.keyboardly.setVisibility(View.GONE);
		keyboardView.setVisibility(View.VISIBLE);
		contentLayout.removeView(emojigrid);
		headertext.setVisibility(View.GONE);
		edit = prefs.edit();
		Utils.flg_lang_change = 2;
		edit.putInt("layout", 2);
		edit.commit();

		if (!newcapital) {
			if (Utils.isCapsOn) {
				caps = capsonoffflg = false;
				onKey(Keyboard.KEYCODE_SHIFT, new int[] { -1, -1,
						-1, -1, -1, -1, -1, -1, -1, -1, -1, -1 });
			} else {
				caps = false;
				SelectQuertyShiftOff();
			}

		}
		Animation fade_in_anim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein);
		keyboardView.setAnimation(fade_in_anim);
	}

	// Switches to family 3 in the same order as SetKeyBoardLayout2.
	public void SetKeyBoardLayout4() {
		newcapital = false;
		onKey(-2830, new int[] { -1, -1, -1, -1, -1, -1, -1,
				-1, -1, -1, -1, -1 });

		this.keyboardly.setVisibility(View.GONE);
		keyboardView.setVisibility(View.VISIBLE);
		contentLayout.removeView(emojigrid);
		headertext.setVisibility(View.GONE);

		edit = prefs.edit();
		Utils.flg_lang_change = 3;
		edit.putInt("layout", 3);
		edit.commit();

		if (!newcapital) {
			if (Utils.isCapsOn) {
				caps = capsonoffflg = false;
				onKey(Keyboard.KEYCODE_SHIFT, new int[] { -1, -1,
						-1, -1, -1, -1, -1, -1, -1, -1, -1, -1 });
			} else {
				caps = false;
				SelectQuertyShiftOff();
			}

		}

		Animation fade_in_anim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein);
		keyboardView.setAnimation(fade_in_anim);

	}


    // Switches to family 4 in the same order as SetKeyBoardLayout2.
    public void SetKeyBoardLayout5() {
        newcapital = false;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,});
        keyboardly.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        contentLayout.removeView(emojigrid);
        headertext.setVisibility(View.GONE);

        edit =prefs.edit();
        Utils.flg_lang_change = 4;
        edit.putInt("layout", 4);
        edit.commit();

        if(!newcapital) {
            if(Utils.isCapsOn) {
                capsonoffflg = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,});
            } else {
                caps = false;
                SelectQuertyShiftOff();
            }
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
    }

    // Calls init on the key view, then selects family 0 the way SetKeyBoardLayout1 does.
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
            } else {
                SelectQuertyShiftOff();
            }
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
    }

    // Commits the people emoji at the grid position; the position must lie inside
    // EmojiUtils.peopleEmoji.
    public void clickevent(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.peopleEmoji[position], 1);
    }

    // Commits the heart emoji at the grid position; the position must lie inside
    // EmojiUtils.heart_unicode.
    public void clickeventHeartEmoji(int position) {
        getCurrentInputConnection()
                .commitText(EmojiUtils.heart_unicode[position], 1);
    }

    // Commits the flower-tab emoji at the grid position.
    public void clickeventfl(int position) {
        getCurrentInputConnection()
                .commitText(EmojiUtils.flowerEmoji[position], 1);
    }

    // Commits the car-tab emoji at the grid position.
    public void clickeventcar(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.carEmoji[position], 1);
    }

    // Commits the bell-tab emoji at the grid position.
    public void clickeventfg(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.bellEmoji[position], 1);
    }

    // Fills optionMenus with a three-column grid of layout numbers. gridLayoutClick maps positions
    // 0 to 4 to the five SetKeyBoardLayout methods.
    public void addLayout() {
        optionMenus.removeAllViews();
        LinearLayout panel = new LinearLayout(getApplicationContext());
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeParams.setMargins(10, 0, 10, 15);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundResource(R.drawable.popup_bg);
        panel.setLayoutParams(relativeParams);
        GridView gridView = new GridView(getApplicationContext());

        gridView.setNumColumns(3);
        gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        gridView.setVerticalSpacing(15);
        ArrayList<String> list = new ArrayList<>();

        // Number of layout choices offered depends on the current language
        int lang = Utils.CurrentLang;
        try {
            // Language 0 offers five layouts, the listed languages one, all others two. The listed
            // set matches setButtonVisibity, which hides the second layout button for the same
            // languages. Example: CurrentLang 3 shows only "1".
            if (lang == 0) {
                list.add("1");
                list.add("2");
                list.add("3");
                list.add("4");
                list.add("5");
            } else if (lang == 3 || lang == 13 || lang == 17 || lang == 21 || lang == 22
                    || lang == 23 || lang == 27 || lang == 32 || lang == 37 || lang ==
                        41 || lang == 42 || lang == 43 || lang == 44 || lang == 45) {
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
        panel.addView(gridView);
        panel.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fadein));
        // The grid takes the key view's current height; before the view has been laid out that
        // height is 0.
        optionMenus.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                keyboardView.getHeight()));
        // Clearing the container background leaves only the panel's popup_bg visible.
        optionMenus.setBackgroundDrawable(null);
        optionMenus.setVisibility(View.VISIBLE);
        optionMenus.addView(panel);

    }

    // Builds the option popup and wires its buttons, then hides the keys and the other panels and
    // shows the popup in optionMenus at the key view's height.
    public void addoptionLayout() {
        View view = getLayoutInflater().inflate(R.layout.poup,null);

        view.findViewById(R.id.btnshareapp).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Share button: sends a plain-text recommendation through a chooser; any
                    // failure is swallowed.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, R.string.app_name);
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id="
                            + getPackageName() + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // A service starts activities only in a new task.
                    startActivity(Intent.createChooser(shareIntent, "choose one").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                }
            }
        });

        view.findViewById(R.id.btnrateus).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rate button: opens the store listing through its market scheme and falls back to
                // a web page when no app handles that scheme.
                String packageName = getPackageName();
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



        // Theme button inside the popup: opens the app's theme screen with "flgbool" after
        // clearing menuSetting.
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

        // Settings button: opens the app with "backflg" after setting menuSetting.
        view.findViewById(R.id.btnSetting).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isPopupOpen = false;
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
                // Opens the app on its fancy-text tab, as the theme and settings buttons open theirs.
                isPopupOpen = false;
                menuSetting = false;
                Intent i = new Intent(getApplicationContext(), MainActivityWithFragment.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("fancyflg", true);
                startActivity(i);
                optionMenus.removeAllViews();
            }
        });

        // Language button inside the popup: toggles the language panel but, unlike the top-row
        // button, leaves the popup contents in place.
        view.findViewById(R.id.btnLanguage).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isPopupOpen = false;
                setkeyboardLayoutData();
            }
        });

        // Edit button: shows the keys and loads the editor keyboard. commonkeyTask runs before
        // setKeyboard so the themed icons are in place when it is drawn; editorisOpen makes later
        // panel closes return to the letters.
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

                keyboard = new MyKeyBoard(getApplicationContext(), R.xml.editor, keybpardHeight, 1);
                commonkeyTask();
                keyboardView.setKeyboard(keyboard);
                editorisOpen = true;
            }
        });

        // Layout button: the same toggle pattern as the voice button, but the opening path shows
        // the layout grid from addLayout.
        view.findViewById(R.id.btnLayout).setOnClickListener(new OnClickListener() {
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

        // Voice button inside the popup; the same toggle as OnClickVoice.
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

        // Hides the keys and the other panels, then shows the popup alone in optionMenus with a
        // fade.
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
        optionMenus.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                keyboardView.getHeight()));
        optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
        optionMenus.addView(view);
        isPopupOpen = true;
    }

    // Builds the voice panel from scratch on each call: a new layout, a new SpeechRecognizer bound
    // to this service and a new recognizer intent asking for up to three English web-search
    // results.
    public void addVoiceInput() {
        optionMenus.removeAllViews();
        LinearLayout panel = new LinearLayout(getApplicationContext());
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeParams.setMargins(0, 0, 0, 0);
        panel.setGravity(Gravity.CENTER);
        panel.setWeightSum(2);
        panel.setLayoutParams(relativeParams);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundResource(R.drawable.popup_bg);
        LayoutInflater inflater = getLayoutInflater();
        View view_voice = inflater.inflate(R.layout.voice_input_layout, null);

        ToggleButton btnspeak = (ToggleButton) view_voice.findViewById(R.id.toggleButton1);

        RelativeLayout btnvoiceabc = (RelativeLayout) view_voice.findViewById(R.id.btn_voiceabc);
        // Keyboard button of the voice panel. emojiclick is true while this panel is open, so a
        // press normally takes the first branch, closes the panel and shows the keys.
        btnvoiceabc.setOnClickListener(new OnClickListener() {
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
                // Deletes one char before the cursor.
                getCurrentInputConnection().deleteSurroundingText(1, 0);
            }
        });

        toggleButton = btnspeak;
        toggleButton.setBackgroundResource(R.drawable.speakpressxml);
        // Unchecking also happens from onEndOfSpeech and onError, which runs the else branch and
        // stops listening.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    returnedText.setText("Listening ...");
                    SimpleIME.this.recordflg = false;
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(true);
                    speech.startListening(recognizerIntent);
                    toggleButton.setBackgroundResource(R.drawable.speak_presed);
                } else {
                    setClick = false;
                    returnedText.setText("Please Wait");
                    SimpleIME.this.recordflg = true;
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

        // A new recognizer per panel; its results and errors reach this service's
        // RecognitionListener methods.
        speech = SpeechRecognizer.createSpeechRecognizer(this);
        speech.setRecognitionListener(this);
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
                "en");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                this.getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);

        // Fills errorMessages before any recognition can fail and reach getErrorText.
        adderrmsg();
        panel.addView(view_voice);
        panel.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fadein));
        optionMenus.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                keyboardView.getHeight()));
        optionMenus.setBackgroundDrawable(null);
        optionMenus.setVisibility(View.VISIBLE);
        optionMenus.addView(panel);
    }
    // Commits the symbol at the grid position; the position must lie inside
    // EmojiUtils.symbolEmoji.
    public void clickeventsymbol(int i) { 
        InputConnection ic = getCurrentInputConnection();
        ic.commitText(EmojiUtils.symbolEmoji[i], 1);
    }
    // Sets the themed icons on the current keyboard by key code, giving shift keys the shift-off
    // icon; keys with other codes keep their XML icons. Each key needs at least one code.
    public void commonkeyTask() {
        List<Key> k = this.keyboard.getKeys();
        for (Key key : k) {
            switch (key.codes[0]) {
                case -5:
                    key.icon = this.deleteDrawable;
                    break;
                case -4:
                    key.icon = this.enterDrawable;
                    break;
                case -2264:
                    key.icon = this.deleteDrawable;
                    break;
                case -1:
                    key.icon = this.shiftOffDrawable;
                    break;
                case 32:
                    key.icon = this.spaceDrawable;
                    break;
                case -978903:
                    key.icon = this.shiftOffDrawable;
                    break;
                default:
                    break;
            }
        }
    }
    // Emoji panel delete: removes one character, or two when the text ends in a surrogate pair.
    public void deleteemoji()
    {
        try {
            // An empty field gives no character, so charAt throws and the catch logs it; nothing
            // is deleted.
            CharSequence charb = getCurrentInputConnection().getTextBeforeCursor(1, 0);
            char typechar = charb.charAt(0);
            // Letters, ISO control characters, digits, punctuation and spaces remove one char; only
            // an emoji's surrogate pair takes the two-char branch.
            if (Character.isLetter(typechar)) {
                Log.d("main", "isLetter");
            } else if (Character.isISOControl(typechar)) {
                Log.d("main", "isIsoCHar");
            } else {
                if (Character.isDigit(typechar)) {
                    Log.d("main", "isDigit");
                }
                if (Character.isHighSurrogate(typechar)) {
                    Log.d("main", "isHigh Surrigate");
                }
                Character.isDefined(typechar);
                Log.d("main", "isDefined");
                // For text ending in an emoji outside the basic plane, the two chars before the
                // cursor are a high and a low surrogate, so the first one tests high.
                if (Character.isHighSurrogate(getCurrentInputConnection().getTextBeforeCursor(2, 0).charAt(0))) {
                    // Emoji are stored as surrogate pairs, so two chars are removed
                    getCurrentInputConnection().deleteSurroundingText(2, 0);
                    return;
                }
            }
            getCurrentInputConnection().deleteSurroundingText(1, 0);
        } catch (Exception e) {
            Log.d("main", "Exception deleting no char "+e);
        }
    }

    // Bell tab: the grid lists "fg1" to "fg120", eight per row, with adapter type 2. The old grid
    // is removed before emojigrid is replaced, so it does not stay attached.
    public void getBell() {
        icons = null;
        icons = new ArrayList<String>();
        contentLayout.removeView(emojigrid);
        for (int i = 1; i <= 120; i++) {
            icons.add("fg" + i);
        }
        emojigrid = null;
        emojigrid = new GridView(this);
        emojigrid.setNumColumns(8);
        // The height is the keyboard view's current height minus tmpHieght, read when this runs.
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 2);
        emojigrid.setAdapter(adapter);
        contentLayout.addView(emojigrid);
    }

    // Codes 1 to 9 map to fixed positions in errorMessages, and any other code reads index 9, so
    // the list needs at least ten entries. errorMessages starts null and must be assigned before
    // this is called.
    public String getErrorText(int errorCode)
    {
        // Codes are SpeechRecognizer error constants; for instance ERROR_INSUFFICIENT_PERMISSIONS,
        // value 9, reads index 2, "Enable Voice Permission".
        switch(errorCode)
        {
            case 1: return this.errorMessages.get(4);
            case 2: return this.errorMessages.get(3);
            case 3: return this.errorMessages.get(0);
            case 4: return this.errorMessages.get(7);
            case 5: return this.errorMessages.get(1);
            case 6: return this.errorMessages.get(8);
            case 7: return this.errorMessages.get(5);
            case 8: return this.errorMessages.get(6);
            case 9: return this.errorMessages.get(2);
            default: return this.errorMessages.get(9);
        }
    }

    // Flower tab: "fl1" to "fl110", adapter type 1.
    public void getFlower() {
        icons = null;
        icons = new ArrayList<String>();
        contentLayout.removeView(emojigrid);
        for (int i = 1; i <= 110; i++) {
            icons.add("fl" + i);
        }
        emojigrid = null;
        emojigrid = new GridView(this);
        emojigrid.setNumColumns(8);
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 1);
        emojigrid.setAdapter(adapter);
        contentLayout.addView(emojigrid);
    }

    // Symbol tab: "sy1" to "sy72", adapter type 4.
    public void getSymbols() {
        icons = null;
        icons = new ArrayList<String>();
        contentLayout.removeView(emojigrid);
        for (int i = 1; i <= 72; i++) {
            icons.add("sy" + i);
        }
        emojigrid = null;
        emojigrid = new GridView(this);
        emojigrid.setNumColumns(8);
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 4);
        emojigrid.setAdapter(adapter);
        contentLayout.addView(emojigrid);
    }

    // Car tab: "tr1" to "tr70", adapter type 3.
    public void getcar() {
        icons = null;
        icons = new ArrayList<String>();
        contentLayout.removeView(emojigrid);
        for (int i = 1; i <= 70; i++) {
            icons.add("tr" + i);
        }
        emojigrid = null;
        emojigrid = new GridView(this);
        emojigrid.setNumColumns(8);
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 3);
        emojigrid.setAdapter(adapter);
        contentLayout.addView(emojigrid);
    }

    // Positions 0 to 4 pick layouts 1 to 5 with a fade-out and then empty the popup; any other
    // position returns and leaves the grid open.
    public void gridLayoutClick(int position)
    {
        switch (position)
        {
            case 0: optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadeout));
                    SetKeyBoardLayout1(); break;
            case 1: optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadeout));
                    SetKeyBoardLayout2(); break;
            case 2: optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadeout));
                    SetKeyBoardLayout3(); break;
            case 3: optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadeout));
                    SetKeyBoardLayout4(); break;
            case 4: optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadeout));
                    SetKeyBoardLayout5(); break;
            default: return;
        }
        optionMenus.removeAllViews();
    }
    // People tab: "emoji1" to "emoji133", adapter type 0. The grid is built but not attached;
    // callers add it to contentLayout.
    public void initEmojiAdapter() {
        icons = null;
        icons = new ArrayList<String>();
        for (int i = 1; i <= 133; i++) {
            icons.add("emoji" + i);
        }
        contentLayout.removeView(emojigrid);
        emojigrid = null;
        emojigrid = new GridView(this);
        emojigrid.setNumColumns(8);
        emojigrid.setGravity(Gravity.CENTER);
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 0);
        emojigrid.setAdapter(adapter);
    }

    // Shake handling is in onShake; plain motion is ignored.
    @Override
    public void onAccelerationChanged(float x, float y, float z) {
    }

    // Turns the progress bar into a level bar of 0 to 10 that onRmsChanged drives.
    @Override
    public void onBeginningOfSpeech() {
        progressBar.setIndeterminate(false);
        progressBar.setMax(10);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    // Builds a new input view; onStartInputView calls it on every start. Flags are reset, the
    // height is computed before any MyKeyBoard is made, the theme number picks the layout and
    // icons, and the keys get their icons before the view is returned.
    @Override
    public View onCreateInputView() {

        tempTemplateList = null;
        tempTemplateList = new ArrayList<>();

        tempPreviceDontShow = true;
        templateAdded = false;

        // Must come before SelectQuery, since every MyKeyBoard takes keybpardHeight.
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

        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }
        // SelectQuery runs before Utils.setStaticVariables, so it uses whatever family and
        // language Utils held at that moment.
        SelectQuery();
        // Theme number from preferences, 0 when unset; it indexes the icon arrays and selects the
        // layout below.
        final int themeNo = prefs.getInt("theme_no", 0);
        Utils.setStaticVariables(getApplicationContext());
        selectedTheme = themeNo;
        Utils.selectedThemeNo = themeNo;
        // An empty dictionary is reloaded from the language file.
        if (Utils.SuggestionWords.size() < 1) {
            loadDictrionaryAgain();
        }
        // The session asks for English suggestions. When no spell checker is available it may come
        // back null, and the test request below then fails.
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
            // The test runs only for languages 0 to 2, the only ones myAsyncTask sends to the
            // spell checker.
            if (Utils.isAutoSpellEnable && (Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2)) {
                mScs.getSuggestions(new TextInfo("hellp"), 5);
                autospelllist.clear();
            }
        } catch (Exception e) {
             Utils.isAutoSpellEnable = false;
             edit = prefs.edit();
             edit.putBoolean("isAutoSpellEnable", Utils.isAutoSpellEnable);
                // apply writes in the background where Utils.isUpHoneycomb is true, commit writes
                // synchronously elsewhere.
                if (Utils.isUpHoneycomb)
                    edit.apply();
                else
                    edit.commit();
                Toast.makeText(getApplicationContext(), "Please! Enable Android Spell Checker From Android Setting", Toast.LENGTH_LONG).show();
            }


        // Every icon array needs an entry at index themeNo for each theme number stored under
        // "theme_no". A negative or too large value throws here, before any layout is inflated.
        shiftOffDrawable = getResources().getDrawable(shiftOffKeys[themeNo]);
        shiftOnDrawable = getResources().getDrawable(shiftOnKeys[themeNo]);
        spaceDrawable = getResources().getDrawable(spaceKeys[themeNo]);
        enterDrawable = getResources().getDrawable(enterKeys[themeNo]);
        deleteDrawable = getResources().getDrawable(deleteKeys[themeNo]);
        // A new empty cache for each view.
        mMiniKeyboardCache = new HashMap<>();
        // Selection mode starts off with each new view.
        Toggle_selection = false;
        Utils.setLangAdapter(this);

        checkflg = false;

        // Theme numbers 1 to 20 inflate mykeyboard1 to mykeyboard20; 0 and any other value inflate
        // mykeyboard0. Each layout must hold the same view ids, since every case binds them the
        // same way.
        switch (themeNo) {
            case 1:
                caps = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,
                        null);
                headertext = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardly = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                // initArrayList reads inputView as well as its argument, so inputView must be
                // assigned first.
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

        // A user image saved in the app's files directory replaces the background; decodeFile
        // gives null when the file is missing, and the layout's own background stays.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image.png");

            if (bitmap != null)
                contentsLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));

        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image_land.png");

            if (bitmap != null)
                contentsLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }

        // Same icon rule as commonkeyTask; keys with other codes keep their XML icons.
        for (Keyboard.Key key : keyboard.getKeys()) {
            Drawable tempDrawable = null;
            switch (key.codes[0]) {
                case -978903:
                    tempDrawable = shiftOffDrawable;
                    break;
                case -2264:
                    tempDrawable = deleteDrawable;
                    break;
                case -1:
                    tempDrawable = shiftOffDrawable;
                    break;
                case 32:
                    tempDrawable = spaceDrawable;
                    break;
                case -5:
                    tempDrawable = deleteDrawable;
                    break;
                case -4:
                    tempDrawable = enterDrawable;
                    break;
            }
            if (tempDrawable != null)
                key.icon = tempDrawable;
        }
        // An empty BitmapDrawable paints nothing, so the contents background shows through the
        // keys.
        keyboardView.setBackgroundDrawable(new BitmapDrawable());
        keyboardView.setKeyboard(keyboard);
        // Key presses of this view go to onPress, onKey and onRelease here.
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();
        // Shared with other classes through Utils.
        Utils.commonView = inputView;
        return inputView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shake detection that onStartInputView started.
        if (AccelerometerManager.INSTANCE.isListening())
            AccelerometerManager.stopListening();
        shakeWord = "";
    }

    // Unchecking the toggle runs its listener, which stops listening and shows "Please Wait" until
    // onResults or onError.
    @Override
    public void onEndOfSpeech() {
        progressBar.setIndeterminate(true);
        toggleButton.setChecked(false);
    }

    @Override
    public void onError(int errorCode) {
        String errorMessage = getErrorText(errorCode);
        // reset the speech toggle first: its listener writes "Please Wait", which the message replaces
        toggleButton.setChecked(false);
        // update UI with error messages
        returnedText.setText(errorMessage);
        toggleButton.setBackgroundResource(R.drawable.speakpressxml);

    }

    // Called by the system when it decides whether to show the keyboard; the background image is
    // reloaded each time, so a newly saved image shows without rebuilding the view.
    @Override
    public boolean onEvaluateInputViewShown() {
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

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
    }

    @Override
    public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {

    }

    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
        // Lower-cased suggestions from every result are collected; myAsyncTask asks for up to five
        // per word.
        autospelllist.clear();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < results.length; ++i) {
            // Returned suggestions are contained in SuggestionsInfo
            final int len = results[i].getSuggestionsCount();
            for (int j = 0; j < len; ++j) {
                sb.append(results[i].getSuggestionAt(j) + ",");
                if (results[i].getSuggestionAt(j).length() > 0 && results[i].getSuggestionAt(j) != null) {
                    autospelllist.add(results[i].getSuggestionAt(j).toLowerCase());
                }
            }

        }

    }

    @Override
    @SuppressLint({"NewApi", "ResourceType"})
    public void onKey(int primaryCode, int[] keyCodes) {
        // Every key, including the shift and rebuild codes other methods send here, first clears
        // setClick and itemClickPredict, detaches the emoji grid and shows the key view.
        InputConnection ic = getCurrentInputConnection();
        setClick = false;
        itemClickPredict = false;
        contentLayout.removeView(emojigrid);
        keyboardView.setVisibility(View.VISIBLE);
        if (headertext.getVisibility() == View.VISIBLE)
            headertext.setVisibility(View.GONE);
        // Utils.deleteFlg is set when a delete could not read the field; the next key press of any
        // kind then only redraws the keys and clears the flag, and is otherwise dropped.
        if (Utils.deleteFlg) {
            keyboardView.invalidateAllKeys();
            Utils.deleteFlg = false;
        } else {
            switch (primaryCode) {
                // Rebuilds the plain letters of the current family and language. Only family 0
                // then restores the shift state: caps lock is reapplied, an upper-case letter
                // before the cursor turns shift on when automatic capitals are on, and an empty
                // field does so through the catch.
                case -2830:
                case -2831:
                    Utils.wordExist = true;
                    checkflg = false;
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
                    // Every family is shown; only family 0 gets its caps state restored here.
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    if (Utils.flg_lang_change == 0) {
                        try {
                            if (newcapital) {
                                CapsOn();
                                capsonoffflg = true;
                                caps = true;
                            }
                            char charBefore = getCurrentInputConnection()
                                    .getTextBeforeCursor(1, 0).charAt(0);
                            if (Character.isLetter(charBefore)
                                    && Character.isUpperCase(charBefore)
                                    && !newcapital && Utils.isCapsOn) {
                                capsonoffflg = false;
                                caps = false;
                                int keysCode[] = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
                                onKey(Keyboard.KEYCODE_SHIFT, keysCode);
                            }
                        } catch (Exception e) {
                            if (!newcapital) {
                                caps = true;
                                capsonoffflg = false;
                                SelectQuertyShiftOn();
                            }
                        }
                    }
                    break;

                default:
                    // default sits in the middle of the switch but receives only codes that match
                    // no case label, which covers every ordinary character.
                    if (templateAdded) {
                        templateString = "";
                        templateAdded = false;
                    }
                    char code = (char) primaryCode;
                    shakeventflg = false;
                    // A shifted letter is committed upper-case. When the shift was one-shot,
                    // capsonoffflg is set and, with automatic capitals on, a shift is sent through
                    // onKey after 0 ms, or 800 ms in family 1, turning shift off again. Example:
                    // shift then "h" commits "H", and the next letter is lower case.
                    if (Character.isLetter(code) && caps) {
                        code = Character.toUpperCase(code);
                        ic.commitText(String.valueOf(code), 1);
                        if (!capsonoffflg) {
                            int time = (Utils.flg_lang_change == 1 && !newcapital) ? 800 : 0;
                            capsonoffflg = true;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (Utils.isCapsOn) {
                                        int keysCode[] = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
                                        onKey(Keyboard.KEYCODE_SHIFT, keysCode);
                                    }
                                }
                            }, time);
                        }

                        Log.d("tag", "SuggestionView : " + Utils.SuggestionView);
                        Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);
                        // While templates are shown, typed characters build the filter text.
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
                        // The mask keeps the action id plus IME_FLAG_NO_ENTER_ACTION; a field with
                        // the no-enter flag set yields a larger value and matches none of GO,
                        // SEARCH, SEND, NEXT and DONE.
                        int enter_chk = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);

                        // Example: typing "." after "Hi" in a field without one of these actions
                        // turns shift on for the next sentence.
                        if (enter_chk != EditorInfo.IME_ACTION_GO && enter_chk != EditorInfo.IME_ACTION_SEARCH && enter_chk != EditorInfo.IME_ACTION_SEND && enter_chk != EditorInfo.IME_ACTION_NEXT && enter_chk != EditorInfo.IME_ACTION_DONE && primaryCode == '.' && Utils.isCapsOn && tmpShowSuggestion) {
                            caps = true;
                            capsonoffflg = false;
                            SelectQuertyShiftOn();
                        }

                        // Starts the suggestion lookup for lower-case letters and other
                        // characters; the upper-case path above does not reach it.
                        showhintnewkeyboard(primaryCode, ic);

                        Log.d("tag", "SuggestionView : " + Utils.SuggestionView);
                        Log.d("tag", "tmpShowSuggestion : " + tmpShowSuggestion);
                        // Lower-case ASCII letters, 97 to 122, mark the one-shot shift as used.
                        if (primaryCode >= 97 && primaryCode <= 122)
                            capsonoffflg = true;
                    }
                    break;

                // With automatic capitals on, shift flips caps between the shifted and plain keys.
                // With them off, shiftonoffbtn alternates between caps lock through CapsOn and the
                // plain keys.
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

                // Fields asking for go, search, send, next or done get that editor action; others
                // get an enter key press, after which automatic capitals turn shift on for the new
                // line.
                case -4:
                    Utils.wordExist = true;
                    if (mainMenu.getVisibility() == View.GONE) {
                        hindLayout.setVisibility(View.GONE);
                        mainMenu.setVisibility(View.VISIBLE);
                    }
                    int enter_action = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                    switch (enter_action) {
                        case EditorInfo.IME_ACTION_GO:
                            // While the search screen is open, go finishes it and opens a browser
                            // web search for the field text.
                            if (Utils.isSearchOpen) {
                                if (SearchActivity.SearchAct != null)
                                    SearchActivity.SearchAct.finish();

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.parse("http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q=" + getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString()));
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
                        // An empty field, or a cursor at its start, returns from onKey here. A null
                        // extracted text or any read failure goes to the catch and sets
                        // Utils.deleteFlg.
                        String value = ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                        if (value.length() < 1 || ic.getTextBeforeCursor(1, 0).length() < 1)
                            return;
                        char deletedchar = ic.getTextBeforeCursor(1, 0).charAt(0);
                        if (!shakeventflg) {
                            wordscomesfromdelete = true;
                            shakeWord = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                            shakeventflg = true;
                        }

                        if (templateAdapter != null && flTemplate.getVisibility() == View.VISIBLE) {
                            if (templateString.length() > 0) {
                                lvTemplate.setVisibility(View.VISIBLE);
                                templateLayout.setVisibility(View.GONE);
                                templateString = templateString.substring(0, templateString.length() - 1);
                                templateAdapter.getFilter().filter(templateString);
                            }
                        }

                        // A deleted letter may change the shift state: deleteText gets the whole
                        // field text unless the field has an editor action, caps is locked, a
                        // number or symbol keyboard is up or automatic capitals are off.
                        if (Character.isLetter(deletedchar)) {
                            Log.d("main", "isLetter");
                            ic.deleteSurroundingText(1, 0);
                            int enter_chk = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                            if (enter_chk != EditorInfo.IME_ACTION_GO && enter_chk != EditorInfo.IME_ACTION_SEARCH && enter_chk != EditorInfo.IME_ACTION_SEND && enter_chk != EditorInfo.IME_ACTION_NEXT && enter_chk != EditorInfo.IME_ACTION_DONE && !newcapital) {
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

                // This and the following number and symbol codes swap in a fixed keyboard and set
                // checkflg; commonkeyTask reapplies the icons after each swap.
                case -6002:
                    Utils.wordExist = true;
                    checkflg = true;
                    keyboard = new MyKeyBoard(this, R.xml.num_querty,
                            keybpardHeight, 1);
                    keyboardView.setKeyboard(keyboard);
                    commonkeyTask();
                    keyboardView.invalidateAllKeys();
                    caps = false;
                    break;

                // Family 1 matches none of these tests, so there the current keyboard object is
                // set again unchanged.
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

                // Locks caps the way the shift key does when automatic capitals are off.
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

                // Emoji toggle. The top of onKey already detached the grid and showed the keys, so
                // closing only resets the flags; opening hides the other panels, builds the people
                // grid and attaches it in place of the keys.
                case -5000:
                    tempPreviceDontShow = true;
                    flTemplate.setVisibility(View.GONE);
                    isTempleteVisible = false;
                    templateAdded = false;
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
                        // Utils.tmp_flg at 0 lets setkeyboardLayoutData open the language panel
                        // later.
                        Utils.tmp_flg = 0;
                        initEmojiAdapter();
                        keyboardView.setVisibility(View.GONE);
                        contentLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
                        contentLayout.addView(emojigrid);
                    }
                    break;

                // Editor delete: sends a delete key-down to the field.
                case -2264:
                    if (mainMenu.getVisibility() == View.GONE) {
                        hindLayout.setVisibility(View.GONE);
                        mainMenu.setVisibility(View.VISIBLE);
                    }
                    Toggle_selection = false;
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

                // In selection mode, selects from the current selection start to the end of the
                // text; otherwise moves the cursor to the end.
                case -2259:
                    mMiniKeyboardCache.clear();
                    if (Toggle_selection) {
                        Toggle_selection = true;
                        InputConnection connection = getCurrentInputConnection();
                        ExtractedText extracted = connection
                                .getExtractedText(new ExtractedTextRequest(), 1);
                        connection.setSelection(
                                extracted.selectionStart,
                                extracted.text.length());

                    } else {
                        if (getCurrentInputConnection() == null) {
                            break;
                        }
                        // Without selection mode, the cursor jumps to the end of the text (up to
                        // 1024 chars after it). For "abc|de" the new position is 3 + 2 = 5.
                        int length = 1024;
                        CharSequence nextselectionCharacter = getCurrentInputConnection()
                                .getTextAfterCursor(1024, 0);
                        if (!TextUtils.isEmpty(nextselectionCharacter)
                                && 1024 >= nextselectionCharacter.length()) {
                            if (1024 > nextselectionCharacter.length())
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
                    } catch (Exception e) {

                    }
                    break;

                // In selection mode, selects from the start of the field to the cursor; otherwise
                // moves the cursor to the start.
                case -2257:
                    if (Toggle_selection) {
                        Toggle_selection = true;
                        String before = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                        if (before.length() > 0)
                            getCurrentInputConnection().setSelection(before.length(), 0);
                    } else {
                        getCurrentInputConnection().setSelection(0, 0);

                    }
                    mMiniKeyboardCache.clear();
                    break;

                // Leaves the editor keyboard and returns to the plain letters, clearing the editor
                // and popup flags.
                case -2256:
                    Toggle_selection = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    optionMenus.setVisibility(View.GONE);
                    optionMenus.removeAllViews();
                    Text_options_pad.setVisibility(View.GONE);
                    Text_options_pad.removeAllViews();
                    keyboardly.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.VISIBLE);
                    SelectQuery();
                    keyboardView.setKeyboard(keyboard);
                    keyboardView.setAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.fadein));
                    editorisOpen = false;
                    isPopupOpen = false;
                    break;

                // Moves right only when the cursor is not at the end: for "abc" with the cursor
                // after "c", both lengths are 3 and nothing is sent.
                case -2255:
                    try {
                        if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length() != ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length()) {
                            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DPAD_RIGHT));
                            mMiniKeyboardCache.clear();
                        }
                    } catch (Exception exception) {

                    }
                    break;

                // Toggles selection mode; turning it on sends a left-shift key down so later
                // cursor keys extend the selection, and turning it off clears the meta state.
                case -2254:
                    if (!Toggle_selection) {
                        Toggle_selection = true;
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

                // Moves left only when text lies before the cursor.
                case -2253:
                    try {
                        if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length() > 0) {
                            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DPAD_LEFT));
                            mMiniKeyboardCache.clear();
                        }
                    } catch (Exception e) {

                    }

                    break;

                // Selects everything, then commits an empty string over the selection, which
                // clears the field.
                case -2252:
                    Toggle_selection = false;
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    ic.performContextMenuAction(android.R.id.selectAll);
                    ic.commitText("", 1);
                    break;

                // Moves up only when a newline lies before the cursor, so the first line is left
                // alone.
                case -2251:
                    CharSequence textBefore = ic.getTextBeforeCursor(Integer.MAX_VALUE, 1);
                    if (textBefore.toString().contains("\n")) {
                        ic.sendKeyEvent(
                                new KeyEvent(KeyEvent.ACTION_DOWN,
                                        KeyEvent.KEYCODE_DPAD_UP));
                    }
                    break;

                // Selects all of the extracted text.
                case -2250:
                    ic.setSelection(
                            0,
                            ic.getExtractedText(new ExtractedTextRequest(), 1).text
                                    .length());

                    break;
            }
        }
    }

    // Hardware keys: back closes a popup of the key view on its first press; enter is left to the
    // framework; delete goes through onKey while a dead key is pending; alt+space sends the
    // letters a, n, d, r, o, i, d; other keys are turned into characters when tmpShowSuggestion is
    // true.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            if (keyCode != KeyEvent.KEYCODE_ENTER) {
                if (keyCode != KeyEvent.KEYCODE_DEL) {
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
        // With the search screen open, a back release is passed on to it.
        if (SearchActivity.SearchAct != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0) {
                    if (event.getAction() == KeyEvent.ACTION_UP && Utils.isSearchOpen) {
                        SearchActivity.SearchAct.onBackPressed();
                    }
                }
            }
        }
        // Any hardware key release stops shake detection and drops shakeWord.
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
        // playKeyClick shows the key preview when previews are on, and plays the click when sound
        // is on.
        playKeyClick(primaryCode);
        if (Utils.isVibrateOn) {
            vibrate();
        }
    }

    public void onReadyForSpeech(Bundle params) {
    }

    // The custom preview is dismissed 22 ms after the key is released, on the main thread.
    public void onRelease(int primaryCode) {

        new Handler().postDelayed(new Runnable() {
            public void run() {
                keyboardView.dismissPreviewPopUp();
                keyboardView.invalidate();
            }
        }, 22);
    }

    // "results_recognition" is the key of SpeechRecognizer.RESULTS_RECOGNITION. The first of up to
    // three results is committed; an empty list commits an empty string.
    public void onResults(Bundle results) {
        Iterator it = results.getStringArrayList("results_recognition").iterator();
        String win = it.hasNext() ? (String) it.next() : "";
        returnedText.setText("Tap Mic & Speak");
        toggleButton.setBackgroundResource(R.drawable.speakpressxml);
        getCurrentInputConnection().commitText(win, 1);
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // The cast drops the fraction, and the bar keeps values within 0 to 10.
        progressBar.setProgress((int) rmsdB);
    }

    // Undo by shake. It acts only when shakeWord is set and the field contains a space, deletes as
    // many chars before the cursor as the field holds, and commits the restored text. After a
    // pick, "see you tomorrow" with shakeWord "tomorow" becomes "see you tomorow"; after deletes,
    // the whole captured text comes back.
    @Override
    public void onShake(float force) {
        if (!shakeWord.equals("")) {
            try {
                String restored;

                CharSequence text = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                if (text.toString().contains(" ")) {
                    CharSequence textbeforecursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                    getCurrentInputConnection().deleteSurroundingText(text.toString().length(), 0);

                    if (wordscomesfromdelete) {
                        restored = shakeWord;
                    } else if (textbeforecursor.toString().contains(" ")) {
                        restored = textbeforecursor.toString().substring(0, textbeforecursor.toString().lastIndexOf(" ")) + " " + shakeWord;
                    } else {
                        restored = shakeWord;
                    }
                    getCurrentInputConnection().commitText(restored, 1);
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
        if (!restarting) {
            mMetaState = 0;
        }

        try {
            // Shake detection starts on each start when the device supports it; any error is
            // logged.
            if (AccelerometerManager.isSupported(this)) {
                AccelerometerManager.startListening(this);
            }
        } catch (Exception e) {
            Log.e("TAGerror", "onStartInputView: " + e);
        }
        Log.d("main", "start inpitview");
        if (!isPopup) {
            Log.d("tag2", "PopupView");
            // A new view is built on every start unless isPopup is true.
            setInputView(onCreateInputView());
            isPopup = false;
        }
    }

    // Replaces the partial text that matched a template: with Utils.tempTemplateItem "see y" and
    // the template "see you soon", five chars are deleted and "see you soon " is committed.
    public void onTemplateItemClick(String templateItem) {
        tempPreviceDontShow = true;
        ims.getCurrentInputConnection().deleteSurroundingText(Utils.tempTemplateItem.length(), 0);
        ims.getCurrentInputConnection().commitText(templateItem + " ", 1);
        Utils.tempTemplateItem = "";
        templateString = "";
        flTemplate.setVisibility(View.GONE);
        isTempleteVisible = false;
        templateAdded = false;

    }

    public void onText(CharSequence text) {
    }

    // Toggles the template panel: opening hides the keys and builds a new adapter over
    // Utils.TemplatsArray; closing puts the current keyboard back and shows it.
    public void search_templates() {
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

    // Languages offered a single layout in addLayout get the second layout button hidden; for any
    // other language the button keeps whatever visibility it has.
    public void setButtonVisibity() {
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

    // Highlights the pressed emoji tab: the button whose tag equals currentPressed gets its
    // pressed background, the others their unpressed one. Themes 0 to 8 all run the same loop; a
    // higher theme number changes nothing. Tags must be 0 to 4, the range of resid4 and selector4.
    public void setTabBg(int currentPressed, int themeNo) {

        try {
            if (themeNo == 0) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (themeNo == 1) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (themeNo == 2) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (themeNo == 3) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (themeNo == 4) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (themeNo == 5) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (themeNo == 6) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (themeNo == 7) {
                Iterator<ImageButton> it = btnArray.iterator();
                while (it.hasNext()) {
                    ImageButton btn = it.next();
                    int index = Integer.parseInt((String) btn.getTag());
                    btn.setBackgroundResource(index == currentPressed ? resid4[currentPressed] : selector4[index]);
                }
            } else if (themeNo == 8) {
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

    // Toggles the language panel. langlist runs on every call, even when closing; opening needs
    // Utils.tmp_flg to be 0 and hides the keys, templates and emoji header.
    public void setkeyboardLayoutData() {
        setButtonVisibity();
        langlist(inputView);
        if (optionMenus.getVisibility() == View.VISIBLE) {
            optionMenus.setVisibility(View.GONE);
        }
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
                headertext.setVisibility(View.GONE);
                caps = false;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void showhintnewkeyboard(int keyCode, InputConnection inputConnection) {
        word = "";
        CharSequence textBefore = inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0);
        if (textBefore != null) {
            String beforeWord = textBefore.toString();

                // keyCode holds a character code here: newline, '.', ',' and space
                if (!(keyCode == 10 || keyCode == 46 || keyCode == 44)) {
                    // Space ends the word: with suggestions on, the last word is worked out but,
                    // for English, replaced by " " and trimmed to empty, so no lookup starts after
                    // a space.
                    if (keyCode == 32) {
                        if (Utils.SuggestionView) {
                            String TrimString = beforeWord.trim().toLowerCase();
                            word = TrimString.contains(" ") ? TrimString.substring(TrimString.lastIndexOf(" ") + 1, TrimString.length()) : TrimString;
                            if (Utils.isEnglish()) {
                                word = " ";
                            }

                            word = word.trim();
                            return;
                        }
                        return;
                    }
                    // For "see you tom" the text after the last space gives word "tom".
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
                    // An empty word starts nothing; a word over 20 chars hides the strip;
                    // otherwise myAsyncTask runs, on the thread pool where Utils.isUpHoneycomb is
                    // true.
                    if (word.length() < 1) {

                        return;
                    } else if (word.length() > 20) {
                        hindLayout.setVisibility(View.GONE);
                        mainMenu.setVisibility(View.VISIBLE);
                    } else {
                        AsyncTask task = new myAsyncTask();
                        if (Utils.isUpHoneycomb) {
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                            return;
                        } else {
                            task.execute(new Void[0]);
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


    // Swipe gestures are ignored.
    public void swipeDown() {
    }

    public void swipeLeft() {
    }

    public void swipeRight() {
    }

    public void swipeUp() {
    }

    // Shows the add-template area in place of the list, only while the template panel is open and
    // the list is showing.
    public void templateAddFunction() {
        if (templateAdapter != null && flTemplate.getVisibility() == View.VISIBLE && templateLayout.getVisibility() == View.GONE) {
            templateLayout.setVisibility(View.VISIBLE);
            lvTemplate.setVisibility(View.GONE);

        }
    }


    // Returns the text after the last "." or "?", trimmed. Examples: "Hi. How are" gives "How
    // are"; "Ok? Sure." gives "", since the full stop comes last.
    public String templateFiltersData() {
        String tempStr = templateString.trim();
        if (templateString.contains(".") || templateString.contains("?")) {
            tempStr = templateString.lastIndexOf(".", templateString.length() - 1) > templateString.lastIndexOf("?", templateString.length() - 1) ? templateString.substring(templateString.lastIndexOf(".", templateString.length() - 1) + 1, templateString.length()).trim() : templateString.substring(templateString.lastIndexOf("?", templateString.length() - 1) + 1, templateString.length()).trim();
        }
        return tempStr.trim();
    }

    // With the default duration of -1 the key view plays a keyboard-tap haptic that ignores the
    // global setting; a duration of zero or more uses the vibrator instead.
    public void vibrate() {
        if (mKeypressVibrationDuration >= 0) {
            if (mVibrator != null) {
                mVibrator.vibrate(mKeypressVibrationDuration);
            }
        } else if (keyboardView != null) {
            keyboardView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }


    // Fetches suggestions for word. doInBackground asks the spell checker, whose answers arrive in
    // onGetSuggestions, and the dictionary through Utils.getSuggestion; onPostExecute merges both
    // into result and sets the strip's adapter, and onPreExecute blanks the strip while it runs.
    public class myAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {

            try {
                // word is read from the shared field, so typing during the lookup can change it.
                if (!word.equals("")) {
                    // English input is lower-cased before the spell check; other input is sent as
                    // typed. Both go only for languages 0 to 2.
                    if (Utils.isEnglish()) {
                        if (Utils.isAutoSpellEnable) {
                            if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2) {

                                if (Utils.isAutoSpellEnable) {
                                    mScs.getSuggestions(new TextInfo(word.trim().toLowerCase()), 5);
                                }
                            }
                        }
                    } else {
                        if (Utils.isAutoSpellEnable) {
                            if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2) {
                                if (Utils.isAutoSpellEnable) {
                                    mScs.getSuggestions(new TextInfo(word.trim()), 5);
                                }
                            }
                        }
                    }
                    // With auto-spell off, word is cleared here, so onPostExecute shows the blank
                    // strip and no dictionary lookup runs.
                    if (!Utils.isAutoSpellEnable) {
                        word = "";
                    }
                    // Dictionary suggestions are fetched only for words of two or more characters;
                    // a shorter word has none.
                    if (word.length() > 1) {
                        result = Utils.getSuggestion(word);
                    } else {
                        result = new ArrayList<>();
                    }

                }

            } catch (Exception e) {
                Log.e("TAGerror", "doInBackground: " + e);
            }
            return null;

        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void aVoid) {

            try {

                // Blank strip and cleared spell list when there is no word.
                if (word.equals("")) {
                    ArrayList<String> suggestionList = new ArrayList<String>();
                    suggestionList.add("");
                    hlist.setAdapter(Utils.setSuggestionAdapter(getApplicationContext(), suggestionList, selectedTheme, hlist.getWidth()));
                    autospelllist.clear();
                } else if (result.size() >= 1 && result != null) {
                    if (result.size() >= 1) {
                        try {
                            // The typed word is a dictionary word: duplicates are dropped, the
                            // list is sorted shortest first, each emoji name gets its code right
                            // after it, and two or more spell suggestions replace the typed word
                            // and are inserted from position 1.
                            if (result.contains(word.toLowerCase())) {
                                // Passing through a HashSet drops duplicates but also the order,
                                // which the sort then sets again.
                                HashSet<String> myset = new HashSet<>();
                                myset.addAll(result);
                                result.clear();
                                result.addAll(myset);
                                Log.w("msgt", "result " + result);
                                Collections.sort(result, new MyComparator());
                                if (Utils.isEnglishCharacter()) {
                                    // Insert the matching emoji right after its name
                                    for (int j = 0; j < EmojiHint.expressionName.size(); j++) {
                                        String tag = EmojiHint.expressionName.get(j);
                                        if (result.contains(tag)) {
                                            int index = result.indexOf(tag);
                                            if (!result.contains(EmojiHint.expresstionCode.get(j))) {
                                                result.add(index + 1, EmojiHint.expresstionCode.get(j));
                                            }
                                        }
                                    }
                                }
                                if ((Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2) && Utils.isAutoSpellEnable) {
                                    if (autospelllist.size() >= 2) {
                                        result.remove(word);
                                        int h = 1;
                                        for (int k = 0; k < autospelllist.size(); k++) {
                                            if (autospelllist.get(k).length() > 0) {
                                                result.add(h, autospelllist.get(k));
                                                h++;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The typed word is unknown: after dedupe and sort, spell
                                // suggestions go in from position 1 and the quoted word goes
                                // first, so a tap on it adds the word through
                                // SuggectionItemClickEvent.
                                HashSet<String> myset = new HashSet<>();
                                myset.addAll(result);
                                result.clear();
                                result.addAll(myset);
                                Collections.sort(result, new MyComparator());
                                try {
                                    if ((Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2) && Utils.isAutoSpellEnable) {
                                        if (autospelllist.size() >= 2) {
                                            int h = 1;
                                            for (int k = 0; k < autospelllist.size(); k++) {
                                                if (autospelllist.get(k).length() > 0) {
                                                    result.add(h, autospelllist.get(k));
                                                    h++;
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                result.add(0, "\"" + word.toLowerCase() + "\"");
                                hlist.setAdapter(Utils.setSuggestionAdapter(getApplicationContext(), result, selectedTheme, hlist.getWidth()));
                            }
                        } catch (Exception e) {
                            result = null;
                        }
                        if (result != null) {
                            hlist.setAdapter(Utils.setSuggestionAdapter(getApplicationContext(), result, selectedTheme, hlist.getWidth()));
                        }
                    }
                } else if (result.size() <= 0) {
                    // No dictionary match: with two or more spell suggestions they are shown after
                    // the quoted word; otherwise the word is shown with "Touch to add".
                    result = null;
                    result = new ArrayList<>();
                    if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || (Utils.CurrentLang == 2 && Utils.isAutoSpellEnable)) {
                        if (autospelllist.size() >= 2) {
                            for (int j = 0; j < autospelllist.size(); j++) {
                                if (autospelllist.get(j).length() > 0) {
                                    result.add(autospelllist.get(j));
                                }
                            }
                            if (result.contains(word.toLowerCase())) {
                                result.remove(word.toLowerCase());
                            }
                            result.add(0, "\"" + word.toLowerCase() + "\"");
                        } else {
                            result.add(word.toLowerCase());
                            result.add("Touch to add");
                        }
                    } else {
                        result.add(word.toLowerCase());
                        result.add("Touch to add");
                    }
                    hlist.setAdapter(Utils.setSuggestionAdapter(getApplicationContext(), result, selectedTheme, hlist.getWidth()));
                }
                super.onPostExecute(aVoid);

            } catch (Exception e) {
                // Any failure clears word and hides the strip.
                word = "";
                hindLayout.setVisibility(View.GONE);
                mainMenu.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPreExecute() {

            // A single empty item blanks the strip while the lookup runs.
            ArrayList<String> suggestionList = new ArrayList<String>();
            suggestionList.add("");
            hlist.setAdapter(Utils.setSuggestionAdapter(getApplicationContext(), suggestionList, selectedTheme, hlist.getWidth()));
            Log.w("msgt", "hlist " + hlist);
            super.onPreExecute();
        }

    }


    // Orders suggestions by length, then alphabetically
    public class MyComparator implements Comparator<String> {

        @Override
        public int compare(String o1, String o2) {
            // Shorter words first; equal lengths use String.compareTo, so "to", "toe", "tom" come
            // in that order and "Tom" sorts before "tom".
            if (o1.length() > o2.length())
                return 1;
            else if (o1.length() < o2.length())
                return -1;
            else
                return o1.compareTo(o2);
        }

    }
}
