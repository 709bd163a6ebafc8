/*
 * Stand-in for OneSignal (a push service, not rebuilt): an opened notification and the action
 * taken on it.
 */
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
