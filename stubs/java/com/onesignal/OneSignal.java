/*
 * Stand-in for OneSignal (a push service, not rebuilt: its served 3.16.1 does not resolve here).
 * It keeps the ids init gets, the handler the app registers, so that an opened notification the
 * push side hands to handleNotificationOpened reaches it, and the last tags sent.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {
    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static class Builder {
        NotificationOpenedHandler openedHandler;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder autoPromptLocation(boolean prompt) {
            return this;
        }

        public void init() {
            // Only the handler is kept: the other options are dropped, and no device is registered
            // as in OneSignal.
            notificationOpenedHandler = openedHandler;
        }
    }

    static NotificationOpenedHandler notificationOpenedHandler;
    public static String googleProjectNumber;
    public static String appId;
    public static JSONObject tags;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void init(Context context, String projectNumber, String oneSignalAppId) {
        googleProjectNumber = projectNumber;
        appId = oneSignalAppId;
    }

    public static void sendTags(JSONObject keyValues) {
        // Replaces the kept tags, where OneSignal keeps earlier tags not sent again.
        tags = keyValues;
    }

    /** The push side's entry: hands an opened notification to the registered handler. */
    public static void handleNotificationOpened(OSNotificationOpenResult result) {
        if (notificationOpenedHandler != null) {
            notificationOpenedHandler.notificationOpened(result);
        }
    }
}
