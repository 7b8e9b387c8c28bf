/*
 * Checks the two web screens. WebActivity is opened from the home drawer's About, Privacy and
 * Terms entries, and WebViewActivity loads the offers page when given the offers type and the
 * site's root address otherwise. Each check reads the last URL that the WebView was asked to load,
 * through its Robolectric shadow.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebActivityTest extends AppTest {

    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void about_privacy_and_terms_open_their_pages_under_their_titles() throws Exception {
        loginAs("9876543210");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each row holds the drawer item id, the title the page must show and the URL it must
        // load.
        Object[][] pages = {{R.id.nav_about, "About Us", "https://shop.example/api/about"},
                {R.id.nav_privacy, "Privacy Policy", "https://shop.example/api/privacy"},
                {R.id.nav_terms, "Terms & Conditions", "https://shop.example/api/terms"}};
        for (Object[] page : pages) {
            ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction((Integer) page[0], 0);
            WebActivity web = next(home, WebActivity.class);
            assertEquals(page[1], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(page[2], loaded(web));
        }
    }

    @Test
    public void web_view_loads_the_offers_page_or_else_the_site() throws Exception {
        loginAs("9876543210");
        WebViewActivity offers = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(context, WebViewActivity.class).putExtra("type", WebViewActivity.TYPE_OFFERS)).setup().get();
        assertEquals("https://shop-portal.example/api/offers", loaded(offers));
        assertEquals("Jalrerio", ((TextView) offers.findViewById(R.id.message)).getText().toString());
        // With no type extra the screen falls back to the site's root address.
        assertEquals("https://shop-portal.example", loaded(Robolectric.buildActivity(WebViewActivity.class).setup().get()));
    }
}
