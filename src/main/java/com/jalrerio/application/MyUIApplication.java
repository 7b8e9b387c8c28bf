/*
 * Sets up process-wide services when the Android application starts and makes them reachable
 * through a static instance. onCreate activates app event logging, subscribes to the "all"
 * messaging topic, sets up Branch, stores the instance, registers notification channels on Android
 * O and later, creates Gson and the download manager, applies analytics properties for a logged-in
 * user, starts OneSignal and finally creates the RxBus. Callers reach these through getInstance or
 * getContext, and the lazy getters rebuild Gson or the download manager when the field is null.
 */
package com.jalrerio.application;

import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.onesignal.OneSignal;
import com.jalrerio.R;
import com.jalrerio.utils.Constants;
import com.jalrerio.utils.StaticDataHelper;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.List;

public class MyUIApplication extends MultiDexApplication {

    public static final String TAG = MyUIApplication.class.getSimpleName();
    Gson gson;
    /**
     * Set in onCreate and read by getContext and getInstance; both return null before onCreate
     * reaches that assignment.
     */
    private static MyUIApplication instance;
    DownloadManager downloadmanager;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created as the last step of onCreate, so bus() returns null if called before onCreate
     * finishes.
     */
    private RxBus bus;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install makes classes in the secondary dex files loadable, so they are
        // available before onCreate runs.
        MultiDex.install(this);
    }

    public DownloadManager getDownloadmanager() {
        // Looks the service up only while the field is null; if the lookup throws, the trace is
        // printed, null is returned and the next call tries again.
        try {
            if (downloadmanager == null) {
                downloadmanager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloadmanager;
    }

    public static Context getContext() {
        return instance;
    }

    public RxBus bus() {
        return bus;
    }

    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
        AppEventsLogger.activateApp(this);

        FirebaseMessaging.getInstance().subscribeToTopic("all");

        // Branch logging for debugging
        Branch.enableLogging();

        // Branch object initialization
        final Branch branch = Branch.getAutoInstance(this);
        branch.enableFacebookAppLinkCheck();
        // getInstance and getContext return null until this assignment runs, after the logging and
        // Branch setup above.
        instance = this;

        // NotificationChannel exists only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannels(createChannels());
        }

        gson = new GsonBuilder().create();
        try {
            downloadmanager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initiazeAnalytics();

        // Notifications arriving while the app is in the foreground are shown as system
        // notifications, and the device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        bus = new RxBus();
    }

    @Deprecated
    public void LoadImage(int placeHolder, int height, int width,
                          Context context, String imageUrl, ImageView imgView,
                          boolean needResize) {
        // Loads imageUrl into imgView scaled to fit inside it, showing placeHolder meanwhile and
        // caching with the ALL disk strategy; any exception is printed and swallowed.
        try {
            RequestOptions requestOptions;
            requestOptions = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeHolder);
            // Only with needResize is the target size forced; override takes width first, so width
            // 200 and height 100 give a 200 by 100 target.
            if (needResize)
                requestOptions.override(width, height);

            Glide.with(context)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(imgView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Gson getGson() {
        // Returns the instance built in onCreate, or builds and keeps a new one if the field is
        // null.
        if (gson != null)
            return gson;
        return gson = new GsonBuilder().create();
    }

    public void initiazeAnalytics() {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // User properties and the Crashlytics user id are set only when the login flag in
        // preferences is true; otherwise nothing is set.
        if (StaticDataHelper.getBooleanFromPreferences(this, StaticDataHelper.isUserLogin)) {
            mFirebaseAnalytics.setUserProperty("userId", StaticDataHelper.getStringFromPreferences(this, StaticDataHelper.UserId));
            mFirebaseAnalytics.setUserProperty("Mobile", StaticDataHelper.getStringFromPreferences(this, StaticDataHelper.MOBILE_NUMBER));
            mFirebaseAnalytics.setUserProperty("Email", StaticDataHelper.getStringFromPreferences(this, StaticDataHelper.EMAIL));
            mFirebaseAnalytics.setUserProperty("Type", StaticDataHelper.getStringFromPreferences(this, "USER TYPE"));
            FirebaseCrashlytics.getInstance().setUserId(StaticDataHelper.getStringFromPreferences(this, StaticDataHelper.UserId));
        }

    }

    public static synchronized MyUIApplication getInstance() {
        return instance;
    }

    private List<NotificationChannel> createChannels() {

        // create android channel
        NotificationChannel channelGen = null;
        NotificationChannel channelDiscount = null;

        List<NotificationChannel> channels = new ArrayList<>();

        AudioAttributes att = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        Uri soundUriGen = Uri
                .parse("android.resource://" + getPackageName() + "/" + R.raw.mantra);
        Uri soundUriDiscount = Uri
                .parse("android.resource://" + getPackageName() + "/" + R.raw.supermantra);

        // Create the general NotificationChannel
        channelGen = new NotificationChannel(Constants.GENERAL_NOTIFICATION_ID,
                Constants.GENERAL_NOTIFICATION_NAME,
                NotificationManager.IMPORTANCE_DEFAULT);
        channelGen.setSound(soundUriGen, att);

        // Create the NotificationChannel for catalogs
        channelDiscount = new NotificationChannel(Constants.CATALOG_NOTIFICATION_ID,
                Constants.CATALOG_NOTIFICATION_NAME,
                NotificationManager.IMPORTANCE_HIGH);
        channelDiscount.setSound(soundUriDiscount, att);
        // Values alternate off and on times in milliseconds: wait 1000 ms, then vibrate 1000 ms.
        channelDiscount.setVibrationPattern(new long[]{1000, 1000});

        // Once a channel id exists on a device, Android ignores later changes to its sound,
        // importance or vibration, so edits here reach only channels not yet created.
        channels.add(channelGen);
        channels.add(channelDiscount);
        return channels;

    }
}
