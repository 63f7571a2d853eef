package com.pelvotro.keyboardforiphone13.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.text.method.MetaKeyKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.YAdapter.KeypadAdapter;
import com.pelvotro.keyboardforiphone13.YAdapter.TemplateAdapter;
import com.pelvotro.keyboardforiphone13.asynctasks.DictionaryLoadingGreen;
import com.pelvotro.keyboardforiphone13.common.AccelerometerListener;
import com.pelvotro.keyboardforiphone13.common.AccelerometerManager;
import com.pelvotro.keyboardforiphone13.common.CustomTextView;
import com.pelvotro.keyboardforiphone13.common.HorizontalListView;
import com.pelvotro.keyboardforiphone13.common.Utils;
import com.pelvotro.keyboardforiphone13.common.VibratorCompatWrapper;
import com.pelvotro.keyboardforiphone13.keyboardUI.SearchActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Input method service behind the custom keyboard: it routes soft and hardware keys, shift state,
 * layout switching, templates and the search screen.
 */
@SuppressLint({ "NewApi", "WrongConstant" })
public class SimpleIME extends InputMethodService implements
		KeyboardView.OnKeyboardActionListener, RecognitionListener,
		AccelerometerListener, SpellCheckerSession.SpellCheckerSessionListener {
	public MyKeyBoard keyboard;
	public static MyKeyboardView keyboardView;
	// While true, key presses may draw their own preview; the search, template and add-template
	// actions set it back to true.
	public static boolean tempPreviceDontShow = true;
	private AudioManager mAudioManager;
	private VibratorCompatWrapper mVibrator;
	public android.view.View.OnClickListener OnClickLanguage = new android.view.View.OnClickListener() {

		public void onClick(View view) {
			// Closes the popup state before the layout is rebuilt, then empties the option menu.
			isPopupOpen = false;

			setkeyboardLayoutData();
			optionMenus.removeAllViews();

		}
	};

	public SharedPreferences prefs;
	public Drawable enterDrawable,spaceDrawable,deleteDrawable,shiftOnDrawable;
	public static String templateString = "";
	public static boolean templateAdded;
	public LinearLayout headertext;
	public RelativeLayout contentLayout;
	public boolean setClick = false;
	public boolean isPopupOpen;
	// Height in pixels, set from 40 dp in initilizeHeight.
	public int tmpHieght;
	public ListView listview;
	public ListView lvTemplate;
	public String shakeWord = "";
	public boolean newcapital = false;
	public LinearLayout hindLayout;
	public static ArrayList<String> tempTemplateList = null;
	public TemplateAdapter templateAdapter;
	public static boolean isTempleteVisible = false;

	public RelativeLayout optionMenus;
	public RelativeLayout Text_options_pad;
	public HorizontalListView hlist;
	public static boolean isCheckCapson = false;
	public static FrameLayout flTemplate;
	public RelativeLayout templateLayout;
	public ArrayList<ImageButton> btnArray = new ArrayList<ImageButton>();
	private boolean caps = false;
	public boolean capsonoffflg = false;
	public SharedPreferences.Editor edit;
	public boolean checkflg = false;
	public GridView emojigrid = null;
	public int keybpardHeight = 0;
	public ListView SelectedLanglist;
	public RelativeLayout mainMenu;
	public View inputView;
	public View view_addText;
	public LinearLayout keyboardly;
	public long mMetaState;
	// Characters waiting to be combined with a following dead key.
	private StringBuilder mComposing = new StringBuilder();
	public boolean tmpShowSuggestion = true;

	/*
	 * Here are set Hint word on keyboard
	 */
	private void setHintString() {
		this.hindLayout = (LinearLayout) this.inputView
				.findViewById(R.id.hintword);
		this.hlist = (HorizontalListView) this.inputView
				.findViewById(R.id.horizontalListView1);
		// 0 is View.VISIBLE.
		this.hlist.setVisibility(0);
		Drawable mDivider = getResources().getDrawable(R.drawable.divider);
		// The divider is set only when Utils.isUpHoneycomb is true; the width is set on every
		// version.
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
		flTemplate = (FrameLayout) inputView.findViewById(R.id.fl_template);
		templateLayout = (RelativeLayout) inputView
				.findViewById(R.id.templateLayout);
		optionMenus = (RelativeLayout) inputView
				.findViewById(R.id.customMenulay);
		Text_options_pad = (RelativeLayout) inputView
				.findViewById(R.id.customText_option_pad);

		((ImageView) inputView.findViewById(R.id.closeImeButton))
				.setOnClickListener(new android.view.View.OnClickListener() {
					
					public void onClick(View view) {
						// Hides the keyboard, closes the search screen if it is open and stops
						// shake listening, so no shake word carries over to the next session.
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

		btnArray = null;
		btnArray = new ArrayList<ImageButton>();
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
					
					public void onClick(View view) {
						 tempPreviceDontShow = true;
						flTemplate.setVisibility(View.GONE);
						isTempleteVisible = false;
						isPopupOpen = false;
						 boolean flg = Utils.isSearchOpen;
						// The search screen is only started when Utils.isSearchOpen says it is not
						// already open.
						if (!flg) {
							Intent searchActivityIntent = new Intent(
									getApplicationContext(),
									SearchActivity.class);
							// Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK;
							// CLEAR_TASK replaces any earlier search task.
							searchActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TASK);
							searchActivityIntent.putExtra("fontflg", true);
							startActivity(searchActivityIntent);
						}
					}
				});

		((Button) inputView.findViewById(R.id.addTemplate))
				.setOnClickListener(new android.view.View.OnClickListener() {
					
					public void onClick(View view) {

						// Strips one leading space only; further leading spaces stay.
						if (templateString.startsWith(" ")) {
							templateString = templateString.substring(1,
									templateString.length());
						}
						edit = prefs.edit();
						// The saved set drops duplicate templates while TemplatsArray keeps them;
						// a fresh set is written each time.
						HashSet<String> mSet = new HashSet<String>();
						Utils.TemplatsArray.add(templateString);
						templateString = "";
						templateAdded = true;
						tempPreviceDontShow = true;
						templateLayout.setVisibility(View.GONE);
						flTemplate.setVisibility(View.GONE);
						isTempleteVisible = false;
						lvTemplate.setVisibility(View.VISIBLE);
						mSet.addAll(Utils.TemplatsArray);
						 edit.putStringSet("templates", mSet);
						 edit.commit();

						templateAdapter = new TemplateAdapter(
								getApplicationContext(), Utils.TemplatsArray);
						lvTemplate.setAdapter(templateAdapter);
						lvTemplate.setTextFilterEnabled(true);
						// A space is committed after adding, into the field that is focused now.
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
						// Shown 150 px above the bottom of the screen.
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

	private void initilizeHeight() {

		Display mDisplay = ((WindowManager) getApplicationContext()
				.getSystemService("window")).getDefaultDisplay();
		DisplayMetrics mMatrics = new DisplayMetrics();
		mDisplay.getMetrics(mMatrics);
		int screenheight = mMatrics.heightPixels;

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// -1 means no saved height, so portrait takes a third of the screen: 1920 px tall
			// gives 640 px.
			keybpardHeight = (Utils.DynamicKeyboardHeight == -1 ? screenheight / 3
					: Utils.DynamicKeyboardHeight);

		} else {
			// Landscape defaults to half the screen, 1080 px gives 540, and that value is also
			// kept in Utils.checkheight.
			if (Utils.DynamicKeyboardHeightLandScape == -1) {
				Utils.checkheight =screenheight / 2;
				keybpardHeight = screenheight / 2;

			} else {
				keybpardHeight = Utils.DynamicKeyboardHeightLandScape;
			}
		}

		// 40 dp converted to pixels for the current density.
		tmpHieght = Utils.DpToPx(getApplicationContext(), 40);
		tmpShowSuggestion = true;

	}

	// A full press needs both down and up events; sending only down would leave the key held in
	// the editor.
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
			// When newcapital is set, caps stays on and the text before the cursor is never read.
			if (this.newcapital) {
				this.caps = true;
				this.capsonoffflg = true;
				return;
			}
			// On an empty field the text before the cursor is empty or null and charAt throws; the
			// catch below treats that as the start of input.
			ch = getCurrentInputConnection().getTextBeforeCursor(1, 0)
					.charAt(0);
			// An upper-case letter before the cursor while caps is on sends a shift code (-1,
			// Keyboard.KEYCODE_SHIFT) so the next letters come out lower case.
			if (Character.isLetter(ch) && Character.isUpperCase(ch)) {
				if (Utils.isCapsOn) {
					this.capsonoffflg = false;
					this.caps = false;
					onKey(-1, new int[] { -1, -1, -1, -1, -1, -1,
							-1, -1, -1, -1, -1, -1 });
				}
			}
		} catch (Exception e) {
			// Reached at the start of a field or with no input connection: shift is turned on
			// unless newcapital already forced it.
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
		try {
			String langName = Utils.selectLangName;
			// The file name is the language name cut at the first "(" or, failing that, at the
			// first "."; "English(US)" loads rootPath/dictionaries/English.txt.
			if (langName.contains("(")) {
				langName = langName.substring(0, langName.indexOf("(", 0));
			} else if (langName.indexOf(".", 0) >= 0) {
				langName = langName.substring(0, langName.indexOf(".", 0));
			}
			File dictionaryFile = new File(Utils.rootPath + "/dictionaries/"
					+ langName + ".txt");
			Log.d("main", "file exist? " + dictionaryFile.exists()
					+ "  FilePAth: " + dictionaryFile.getAbsolutePath());
			// A language with no dictionary file is skipped without error; a null language name
			// ends in the catch.
			if (dictionaryFile.exists()) {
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
		// The system preview popup is always off; when previews are enabled the view draws its own
		// press through pressEvent.
		if (Utils.isPreviewEnabled && tempPreviceDontShow) {
			keyboardView.setPreviewEnabled(false);
			keyboardView.pressEvent(primaryCode);
		} else {
			keyboardView.setPreviewEnabled(false);
		}
		if (Utils.isSoundOn) {
			int sound;
			// Codes follow Keyboard: 32 is space, -5 KEYCODE_DELETE, -4 KEYCODE_DONE; every other
			// key gets the standard click.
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
		// Meta state must be updated with this key before reading its character, so a held Shift
		// or Alt applies to it.
		mMetaState = MetaKeyKeyListener.handleKeyDown(mMetaState, keyCode, event);
		int c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(mMetaState));
		// Clears one-shot meta keys after the press; locked ones stay.
		mMetaState = MetaKeyKeyListener.adjustMetaAfterKeypress(mMetaState);
		InputConnection ic = getCurrentInputConnection();
		// A code of 0 means the key has no printable character, and false hands the event back to
		// the caller.
		if (c == 0 || ic == null) {
			return false;
		}
		// A dead key arrives flagged as a combining accent; the mask leaves only the accent
		// character.
		if ((c & KeyCharacterMap.COMBINING_ACCENT) != 0) {
			c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
		}
		// If the last composed character and this one combine, the last one is dropped and only
		// the combined character is sent on.
		if (mComposing.length() > 0) {
			char accent = mComposing.charAt(mComposing.length() - 1);
			int composed = KeyEvent.getDeadChar(accent, c);
			if (composed != 0) {
				mComposing.setLength(mComposing.length() - 1);
				c = composed;
			}
		}
		onKey(c, null);
		return true;
	}

	/*
	 * This method is called when we want to set shift on layout.
	 */
	public void CapsOn() {
		isCheckCapson = true;

		caps = false;
		// flg_lang_change picks the layout family (0 to 4) and CurrentLang indexes the language
		// inside it; any other value keeps the previous keyboard.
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

		// The shifted keyboard is rebuilt from XML, so the themed icons have to be reapplied to
		// every key.
		List<Keyboard.Key> keylist = keyboard.getKeys();

		for (Keyboard.Key key : keylist) {

			int _tmp;
			try {

				_tmp = Integer.parseInt(String.valueOf(key.codes[0]));
				switch (_tmp) {
					case -978903:

						key.icon = shiftOnDrawable;
						break;
					case -2264:

						key.icon = deleteDrawable;
						break;
					// -1 is Keyboard.KEYCODE_SHIFT, drawn with the shift-on icon.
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
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}

		// Needed so the changed icons are redrawn.
		keyboardView.invalidateAllKeys();

	}
	/**
	 * Builds the unshifted keyboard of the current layout and language.
	 */
	public void SelectQuery() {

		// Only builds the keyboard; the caller must still pass it to keyboardView.setKeyboard.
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

	public void SetKeyBoardLayout1() {
		setClick = false;
		newcapital = false;
		this.keyboardly.setVisibility(View.GONE);
		keyboardView.setVisibility(View.VISIBLE);
		contentLayout.removeView(emojigrid);
		headertext.setVisibility(View.GONE);
		// The "layout" value saved here matches flg_lang_change and is written at once with
		// commit.
		edit = prefs.edit();
		Utils.flg_lang_change = 0;
		edit.putInt("layout", 0);
		edit.commit();

		if (!newcapital) {
			// If caps was on, a shift code is sent so the new layout starts in lower case.
			if (Utils.isCapsOn) {
				caps = capsonoffflg = false;
				onKey(-1, new int[] { -1, -1, -1, -1, -1, -1,
						-1, -1, -1, -1, -1, -1 });
			}

		}
		Animation fade_in_anim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein);
		keyboardView.setAnimation(fade_in_anim);
	}

	public void SetKeyBoardLayout2() {
		setClick = false;
		newcapital = false;
		// Sent before flg_lang_change is changed below, so it runs under the previous layout.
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
				onKey(-1, new int[] { -1, -1, -1, -1, -1, -1,
						-1, -1, -1, -1, -1, -1 });
			}

		}
		Animation fade_in_anim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein);
		keyboardView.setAnimation(fade_in_anim);
	}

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
				onKey(-1, new int[] { -1, -1,
						-1, -1, -1, -1, -1, -1, -1, -1, -1, -1 });
			}

		}
		Animation fade_in_anim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein);
		keyboardView.setAnimation(fade_in_anim);
	}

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
				onKey(-1, new int[] { -1, -1,
						-1, -1, -1, -1, -1, -1, -1, -1, -1, -1 });
			}

		}

		Animation fade_in_anim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fadein);
		keyboardView.setAnimation(fade_in_anim);

	}

}
