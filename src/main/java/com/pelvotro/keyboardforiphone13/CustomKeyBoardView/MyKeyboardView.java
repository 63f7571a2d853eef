/*
 * Draws a themed keyboard on top of the stock KeyboardView and manages a single key-preview popup.
 * Each onDraw pass reads the saved theme number and paints a background for each key, chosen by
 * theme and the key's first code. It then draws most labels itself with one shared Paint that init
 * prepares. pressEvent looks up keys cached by the last onDraw and passes matches to
 * showPreviewPopup, which replaces any open preview; onTouchEvent closes the preview once the
 * finger drifts more than one key's size from where it went down. onDraw writes
 * Utils.selectedThemeNo, keys, keywidth and KeyHeight, which the preview, colour and touch code
 * read later, so no preview can appear before the first draw.
 */
package com.pelvotro.keyboardforiphone13.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.common.CustomTextView;
import com.pelvotro.keyboardforiphone13.common.Utils;

import java.util.List;

/**
 * A KeyboardView subclass whose public fields carry state between drawing, touch handling and the
 * preview code. Both constructors store the context and then call init, which builds the Paint
 * used for every label drawn here.
 */
@SuppressLint({"WrongConstant"})
public class MyKeyboardView extends KeyboardView {
    // Top edge of the key whose first code is -4, recorded during each draw. It stays 0 until such
    // a key is drawn with a non-null label.
    public int enterKeyY;
    // Default shared preferences, fetched once by init. onDraw reads the int stored under
    // "theme_no" from it once for every key it draws.
    public SharedPreferences prefs;
    // Height of the last key whose label onDraw drew (any code except -4, -1, 32, -5 and -978903).
    // onTouchEvent uses it as the vertical drift limit. While it is 0, before the first draw, any
    // vertical change after a down closes the preview.
    public int KeyHeight = 0;
    // Position of the latest ACTION_DOWN in view coordinates. It is the centre of the drift box
    // that ACTION_MOVE is checked against.
    public int downPointX = 0;
    public int downPointY = 0;
    // Typeface used by init for non-zero font styles and by showPreviewPopup for the listed
    // languages. It starts null and this class never assigns it.
    public Typeface fontstyle = null;
    // Key list fetched from the current keyboard at the start of each onDraw. pressEvent searches
    // it, so it is null and no preview can show until the view has drawn once.
    public List<Keyboard.Key> keys = null;
    // Width counterpart of KeyHeight, set from the same last labelled key. onTouchEvent uses it as
    // the horizontal drift limit.
    public int keywidth = 0;
    // Single Paint shared by all label drawing. onDraw changes its text size, and sometimes its
    // typeface, for each key; those changes carry over to later keys and later draws because
    // nothing resets them.
    public Paint newpaint = new Paint();
    // The only preview window. It is null whenever no preview is showing, and dismissPreviewPopUp
    // sets it back to null.
    public PopupWindow popup = null;
    // Preview layouts indexed by Utils.selectedThemeNo, with 21 entries for themes 0 to 20.
    // Indexes 0 to 10 share one layout, and each index n from 11 up uses the layout whose name
    // ends in n + 1, so theme 15 inflates ppopuppreview16. The theme number must stay within 0 to
    // 20 whenever a preview is shown.
    public int[] previewRes = {R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview, R.layout.ppopuppreview12, R.layout.ppopuppreview13, R.layout.ppopuppreview14, R.layout.ppopuppreview15, R.layout.ppopuppreview16, R.layout.ppopuppreview17, R.layout.ppopuppreview18, R.layout.ppopuppreview19, R.layout.ppopuppreview20, R.layout.ppopuppreview21};
    // Refreshed with the same key list as keys on every draw.
    public List<Keyboard.Key> totalkey = null;
    // Context given to a constructor. It is used to inflate previews, load drawables and convert
    // dp to px, and it is assigned before init runs because init reads it to fetch the
    // preferences.
    public Context context;

    // Constructor used by layout inflation. The context is stored before init because init's
    // preference lookup reads this.context.
    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    // Constructor for creating the view in code, with no attributes. It follows the same order as
    // the other constructor: store the context, then call init.
    public MyKeyboardView(Context context) {
        super(context, null);
        this.context = context;
        init();
    }

    // Returns true when Utils.CurrentLang is one of 25 listed indexes, the same set
    // showPreviewPopup checks when picking its typeface. For these indexes onDraw keeps the
    // Paint's current typeface; for any other index it switches the Paint to the default bold face
    // before drawing. Example: lang 7 gives true and lang 3 gives false.
    private boolean isdrawText() {
        int lang = Utils.CurrentLang;
        return lang == 0 || lang == 1 || lang == 2 || lang == 5 || lang == 6 || lang == 7 || lang == 8 || lang == 9 || lang == 10 || lang == 11 || lang == 12 || lang == 18 || lang == 19 || lang == 20 || lang == 24 || lang == 25 || lang == 26 || lang == 28 || lang == 29 || lang == 30 || lang == 33 || lang == 34 || lang == 35 || lang == 36 || lang == 42;
    }

    // Sets the label colour for the selected theme. If the temporary colour string matches the
    // theme string, ignoring letter case, the theme string is parsed; otherwise the temporary
    // string is. The two branches differ only when the strings differ, so the result is in effect
    // the temporary entry's colour. For example, theme "#FFFFFF" with tmp "#ffffff" parses the
    // theme string, and tmp "#000000" parses "#000000". Color.parseColor throws
    // IllegalArgumentException for a string it cannot read.
    private void setKeyboardTextColor(Paint view) {
        view.setColor(Color.parseColor(Utils.themeTextColor[Utils.selectedThemeNo].equalsIgnoreCase(Utils.tmpthemeTextColor[Utils.selectedThemeNo]) ? Utils.themeTextColor[Utils.selectedThemeNo] : Utils.tmpthemeTextColor[Utils.selectedThemeNo]));
    }

    // Makes the same choice as setKeyboardTextColor, but reads the preview colour arrays and
    // applies the result to a TextView. It runs before the popup is created, so the preview
    // appears already coloured.
    private void setPreviewTextColor(TextView view) {
        view.setTextColor(Color.parseColor(Utils.previewTextColor[Utils.selectedThemeNo].equalsIgnoreCase(Utils.tmppreviewTextColor[Utils.selectedThemeNo]) ? Utils.previewTextColor[Utils.selectedThemeNo] : Utils.tmppreviewTextColor[Utils.selectedThemeNo]));
    }

    // Builds and shows the preview for one key. It closes any open preview, inflates the theme's
    // layout as a CustomTextView, colours it, and sets the key's label and a typeface. It then
    // opens a PopupWindow 20 px wider and 80 px taller than the key. The key's label must be
    // non-null; if it is not, the exception reaches pressEvent's catch.
    private void showPreviewPopup(Keyboard.Key key, int keyCode) {
        int xOffset;
        int yOffset;
        // Closing first keeps at most one preview open at a time.
        dismissPreviewPopUp();
        // Inflating with a null parent and attachToRoot false returns the layout's root view. That
        // root must be a CustomTextView, or the cast throws ClassCastException.
        CustomTextView kpopup = (CustomTextView) ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.previewRes[Utils.selectedThemeNo], null, false);
        setPreviewTextColor(kpopup);
        kpopup.setText(key.label.toString());
        int lang = Utils.CurrentLang;
        // Same 25 language indexes as isdrawText. These languages get fontstyle, and all others
        // get the platform's default bold face.
        if (lang == 0 || lang == 1 || lang == 2 || lang == 5 || lang == 6 || lang == 7 || lang == 8 || lang == 9 || lang == 10 || lang == 11 || lang == 12 || lang == 18 || lang == 19 || lang == 20 || lang == 24 || lang == 25 || lang == 26 || lang == 28 || lang == 29 || lang == 30 || lang == 33 || lang == 34 || lang == 35 || lang == 36 || lang == 42) {
            kpopup.setTypeface(this.fontstyle);
        } else {
            kpopup.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (this.popup == null) {
            // The window is sized from the key: a key of 80 by 100 px gives a window of 100 by 180
            // px. Making it untouchable means touches do not land on the preview and reach what
            // lies beneath it.
            this.popup = new PopupWindow(kpopup, key.width + 20, key.height + 80);
            this.popup.setTouchable(false);
            // Shifting left by 10 px splits the 20 px of extra width evenly, 10 px on each side,
            // so the preview is centred over the key. A key at x 200 gives an x offset of 190.
            xOffset = key.x - 10;
            // In portrait the popup starts 5 px below the key's top.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                yOffset = key.y + 5;
            } else if (Build.VERSION.RELEASE.startsWith("4.4") || Utils.screenWidth < 480) {
                yOffset = key.y - key.height;
            } else {
                // The remaining landscape cases choose the offset by comparing
                // Utils.DynamicKeyboardHeightLandScape with Utils.checkheight. Both -1 and a value
                // equal to checkheight use the 20 dp rule, and a lower value uses 28 dp.
                int landscapeHeight = Utils.DynamicKeyboardHeightLandScape;
                if (landscapeHeight == -1) {
                    // Example: key y 50, height 40 and 20 dp converting to 40 px give an offset of
                    // 130.
                    yOffset = Utils.DpToPx(this.context, 20) + key.y + key.height;
                } else if (landscapeHeight < Utils.checkheight) {
                    yOffset = Utils.DpToPx(this.context, 28) + key.y + key.height;
                } else if (Utils.DynamicKeyboardHeightLandScape > Utils.checkheight) {
                    // When the height is above checkheight, the offset is the key's y plus 40
                    // percent of its height, truncated to int. Key y 50 and height 40 give 66.
                    yOffset = (int) ((key.height / 2.5d) + key.y);
                } else {
                    yOffset = Utils.DpToPx(this.context, 20) + key.y + key.height;
                }
            }
            // While SimpleIME.isTempleteVisible is true, the offset from any branch above is
            // pushed down a further 100 dp, for example 200 px where 1 dp is 2 px.
            if (SimpleIME.isTempleteVisible) {
                yOffset += Utils.DpToPx(this.context, 100);
            }
            // With no gravity, xOffset and yOffset are used as plain positions in the window of
            // Utils.commonView.
            this.popup.showAtLocation(Utils.commonView, Gravity.NO_GRAVITY, xOffset, yOffset);
            return;
        }
        dismissPreviewPopUp();
    }


    // Closes the preview and clears the field. It can be called with no preview showing, in which
    // case the field simply stays null. Both paths end with popup null, and the one-preview rule
    // in showPreviewPopup relies on that.
    public void dismissPreviewPopUp() {
        if (this.popup != null) {
            this.popup.dismiss();
            this.popup = null;
            return;
        }
        this.popup = null;
    }

    // Prepares the preferences and the label Paint; the preferences are fetched only when not yet
    // set. The font-style block picks bold or fontstyle, but the asset typeface set a few steps
    // later replaces that choice. After a completed init the Paint therefore holds the asset
    // typeface, centred alignment, the theme's text colour, anti-aliasing and fill style.
    public void init() {
        if (this.prefs == null) {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        }
        int fontStyle = Utils.CurrentFontStyle;
        try {
            if (fontStyle == 0) {
                this.newpaint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                this.newpaint.setTypeface(this.fontstyle);
            }
        } catch (Exception e) {
            // A failure while setting the typeface is only printed, and init carries on.
            e.printStackTrace();
        }
        // Typeface.createFromAsset throws a RuntimeException if the named asset cannot be loaded.
        // This method does not catch it, so the rest of the Paint setup would not happen.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "HELVETICANEUECE-ROMAN.OTF");
        // CENTER alignment makes drawText treat its x argument as the middle of the label, which
        // is why onDraw passes the key's horizontal centre.
        this.newpaint.setTextAlign(Paint.Align.CENTER);
        // The colour uses Utils.selectedThemeNo as it stands at this moment. onDraw later updates
        // that number but never calls this again, so the label colour stays as set here until init
        // runs again.
        setKeyboardTextColor(this.newpaint);
        this.newpaint.setStrokeWidth(1.0f);
        this.newpaint.setTypeface(typeface);
        this.newpaint.setAntiAlias(true);
        this.newpaint.setStyle(Paint.Style.FILL);
    }

    // Lets the stock view draw first, then paints custom backgrounds and labels over each key. For
    // every key it reads the saved theme, maps the theme and the key's first code to a drawable,
    // and draws that drawable over the key's rectangle. It then draws the key's label, except for
    // the codes whose background is their only mark. Keys come from getKeyboard(), so a keyboard
    // must be set before the view draws.
    @Override
    public void onDraw(Canvas canvas) {
        // Drawing after the super call puts the themed drawables and labels on top of whatever the
        // stock view painted.
        super.onDraw(canvas);
        // Caching the list here is what lets pressEvent find keys later.
        this.keys = getKeyboard().getKeys();
        this.totalkey = getKeyboard().getKeys();
        for (Keyboard.Key key : this.keys) {
            // Reads "theme_no" for every key, using 0 when it is absent. The value is written to
            // Utils.selectedThemeNo, the index that the preview layout and colour lookups use
            // later.
            int themeNo = this.prefs.getInt("theme_no", 0);
            Utils.selectedThemeNo = themeNo;
            int drId = 0;
            // themes without their own key backgrounds leave the default drawing untouched
            Drawable dr = null;
            // Themes 0 to 20 all follow the same order of checks and differ only in which numbered
            // drawable set they load. Within a theme, the first key code selects one of nine
            // backgrounds.
            switch (themeNo) {
                // Order of checks: code 32, then -6003, -1763 or -2830, then 44, 46 or 8230, then
                // -4, -5, -1 and -978903. Any other code falls through to the general key
                // drawable. Only key.codes[0] is compared, so a key with several codes is matched
                // by its first code alone.
                case 0:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_0);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_0);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_0);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_0);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_0);
                    } else if (key.codes[0] == -1) {
                        // Code -1 shows one of two drawables depending on SimpleIME.isCheckCapson.
                        // The flag is read at draw time, so a change to it shows only when the
                        // view draws again.
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_0;
                        } else {
                            drId = R.drawable.side_key_shiftoff_0;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_0);
                    } else {
                        // Every code not named above gets the theme's general key background.
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed0);
                    }
                    break;
                // Theme 1 repeats theme 0's checks with the drawables ending in _1; each later
                // case does the same with its own number.
                case 1:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_1);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_1);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_1);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_1);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_1);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_1;
                        } else {
                            drId = R.drawable.side_key_shiftoff_1;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_1);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed1);
                    }
                    break;
                case 2:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_2);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_2);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_2);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_2);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_2);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_2;
                        } else {
                            drId = R.drawable.side_key_shiftoff_2;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_2);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed2);
                    }
                    break;
                case 3:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_3);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_3);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_3);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_3);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_3);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_3;
                        } else {
                            drId = R.drawable.side_key_shiftoff_3;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_3);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed3);
                    }
                    break;
                case 4:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_4);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_4);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_4);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_4);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_4);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_4;
                        } else {
                            drId = R.drawable.side_key_shiftoff_4;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_4);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed4);
                    }
                    break;
                case 5:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_5);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_5);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_5);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_5);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_5);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_5;
                        } else {
                            drId = R.drawable.side_key_shiftoff_5;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_5);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed5);
                    }
                    break;
                case 6:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_6);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_6);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_6);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_6);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_6);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_6;
                        } else {
                            drId = R.drawable.side_key_shiftoff_6;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_6);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed6);
                    }
                    break;
                case 7:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_7);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_7);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_7);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_7);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_7);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_7;
                        } else {
                            drId = R.drawable.side_key_shiftoff_7;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_7);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed7);
                    }
                    break;
                case 8:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_8);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_8);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_8);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_8);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_8);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_8;
                        } else {
                            drId = R.drawable.side_key_shiftoff_8;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_8);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed8);
                    }
                    break;
                case 9:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_9);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_9);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_9);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_9);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_9);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_9;
                        } else {
                            drId = R.drawable.side_key_shiftoff_9;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_9);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed9);
                    }
                    break;
                case 10:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_10);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_10);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_10);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_10);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_10);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_10;
                        } else {
                            drId = R.drawable.side_key_shiftoff_10;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_10);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed10);
                    }
                    break;
                case 11:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_11);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_11);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_11);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_11);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_11);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_11;
                        } else {
                            drId = R.drawable.side_key_shiftoff_11;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_11);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed11);
                    }
                    break;
                case 12:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_12);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_12);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_12);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_12);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_12);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_12;
                        } else {
                            drId = R.drawable.side_key_shiftoff_12;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_12);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed12);
                    }
                    break;
                case 13:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_13);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_13);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_13);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_13);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_13);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_13;
                        } else {
                            drId = R.drawable.side_key_shiftoff_13;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_13);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed13);
                    }
                    break;
                case 14:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_14);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_14);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_14);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_14);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_14);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_14;
                        } else {
                            drId = R.drawable.side_key_shiftoff_14;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_14);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed14);
                    }
                    break;
                case 15:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_15);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_15);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_15);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_15);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_15);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_15;
                        } else {
                            drId = R.drawable.side_key_shiftoff_15;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_15);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed15);
                    }
                    break;
                case 16:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_16);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_16);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_16);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_16);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_16);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_16;
                        } else {
                            drId = R.drawable.side_key_shiftoff_16;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_16);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed16);
                    }
                    break;
                case 17:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_17);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_17);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_17);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_17);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_17);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_17;
                        } else {
                            drId = R.drawable.side_key_shiftoff_17;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_17);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed17);
                    }
                    break;
                case 18:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_18);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_18);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_18);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_18);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_18);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_18;
                        } else {
                            drId = R.drawable.side_key_shiftoff_18;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_18);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed18);
                    }
                    break;
                case 19:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_19);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_19);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_19);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_19);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_19);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_19;
                        } else {
                            drId = R.drawable.side_key_shiftoff_19;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_19);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed19);
                    }
                    break;
                // Theme 20 is the highest theme with its own drawable set, matching the last index
                // of previewRes.
                case 20:
                    if (key.codes[0] == 32) {
                        dr = this.context.getResources().getDrawable(R.drawable.splace_key_20);
                    } else if (key.codes[0] == -6003 || key.codes[0] == -1763 || key.codes[0] == -2830) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_20);
                    } else if (key.codes[0] == 44 || key.codes[0] == 46 || key.codes[0] == 8230) {
                        dr = this.context.getResources().getDrawable(R.drawable.dot_key_20);
                    } else if (key.codes[0] == -4) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_enter_20);
                    } else if (key.codes[0] == -5) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_delete_20);
                    } else if (key.codes[0] == -1) {
                        if (SimpleIME.isCheckCapson) {
                            drId = R.drawable.side_key_shiftallon_20;
                        } else {
                            drId = R.drawable.side_key_shiftoff_20;
                        }
                        dr = this.context.getResources().getDrawable(drId);
                    } else if (key.codes[0] == -978903) {
                        dr = this.context.getResources().getDrawable(R.drawable.side_key_shifton_20);
                    } else {
                        dr = this.context.getResources().getDrawable(R.drawable.key_unpresed20);
                    }
                    break;
                // Any other theme number, including a negative one, leaves dr null.
                default:
                    break;
            }
            // The bounds are the key's own rectangle: a key at x 10, y 20, 100 wide and 150 high
            // gets (10, 20, 110, 170).
            if (dr != null) {
                dr.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                dr.draw(canvas);
            }
            try {
                // A key without a label draws nothing more, so enterKeyY is recorded only for a -4
                // key that has a label.
                if (key.label != null) {
                    try {
                        int code = key.codes[0];
                        // The -4 key only records its top edge and draws no label. Codes -978903,
                        // -1, 32 and -5 draw no label either, leaving their drawables as their
                        // only mark.
                        if (code == -4) {
                            this.enterKeyY = key.y;
                        } else if (code != -978903 && code != -1 && code != 32 && code != -5) {
                            // Each labelled ordinary key overwrites these fields. After a pass
                            // they hold the size of the last such key in the list, which
                            // onTouchEvent then uses as the size of every key.
                            this.keywidth = key.width;
                            this.KeyHeight = key.height;
                            // Languages outside isdrawText's set switch the shared Paint to
                            // default bold, draw the label here and move on to the next key. The
                            // bold face stays on the Paint for later keys on either path.
                            if (!isdrawText()) {
                                try {
                                    // Labels "123", "ABC" and "sym" each have their own dimension
                                    // resource, and every other label uses key_text_size. The
                                    // float from getDimension is cast to int first, dropping any
                                    // fraction, so 14.6 becomes 14.
                                    if (key.label.toString().equals("123")) {
                                        this.newpaint.setTextSize((float) ((int) getResources().getDimension(R.dimen.key123_text_size)));
                                    } else if (key.label.toString().equals("ABC")) {
                                        this.newpaint.setTextSize((float) ((int) getResources().getDimension(R.dimen.keyabc_text_size)));
                                    } else if (key.label.toString().equals("sym")) {
                                        this.newpaint.setTextSize((float) ((int) getResources().getDimension(R.dimen.keysym_text_size)));
                                    } else {
                                        this.newpaint.setTextSize((float) ((int) getResources().getDimension(R.dimen.key_text_size)));
                                    }
                                    this.newpaint.setTypeface(Typeface.DEFAULT_BOLD);
                                    // The baseline y is the key's vertical centre plus
                                    // text_top_margin. With CENTER alignment, a key at x 10, width
                                    // 80, y 100 and height 60 with a 6 px margin draws at (50,
                                    // 136).
                                    canvas.drawText(key.label.toString(), (float) (key.x + (key.width / 2)), (float) ((key.y + (key.height / 2)) + ((int) getResources().getDimension(R.dimen.text_top_margin))), this.newpaint);
                                    // continue skips the fallback below. If a resource lookup
                                    // throws, the catch lets the fallback size and draw the label
                                    // instead.
                                    continue;
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Path for isdrawText languages, and the fallback after a failed
                            // lookup above. It applies the same size rules but leaves the Paint's
                            // current typeface in place.
                            try {
                                if (key.label.toString().equals("123")) {
                                    this.newpaint.setTextSize((float) ((int) getResources().getDimension(R.dimen.key123_text_size)));
                                } else if (key.label.toString().equals("ABC")) {
                                    this.newpaint.setTextSize((float) ((int) getResources().getDimension(R.dimen.keyabc_text_size)));
                                } else if (key.label.toString().equals("sym")) {
                                    this.newpaint.setTextSize((float) ((int) getResources().getDimension(R.dimen.keysym_text_size)));
                                } else {
                                    this.newpaint.setTextSize((float) ((int) getResources().getDimension(R.dimen.key_text_size)));
                                }
                            } catch (Resources.NotFoundException e) {
                                e.printStackTrace();
                            }
                            // This draw sits outside the sizing try, so a missing size resource
                            // still draws the label at the previous text size. A missing
                            // text_top_margin is caught by the surrounding catch, and the key is
                            // left without a label.
                            canvas.drawText(key.label.toString(), (float) (key.x + (key.width / 2)), (float) ((key.y + (key.height / 2)) + ((int) getResources().getDimension(R.dimen.text_top_margin))), this.newpaint);
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    // Records the down point and closes the preview on large moves. It then always passes the
    // event to KeyboardView and returns that call's result, so key handling works as usual. Any
    // exception in the tracking is printed and does not stop the event reaching the parent.
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        try {
            int eventAction = event.getAction();
            if (eventAction != MotionEvent.ACTION_DOWN) {
                // Other actions after the down are ignored by this check.
                if (eventAction == MotionEvent.ACTION_MOVE) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // The popup closes once the finger is more than one key width or one key
                    // height away from the down point, in any direction. Example: a down point of
                    // (100, 50) with keywidth 80 and KeyHeight 60 closes it at x above 180 or
                    // below 20, or y above 110 or below -10.
                    if (x > this.downPointX + this.keywidth || x < this.downPointX - this.keywidth
                            || y > this.downPointY + this.KeyHeight || y < this.downPointY - this.KeyHeight) {
                        dismissPreviewPopUp();
                    }
                }
            } else {
                // Only ACTION_DOWN moves the centre of the drift box; later moves are measured
                // from this point until the next down.
                this.downPointX = (int) event.getX();
                this.downPointY = (int) event.getY();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onTouchEvent(event);
    }

    // Entry point for showing a preview for a code. Every key in the list cached by the last draw
    // whose first code equals keyCode is passed to showPreviewPopup. Each of those calls closes
    // the previous preview, so when several keys share a code only the last one in the list stays
    // shown. Before the first draw, keys is null and nothing happens.
    public void pressEvent(int keyCode) {
        // The list includes all five codes that onDraw draws without a label and the three codes
        // that get the side-key background, so none of them opens a preview. Codes 44, 46 and 8230
        // are not listed and do open one.
        if (keyCode == -1 || keyCode == -5 || keyCode == -978903 || keyCode == -4 || keyCode == 32 || keyCode == -2830 || keyCode == -2831 || keyCode == -6002 || keyCode == -6003 || keyCode == -1762 || keyCode == -1763 || keyCode == -1764 || keyCode == -1765 || keyCode == -97890 || keyCode == -9789001 || keyCode == -972550 || keyCode == -978901 || keyCode == -978902 || keyCode == -9789020 || keyCode == -99255 || keyCode == -97255 || keyCode == -2250 || keyCode == -2251 || keyCode == -2252 || keyCode == -2264 || keyCode == -2253 || keyCode == -2254 || keyCode == -2255 || keyCode == -2256 || keyCode == -2257 || keyCode == -2258 || keyCode == -2259 || keyCode == -2260 || keyCode == -2261 || keyCode == -2262 || keyCode == -2263) {
            // special keys show no preview
            return;
        }
        // keys holds the keyboard as it was at the last onDraw.
        if (this.keys != null) {
            try {
                for (Keyboard.Key key : this.keys) {
                    // There is no break, so every matching key is passed on, in list order.
                    if (key.codes[0] == keyCode) {
                        showPreviewPopup(key, keyCode);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
