/*
 * Decides where the app goes on launch. onCreate schedules checkUserDetail after 2200 ms, stores
 * the OneSignal player id and push token in preferences, and subscribes to the FCM "all" topic.
 * onStart starts a Branch session. Its callback opens a deep-linked catalog or offers list for a
 * logged-in user, and otherwise falls back to checkUserDetail, which opens Home or Login. Each
 * routing path clears pending handler callbacks, and the callback returns early once the activity
 * is finishing, so the timer and Branch do not both launch a screen.
 */
package com.jalrerio.activity;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;
import com.jalrerio.R;
import com.jalrerio.utils.Constants;
import com.jalrerio.utils.Logger;
import com.jalrerio.utils.StaticDataHelper;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    Handler handler = new Handler();
    private static final String TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // This runs before inItOneSignalPlayerID overwrites the key, so it logs the token saved on
        // an earlier launch.
        Logger.d(TAG, "FCM Token: " + StaticDataHelper.getStringFromPreferences(this, StaticDataHelper.PUSH_TOKEN));

        postHandler();
        inItOneSignalPlayerID();
        inItFirebaseTopic();
    }

    private void postHandler() {
        // The handler is created on the main thread, so the delayed task already runs there and
        // runOnUiThread executes checkUserDetail directly.
        handler.postDelayed(() ->
                runOnUiThread(this::checkUserDetail), 2200);
    }

    private void checkUserDetail() {
        // Drops the fallback timer when Branch routes first, so this method does not run twice.
        handler.removeCallbacksAndMessages(null);
        if (checkUserLoggedIn()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    private void inItFirebaseTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("all");
    }

    private void inItOneSignalPlayerID() {
        // Both values are written to preferences exactly as read, replacing any earlier stored
        // values.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userId = status.getSubscriptionStatus().getUserId();
        String pushToken = status.getSubscriptionStatus().getPushToken();
        Logger.e("PlayerID: ", userId + "\nPushToken: " + pushToken);
        StaticDataHelper.setStringInPreferences(this, StaticDataHelper.PLAYER_ID, userId);
        StaticDataHelper.setStringInPreferences(this, StaticDataHelper.PUSH_TOKEN, pushToken);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Branch init
        io.branch.referral.Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(this.getIntent() != null ? this.getIntent().getData() : null).init();
    }

    private Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
            // The fallback timer may have routed already
            if (isFinishing()) return;
            // Deep link parameters are only handled for a logged-in user
            if ((referringParams != null) && checkUserLoggedIn()) {
                checkBranchData(referringParams);
            } else {
                checkUserDetail();
            }
        }
    };

    /**
     * Reads "type". A catalog link opens CatalogDetailActivity with catalog_id. An offers link
     * opens NewCatalogsActivity with keyword, keyword_extra and type 4. Both are started with
     * their parent stack, and finishAffinity closes this task's activities. Any other type, or a
     * missing key (which makes getString throw), falls back to checkUserDetail.
     */
    private void checkBranchData(JSONObject referringParams) {
        try {
            if (referringParams.getString("type").equals(Constants.LINK_TYPE_CATALOG)) {
                handler.removeCallbacksAndMessages(null);

                Intent intent = new Intent(this, CatalogDetailActivity.class)
                        .putExtra("catalog_id", referringParams.getString("catalog_id"));
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntentWithParentStack(intent);
                taskStackBuilder.startActivities();
                finishAffinity();
            } else if (referringParams.getString("type").equals(Constants.LINK_TYPE_OFFERS)) {
                handler.removeCallbacksAndMessages(null);

                String keyword = referringParams.getString("keyword");
                String keyword_extra = referringParams.getString("keyword_extra");
                Intent intent = new Intent(this, NewCatalogsActivity.class)
                        .putExtra("keyword", keyword)
                        .putExtra("keyword_extra", keyword_extra)
                        .putExtra("type", 4);

                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntentWithParentStack(intent);
                taskStackBuilder.startActivities();
                finishAffinity();
            } else {
                checkUserDetail();
            }
        } catch (JSONException e) {
            checkUserDetail();
            e.printStackTrace();
        }
    }

    /**
     * Counts as logged in only when both the stored login flag is set and FirebaseAuth has a
     * current user.
     */
    private Boolean checkUserLoggedIn() {
        if (StaticDataHelper.getBooleanFromPreferences(this, StaticDataHelper.isUserLogin) && FirebaseAuth.getInstance().getCurrentUser() != null)
            return true;
        else
            return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first so that reInit resolves the link carried by that intent
        // rather than the original one.
        this.setIntent(intent);
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
    }

}
