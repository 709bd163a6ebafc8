/*
 * Stand-in for the ad SDK's config (the SDK is not rebuilt here): f turns click pings off, a is
 * how many times a failed ping is tried again.
 */
package com.inmobi.commons.core.configs;

public class h {
    public boolean f;
    public int a = 3;
}
