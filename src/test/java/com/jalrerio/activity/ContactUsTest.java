/*
 * Checks the support contact screen, ContactUs, reached two ways. From the home drawer it shows
 * the support text. Each of its phone, mail and chat entries fires the matching intent, and back
 * simply finishes the screen. From the profile's contact link, back instead starts HomeActivity on
 * its help tab.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.utils.StaticDataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ContactUsTest extends AppTest {

    @Test
    public void drawer_contact_shows_support_and_opens_the_dialer_mail_and_whatsapp() throws Exception {
        loginAs("9876543210");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The test waits until Home has stored a non-empty CONTACT_MSG preference before opening
        // the contact screen.
        waitFor(() -> !StaticDataHelper.getStringFromPreferences(context, "CONTACT_MSG").isEmpty());
        // Loops until the started-activity queue is empty, so the next() call below sees the
        // contact screen and not an earlier start.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission request Home opened on its own
        }
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_contact, 0);
        ContactUs contact = next(home, ContactUs.class);
        View root = contact.getWindow().getDecorView();
        assertNotNull(findText(root, "Contact Us"));
        assertNotNull(findText(root, "Have a question about an order"));

        // The phone entry is tapped by its text. It must open the dialer with a tel: URI rather
        // than place a call.
        tap(root, "910000000000");
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:910000000000", dial.getDataString());
        tap(root, "support@shop.example");
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@shop.example", mail.getDataString());
        // Tapping the prefilled message opens a WhatsApp web link. The number travels in the
        // "phone" query parameter and the message in "text".
        tap(root, "Hello, I need help with my order");
        Uri chat = shadowOf(contact).getNextStartedActivity().getData();
        assertEquals("api.whatsapp.com", chat.getHost());
        assertEquals("910000000000", chat.getQueryParameter("phone"));
        assertEquals("Hello, I need help with my order", chat.getQueryParameter("text"));

        contact.onBackPressed();
        // Back from the drawer-opened screen starts nothing; it only finishes.
        assertNull(shadowOf(contact).getNextStartedActivity());
        assertTrue(contact.isFinishing());
    }

    @Test
    public void opened_from_the_profile_back_leads_to_the_help_tab() throws Exception {
        loginAs("9876543210");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        settle();
        TextView link = profile.findViewById(R.id.tvContact);
        Spanned text = (Spanned) link.getText();
        // The profile text holds a clickable span. The first span must cover exactly "Contact
        // Us.", and calling its onClick stands in for a tap on those words.
        ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("Contact Us.", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        span.onClick(link);
        ContactUs contact = next(profile, ContactUs.class);
        assertNotNull(findText(contact.getWindow().getDecorView(), "Contact Us"));

        contact.onBackPressed();
        Intent home = shadowOf(contact).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Opened from the profile, back starts Home with "pos" set to 4. The read uses a default
        // of 0, so a missing extra fails the check.
        assertEquals(4, home.getIntExtra("pos", 0));
    }
}
