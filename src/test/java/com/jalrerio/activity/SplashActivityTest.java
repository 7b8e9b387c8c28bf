package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalrerio.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SplashActivityTest extends AppTest {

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
}
