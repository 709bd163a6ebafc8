/*
 * Stand-in for OneSignal (a push service, not rebuilt): what the user did with a notification.
 */
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType {
        Opened, ActionTaken
    }

    public ActionType type;
    public String actionID;
}
