package com.pelvotro.keyboardforiphone13.common;

/**
 * Wraps a drawable resource id so images can be kept as objects in lists.
 */
public class Image {
    public int drawableId;

    public Image(int drawableId) {
        this.drawableId = drawableId;
    }
}
