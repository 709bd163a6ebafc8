/*
 * Stand-in for Crashlytics (not served here; a crash-report service, not rebuilt): the kit that
 * MyApp hands to Fabric.with. It does nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
