/*
 * Stand-in for the ad SDK's error event (the SDK is not rebuilt here): wraps the error reported.
 */
package com.inmobi.commons.core.d;

public class b {
    public final Throwable a;

    public b(Throwable error) {
        this.a = error;
    }
}
