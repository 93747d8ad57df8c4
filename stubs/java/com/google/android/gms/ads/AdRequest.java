// Stand-in for Google Mobile Ads' AdRequest: this project's stubs never fill an ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
