/*
 * Stand-in for the ad SDK's config store (the SDK is not rebuilt here). There is no remote config:
 * a(config, listener) leaves the defaults, so click pings stay on.
 */
package com.inmobi.commons.core.configs;

public class b {
    private static final b instance = new b();

    public static b a() {
        return instance;
    }

    public void a(h config, Object listener) {
    }
}
