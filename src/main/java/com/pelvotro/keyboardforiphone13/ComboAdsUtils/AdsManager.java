/*
 * Picks which ad network fills a given container or shows an interstitial, based on per-network
 * status strings in the application's shared ads data. Each public method reads that data. It
 * hides the container when the data is absent or when both networks carry status "2". When only
 * one network is "2", it uses the other one, and otherwise it alternates between the Facebook and
 * AdMob loaders. The alternation state lives in per-format flags on the AdmobAdManager singleton
 * and in isFbAd here, so turn-taking carries over between screens and calls.
 */
package com.pelvotro.keyboardforiphone13.ComboAdsUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdLayout;
import com.pelvotro.keyboardforiphone13.ComboAdsUtils.datamodel.AppAdAllData_Pojo;

public class AdsManager {
    /**
     * Receives a status string when an interstitial flow ends: showInterstitialAds passes "No ads"
     * when nothing is shown and otherwise forwards the status reported by the network manager.
     */
    public interface AdCallBack{
        void onAdDismiss(String adstatus);
    }
    /**
     * Interstitial turn flag used only when both networks are enabled: false means Facebook goes
     * next, so the first such call on this instance shows Facebook and each later call flips it.
     */
    private boolean isFbAd=false;
    private AppAdAllData_Pojo appAdAllDataPojo;

    private static AdsManager ourInstance;

    /**
     * Creates the instance on first call; later calls return the same object, which keeps isFbAd
     * shared by all callers.
     */
    public static AdsManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new AdsManager();
        }
        return ourInstance;
    }

    @SuppressLint("WrongConstant")
    public void setalternetad(final Activity context, final FrameLayout layout) {
        // Cleared first so repeated calls on the same container do not stack banners.
        layout.removeAllViews();
        AppAdAllData_Pojo appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();
        if (appAdAllDataPojo == null) {
            layout.setVisibility(View.GONE);
        } else {
            // True unless both statuses are "2"; when both are, control skips to the end and the
            // container is hidden.
            if (!appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2") || !appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {
                // Facebook off: there is no return here, so control falls through to the AdMob
                // load below.
                if (appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2")) {
                    AdmobAdManager.lastAd="Google";

                } else if (appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {
                    AdmobAdManager.lastAd="FB";
                    AdmobAdManager.getInstance().isfbbanner=false;
                    AudienceNetworkAdManager.getInstance().loadFbBannerWithLoader(context, layout);
                    return;
                } else {
                    Log.d("chapadganju", appAdAllDataPojo.getFacebookadstatus());
                    Log.d("chapadganju1", appAdAllDataPojo.getAdmobadstatus());
                    // Both networks enabled: alternate between Facebook and AdMob banners
                    if(AdmobAdManager.getInstance().isfbbanner){
                        AdmobAdManager.getInstance().isfbbanner=false;
                        AudienceNetworkAdManager.getInstance().loadFbBannerWithLoader(context, layout);
                        return;
                    }
                }

                // Reached when Facebook is off or when it is AdMob's turn; setting the flag makes
                // the next alternating call use Facebook.
                AdmobAdManager.getInstance().isfbbanner=true;
                AdmobAdManager.getInstance().loadAdMobBannerWithloading(context, layout);
                return;
            }

            layout.setVisibility(View.GONE);

        }


    }

    /**
     * Makes the same network choice as setalternetad, for a banner-sized native ad, with turns
     * tracked in isfbBannerNative. In the both-off case the container is made INVISIBLE, so it
     * keeps its layout space, while missing data makes it GONE.
     */
    @SuppressLint("WrongConstant")
    public void show_banner_nativead(final Activity context, final FrameLayout layout){

        AppAdAllData_Pojo appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();
        // Facebook native ads render into this holder. The AdMob path hides it and loads into the
        // outer layout instead. The container is cleared first, so it holds one holder.
        layout.removeAllViews();
        final NativeAdLayout ll = new NativeAdLayout(context);
        layout.addView(ll);
        if (appAdAllDataPojo == null) {
            layout.setVisibility(View.GONE);
        } else {
            if (!appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2") || !appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {
                if (appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2")) {
                    AdmobAdManager.lastAd="Google";

                } else if (appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {
                    AdmobAdManager.lastAd="FB";
                    ll.setVisibility(View.VISIBLE);
                    AdmobAdManager.getInstance().isfbBannerNative=false;
                    AudienceNetworkAdManager.getInstance().loadbannerFbAdNativeWithLoader(context, ll);
                    return;
                } else {
                    if(AdmobAdManager.getInstance().isfbBannerNative){
                        ll.setVisibility(View.VISIBLE);
                        AdmobAdManager.getInstance().isfbBannerNative=false;
                        AudienceNetworkAdManager.getInstance().loadbannerFbAdNativeWithLoader(context, ll);
                        return;
                    }
                }

                // AdMob path: the empty Facebook holder is hidden and the ad loads into the outer
                // container instead.
                ll.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                AdmobAdManager.getInstance().isfbBannerNative=true;
                AdmobAdManager.getInstance().b_loadAdMobNative_bannerWithloading(context, layout);
                return;
            }

            Log.d("chapadganju", appAdAllDataPojo.getFacebookadstatus());
            layout.setVisibility(View.INVISIBLE);

        }


    }


    /**
     * Large native ad with its own turn flag isfbNative. Unlike the other view methods, it does
     * not clear the container before adding a new NativeAdLayout holder.
     */
    @SuppressLint("WrongConstant")
    public void showdefaultscreennativead(final Activity context, final FrameLayout layout){

        AppAdAllData_Pojo appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();
        final NativeAdLayout ll = new NativeAdLayout(context);
        layout.addView(ll);
        if (appAdAllDataPojo == null) {
            layout.setVisibility(View.GONE);
        } else {
            if (!appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2") || !appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {
                if (appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2")) {
                    AdmobAdManager.lastAd="Google";

                } else if (appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {
                    AdmobAdManager.lastAd="FB";
                    ll.setVisibility(View.VISIBLE);
                    AdmobAdManager.getInstance().isfbNative=false;
                    AudienceNetworkAdManager.getInstance().loadFbAdNativeWithLoader(context, ll);
                    return;
                } else {
                    if(AdmobAdManager.getInstance().isfbNative){
                        ll.setVisibility(View.VISIBLE);
                        AdmobAdManager.getInstance().isfbNative=false;
                        AudienceNetworkAdManager.getInstance().loadFbAdNativeWithLoader(context, ll);
                        return;
                    }
                }

                ll.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                AdmobAdManager.getInstance().isfbNative=true;
                AdmobAdManager.getInstance().loadAdMobNativeLargeWithloading(context, layout);
                return;
            }

            Log.d("chapadganju", appAdAllDataPojo.getFacebookadstatus());
            layout.setVisibility(View.INVISIBLE);

        }


    }



    /**
     * Native ad sized to half the screen. The holder gets the full display width and half its
     * height, so a 1080x2340 display gives 1080x1170, and integer division drops an odd pixel.
     * Turns are tracked in isfbhalfNative, and it uses the same loaders as
     * showdefaultscreennativead.
     */
    @SuppressLint("WrongConstant")
    public void showhalfscreennativead(final Activity context, FrameLayout layout) {
        layout.removeAllViews();
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(size.x, size.y / 2);

        AppAdAllData_Pojo appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();
        final NativeAdLayout ll = new NativeAdLayout(context);
        layout.addView(ll, rlp);
        if (appAdAllDataPojo == null) {
            layout.setVisibility(View.GONE);
        } else {
            if (!appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2") || !appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {
                if (appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2")) {
                    AdmobAdManager.lastAd="Google";

                } else if (appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {
                    AdmobAdManager.lastAd="FB";
                    ll.setVisibility(View.VISIBLE);
                    AdmobAdManager.getInstance().isfbhalfNative=false;
                    AudienceNetworkAdManager.getInstance().loadFbAdNativeWithLoader(context, ll);
                    return;
                } else {
                    if(AdmobAdManager.getInstance().isfbhalfNative){
                        ll.setVisibility(View.VISIBLE);
                        AdmobAdManager.getInstance().isfbhalfNative=false;
                        AudienceNetworkAdManager.getInstance().loadFbAdNativeWithLoader(context, ll);
                        return;
                    }
                }

                ll.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                AdmobAdManager.getInstance().isfbhalfNative=true;
                AdmobAdManager.getInstance().loadAdMobNativeLargeWithloading(context, layout);
                return;
            }

            Log.d("chapadganju", appAdAllDataPojo.getFacebookadstatus());
            layout.setVisibility(View.INVISIBLE);

        }


    }

    /**
     * Either reports "No ads" directly, or hands off to one network manager and forwards whatever
     * status that manager reports on dismissal.
     */
    public void showInterstitialAds(final Activity activity, final AdCallBack callBack) {

        // Stored in the field rather than a local variable, unlike in the view methods.
        appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();
        if (appAdAllDataPojo == null) {
            callBack.onAdDismiss("No ads");
        } else {
            // Both networks off; this AND test is the inverse of the OR test used in the view
            // methods.
            if (appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2") && appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {

                callBack.onAdDismiss("No ads");

            } else {
                if (appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2")) {
                    AdmobAdManager.lastAd = "Google";
                    AdmobAdManager.getInstance().showInterstitialAdUsingCounter(activity, new AdmobAdManager.AdCallBack() {
                        @Override
                        public void onAdDismiss(String adstatus) {
                            callBack.onAdDismiss(adstatus);
                        }
                    });

                } else if (appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {
                    AdmobAdManager.lastAd = "FB";
                    AudienceNetworkAdManager
                            .getInstance()
                            .displayInterstitialAd(activity, new AudienceNetworkAdManager.AdCallBack() {
                                @Override
                                public void onAdDismiss(String adstatus) {
                                    callBack.onAdDismiss(adstatus);
                                }
                            });

                } else {
                    // Both networks enabled: alternates through isFbAd with Facebook first, so
                    // calls 1 and 3 show Facebook and calls 2 and 4 show the AdMob interstitial.
                    if (!isFbAd) {
                        isFbAd=true;
                        AdmobAdManager.lastAd = "FB";
                        AudienceNetworkAdManager
                                .getInstance()
                                .displayInterstitialAd(activity, new AudienceNetworkAdManager.AdCallBack() {
                                    @Override
                                    public void onAdDismiss(String adstatus) {
                                        callBack.onAdDismiss(adstatus);
                                    }
                                });
                    } else {
                        System.out.println("VV="+isFbAd);
                        isFbAd=false;
                        AdmobAdManager.lastAd = "Google";
                        AdmobAdManager.getInstance().showInterstitialAdUsingCounter(activity, new AdmobAdManager.AdCallBack() {
                            @Override
                            public void onAdDismiss(String adstatus) {
                                callBack.onAdDismiss(adstatus);
                            }
                        });

                    }
                }

            }
        }

    }





}
