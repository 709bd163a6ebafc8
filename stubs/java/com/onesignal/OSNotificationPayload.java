/*
 * Stand-in for OneSignal (a push service, not rebuilt): the data a notification carries.
 */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
