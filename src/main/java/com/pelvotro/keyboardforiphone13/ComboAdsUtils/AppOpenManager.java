/*
 * Shows an app open ad when the process comes to the foreground and keeps one preloaded. While
 * activities are started, it also watches connectivity so it can open an offline screen. The
 * constructor registers for per-activity callbacks, which record the activity that hosts the ad,
 * and for process lifecycle events, whose ON_START triggers showAdIfAvailable. A shown ad is
 * dropped on dismissal and a new one is fetched, and a cached ad counts as usable only within four
 * hours of loading. The static doNotDisplayAd flag suppresses one show or fetch and is then
 * cleared.
 */
package com.pelvotro.keyboardforiphone13.ComboAdsUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Loads and shows app open ads. */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks{

    /**
     * Ad unit passed to every load request in fetchAd.
     */
    public static String AD_UNIT_ID = "";
    public static boolean isFirst = false;
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Static, so this guard against overlapping shows spans all instances; it is set before a show
     * and cleared on dismissal or show failure.
     */
    private static boolean isShowingAd = false;
    public static Activity splashActivity;
    private final CommanApplication myApplication;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    public int counter=0;
    private long loadTime = 0;
    /**
     * One-shot suppression: whichever of showAdIfAvailable or fetchAd sees it true clears it
     * instead of acting.
     */
    public static boolean doNotDisplayAd=false;
    public int valuetime=0;
    public static boolean isOpenApp=false;

    public BroadcastReceiver broadcastReceiver;



    /**
     * Constructor.
     */
    public AppOpenManager(CommanApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Process-level ON_START fires when the app as a whole returns to the foreground, not for
        // each activity; it drives onStart below.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method to check if ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example with numHours 4: the limit is 14,400,000 ms, so an ad loaded 5 hours ago
        // (18,000,000 ms) is stale and one loaded 3 hours ago is fresh.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    public Boolean checkInternet() {
        try {
            // Runs the system ping binary once and blocks until it exits; exit code 0 means a
            // reply arrived. Any exception returns false. Because it blocks, the receiver below
            // calls it from a worker thread.
            Process ping = Runtime.getRuntime().exec("ping -c 1 www.google.com");
            int returnVal = ping.waitFor();
            boolean reachable = (returnVal==0);
            return reachable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // When suppression is set, this call clears it and skips loading, so the next fetchAd
        // loads normally.
        if(!doNotDisplayAd) {
            loadCallback=new AppOpenAd.AppOpenAdLoadCallback() {
                /** Called when an app open ad has loaded. */
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    loadTime = (new Date()).getTime();
                }

                /** Called when an app open ad has failed to load. */
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                }
            };
            AdRequest request = getAdRequest();
            AppOpenAd.load(myApplication,AD_UNIT_ID, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }else{
            doNotDisplayAd=false;
        }

    }


    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }



    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        if(doNotDisplayAd){
            doNotDisplayAd=false;
        }else if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            // Set before show so that a second ON_START before the callbacks fire cannot show the
            // same ad twice.
            isShowingAd = true;

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            // Preloads the next ad right after dismissal so the next return to the
                            // foreground has one ready.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show clears the ad without fetching; the next
                            // showAdIfAvailable call then takes the else branch and fetches.
                            appOpenAd = null;
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            // Reached when an ad is already showing or no fresh ad is cached; fetchAd returns at
            // once if a fresh ad is still held.
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Recorded for every activity, including splash and ad screens, because it hosts the next
        // app open ad.
        currentActivity = activity;

        // Matching uses the activity's toString; the splash screen and any activity whose string
        // contains AdActivity get no connectivity watcher.
        if (!activity.toString().contains(CommanApplication.splashscreenname)) {
            if (!activity.toString().contains("AdActivity")) {
                // The receiver is created once and reused; it is registered on each qualifying
                // start and unregistered in onActivityStopped.
                if(broadcastReceiver ==null) {
                    broadcastReceiver = new BroadcastReceiver() {

                        @SuppressLint("WrongConstant")
                        @Override
                        public void onReceive(final Context context, final Intent intent) {

                            // The network info extra of the connectivity broadcast is used here.
                            // A state other than CONNECTED is confirmed with a ping, off the main
                            // thread, before the offline screen is opened.
                            final NetworkInfo network = intent.getExtras().getParcelable(ConnectivityManager.EXTRA_NETWORK_INFO);
                            final NetworkInfo.State state = network.getState();

                            if (state == NetworkInfo.State.CONNECTED) {
                            } else {
                                new Thread(() -> {
                                    if(!checkInternet()) {
                                        // Uses the activity captured when the receiver was first
                                        // created, not the current one.
                                        Intent i = new Intent(activity, NoInternetConnection.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        activity.startActivity(i);
                                    }
                                }).start();

                            }

                        }
                    };
                }
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                activity.registerReceiver(broadcastReceiver, intentFilter);

            }
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            if (broadcastReceiver != null) {
                try {
                    // Stopped activities where the receiver was never registered, such as the
                    // splash screen, make unregisterReceiver throw; the exception is logged and
                    // ignored.
                    activity.unregisterReceiver(broadcastReceiver);
                } catch (Exception e) {
                    Log.e("TAGnointernet", "onActivityStopped: " + e);
                }
            }
        }catch (Exception e){
            Log.e("TAGdata", "onActivityStopped: "+e);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
