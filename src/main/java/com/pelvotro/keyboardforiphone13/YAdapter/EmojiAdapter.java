/*
 * Shows one drawable per name string, and when a touch on a cell ends it sends that cell's
 * position to one of five SimpleIME click handlers. The handler is picked by the category index
 * given to the constructor. getView builds or reuses the cell, looks up the drawable by name and
 * attaches a fresh touch listener that captures the current position.
 */
package com.pelvotro.keyboardforiphone13.YAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.SimpleIME;
import com.pelvotro.keyboardforiphone13.R;

import java.util.ArrayList;

public class EmojiAdapter extends BaseAdapter {

    public Context mContext;
     /**
      * Category index fixed at construction: 0 to 4 picks the SimpleIME handler, and any other
      * value makes touches do nothing.
      */
     public int items;

    /**
     * Reassigned on every getView call, so it refers to the image view of the most recently bound
     * cell.
     */
    public ImageView icon;
    public ArrayList<String> iconarr;

    private LayoutInflater infalter;

    public class ViewHolder {

        public RelativeLayout background;

        public ViewHolder() {
        }
    }

    @SuppressLint("WrongConstant")
    public EmojiAdapter(Context context, ArrayList<String> arrayList,int i) {
        mContext=context;
        iconarr=arrayList;
        items=i;
        infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return iconarr.size();
    }

    @Override
    public String getItem(int i) {
        return iconarr.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * The Class argument is ignored; the name is looked up under the drawable type in the app's
     * own package, and the result is 0 when no such resource exists.
     */
    public  int getResId(String resName, Class<?> c) {
        return mContext.getResources().getIdentifier(resName, "drawable", mContext.getPackageName());
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A new cell stores its holder as the view tag, so a recycled cell can get its holder back
        // from the tag without inflating again.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = infalter.inflate(R.layout.emoji_item,null);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        icon=view.findViewById(R.id.ivItemForEmoji);
        viewHolder.background=view.findViewById(R.id.rlBgForEmoji);
        // A recycled cell may carry an old background, so it is reset to fully transparent on
        // every bind.
        viewHolder.background.setBackgroundColor(0);

            icon.setBackgroundResource(getResId(iconarr.get(position),Drawable.class));

        // The listener is replaced on each bind so the captured position always matches the row
        // now shown in this view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    int action = motionEvent.getAction();
                }else{
                    // Dispatch happens only on ACTION_UP; since every action returns true, the
                    // cell keeps the whole gesture and acts once, on release.
                    if(items==0){
                        ((SimpleIME) SimpleIME.ims).clickevent(position);
                    }else if(items==1){
                        ((SimpleIME) SimpleIME.ims).clickeventfl(position);
                    }else if(items==2){
                       ((SimpleIME) SimpleIME.ims).clickeventfg(position);
                    }else if(items==3){
                        ((SimpleIME) SimpleIME.ims).clickeventcar(position);
                    }else if(items==4){
                        ((SimpleIME) SimpleIME.ims).clickeventsymbol(position);
                    }
                }
                return true;
            }
        });

        return view;
    }
}
