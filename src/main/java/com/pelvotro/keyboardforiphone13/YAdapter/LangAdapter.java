/*
 * Backs the settings list where the user ticks which keyboard languages are enabled, pairing each
 * name with a flag drawable chosen by position and a checkbox. The enabled set lives in
 * Utils.langueges as strings of the name, a dot and the row position, and a row is checked when
 * its own such string is present. Each toggle adds or removes that string without ever letting the
 * set become empty, then calls Utils.setLangAdapter. The last enabled language becomes current.
 * The set is saved as a JSON array, together with the current index and position, in default
 * shared preferences.
 */
package com.pelvotro.keyboardforiphone13.YAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.common.CustomTextView;
import com.pelvotro.keyboardforiphone13.common.Utils;

import java.util.ArrayList;

import org.json.JSONArray;

public class LangAdapter extends BaseAdapter{
	/**
	 * Flag drawables indexed by row position, so the name list may hold at most 46 entries and
	 * must keep the same order as these images.
	 */
	private Integer[] imageIDs = {
			R.drawable.language_img_1,R.drawable.language_img_2,R.drawable.language_img_3,R.drawable.language_img_4,R.drawable.language_img_5,R.drawable.language_img_6,
			R.drawable.language_img_7,R.drawable.language_img_8,R.drawable.language_img_9,R.drawable.language_img_10,R.drawable.language_img_11,R.drawable.language_img_12,
			R.drawable.language_img_13,R.drawable.language_img_14,R.drawable.language_img_15,
			R.drawable.language_img_16,R.drawable.language_img_17,R.drawable.language_img_18,R.drawable.language_img_19,
			R.drawable.language_img_20,R.drawable.language_img_21,R.drawable.language_img_22,R.drawable.language_img_23,
			R.drawable.language_img_24,R.drawable.language_img_25,R.drawable.language_img_26,R.drawable.language_img_27,
			R.drawable.language_img_28,R.drawable.language_img_29,R.drawable.language_img_30,R.drawable.language_img_31,
			R.drawable.language_img_32,R.drawable.language_img_33,R.drawable.language_img_34,R.drawable.language_img_35,
			R.drawable.language_img_36,R.drawable.language_img_37,R.drawable.language_img_38,R.drawable.language_img_39,
			R.drawable.language_img_40,R.drawable.language_img_41,R.drawable.language_img_42,R.drawable.language_img_43,
			R.drawable.language_img_44,R.drawable.language_img_45,R.drawable.language_img_46};
	public Context mContext;
    public ArrayList<String> LangName;
    public SharedPreferences prefs;
    public SharedPreferences.Editor edit;
    private LayoutInflater infalter;
	
	@SuppressLint("WrongConstant")
    public LangAdapter(Context context,
			ArrayList<String> LangName) {
		mContext = context;
		this.LangName=LangName;
		 prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
	        edit = prefs.edit();
		 infalter = (LayoutInflater) mContext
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
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		 if ( convertView == null ) {
			 convertView = infalter.inflate(R.layout.lang_inflater, null );
	         final ViewHolder viewHolder = new ViewHolder();
	         viewHolder.imgflag = (ImageView) convertView.findViewById(R.id.imgflag);
	         viewHolder.Mediumtext = (CustomTextView) convertView.findViewById(R.id.tvNameForLangItem);
	         viewHolder.checkbox=(CheckBox) convertView.findViewById(R.id.cbSelLangForLanInflater);
	         convertView.setTag(viewHolder);
	       }
	      // The holder records the position it was last bound to; the listeners below are rebuilt
	      // on every call so they capture this position rather than the one a recycled view was
	      // first bound to.
	      final ViewHolder holder = (ViewHolder) convertView.getTag();
	       holder.position=position;
          holder.imgflag.setImageResource(imageIDs[position]);
        holder.Mediumtext.setText(LangName.get(holder.position));
      // Builds the same key the click handlers store, so "French" at row 2 gives "French.2"; the
      // checked state therefore follows the shared list rather than the recycled checkbox.
      if(Utils.langueges.contains(getItem(position) + "." + holder.position))
      {
        holder.checkbox.setChecked(true);
	  }
	else
	{
        holder.checkbox.setChecked(false);
     }
	  // touches on the checkbox are forwarded to the label, which toggles it
	  holder.checkbox.setOnTouchListener(new View.OnTouchListener() {
			
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
					// Returning true consumes the touch, so the checkbox does not toggle itself;
					// the label's click handler does the toggling and the update.
					holder.Mediumtext.onTouchEvent(event);
				return true;
			}
		});
	  holder.Mediumtext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Flips the box by hand, because the forwarded touch reaches only the label.
				if(holder.checkbox.isChecked()){
					holder.checkbox.setChecked(false);
			   	}
			   	else{
			   		holder.checkbox.setChecked(true);
			   	}
				new StringBuilder("Call : ").append(holder.checkbox.isChecked());
				 Utils.flg_lang_change=0;
					if(holder.checkbox.isChecked()){
						Utils.langueges.add(LangName.get(position)+"." + position);
					}else if(!holder.checkbox.isChecked()){
						// The last enabled language cannot be removed: with one entry left the box
						// is ticked again and the list stays unchanged.
						if(Utils.langueges.size()>1){
							Utils.langueges.remove(LangName.get(position)+"." + position);
						}else{
							holder.checkbox.setChecked(true);
						}
						
					}
					Utils.setLangAdapter(mContext);
					if(Utils.langueges.size()==1){
						Utils.flg_lang_change=0;
					}
					// The current language becomes the last entry in the list, whether or not it
					// was just added. For example, ["English.0", "French.2"] gives CurrentLang 2
					// from the tail after the last dot, and selectedLang 1.
					String qwe = Utils.langueges.get(Utils.langueges.size()-1).substring(Utils.langueges.get(Utils.langueges.size()-1).lastIndexOf(".")+1, Utils.langueges.get(Utils.langueges.size()-1).length());
					Utils.CurrentLang=Integer.parseInt(qwe);
					Utils.selectedLang=Utils.langueges.size()-1;
					setSelectLangName(Utils.langueges.get(Utils.langueges.size()-1));
					 Utils.flg_lang_change=0;
			            edit.putInt("layout", Utils.flg_lang_change);
					    // JSONArray over the string list serializes to text such as
					    // ["English.0","French.2"], which is the form stored under
					    // SelectedLanguages.
					    edit.putString("SelectedLanguages", new JSONArray(Utils.langueges).toString());
					    edit.putInt("CurrLang", Integer.parseInt(qwe));
					    edit.putInt("SelectLang", Utils.selectedLang);
					    edit.commit();
			}
		});
	  holder.checkbox.setOnClickListener(new View.OnClickListener() {
		
		@SuppressLint("NewApi")
		@Override
		public void onClick(View v) {
			new StringBuilder("Call : ").append(holder.checkbox.isChecked());
			 Utils.flg_lang_change=0;
				// There is no manual toggle here, because a CheckBox flips its own state before
				// its click listener runs and isChecked already holds the new value; the rest
				// mirrors the label handler.
				if(holder.checkbox.isChecked()){
					Utils.langueges.add(LangName.get(position)+"." + position);
				}else if(!holder.checkbox.isChecked()){
					if(Utils.langueges.size()>1){
						Utils.langueges.remove(LangName.get(position)+"." + position);
					}else{
						holder.checkbox.setChecked(true);
					}
					
				}
			
				Utils.setLangAdapter(mContext);
				if(Utils.langueges.size()==1){
					Utils.flg_lang_change=0;
				}
				String qwe = Utils.langueges.get(Utils.langueges.size()-1).substring(Utils.langueges.get(Utils.langueges.size()-1).lastIndexOf(".")+1, Utils.langueges.get(Utils.langueges.size()-1).length());
				Utils.CurrentLang=Integer.parseInt(qwe);
				Utils.selectedLang=Utils.langueges.size()-1;
				setSelectLangName(Utils.langueges.get(Utils.langueges.size()-1));
				 Utils.flg_lang_change=0;
		            edit.putInt("layout", Utils.flg_lang_change);
				    edit.putString("SelectedLanguages", new JSONArray(Utils.langueges).toString());
				    edit.putInt("CurrLang", Integer.parseInt(qwe));
				    edit.putInt("SelectLang", Utils.selectedLang);
				    edit.commit();
		}
	});
	return convertView;
	  }

	public static class ViewHolder {
		public ImageView imgflag;
		 public CustomTextView Mediumtext;
         public CheckBox checkbox;
         /**
          * The row this holder was last bound to.
          */
         public int position;
	}
	
	/**
	 * Uses the same rule as the keypad list: the name is cut before the first "(" if present, else
	 * before the first dot, so "Spanish.5" gives "Spanish".
	 */
	public void setSelectLangName(String LangName){
		String s ;
			if(!LangName.contains("(")){
				s = ".";
			}else{
				s = "(";
			}
		String selectLangNameTemp = LangName.substring(0,LangName.indexOf(s,0));
		Utils.selectLangName=selectLangNameTemp;
		}


	
}
