// Stand-in for Facebook Audience Network: events of an interstitial.
package com.facebook.ads;

/**
 * Lacks the real onInterstitialDisplayed.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
