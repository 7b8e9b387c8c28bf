// Stand-in for com.onesignal.OSSubscriptionState (OneSignal 3.x, runtime not served): never
// subscribed here, so both ids are null.
package com.onesignal;

public class OSSubscriptionState {
    OSSubscriptionState() {
    }

    public String getUserId() {
        return null;
    }

    public String getPushToken() {
        return null;
    }
}
