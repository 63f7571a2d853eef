/*
 * Supplies word strings as text cells, coloring the text from the saved theme number. Text color
 * and size are applied only when a cell is first inflated, so recycled cells keep the color chosen
 * when they were created. Each bind then resets the layout parameters, padding, text and a
 * transparent background.
 */
package com.pelvotro.keyboardforiphone13.YAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.pelvotro.keyboardforiphone13.R;

import java.util.ArrayList;

public class SuggestionHintAdapterGreen extends BaseAdapter{
	public Context mContext;
    public ArrayList<String> LangName;
	public int themeno;
	public int textwid;
    public SharedPreferences prefs;
    public SharedPreferences.Editor edit;
    private LayoutInflater infalter;

	@SuppressLint("WrongConstant")
	public SuggestionHintAdapterGreen(Context context,
			ArrayList<String> LangName, int themeno, int z) {
		mContext = context;
		this.LangName=LangName;
		this.themeno = themeno;
		// Integer division by three truncates, so 1000 gives 333.
		this.textwid = z / 3;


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
	
	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent) {
		 if ( convertView == null ) {
			 convertView = infalter.inflate(R.layout.hint_sugg_item, null );
	         ViewHolder viewHolder = new ViewHolder();
			viewHolder.Mediumtext = (EmojiTextViewGreen) convertView.findViewById(R.id.hint_item);

			// Reads theme_no from preferences rather than the themeno field; unlisted theme
			// numbers, including any above 20, leave the layout's own text color.
			switch (prefs.getInt("theme_no", 0)) {
				case 0:
					viewHolder.Mediumtext.setTextColor(Color.parseColor("#727272"));
					break;
				case 1:
					viewHolder.Mediumtext.setTextColor(Color.parseColor("#424A53"));
					break;
				case 2:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 11:
				case 12:
				case 14:
				case 17:
				case 19:
					viewHolder.Mediumtext.setTextColor(Color.parseColor("#FFFFFF"));
					break;
				case 3:
					viewHolder.Mediumtext.setTextColor(Color.parseColor("#606C6F"));
					break;
				case 10:
					viewHolder.Mediumtext.setTextColor(Color.parseColor("#FF6600"));
					break;
				case 13:
					viewHolder.Mediumtext.setTextColor(Color.parseColor("#FFA300"));
					break;
				case 15:
				case 16:
					viewHolder.Mediumtext.setTextColor(Color.parseColor("#FFC887"));
					break;
				case 18:
				case 20:
					viewHolder.Mediumtext.setTextColor(Color.parseColor("#000000"));
					break;
			}
			// The one-argument setTextSize takes scaled pixels, so the size follows the user's
			// font scale.
			viewHolder.Mediumtext.setTextSize(16);
	         convertView.setTag(viewHolder);
	       }
	      ViewHolder holder = (ViewHolder) convertView.getTag();
	      // Each cell is as wide as its word and as tall as its parent, so cell widths vary with
	      // word length.
	      holder.Mediumtext.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		  // Padding is given in raw pixels, 18 on each side, so the gap does not scale with screen
		  // density.
		  holder.Mediumtext.setPadding(18, 0, 18, 0);
	      holder.Mediumtext.setText(LangName.get(position));


			// Color value 0 is fully transparent, so whatever lies behind the cell shows through.
			convertView.setBackgroundColor(0);


		  return convertView;
	  }

	public static class ViewHolder {

		public EmojiTextViewGreen Mediumtext;
	}
	

	
}
