/*
 * Forwards to android.util.Log only when BuildConfig.DEBUG is true. firebaseCustomKey attaches a
 * key to Crashlytics reports in every build.
 */
package com.jalrerio.utils;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalrerio.BuildConfig;

/**
 * Log wrapper that writes only in debug builds.
 */
public class Logger {

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.w(tag, msg);
    }

    public static void firebaseCustomKey(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
