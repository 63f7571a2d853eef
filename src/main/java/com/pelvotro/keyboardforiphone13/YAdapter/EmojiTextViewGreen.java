package com.pelvotro.keyboardforiphone13.YAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class EmojiTextViewGreen extends TextView {
    public Context context;

    public EmojiTextViewGreen(Context context2) {
        super(context2);
        this.context = context2;
    }

    public EmojiTextViewGreen(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        this.context = context2;
    }

    public EmojiTextViewGreen(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        this.context = context2;
    }

    private Html.ImageGetter emojiGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String str) {
            // A name with no matching drawable gives id 0, and getDrawable(0) throws
            // Resources.NotFoundException.
            Drawable drawable = EmojiTextViewGreen.this.getResources().getDrawable(EmojiTextViewGreen.this.getResources().getIdentifier(str, "drawable", EmojiTextViewGreen.this.context.getPackageName()));
            double intrinsicWidth = (double) drawable.getIntrinsicWidth();
            Double.isNaN(intrinsicWidth);
            double intrinsicHeight = (double) drawable.getIntrinsicHeight();
            Double.isNaN(intrinsicHeight);
            Double.isNaN(intrinsicWidth);
            Double.isNaN(intrinsicHeight);
            // The drawable is drawn at 125% of its intrinsic size, and the int cast truncates:
            // 40×40 becomes 50×50, and 41 wide becomes 51 (from 51.25).
            drawable.setBounds(0, 0, (int) (intrinsicWidth * 1.25d), (int) (intrinsicHeight * 1.25d));
            return drawable;
        }
    };
}
