/*
 * Tests where the splash screen sends the user. Without a link, it routes once its timer runs: to
 * login when logged out or when the Firebase session is gone, and to home when logged in. With a
 * link, it follows the link's route instead. The shadow context replays task-stack launches as
 * single starts, so the screens a link opens can be read from the started-activity queue.
 * routeOfLink keeps the clock still and polls until a screen opens, and routeAfterTimer advances
 * the clock past the timer.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserHandle;

import com.google.firebase.auth.FirebaseAuth;
import com.jalrerio.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.time.Duration;

/**
 * The shadow is registered for the whole class, so each test here routes task-stack launches
 * through it.
 */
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
            // Each intent is copied and started with FLAG_ACTIVITY_NEW_TASK, because a start from
            // the application context needs that flag. The result 0 reports success to the caller.
            for (Intent intent : intents) {
                RuntimeEnvironment.getApplication().startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return 0;
        }
    }

    private String routeAfterTimer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper 2,200 ms runs the splash timer, and the route it takes is the
        // next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void logged_out_user_lands_on_login() {
        assertEquals(LoginActivity.class.getName(), routeAfterTimer());
    }

    @Test
    public void a_branch_answer_after_the_timer_routed_opens_nothing_more() throws Exception {
        SplashActivity splash;
        // the server holds the Branch answer until the timer has routed
        synchronized (server) {
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
            assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
        settle();
        // The late answer must not start a second screen once the timer has already routed.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void logged_in_user_lands_on_home_and_stays() throws Exception {
        loginAs("9876543210");
        assertEquals(HomeActivity.class.getName(), routeAfterTimer());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home must not finish itself right away for a logged-in user.
        assertEquals(false, home.isFinishing());
    }

    @Test
    public void login_flag_without_firebase_session_lands_on_login() throws Exception {
        loginAs("9876543210");
        // The stored login flag alone isn't enough; with no Firebase user, the splash routes to
        // login.
        FirebaseAuth.getInstance().signOut();
        assertEquals(LoginActivity.class.getName(), routeAfterTimer());
    }

    /**
     * The screen the splash opens when a link opens the app, as Android hands the link on. The
     * clock stands still meanwhile, so the splash's 2.2 s fallback route can't take over.
     */
    private Intent routeOfLink(String link) throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName())).setup();
        // A 10-second wall-clock limit ends the polling with a "no screen opened" failure rather
        // than looping forever.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(splash.get()).peekNextStartedActivity() == null) {
            assertTrue("no screen opened", System.currentTimeMillis() < end);
            // idle runs only the tasks already due without moving the clock, and the 10 ms sleep
            // gives background work time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the splash finished itself; closing it ends the app's Branch session, as leaving the app does
        splash.pause().stop().destroy();
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void catalog_link_opens_the_catalog() throws Exception {
        loginAs("9876543210");
        Intent opened = routeOfLink("https://link.shop.example/c?type=catalog_detail&catalog_id=12");
        assertEquals(CatalogDetailActivity.class.getName(), opened.getComponent().getClassName());
        CatalogDetailActivity catalog = Robolectric.buildActivity(CatalogDetailActivity.class, opened).setup().get();
        waitFor(() -> findText(catalog.getWindow().getDecorView(), "Cotton Sarees") != null);
    }

    @Test
    public void offers_link_opens_the_catalogs_of_its_keywords() throws Exception {
        loginAs("9876543210");
        Intent opened = routeOfLink("https://link.shop.example/o?type=offers&keyword=saree&keyword_extra=silk");
        assertEquals(NewCatalogsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("saree", opened.getStringExtra("keyword"));
        assertEquals("silk", opened.getStringExtra("keyword_extra"));
        // An offers link opens the catalog list with both keywords and type 4.
        assertEquals(4, opened.getIntExtra("type", 0));
    }

    @Test
    public void a_link_without_a_whole_route_goes_home_and_a_logged_out_user_to_login() throws Exception {
        // A logged-out user goes to login even with a complete catalog link.
        assertEquals(LoginActivity.class.getName(),
                routeOfLink("https://link.shop.example/c?type=catalog_detail&catalog_id=12").getComponent().getClassName());
        loginAs("9876543210");
        // Each link lacks part of a route: the offers link has no keyword_extra, and the other has
        // no type. A logged-in user therefore goes to home for both.
        for (String link : new String[]{"https://link.shop.example/o?type=offers&keyword=saree", "https://link.shop.example/h?ref=mail"}) {
            assertEquals(HomeActivity.class.getName(), routeOfLink(link).getComponent().getClassName());
        }
    }
}
