// Stand-in for Google Mobile Ads' AdError: what a full-screen ad reports when it fails to show.
package com.google.android.gms.ads;

public class AdError {
    /**
     * The arguments are dropped here, unlike the real AdError, which returns them from its
     * getters.
     */
    public AdError(int code, String message, String domain) {
    }
}
