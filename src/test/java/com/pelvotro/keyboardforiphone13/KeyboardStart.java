/*
 * Runs the keyboard once in Robolectric: a KeyboardHost is built, the keys of "hello world" are
 * typed through it, and whatever its field then holds is printed, with nothing asserted.
 */
package com.pelvotro.keyboardforiphone13;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's keyboard start: the input method on the app's search field (KeyboardHost), keys
 * typed, the field's text printed.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardStart {
    @Test
    public void start() {
        KeyboardHost keyboard = new KeyboardHost();
        keyboard.type("hello world");
        System.out.println("field: " + keyboard.field.getText());
    }
}
