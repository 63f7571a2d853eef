/*
 * A TextView that applies a bundled font asset in bold from each constructor. init runs after
 * super in all three, so the font replaces any typeface set through XML attributes.
 */
package com.pelvotro.keyboardforiphone13.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import org.jetbrains.annotations.Nullable;

@SuppressLint("AppCompatCustomView")
public final class CustomTextView extends TextView {
    public CustomTextView(@Nullable Context context) {
        super(context);
        init();
    }

    public CustomTextView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public CustomTextView(@Nullable Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    /**
     * The font is loaded from assets on every construction; a missing asset makes createFromAsset
     * throw.
     */
    @SuppressLint("WrongConstant")
    public final void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/POPPINS-MEDIUM.TTF"), Typeface.BOLD);
    }
}
