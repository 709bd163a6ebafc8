/*
 * Stand-in for the ad SDK's click request (the SDK is not rebuilt here): the url to ping, its
 * query parameters, and how many times the ping may be tried. With no WebView here, a WebView
 * ping is sent over HTTP too, so the flags are not kept.
 */
package com.inmobi.rendering.click;

import java.util.Map;

public final class a {
    public final String b;
    public final Map<?, ?> c;
    public final int e;

    public a(String url, boolean shouldTrack, boolean inWebView, int maxAttempts) {
        this(url, null, shouldTrack, maxAttempts);
    }

    public a(String url, Map params, boolean shouldTrack, int maxAttempts) {
        this.b = url;
        this.c = params;
        this.e = maxAttempts;
    }
}
