/*
 * Renders the same user text in many decorated forms, one list row per style. getCount follows the
 * length of font, while getView picks each row's style from the current type: 1 maps letters
 * through Globle.nameStyle, 2 inserts the text into a Globle.decorative pattern, and 3 shows the
 * text above an ascii entry. setName changes text and type together and redraws. The source array
 * for the active type needs at least as many entries as font, since rows are indexed by position.
 */
package com.pelvotro.keyboardforiphone13.YAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.common.Globle;

public class ViewTextStyleAdapter extends BaseAdapter{
    public Context context;
    private String font[];
    private LayoutInflater inflater=null;
    public String text;
    public int type;
    private String ascii[];

    @SuppressLint("WrongConstant")
    public ViewTextStyleAdapter(Context context, String[] font, String[] ascii, String text, int type) {
        this.context = context;
        this.font = font;
        this.ascii = ascii;
        this.type = type;
        this.text = text;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getItem(int i) {
        return this.font[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return this.font.length;
    }

    // Replaces each lowercase letter with the styled form at the same alphabet position
    private String StyleMaker(char[] cArr, String[] strArr) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < cArr.length; i++) {
            // Only 'a' through 'z' pass this test; the input is lowercased first, so 'C' becomes
            // 'c' and takes strArr[2], while digits, spaces and other characters are copied
            // unchanged.
            if (cArr[i]-'a' >= 0 && cArr[i]-'a' <= 25) {
                stringBuffer.append(strArr[cArr[i]-'a']);
            } else {
                stringBuffer.append(cArr[i]);
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        ViewHolderAscii viewHolderAscii = null;
        // A new holder and row are built on every call and the recycled view is not reused; for a
        // type other than 1, 2 or 3 the passed-in view is returned as given.
        if (this.type == 1) {
            viewHolder = new ViewHolder();
        } else if (this.type == 2) {
            viewHolder = new ViewHolder();
        } else if (this.type == 3) {
            viewHolderAscii = new ViewHolderAscii();
        }
        if (this.type == 1 || this.type == 2) {
            view = this.inflater.inflate(R.layout.text_view_raw, null);
            viewHolder.textView = (TextView) view.findViewById(R.id.textView);
            view.setTag(viewHolder);
        } else if (this.type == 3) {
            view = this.inflater.inflate(R.layout.text_view_raw, null);
            viewHolderAscii.textView = (TextView) view.findViewById(R.id.textView);
            view.setTag(viewHolderAscii);
        }
        if (this.type == 1) {
            viewHolder.textView.setText(StyleMaker(this.text.toString().toLowerCase().toCharArray(), Globle.nameStyle[i]));
        } else if (this.type == 2) {
            this.text.toString().toLowerCase().toCharArray();
            // The pattern's "abc" placeholder is replaced by the text as typed, so text "Sam" with
            // a pattern "*abc*" gives "*Sam*".
            viewHolder.textView.setText(Globle.decorative[i].replace("abc", this.text));
        } else if (this.type == 3) {
            // Type 3 puts the text on its own line above the ascii entry at the same position.
            viewHolderAscii.textView.setText(this.text + "\n" + this.ascii[i]);
        }
        return view;
    }

    /**
     * Setting text and type before notifying makes every visible row rebind with the new style
     * set.
     */
    public void setName(String str, int i) {
        this.text = str;
        this.type = i;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView textView;
    }

    public static class ViewHolderAscii {
        public TextView textView;
    }
}
