// Stand-in for Facebook Audience Network: why an ad failed.
package com.facebook.ads;

/**
 * No code or getters, unlike the real class.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");
    private final String message;

    public AdError(String message) {
        this.message = message;
    }
}
