/*
 * Runs the AdMob side of the ads through one shared instance. That instance keeps at most one
 * preloaded interstitial and a call counter, and it fills given frames with banner-sized views. A
 * counted call does one of three things: answers the caller at once, shows the held interstitial,
 * or shows the shared loader, loads an ad and then shows it. Every path ends in exactly one
 * onAdDismiss call with a status string. After a dismissal a fresh interstitial is preloaded with
 * no caller, so the next counted call can show it without waiting. All ad ids and the counter come
 * from the config in CommanApplication, which must be set before any of this runs.
 */
package com.pelvotro.keyboardforiphone13.ComboAdsUtils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.datamodel.AppAdAllData_Pojo;

/**
 * AdMob banners, natives and interstitials with the ids and counter of the ad config. The is*
 * flags are AdsManager's turn markers between the two networks, one per placement.
 */
public class AdmobAdManager {
    /**
     * Receives "counter", "No ads", "dismissed" or "failed" from this class; any of them tells the
     * caller it may go on.
     */
    public interface AdCallBack {
        void onAdDismiss(String adstatus);
    }

    public static String lastAd = "";
    private static AdmobAdManager instance;
    public boolean isfbbanner = false;
    public boolean isfbBannerNative = false;
    public boolean isfbNative = false;
    public boolean isfbhalfNative = false;
    private InterstitialAd interstitialAd;
    /**
     * Counts calls to showInterstitialAdUsingCounter in this process only, so it starts again from
     * zero on each launch.
     */
    private int counter = 0;

    /**
     * Created lazily on first use, so every caller shares the same counter and the same held ad.
     */
    public static AdmobAdManager getInstance() {
        if (instance == null) {
            instance = new AdmobAdManager();
        }
        return instance;
    }

    /** Counters come as text; anything that is not a positive number means every time. */
    static int every(String counter) {
        try {
            // Example: " 3 " gives 3 and "0" or "-2" give 1; "abc" or null throw
            // NumberFormatException or NullPointerException, and the catch turns either into 1.
            return Math.max(1, Integer.parseInt(counter.trim()));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    public void interstitialAdsInitialize(Activity activity) {
        // Preload only: with no callback, the end of the load touches neither the loader nor any
        // caller.
        loadInterstitial(activity, null);
    }

    private void loadInterstitial(final Activity activity, final AdCallBack callBack) {
        AppAdAllData_Pojo data = CommanApplication.getInstance().getAllAdsData();
        // Without config there is no ad unit id, so a waiting caller is answered at once instead
        // of being left hanging.
        if (data == null) {
            if (callBack != null) {
                callBack.onAdDismiss("No ads");
            }
            return;
        }
        InterstitialAd.load(activity, data.getAdmobintertialid(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Stored even when a caller is waiting, because show reads the ad from this field.
                interstitialAd = ad;
                if (callBack != null) {
                    // The loader was put up by showInterstitialAdUsingCounter before this load
                    // began, so it must come down before the ad or the answer.
                    CommanLoader.getInstance().dismissLoader();
                    show(activity, callBack);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
                if (callBack != null) {
                    CommanLoader.getInstance().dismissLoader();
                    callBack.onAdDismiss("failed");
                }
            }
        });
    }

    private void show(final Activity activity, final AdCallBack callBack) {
        // Takes the ad out of the field before showing it, so a later counted call can never show
        // the same ad twice and will load a new one instead.
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callBack.onAdDismiss("dismissed");
                // Preloads the next ad so the following counted call can show it straight away.
                loadInterstitial(activity, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                callBack.onAdDismiss("failed");
            }
        });
        ad.show(activity);
    }

    /** Shows an interstitial on every n-th call (addmobadcounter); other calls go straight on. */
    public void showInterstitialAdUsingCounter(Activity activity, AdCallBack callBack) {
        AppAdAllData_Pojo data = CommanApplication.getInstance().getAllAdsData();
        counter++;
        // Example with addmobadcounter "3": calls 1 and 2 get "counter", call 3 goes on to an ad,
        // and calls 4 to 6 repeat the pattern because 6 % 3 is 0. Missing config also answers
        // "counter".
        if (data == null || counter % every(data.getAddmobadcounter()) != 0) {
            callBack.onAdDismiss("counter");
        } else if (interstitialAd != null) {
            show(activity, callBack);
        } else {
            CommanLoader.getInstance().showLoader(activity);
            loadInterstitial(activity, callBack);
        }
    }

    public void loadAdMobBannerWithloading(Activity activity, FrameLayout layout) {
        loadInto(activity, layout, AdSize.BANNER, true);
    }

    public void b_loadAdMobNative_bannerWithloading(Activity activity, FrameLayout layout) {
        loadInto(activity, layout, AdSize.BANNER, false);
    }

    public void loadAdMobNativeLargeWithloading(Activity activity, FrameLayout layout) {
        loadInto(activity, layout, AdSize.MEDIUM_RECTANGLE, false);
    }

    private void loadInto(Activity activity, final FrameLayout layout, AdSize size, boolean banner) {
        AppAdAllData_Pojo data = CommanApplication.getInstance().getAllAdsData();
        final AdView adView = new AdView(activity);
        // The banner placement uses the banner unit id; both native placements load the native
        // unit id into an AdView of the given size.
        adView.setAdUnitId(banner ? data.getAdmobbannerid() : data.getAdmobnativeid());
        adView.setAdSize(size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clears whatever the frame held before, so a reload shows only the new view.
                layout.removeAllViews();
                layout.addView(adView);
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A slot that gets no ad takes no space in the layout.
                layout.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
