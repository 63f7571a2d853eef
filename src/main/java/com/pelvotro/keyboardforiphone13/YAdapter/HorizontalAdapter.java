/*
 * Feeds a strip of buttons to a list or grid view. The count and items come straight from the
 * given string list, while getView gives each cell a button whose background depends only on its
 * position. Tapping a cell's button passes its position to gridLayoutClick on the SimpleIME
 * instance held in SimpleIME.ims, so that instance must exist before any tap.
 */
package com.pelvotro.keyboardforiphone13.YAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.SimpleIME;
import com.pelvotro.keyboardforiphone13.R;

import java.util.ArrayList;

public class HorizontalAdapter extends BaseAdapter {
    public Context mContext;
    public ArrayList<String> ButtonName;
    private LayoutInflater infalter;
	
	@SuppressLint("WrongConstant")
    public HorizontalAdapter(Context context,
			ArrayList<String> ButtonName) {
		mContext = context;
		this.ButtonName=ButtonName;
		 infalter = (LayoutInflater) context
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return ButtonName.size();
	}

	@Override
	public String getItem(int position) {
		return ButtonName.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Reuses convertView through its ViewHolder tag, so findViewById runs once per inflated view.
	 * The click listener is set again on every call because the anonymous class captures this
	 * call's position; without that, a recycled view would report the position it was first bound
	 * to.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		 if ( convertView == null ) {
			 convertView = infalter.inflate(R.layout.cutom_grid_item, null );
	         ViewHolder viewHolder = new ViewHolder();
	         viewHolder.btn = (Button) convertView.findViewById(R.id.btnItemForCustomGrid);
	         convertView.setTag(viewHolder);
	       }
	      ViewHolder holder = (ViewHolder) convertView.getTag();

	       switch (position) {
              case 0:
            	  holder.btn.setBackgroundResource(R.drawable.lay1);
                  break;
              case 1:
            	  holder.btn.setBackgroundResource(R.drawable.lay2);
                  break;
              case 2:
            	  holder.btn.setBackgroundResource(R.drawable.lay3);
                  break;
              case 3:
            	  holder.btn.setBackgroundResource(R.drawable.lay4);
                  break;
              case 4:
            	  holder.btn.setBackgroundResource(R.drawable.lay5);
                  break;
              // Positions from 5 up set no background, so such a cell shows the layout's own
              // drawable or, when recycled, whatever drawable an earlier position gave it.
              default:
                  break;
          }
	       holder.btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((SimpleIME) SimpleIME.ims).gridLayoutClick(position);
				}
			});
	   return convertView;
	  }

	public static class ViewHolder {
		public Button btn;
      }
}
