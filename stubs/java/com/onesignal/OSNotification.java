/*
 * Stand-in for OneSignal (a push service, not rebuilt): a notification and its payload.
 */
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
