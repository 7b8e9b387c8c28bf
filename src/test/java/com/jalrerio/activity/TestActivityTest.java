/*
 * Opens TestActivity and checks that both the Google and Facebook texts appear somewhere in its
 * window's decor view.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertNotNull;

import com.jalrerio.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TestActivityTest extends AppTest {

    @Test
    public void opens_the_social_login_screen() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertNotNull(findText(activity.getWindow().getDecorView(), "Google"));
        assertNotNull(findText(activity.getWindow().getDecorView(), "Facebook"));
    }
}
