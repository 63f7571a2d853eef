/*
 * The process-wide Application. onCreate records the single instance and loads the saved settings
 * into Utils before any screen starts. It holds the ad config that the ad managers read, which
 * stays null until setAllAdsData runs. It also keeps the default preferences and one shared
 * app-open ad manager, and offers small helpers for the network check and for the config-driven
 * card and link.
 */
package com.pelvotro.keyboardforiphone13.ComboAdsUtils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.pelvotro.keyboardforiphone13.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.pelvotro.keyboardforiphone13.common.Utils;

/**
 * The Application: loads the saved settings, holds the ad config that the splash reads, the
 * preferences and the app-open ad manager.
 */
public class CommanApplication extends Application {
    public static String splashscreenname = "SplashScreenActivity";
    public static AppOpenManager appOpenManager;
    private static CommanApplication instance;
    public SharedPreferences preferences;
    private AppAdAllData_Pojo allAdsData;

    /**
     * Returns null until onCreate has run.
     */
    public static CommanApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Utils.setStaticVariables runs, so anything reached from there can already use
        // getInstance.
        instance = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Utils.setStaticVariables(this);
    }

    public AppAdAllData_Pojo getAllAdsData() {
        return allAdsData;
    }

    public void setAllAdsData(AppAdAllData_Pojo allAdsData) {
        this.allAdsData = allAdsData;
    }

    public void initializeOpenAppAd() {
        // Creates the manager once; later calls keep the first one.
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager(this);
        }
    }

    /**
     * True when the active network is validated-capable and its estimated downstream bandwidth is
     * at least minKbps, or unknown (0). Reads only what the system already knows, so it neither
     * blocks nor contacts a host.
     */
    public boolean checkinternetspeed(int minKbps) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            // Without capabilities it falls back to the older connected flag, which ignores
            // minKbps.
            return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        }
        int kbps = caps.getLinkDownstreamBandwidthKbps();
        // Example with minKbps 1000: an estimate of 500 gives false, 1500 gives true, and 0 gives
        // true because it means there is no estimate.
        return kbps == 0 || kbps >= minKbps;
    }

    /** The quiz card shows only when the config turns it on ("1"). */
    public static void QvisibleorNot(View view) {
        // The view stays hidden before onCreate and before the config arrives.
        AppAdAllData_Pojo data = instance == null ? null : instance.allAdsData;
        view.setVisibility(data != null && "1".equals(data.getQurekastatus()) ? View.VISIBLE : View.GONE);
    }

    public void OpenQurekaurlTab(Context context) {
        if (allAdsData == null || allAdsData.getQurekaurl() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(allAdsData.getQurekaurl()));
        // Needed to start an activity from a context that may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
