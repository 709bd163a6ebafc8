/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a request, built as the app
 * builds it; with no ad network it carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            // Ignores the device id, unlike Google's.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
