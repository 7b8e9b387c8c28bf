/*
 * Exercises Home's help tab, opened straight onto it with the "pos" extra set to 4. The first test
 * checks the FAQ headings the server returns, taps one to reach its topic list, then taps a
 * question and checks the web page it opens. The second test replaces the "howTo" reply with one
 * that has status true but no headings, and expects the list to get an adapter with no rows rather
 * than never being filled.
 */
package com.jalrerio.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.FAQSubListActivtiy;
import com.jalrerio.activity.HomeActivity;
import com.jalrerio.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpFragmentTest extends AppTest {

    @Test
    public void help_tab_lists_the_faq_headings_and_opens_a_topic_page() throws Exception {
        loginAs("9876543210");
        // The "pos" extra 4 makes Home start on the help tab, so no bottom-navigation tap is
        // needed.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(context, HomeActivity.class).putExtra("pos", 4)).setup().get();
        // The list and its adapter appear asynchronously. The && short-circuits, so the cast is
        // only reached once the view exists.
        waitFor(() -> home.findViewById(R.id.recyclerSubFAQ) != null
                && ((RecyclerView) home.findViewById(R.id.recyclerSubFAQ)).getAdapter() != null);
        RecyclerView headings = home.findViewById(R.id.recyclerSubFAQ);
        assertEquals(3, headings.getAdapter().getItemCount());
        assertNotNull(scrollTo(headings, "Ordering"));
        assertNotNull(scrollTo(headings, "Returns"));
        // The click starts the topic activity from Home, and next() then picks up that activity.
        rowOf(headings, "Payments").performClick();

        FAQSubListActivtiy topics = next(home, FAQSubListActivtiy.class);
        assertEquals("Payments", ((TextView) topics.findViewById(R.id.tvHeading)).getText().toString());
        RecyclerView questions = topics.findViewById(R.id.recyclerSubFAQ);
        assertEquals(2, questions.getAdapter().getItemCount());
        assertNotNull(scrollTo(questions, "When do I get my earnings?"));
        rowOf(questions, "How do refunds work?").performClick();

        WebViewActivity page = next(topics, WebViewActivity.class);
        assertEquals("FAQ", ((TextView) page.findViewById(R.id.message)).getText().toString());
        // The expected URL is built from server.host(), so the page must load the question's path
        // on the host the tests run against, not a fixed address.
        assertEquals(server.host() + "/help/refunds", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void an_faq_answer_without_headings_shows_an_empty_list() throws Exception {
        loginAs("9876543210");
        // The reply is registered before Home is built, so the tab's first fetch already gets it.
        apiAnswers("howTo", 200, "{\"status\":true,\"msg\":\"\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(context, HomeActivity.class).putExtra("pos", 4)).setup().get();
        waitFor(() -> home.findViewById(R.id.recyclerSubFAQ) != null
                && ((RecyclerView) home.findViewById(R.id.recyclerSubFAQ)).getAdapter() != null);
        // An answer with no headings still installs an adapter, with zero items, which is why the
        // wait above can end.
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recyclerSubFAQ)).getAdapter().getItemCount());
    }
}
