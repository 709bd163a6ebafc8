/*
 * Stand-in for Fabric (not served here; a crash-report service, not rebuilt): with starts no kit.
 */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    public static void with(Context context, Crashlytics... kits) {
    }
}
