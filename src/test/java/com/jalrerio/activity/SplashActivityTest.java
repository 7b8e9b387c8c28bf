package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserHandle;

import com.google.firebase.auth.FirebaseAuth;
import com.jalrerio.AppTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.lang.reflect.Field;
import java.time.Duration;

import io.branch.referral.Branch;

@Config(shadows = SplashActivityTest.ShadowTaskStackContext.class)
public class SplashActivityTest extends AppTest {

    /**
     * Robolectric's context, which also records the activities of a task stack (TaskStackBuilder
     * starts them through startActivitiesAsUser, which Robolectric does not record).
     */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class ShadowTaskStackContext extends ShadowContextImpl {
        @Implementation
        protected int startActivitiesAsUser(Intent[] intents, Bundle options, UserHandle user) {
            for (Intent intent : intents) {
                RuntimeEnvironment.getApplication().startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return 0;
        }
    }

    private String routeAfterTimer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void logged_out_user_lands_on_login() {
        assertEquals(LoginActivity.class.getName(), routeAfterTimer());
    }

    @Test
    public void logged_in_user_lands_on_home_and_stays() throws Exception {
        loginAs("9876543210");
        assertEquals(HomeActivity.class.getName(), routeAfterTimer());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(false, home.isFinishing());
    }

    @Test
    public void login_flag_without_firebase_session_lands_on_login() throws Exception {
        loginAs("9876543210");
        FirebaseAuth.getInstance().signOut();
        assertEquals(LoginActivity.class.getName(), routeAfterTimer());
    }

    /** The last screen started once Branch hands the splash these link parameters. */
    private Intent routeOfLink(String params) throws Exception {
        loginAs("9876543210");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Field listener = SplashActivity.class.getDeclaredField("branchReferralInitListener");
        listener.setAccessible(true);
        ((Branch.BranchReferralInitListener) listener.get(splash)).onInitFinished(new JSONObject(params), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void catalog_link_opens_the_catalog() throws Exception {
        Intent opened = routeOfLink("{\"+clicked_branch_link\":true,\"type\":\"catalog_detail\",\"catalog_id\":\"12\"}");
        assertEquals(CatalogDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("12", opened.getStringExtra("catalog_id"));
    }

    @Test
    public void offers_link_opens_the_catalogs_of_its_keywords() throws Exception {
        Intent opened = routeOfLink("{\"+clicked_branch_link\":true,\"type\":\"offers\",\"keyword\":\"saree\",\"keyword_extra\":\"silk\"}");
        assertEquals(NewCatalogsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("saree", opened.getStringExtra("keyword"));
        assertEquals("silk", opened.getStringExtra("keyword_extra"));
        assertEquals(4, opened.getIntExtra("type", 0));
    }

    @Test
    public void offers_link_without_its_second_keyword_falls_back_to_home() throws Exception {
        Intent opened = routeOfLink("{\"+clicked_branch_link\":true,\"type\":\"offers\",\"keyword\":\"saree\"}");
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
    }
}
