/*
 * Builds a SearchActivity, takes its text field and starts SimpleIME as a service. The constructor
 * then wires them as the system would: focus, an input connection from the field, startInput and
 * onStartInputView, then a forced layout and draw of the input view. The field initializers run
 * before the constructor body, so the activity and the service already exist when it starts. Tests
 * then drive keys through key and type, and each key ends by idling the main looper so posted work
 * completes.
 */
package com.pelvotro.keyboardforiphone13;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.SimpleIME;
import com.pelvotro.keyboardforiphone13.common.Utils;
import com.pelvotro.keyboardforiphone13.keyboardUI.SearchActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The keyboard as Android runs it, on the app's search screen's text field: the service created,
 * its input view shown and bound to the field; keys go through onPress, onKey and onRelease.
 */
public class KeyboardHost {
    public final SearchActivity host = Robolectric.buildActivity(SearchActivity.class).setup().get();
    public final EditText field = host.findViewById(R.id.edtTextForActivitySearch);
    public final SimpleIME ime = Robolectric.setupService(SimpleIME.class);

    public KeyboardHost() {
        this(-1, -1);
    }

    /** -1 keeps the search field's own options (actionGo) and input type (one line of text). */
    public KeyboardHost(int imeOptions, int inputType) {
        // The settings as the app (or the boot warm-up) left them in this process.
        Utils.setStaticVariables(host);
        if (imeOptions != -1) field.setImeOptions(imeOptions);
        if (inputType != -1) field.setInputType(inputType);
        // Both the view and its window get focus before the connection is made, the order a real
        // window goes through.
        field.requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
        EditorInfo info = new EditorInfo();
        // The field fills EditorInfo with its ime options and input type, and the service receives
        // that same object in both start calls.
        InputConnection connection = field.onCreateInputConnection(info);
        InputMethod method = ime.onCreateInputMethodInterface();
        // Going through the InputMethod interface binds the connection inside the service, so its
        // current input connection is this field's.
        method.startInput(connection, info);
        ime.onStartInputView(info, false);
        show();
        idle();
    }

    /** Lays out and draws the input view, as its window does when the keyboard comes up. */
    public void show() {
        View view = ime.inputView;
        // The width is exactly 1080 px and the height unbounded, so the view takes whatever height
        // its content asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        View keys = SimpleIME.keyboardView;
        // Math.max(1, ...) keeps createBitmap from failing on a view with zero size. Drawing runs
        // the keyboard view's onDraw once, as its first frame would.
        keys.draw(new Canvas(Bitmap.createBitmap(Math.max(1, keys.getWidth()), Math.max(1, keys.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    public static void idle() {
        // Each call runs everything posted to the main looper with a delay of up to 900 ms of fake
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    /** A key as the keyboard view reports it: press, the key, release. */
    public void key(int code) {
        // Calls onPress, onKey and onRelease in the order KeyboardView reports a tap, then idles
        // the looper.
        ime.onPress(code);
        ime.onKey(code, new int[]{code});
        ime.onRelease(code);
        idle();
    }

    public void type(String text) {
        // Each char is sent as its own code; a space, for example, arrives as 32.
        for (char c : text.toCharArray()) key(c);
    }
}
