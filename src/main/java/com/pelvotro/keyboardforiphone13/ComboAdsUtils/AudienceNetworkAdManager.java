/*
 * Runs the Audience Network side with the same contract as AdmobAdManager: a call counter, one
 * interstitial, and banner views placed into given frames. displayInterstitialAd stores the caller
 * in pending, then either shows an ad that is already loaded or shows the loader and starts a
 * load; that load's onAdLoaded shows the ad. Every end of the ad, whether a dismissal or an error,
 * goes through finish, which answers pending once and then clears it. A dismissal also starts a
 * fresh preload, so the next counted call may find an ad ready.
 */
package com.pelvotro.keyboardforiphone13.ComboAdsUtils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.datamodel.AppAdAllData_Pojo;

/** Audience Network banners, natives and interstitials with the ids and counter of the ad config. */
public class AudienceNetworkAdManager {
    public interface AdCallBack {
        void onAdDismiss(String adstatus);
    }

    private static AudienceNetworkAdManager instance;
    private InterstitialAd interstitialAd;
    /**
     * The caller waiting for an interstitial outcome. It is null while no one waits, and that null
     * also marks a load as a plain preload.
     */
    private AdCallBack pending;
    private int counter = 0;

    public static AudienceNetworkAdManager getInstance() {
        if (instance == null) {
            instance = new AudienceNetworkAdManager();
        }
        return instance;
    }

    /** Preloads an interstitial; a pending caller is answered when the load ends. */
    public void loadInterstitialAds(final Activity activity) {
        AppAdAllData_Pojo data = CommanApplication.getInstance().getAllAdsData();
        if (data == null) {
            finish("No ads");
            return;
        }
        // Each load replaces the held ad with a new object, and only that new object's listener
        // reports back.
        interstitialAd = new InterstitialAd(activity, data.getFbintertialid());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                finish("dismissed");
                loadInterstitialAds(activity);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // With no pending caller, a failed preload is simply dropped, and the next counted
                // call loads again.
                finish("failed");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // With no caller waiting, the loaded ad stays in interstitialAd until
                // displayInterstitialAd finds it through isAdLoaded.
                if (pending != null) {
                    CommanLoader.getInstance().dismissLoader();
                    interstitialAd.show();
                }
            }
        });
        interstitialAd.loadAd();
    }

    private void finish(String status) {
        AdCallBack callBack = pending;
        // Cleared before the call, so a later event, such as a dismissal after an error, cannot
        // answer the same caller twice.
        pending = null;
        if (callBack != null) {
            CommanLoader.getInstance().dismissLoader();
            callBack.onAdDismiss(status);
        }
    }

    /** Shows an interstitial on every n-th call (facebookadcounter); other calls go straight on. */
    public void displayInterstitialAd(Activity activity, AdCallBack callBack) {
        AppAdAllData_Pojo data = CommanApplication.getInstance().getAllAdsData();
        counter++;
        // Example with facebookadcounter "2": calls 1, 3 and 5 get "counter", while calls 2, 4 and
        // 6 go on to an ad. Missing config also answers "counter".
        if (data == null || counter % AdmobAdManager.every(data.getFacebookadcounter()) != 0) {
            callBack.onAdDismiss("counter");
            return;
        }
        // Set before either showing or loading, because both paths report back through finish.
        pending = callBack;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            CommanLoader.getInstance().showLoader(activity);
            loadInterstitialAds(activity);
        }
    }

    public void loadFbBannerWithLoader(Activity activity, FrameLayout layout) {
        // Reads the config directly, so it must be set before any banner is loaded.
        loadInto(activity, layout, CommanApplication.getInstance().getAllAdsData().getFbbannerid(), AdSize.BANNER_HEIGHT_50);
    }

    public void loadbannerFbAdNativeWithLoader(Activity activity, NativeAdLayout layout) {
        loadInto(activity, layout, CommanApplication.getInstance().getAllAdsData().getFbnativebannerid(), AdSize.BANNER_HEIGHT_50);
    }

    public void loadFbAdNativeWithLoader(Activity activity, NativeAdLayout layout) {
        loadInto(activity, layout, CommanApplication.getInstance().getAllAdsData().getFbnativeid(), AdSize.RECTANGLE_HEIGHT_250);
    }

    /** A slot that gets no ad is hidden, and so is the frame a native holder sits in. */
    private void loadInto(Activity activity, final FrameLayout layout, String placementId, AdSize size) {
        final AdView adView = new AdView(activity, placementId, size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                layout.setVisibility(View.GONE);
                // A native holder sits inside a wrapping view, which would otherwise stay as an
                // empty gap.
                if (layout instanceof NativeAdLayout && layout.getParent() instanceof View) {
                    ((View) layout.getParent()).setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                layout.removeAllViews();
                layout.addView(adView);
                layout.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd();
    }
}
