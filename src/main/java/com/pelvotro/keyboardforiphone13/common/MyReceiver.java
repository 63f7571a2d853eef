package com.pelvotro.keyboardforiphone13.common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import c.e.a.a.a.c.c_2;
import c.e.a.b.d_2;
import c.e.a.b.e_2;

import com.pelvotro.keyboardforiphone13.keyboardUI.StartBootActivity;

/**
 * On any broadcast it receives, it opens StartBootActivity and then sets up the image loader.
 */
public class MyReceiver extends BroadcastReceiver {
    public Context context;

    public static void initImageLoader(Context context) {
        d_2 loader = d_2.c();
        e_2.b_2 builder = new e_2.b_2(context);
        builder.d(3);
        builder.g = true;
        builder.b(new c_2());
        builder.c(2);
        e_2 configuration = builder.a();
        loader.d(configuration);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onReceive(Context context2, Intent intent) {
        this.context = context2;
        Intent intent2 = new Intent(context2, StartBootActivity.class);
        intent2.addFlags(268435456);
        // The "boot" extra set to true tells the started activity it was launched from this
        // receiver.
        intent2.putExtra("boot", true);
        context2.startActivity(intent2);
        initImageLoader(this.context);
    }
}
