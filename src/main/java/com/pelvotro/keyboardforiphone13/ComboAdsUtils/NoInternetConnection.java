/*
 * A blocking screen that stays up while the device has no network. Back presses and the HOME, BACK
 * and MENU keys are swallowed, and the retry button only shows a toast. The screen closes itself
 * when a connectivity broadcast reports a connected state. onCreate builds and registers the
 * receiver, the receiver finishes the activity and unregisters itself, and onDestroy unregisters
 * again in case the receiver never fired.
 */
package com.pelvotro.keyboardforiphone13.ComboAdsUtils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvotro.keyboardforiphone13.R;

public class NoInternetConnection extends AppCompatActivity {

    /**
     * Each instance registers its own receiver in onCreate; it is released either by itself on
     * reconnection or in onDestroy.
     */
    public BroadcastReceiver broadcastReceiver;
    public static Boolean check = false;
    public static NoInternetConnection internetConnection;
    public RelativeLayout btn_tryagain;

    @Override
    public void onBackPressed() {
        // Back is disabled while there is no connection
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_connection);

        btn_tryagain = findViewById(R.id.btn_tryagain);
        // The button does not check the network; leaving this screen depends entirely on the
        // broadcast receiver.
        btn_tryagain.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                Toast.makeText(NoInternetConnection.this, "Please connect internet", Toast.LENGTH_SHORT).show();
            }
        });

        if (broadcastReceiver == null) {
            // Close this screen once the network connection is back
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Reads the NetworkInfo attached to the connectivity broadcast; any state
                    // other than CONNECTED, for example CONNECTING or DISCONNECTED, leaves the
                    // screen open.
                    if (
                            ((NetworkInfo) intent.getExtras().getParcelable(ConnectivityManager.EXTRA_NETWORK_INFO))
                                    .getState() == NetworkInfo.State.CONNECTED) {
                        // finish() only asks for the activity to be destroyed, so unregistering
                        // right after still runs while the activity is alive.
                        finish();
                        unregisterReceiver(broadcastReceiver);
                    }
                }
            };
        }
        IntentFilter filter = new IntentFilter();

        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // The field starts null for each new activity instance, so after a recreation such as a
        // rotation a fresh receiver is built and registered here.
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Already gone when the receiver closed the screen itself.
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Returning true consumes HOME, BACK and MENU so their default handling, such as closing the
     * activity on BACK, is skipped; any other key returns false and goes on to the system.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {

        if (keycode == KeyEvent.KEYCODE_HOME) {
            System.out.println("KEYCODE_HOME");
            return true;

        } else if (keycode == KeyEvent.KEYCODE_BACK) {
            System.out.println("KEYCODE_BACK");
            showToast("'BACK'");
            return true;
        } else if (keycode == KeyEvent.KEYCODE_MENU) {
            System.out.println("KEYCODE_MENU");
            showToast("'MENU'");
            return true;
        }

        return false;
    }

    @SuppressLint("WrongConstant")
    public void showToast(String s) {
        Toast.makeText(this, "No Internet,Please Connect Internet!!!", Toast.LENGTH_SHORT).show();
    }
}
