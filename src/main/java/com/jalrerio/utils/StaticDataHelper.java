/*
 * Reads and writes the app's private jalrerio_pref preferences file through typed getters and
 * setters, with key constants for the logged-in user's data. The user object is stored as JSON and
 * read back with Gson. The class also holds two process-wide refresh flags and small helpers for
 * toasts, connectivity, dialling and date formatting.
 */
package com.jalrerio.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrerio.models.UserModel;

/**
 * Preferences of the logged-in user and small shared helpers.
 */
public class StaticDataHelper {

    /**
     * This file is separate from the default preferences that LocaleHelper reads, so clearAll
     * leaves the chosen language in place.
     */
    private static final String PREF_NAME = "jalrerio_pref";

    public static final String isUserLogin = "isUserLogin";
    public static final String UserId = "UserId";
    public static final String USERRDATA = "USERRDATA";
    public static final String IS_SUPPLIER = "IS_SUPPLIER";
    /**
     * "4" once a supplier application has been sent.
     */
    public static final String USER_ROLE = "USER_ROLE";
    public static final String PUSH_TOKEN = "PUSH_TOKEN";
    public static final String PLAYER_ID = "PLAYER_ID";
    /**
     * The FCM token.
     */
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String DEFAULT_PROFIT_MARGIN = "DEFAULT_PROFIT_MARGIN";
    public static final String MOBILE_NUMBER = "MOBILE_NUMBER";
    public static final String EMAIL = "EMAIL";
    public static final String DELIVERY_FROM_NAME = "DELIVERY_FROM_NAME";
    public static final String DELIVERY_FROM_MOBILE = "DELIVERY_FROM_MOBILE";

    /**
     * Set when a catalog is shared so the home screen reloads on resume.
     */
    public static boolean APIRefresh = false;
    /**
     * Set when an order's status changes.
     */
    public static boolean APIRefreshOrder = false;

    /**
     * Every getter and setter opens this same named file, so all keys share one namespace.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key returns the empty-string default rather than null.
     */
    public static String getStringFromPreferences(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void setStringInPreferences(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after the call sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanFromPreferences(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void setBooleanInPreferences(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The stored login data; null when nobody has logged in.
     */
    public static UserModel getuserdata(Context context) {
        // Reads USERRDATA as JSON; the stored string must match UserModel's fields as Gson maps
        // them.
        return new Gson().fromJson(getStringFromPreferences(context, USERRDATA), UserModel.class);
    }

    public static void clearAll(Context context) {
        // Removes every key in this file, including the login state, the tokens and the user data.
        getPreferences(context).edit().clear().apply();
    }

    public static void showtoast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as not
        // connected.
        return info != null && info.isConnected();
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void Call(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Server date (Constants.SERVER_DATE_FORMAT) as a day, e.g. 05-March-2021.
     */
    public static String Format_Date(String date) {
        return AppUtils.formatDate(Constants.SERVER_DATE_FORMAT, Constants.DATE, date);
    }
}
