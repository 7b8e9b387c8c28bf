// Stand-in for com.onesignal.OSPermissionSubscriptionState (OneSignal 3.x, runtime not served).
package com.onesignal;

public class OSPermissionSubscriptionState {
    OSPermissionSubscriptionState() {
    }

    public OSSubscriptionState getSubscriptionStatus() {
        return new OSSubscriptionState();
    }
}
