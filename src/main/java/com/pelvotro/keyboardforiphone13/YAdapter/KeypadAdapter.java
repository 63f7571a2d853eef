/*
 * Lists the enabled languages as rows of the keyboard's language picker, each entry a string made
 * of a display name, a dot and a numeric language index. A row is drawn with the selected
 * background when its position equals Utils.selectedLang. Tapping a row writes the choice into
 * Utils and asks SimpleIME.ims to switch keyboards. It then saves the index and position to
 * default shared preferences and refreshes the list so the highlight moves.
 */
package com.pelvotro.keyboardforiphone13.YAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.SimpleIME;
import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.common.CustomTextView;
import com.pelvotro.keyboardforiphone13.common.Utils;

import java.util.ArrayList;

public class KeypadAdapter extends BaseAdapter {
    public Context cxt;
    public ArrayList<String> LangName;
    private LayoutInflater infalter;
    /**
     * One preferences object and one editor serve the adapter's whole lifetime; every tap reuses
     * the same editor and commits synchronously.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor edit;

    @SuppressLint("WrongConstant")
    public KeypadAdapter(Context context,
                         ArrayList<String> LangName) {
        cxt = context;
        this.LangName=LangName;
        prefs = PreferenceManager.getDefaultSharedPreferences(cxt);
        edit = prefs.edit();

        infalter = (LayoutInflater) cxt
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return LangName.size();
    }

    @Override
    public String getItem(int position) {
        return LangName.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates the row once and caches its label and container in a ViewHolder tag; listeners are
     * set on every bind because they capture this call's position.
     */
    @SuppressLint("ResourceAsColor")
    public View getView(final int position, View convertView, ViewGroup parent) {
        if ( convertView == null ) {
            convertView = infalter.inflate(R.layout.keypad_lang_item, null );
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.Mediumtext = (CustomTextView) convertView.findViewById(R.id.tvLangForKeypadLangItem);
            viewHolder.langselected = (RelativeLayout) convertView.findViewById(R.id.langselected);
            convertView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Shows the entry without its trailing index, so "English.0" becomes "English"; the text
        // must contain a dot or substring throws.
        holder.Mediumtext.setText(LangName.get(position).substring(0,LangName.get(position).lastIndexOf(".")));
        if ( Utils.selectedLang == position)
        {
            convertView.setBackgroundResource(R.drawable.patti_bg_selected);
        }
        else{
            convertView.setBackgroundResource(R.drawable.patti_bg_unselected);
        }
        ((ViewHolder) convertView.getTag()).Mediumtext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.selectedLang = position;
                // The number after the last dot becomes the language index, so "English.0" gives
                // CurrentLang 0; a non-numeric tail makes parseInt throw NumberFormatException.
                Utils.CurrentLang = Integer.parseInt(LangName.get(Utils.selectedLang).substring(LangName.get(position).lastIndexOf(".") + 1, LangName.get(position).length()));
                setSelectLangName(LangName.get(position).toString());
                ((SimpleIME) SimpleIME.ims).SetSelectKeyBoard();
                edit.putInt("CurrLang", Utils.CurrentLang);
                edit.putInt("SelectLang", Utils.selectedLang);
                edit.commit();
                // Redraws every row so the previous selection loses its selected background and
                // this row gains it.
                notifyDataSetChanged();
            }
        });
        ((ViewHolder) convertView.getTag()).langselected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The row container repeats the label's handler, so a tap anywhere on the row
                // selects the language.
                Utils.selectedLang = position;
                Utils.CurrentLang = Integer.parseInt(LangName.get(Utils.selectedLang).substring(LangName.get(position).lastIndexOf(".") + 1, LangName.get(position).length()));
                setSelectLangName(LangName.get(position).toString());
                ((SimpleIME) SimpleIME.ims).SetSelectKeyBoard();
                edit.putInt("CurrLang", Utils.CurrentLang);
                edit.putInt("SelectLang", Utils.selectedLang);
                edit.commit();
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
    public static class ViewHolder {
        public RelativeLayout langselected;
        public CustomTextView Mediumtext;
    }
    /**
     * Sets Utils.selectLangName to the text before the first "(" if there is one, else before the
     * first dot: "English (US).4" gives "English " with its trailing space, and "French.2" gives
     * "French". One of the two characters must be present, since indexOf returning -1 makes
     * substring throw.
     */
    public void setSelectLangName(String LangName){
        String s ;
        if (!LangName.contains("(")){
            s = ".";
        }else {
            s = "(";
        }
        String selectLangNameTemp = LangName.substring(0,LangName.indexOf(s,0));
        Utils.selectLangName=selectLangNameTemp;
    }
}
