// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served).
package com.google.firebase.auth;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/** A signed-in user with one linked provider; no profile (name, email, photo) is known here. */
public class FirebaseUser implements UserInfo {
    private final String uid;
    private final String phoneNumber;
    private final String provider;
    private final String providerUid;

    FirebaseUser(String uid, String phoneNumber, String provider, String providerUid) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.provider = provider;
        this.providerUid = providerUid;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayName() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    /**
     * Holds only the one provider signed in with here, while a real Firebase user can have several
     * linked providers.
     */
    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList(new UserInfo() {
            @Override
            public String getProviderId() {
                return provider;
            }

            @Override
            public String getUid() {
                return providerUid;
            }
        });
    }
}
