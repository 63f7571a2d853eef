/*
 * A TextView that applies a bundled font asset in bold from each constructor, the same pattern as
 * CustomTextView with another font file.
 */
package com.pelvotro.keyboardforiphone13.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class KeyboardPreviewTextView extends TextView {
    public KeyboardPreviewTextView(Context context) {
        super(context);
        init();
    }

    public KeyboardPreviewTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public KeyboardPreviewTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    /**
     * Called from the constructors, so a subclass overriding init runs it before the subclass's
     * own fields are set.
     */
    @SuppressLint("WrongConstant")
    public void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/HELVETICANEUECE-ROMAN.OTF"), Typeface.BOLD);
    }
}
