/*
 * Drives the supplier application in BecomeSupplierActivity as a logged-in reseller. The form
 * dialog first refuses an empty brand, then a form with no category. A complete form is saved to
 * the server and leads on to the bank details screen. A second visit shows a thank-you dialog
 * instead of the form, and its edit link also leads to bank details.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.reseller.ResellerBankDetailsActivity;
import com.jalrerio.standin.ApiStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BecomeSupplierActivityTest extends AppTest {

    @Test
    public void a_reseller_applies_with_a_brand_and_categories_then_sees_the_thank_you_dialog() throws Exception {
        String user = loginAs("9876543210");
        BecomeSupplierActivity activity = Robolectric.buildActivity(BecomeSupplierActivity.class).setup().get();
        activity.findViewById(R.id.update).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        EditText brand = form.findViewById(R.id.etBrandName);
        // With every field empty, the error checked is the one set on the brand field itself, not
        // a toast.
        form.findViewById(R.id.btnSubmitDialog).performClick();
        assertEquals("Please enter brand name", String.valueOf(brand.getError()));

        brand.setText("Meena Fashions");
        ((EditText) form.findViewById(R.id.etContactNameDialog)).setText("Meena Shah");
        ((EditText) form.findViewById(R.id.etContactMobileDialog)).setText("9811122233");
        form.findViewById(R.id.btnSubmitDialog).performClick();
        // Once the text fields are filled, the missing category is reported through a toast rather
        // than a field error.
        assertEquals("Please select a category", ShadowToast.getTextOfLatestToast());

        RecyclerView categories = form.findViewById(R.id.recycler_categories);
        // The categories are tapped only after settle(), so the list has rows that can be matched
        // by their text.
        settle();
        tap(categories, "Sarees");
        tap(categories, "Jewellery");
        form.findViewById(R.id.btnSubmitDialog).performClick();
        // The activity finishing marks the end of the submission. Only then are the toast and the
        // stored fields checked.
        waitFor(activity::isFinishing);
        assertEquals("Application received", ShadowToast.getTextOfLatestToast());
        ApiStandIn.User u = server.state().user(user);
        assertEquals("Meena Fashions", u.get("brand_name"));
        // The two picked categories are stored as one comma-joined string, here
        // "Sarees,Jewellery".
        assertEquals("Sarees,Jewellery", u.get("product"));
        assertEquals("Meena Shah", u.get("contact_name"));
        assertEquals("9811122233", u.get("contact_number"));
        next(activity, ResellerBankDetailsActivity.class);

        // A fresh activity for the same user finds the application on record, so the update button
        // opens the thank-you dialog instead of the form.
        BecomeSupplierActivity again = Robolectric.buildActivity(BecomeSupplierActivity.class).setup().get();
        again.findViewById(R.id.update).performClick();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertNotNull(findText(thanks.getWindow().getDecorView(), "Thank you"));
        thanks.findViewById(R.id.tvEditAgain).performClick();
        next(again, ResellerBankDetailsActivity.class);
    }
}
