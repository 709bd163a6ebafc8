/*
 * Stand-in for the ad SDK's error reporting (the SDK is not rebuilt here): it records the last
 * error event it is given.
 */
package com.inmobi.commons.core.d;

public class c {
    private static final c instance = new c();
    public volatile b b;

    public static c a() {
        return instance;
    }

    public void a(b event) {
        this.b = event;
    }
}
