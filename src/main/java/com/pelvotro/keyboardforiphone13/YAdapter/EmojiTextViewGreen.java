/*
 * A TextView that keeps its Context and holds an Html.ImageGetter that turns an image source name
 * into a drawable from the app package, scaled up by a quarter.
 */
package com.pelvotro.keyboardforiphone13.YAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class EmojiTextViewGreen extends TextView {
    /**
     * Every constructor sets this, and the image getter reads the package name from it.
     */
    public Context context;

    public EmojiTextViewGreen(Context context) {
        super(context);
        this.context = context;
    }

    public EmojiTextViewGreen(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    public EmojiTextViewGreen(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
    }

    /**
     * Html calls getDrawable once per image tag, passing the src value, which must be a drawable
     * resource name in this package.
     */
    private Html.ImageGetter emojiGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = EmojiTextViewGreen.this.getResources().getDrawable(EmojiTextViewGreen.this.getResources().getIdentifier(source, "drawable", EmojiTextViewGreen.this.context.getPackageName()));
            double intrinsicWidth = drawable.getIntrinsicWidth();
            double intrinsicHeight = drawable.getIntrinsicHeight();
            // Bounds are 1.25 times the intrinsic size, truncated by the int cast: 48 by 48
            // becomes 60 by 60, and 50 becomes 62.
            drawable.setBounds(0, 0, (int) (intrinsicWidth * 1.25d), (int) (intrinsicHeight * 1.25d));
            return drawable;
        }
    };
}
