/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the interstitial's listener.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdClosed is kept.
     */
    public void onAdClosed() {
    }
}
