/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a banner view that the layout
 * inflates. With no ad network, loadAd counts as loaded at once; it shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private boolean loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Marks the banner loaded at once, without any network request.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
