// Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth, not served). No SMS is
// sent: each verification issues a fresh id and a 6-digit code that only a test can read.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider instance = new PhoneAuthProvider();
    private static final SecureRandom random = new SecureRandom();
    /** Verification id -> {phone number, issued code}. */
    static final Map<String, String[]> sent = new ConcurrentHashMap<>();
    private static volatile String lastCode;

    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    @Deprecated
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        send(phoneNumber, callbacks);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        send(options.phoneNumber, options.callbacks);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** Test hook: the code issued by the latest verification (null before any). */
    public static String lastIssuedCodeForTest() {
        return lastCode;
    }

    /**
     * Only onCodeSent is ever called, posted to the main looper. The SDK can also call
     * onVerificationCompleted or onVerificationFailed, which never happens here.
     */
    private static void send(String phoneNumber, OnVerificationStateChangedCallbacks callbacks) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1_000_000));
        sent.put(verificationId, new String[]{phoneNumber, code});
        lastCode = code;
        new Handler(Looper.getMainLooper()).post(
                () -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
