// Stand-in for Google Mobile Ads: why an ad failed.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * The real constructor also takes a code and domain.
     */
    public AdError(String message) {
        this.message = message;
    }
}
