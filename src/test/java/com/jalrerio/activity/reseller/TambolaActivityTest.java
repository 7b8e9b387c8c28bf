/*
 * Tests of buying a tambola ticket through the Paytm SDK, whose answer answerPaidForTest switches;
 * each test logs in first, and the answer is reset to unpaid afterwards. An unpaid attempt shows
 * an error toast, records no ticket and leaves the screen open. A paid one records the user on the
 * server and opens a WebViewActivity on that user's tambola page. After that, opening the screen
 * again finishes it at once and goes straight to the page.
 */
package com.jalrerio.activity.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.WebViewActivity;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TambolaActivityTest extends AppTest {
    private String user;

    @Before
    public void login() throws Exception {
        user = loginAs("9876543210");
    }

    @After
    public void unpaid() {
        PaytmPGService.answerPaidForTest(false);
    }

    private TambolaActivity open() {
        TambolaActivity screen = Robolectric.buildActivity(TambolaActivity.class).setup().get();
        settle();
        return screen;
    }

    @Test
    public void an_unpaid_ticket_is_not_bought() {
        TambolaActivity screen = open();
        screen.findViewById(R.id.btnPay).performClick();
        waitFor(() -> "Error Payment not completed.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().tambola.isEmpty());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void a_paid_ticket_opens_the_tambola_page_from_then_on() {
        TambolaActivity screen = open();
        PaytmPGService.answerPaidForTest(true);
        screen.findViewById(R.id.btnPay).performClick();
        // Waits for the ticket on the server first, then settles so the screen can start the page.
        waitFor(() -> server.state().tambola.contains(user));
        settle();
        WebViewActivity page = next(screen, WebViewActivity.class);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/pay_tambola/" + user));

        TambolaActivity again = open();
        // Once a ticket exists, the screen closes itself on opening and forwards to
        // WebViewActivity.
        assertTrue(again.isFinishing());
        assertEquals(WebViewActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
