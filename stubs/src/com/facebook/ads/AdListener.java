// Stand-in for Facebook Audience Network: events of an ad.
package com.facebook.ads;

/**
 * Lacks the real onAdClicked and onLoggingImpression.
 */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);
}
