// Stand-in for com.google.firebase.auth.PhoneAuthCredential (firebase-auth, not served).
package com.google.firebase.auth;

/** A verification id with the code the user typed for it. */
public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;

    PhoneAuthCredential(String verificationId, String smsCode) {
        super("phone", smsCode);
        this.verificationId = verificationId;
    }

    public String getSmsCode() {
        return token;
    }
}
