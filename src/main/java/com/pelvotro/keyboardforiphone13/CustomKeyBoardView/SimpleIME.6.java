package com.pelvotro.keyboardforiphone13.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.util.Log;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.YAdapter.EmojiAdapter;
import com.pelvotro.keyboardforiphone13.common.AccelerometerListener;
import com.pelvotro.keyboardforiphone13.common.EmojiUtils;
import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener,AccelerometerListener,SpellCheckerSession.SpellCheckerSessionListener{

    public Drawable enterDrawable, spaceDrawable, shiftOffDrawable, deleteDrawable;
    public ProgressBar progressBar;
    public GridView emojigrid = null;
    public EmojiAdapter adapter = null;
    public RelativeLayout optionMenus;

    public static MyKeyboardView keyboardView;
    public int tmpHieght;
    public ArrayList<String> errmsg1 = null;
    public ArrayList<String> icons = new ArrayList<>();
    public MyKeyBoard keyboard;
    public RelativeLayout contentLayout;
    // i must be a valid index into EmojiUtils.symbolEmoji. A cursor position of 1 puts the cursor
    // after the committed text.
    public void clickeventsymbol(int i) { 
        InputConnection ic = getCurrentInputConnection();
        ic.commitText(EmojiUtils.symbolEmoji[i], 1);
    }
    // Keys get whatever the drawable fields hold at call time, so those fields must be set first
    // or the icons become null.
    public void commonkeyTask() {
        List<Key> k = this.keyboard.getKeys();
        for (Key key : k) {
            // The switch matches only the first code of each key. Keys with unlisted codes keep
            // the icon they already have.
            switch (Integer.parseInt(String.valueOf(key.codes[0]))) {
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
    public void deleteemoji()
    {
        try {
            // With nothing before the cursor, charAt throws; the catch below logs it and nothing
            // is deleted.
            CharSequence charb = getCurrentInputConnection().getTextBeforeCursor(1, 0);
            char typechar = charb.charAt(0);
            // Letters and ISO control characters remove one char. Every other character, digits,
            // punctuation and spaces included, takes the two-char branch.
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
                Character.isHighSurrogate(getCurrentInputConnection().getTextBeforeCursor(2, 0).charAt(0));
                // Emoji are stored as surrogate pairs, so two chars are removed
                getCurrentInputConnection().deleteSurroundingText(2, 0);
                return;
            }
            getCurrentInputConnection().deleteSurroundingText(1, 0);
        } catch (Exception e) {
            Log.d("main", "Exception deleting no char "+e);
        }
    }

    // The old grid is removed before a new one is made, so contentLayout never holds two grids.
    // The icon names here are "fg1" to "fg120".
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
        // -1 is MATCH_PARENT. The height is the keyboard view's current height minus tmpHieght,
        // read when this runs.
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight() - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 2);
        emojigrid.setAdapter(adapter);
        contentLayout.addView(emojigrid);
    }

    // Codes 1 to 9 map to fixed positions in errmsg1, and any other code reads index 9, so the
    // list needs at least ten entries. errmsg1 starts null and must be assigned before this is
    // called.
    public String getErrorText(int errormsg)
    {
        switch(errormsg)
        {
            case 1: return this.errmsg1.get(4);
            case 2: return this.errmsg1.get(3);
            case 3: return this.errmsg1.get(0);
            case 4: return this.errmsg1.get(7);
            case 5: return this.errmsg1.get(1);
            case 6: return this.errmsg1.get(8);
            case 7: return this.errmsg1.get(5);
            case 8: return this.errmsg1.get(6);
            case 9: return this.errmsg1.get(2);
            default: return this.errmsg1.get(9);
        }
    }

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
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight() - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 1);
        emojigrid.setAdapter(adapter);
        contentLayout.addView(emojigrid);
    }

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
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight() - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 4);
        emojigrid.setAdapter(adapter);
        contentLayout.addView(emojigrid);
    }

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
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight() - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 3);
        emojigrid.setAdapter(adapter);
        contentLayout.addView(emojigrid);
    }

    // Positions 0 to 4 each fade the menu and switch layout. Any other position returns early, and
    // the menu's views are left in place.
    public void gridLayoutClick(int po)
    {
        switch (po)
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
    // Unlike the other set builders, this one builds the grid but does not add it to
    // contentLayout. After it runs, the old grid is gone and nothing new is shown.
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
        emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight() - tmpHieght));
        adapter = new EmojiAdapter(getApplicationContext(), icons, 0);
        emojigrid.setAdapter(adapter);
    }

    @Override
    public void onAccelerationChanged(float arg0, float arg1, float arg2) {
    }

    @Override
    public void onBeginningOfSpeech() {
        // Switches the bar from indeterminate to a fixed scale of 0 to 10 once speech starts.
        progressBar.setIndeterminate(false);
        progressBar.setMax(10);
    }

    @Override
    public void onBufferReceived(byte[] arg0) {
    }
}
