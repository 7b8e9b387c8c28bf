// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served). Sign-in is not
// rebuilt: a phone credential signs in when its code is the one issued for its verification id,
// a Google or Facebook credential when it carries a token. The session is kept in the app's
// SharedPreferences, so it outlives a restart as the real one does.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    private static SharedPreferences session() {
        return FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.firebase.auth.session", Context.MODE_PRIVATE);
    }

    public FirebaseUser getCurrentUser() {
        SharedPreferences s = session();
        String uid = s.getString("uid", null);
        if (uid == null) return null;
        return new FirebaseUser(uid, s.getString("phone", null), s.getString("provider", null),
                s.getString("provider_uid", null));
    }

    public void signOut() {
        session().edit().clear().apply();
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String phone = null;
        String providerUid;
        if (credential instanceof PhoneAuthCredential) {
            String[] sent = PhoneAuthProvider.sent.get(((PhoneAuthCredential) credential).verificationId);
            if (sent == null || !sent[1].equals(credential.token)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                        "ERROR_INVALID_VERIFICATION_CODE", "The sms verification code used to create the phone auth credential is invalid."));
            }
            phone = sent[0];
            providerUid = phone;
        } else if (credential.token == null || credential.token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed."));
        } else {
            providerUid = idOf(credential.token);
        }
        // Firebase assigns uids on its servers. This stub derives the uid from provider and
        // provider id (for a phone login, "phone:" plus the number).
        session().edit()
                .putString("uid", idOf(credential.provider + ":" + providerUid))
                .putString("phone", phone)
                .putString("provider", credential.provider)
                .putString("provider_uid", providerUid)
                .apply();
        FirebaseUser user = getCurrentUser();
        return Tasks.forResult(() -> user);
    }

    /** The same key always gives the same id, so signing in again finds the same user. */
    private static String idOf(String key) {
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
