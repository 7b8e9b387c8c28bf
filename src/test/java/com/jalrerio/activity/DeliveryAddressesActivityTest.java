/*
 * Tests DeliveryAddressesActivity as the cart checkout opens it. Before each test a user logs in,
 * puts one product in the cart and checks out. The screen then opens with that cart item's id and
 * waits until its address area is visible. Helpers open the add or edit dialog fragment, tagged
 * "adddialog", fill it from id and text pairs and save it through its toolbar menu. Other helpers
 * lay out the address rows so they can be clicked, and press continue to reach the sender dialog.
 * The tests cover saving, editing, validation, the sender step, surviving a rebuild and the states
 * list.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.reseller.ResellerInvoiceDetailActivity;
import com.jalrerio.standin.ApiStandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class DeliveryAddressesActivityTest extends AppTest {
    /**
     * The id returned by loginAs, used to read this user's cart and addresses from the server
     * state.
     */
    private String user;
    private ActivityController<DeliveryAddressesActivity> controller;
    private DeliveryAddressesActivity screen;

    /** The screen as the cart's checkout opens it, with a COD cart. */
    @Before
    public void openAfterCheckout() throws Exception {
        user = loginAs("9876543210");
        addToCart(user, "211", "3", 100);
        post("cartcheckout", "customer_id", user, "payment_method", "1");
        // The first cart item's id, read back from the server state after checkout, becomes the
        // "itemId" extra the screen is opened with.
        String item = String.valueOf(server.state().cart(user).items.get(0).id);
        controller = Robolectric.buildActivity(DeliveryAddressesActivity.class,
                new Intent(context, DeliveryAddressesActivity.class).putExtra("itemId", item)).setup();
        screen = controller.get();
        // The address area turning visible marks the end of the screen's first load.
        waitFor(() -> screen.findViewById(R.id.rlAddress).getVisibility() == View.VISIBLE);
    }

    /** The add or edit form; fields given as id, text pairs. */
    private View form(int button, View row) {
        (row == null ? screen.findViewById(button) : row.findViewById(button)).performClick();
        // settle() commits the dialog fragment so it can be found by its tag. Add and edit share
        // that tag.
        settle();
        return screen.getSupportFragmentManager().findFragmentByTag("adddialog").getView();
    }

    /**
     * fields alternates a view id and its text, so its length must be even. An odd length makes
     * fields[i + 1] throw ArrayIndexOutOfBoundsException on the last pass. Each id must name an
     * EditText or a subclass, because every view is cast to EditText.
     */
    private void fillAndSave(View form, Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) form.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        ((Toolbar) form.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        // Saving goes through the form's toolbar menu item, as a tap on save would. settle()
        // follows so the results of the save are in place before the caller checks them.
        settle();
    }

    private View row(int index) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Measuring and laying out the list at a fixed 1000 by 2000 size makes the RecyclerView
        // create its child rows, so getChildAt(index) returns a row rather than null.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(index);
    }

    private Dialog continueToSender() {
        screen.findViewById(R.id.btnContinue).performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Builds the pairs for a complete address. Only the name, state, city and pincode vary; the
     * phone, street lines and landmark are fixed.
     */
    private static Object[] address(String name, String state, String city, String pincode) {
        return new Object[]{R.id.etName, name, R.id.etPhoneNo, "9123456780", R.id.etAddress1, "12 Station Road",
                R.id.etAddress2, "Shanti Nagar East", R.id.etLandmark, "Near park", R.id.tvState, state,
                R.id.etCity, city, R.id.etPinCode, pincode};
    }

    @Test
    public void adds_edits_and_picks_an_address_then_goes_to_the_invoice() {
        View add = form(R.id.add, null);
        // With the default states answer, the state picker offers three entries.
        assertEquals(3, ((AutoCompleteTextView) add.findViewById(R.id.tvState)).getAdapter().getCount());
        fillAndSave(add, address("Asha Rao", "Maharashtra", "Mumbai", "400053"));
        fillAndSave(form(R.id.add, null), address("Meena Iyer", "Karnataka", "Bengaluru", "560001"));
        // The second saved address appears as the row at index 1.
        assertTrue(findText(row(1), "Meena Iyer") != null);

        View edit = form(R.id.btnEdit, row(0));
        assertEquals("Asha Rao", ((EditText) edit.findViewById(R.id.etName)).getText().toString());
        // The edit changes only the landmark. The count stays at 2, so saving an edit updates the
        // first address in place rather than adding one.
        fillAndSave(edit, R.id.etLandmark, "Opposite the station");
        assertEquals(2, server.state().addresses(user).size());
        assertEquals("Opposite the station", server.state().addresses(user).get(0).landmark);

        row(1).performClick();
        Dialog sender = continueToSender();
        // The sender dialog opens with the logged-in user's phone number already filled in.
        assertEquals("9876543210", ((EditText) sender.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) sender.findViewById(R.id.et_name)).setText("Ravi Textiles");
        sender.findViewById(R.id.btn_yes).performClick();
        ApiStandIn.Cart cart = server.state().cart(user);
        // The cart's address id matching the second address shows the picked row was sent, not the
        // first. settle() then lets the invoice screen start.
        waitFor(() -> cart.addressId == server.state().addresses(user).get(1).id);
        settle();
        assertEquals("Ravi Textiles", cart.fromName);
        assertEquals(ResellerInvoiceDetailActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refuses_a_short_pincode_no_choice_and_a_short_sender_phone() {
        View add = form(R.id.add, null);
        // A five-digit pincode puts an error on its input layout and sends nothing to the server.
        // The six-digit "400053" then saves.
        fillAndSave(add, address("Asha Rao", "Maharashtra", "Mumbai", "40005"));
        assertTrue(((TextInputLayout) add.findViewById(R.id.tilPincode)).getError() != null);
        assertTrue(server.state().addresses(user).isEmpty());
        fillAndSave(add, R.id.etPinCode, "400053");

        continueToSender();
        // Continuing with no row picked shows this message on the screen instead of the sender
        // dialog.
        assertTrue(findText(screen.getWindow().getDecorView(), "Please select an delivery address") != null);

        row(0).performClick();
        Dialog sender = continueToSender();
        ((EditText) sender.findViewById(R.id.et_name)).setText("Ravi Textiles");
        ((EditText) sender.findViewById(R.id.et_phone)).setText("98765");
        sender.findViewById(R.id.btn_yes).performClick();
        settle();
        assertEquals("Enter Valid Phone No", ((TextInputLayout) sender.findViewById(R.id.tbl_phone)).getError().toString());
        assertEquals(0, server.state().cart(user).addressId);
    }

    @Test
    public void the_edit_form_still_edits_after_the_screen_is_rebuilt() {
        fillAndSave(form(R.id.add, null), address("Asha Rao", "Maharashtra", "Mumbai", "400053"));
        form(R.id.btnEdit, row(0));
        // recreate() rebuilds the activity while the edit form is open. The form is found again by
        // its tag on the new screen, and saving it must still update the one address rather than
        // add a second.
        controller.recreate();
        screen = controller.get();
        settle();
        fillAndSave(screen.getSupportFragmentManager().findFragmentByTag("adddialog").getView(), R.id.etLandmark, "Opposite the station");
        assertEquals(1, server.state().addresses(user).size());
        assertEquals("Opposite the station", server.state().addresses(user).get(0).landmark);
    }

    @Test
    public void a_single_state_from_the_server_is_offered() throws Exception {
        // Here the states come from the server answer: its single Goa entry must become the
        // picker's first item.
        apiAnswers("states", 200, "{\"states\":[{\"id\":\"1\",\"name\":\"Goa\"}]}");
        AutoCompleteTextView state = form(R.id.add, null).findViewById(R.id.tvState);
        // The picker's adapter is set only once the answer arrives, so the test waits for it
        // instead of reading it at once.
        waitFor(() -> state.getAdapter() != null);
        assertEquals("Goa", state.getAdapter().getItem(0));
    }

    @Test
    public void continue_before_any_address_arrives_asks_for_one() throws Exception {
        // With the API down no address list arrives, yet continue must still ask for an address
        // rather than open the sender dialog.
        apiDown();
        DeliveryAddressesActivity offline = Robolectric.buildActivity(DeliveryAddressesActivity.class,
                new Intent(context, DeliveryAddressesActivity.class).putExtra("itemId", "1")).setup().get();
        settle();
        offline.findViewById(R.id.btnContinue).performClick();
        settle();
        assertNotNull(findText(offline.getWindow().getDecorView(), "Please select an delivery address"));
    }
}
