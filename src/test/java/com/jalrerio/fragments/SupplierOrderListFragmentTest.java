/*
 * Exercises the orders tab as a supplier sees it: a reseller places orders, then a supplier logs
 * in under another number and opens Home at pos 3. The tests check that orders assigned to another
 * supplier stay hidden and that the list pages by 30. They check that the type spinner narrows the
 * list by status while SupplierOrderListViewModel keeps one executor for every filter. They also
 * check that accept and reject on a row update the server and the row, and that a cancel made in
 * OrderDetailSupplierActivity shows once Home returns.
 */
package com.jalrerio.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.HomeActivity;
import com.jalrerio.activity.OrderDetailSupplierActivity;
import com.jalrerio.standin.ApiStandIn;
import com.jalrerio.view_model.SupplierOrderListViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class SupplierOrderListFragmentTest extends AppTest {

    /** The first supplier on Home's orders tab, after a reseller ordered the given products. */
    private ActivityController<HomeActivity> openOrders(String... products) throws Exception {
        // placeOrder needs the reseller's id, so the reseller logs in first and supplierOrders()
        // then switches the login.
        placeOrder(loginAs("9876543210"), 60, products);
        return supplierOrders();
    }

    private ActivityController<HomeActivity> supplierOrders() throws Exception {
        loginAs("9000000901");
        return Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class).putExtra("pos", 3)).setup();
    }

    @Test
    public void the_supplier_sees_only_their_orders_paged_and_narrowed_by_the_type_spinner() throws Exception {
        String reseller = loginAs("9876543210");
        // Of the 32 orders, the last is reassigned to supplier "902" and hidden, leaving 31: 30 on
        // the first page and 1 on the second.
        for (int i = 0; i < 32; i++) {
            placeOrder(reseller, 60, "111");
        }
        List<ApiStandIn.Order> orders = server.state().orders;
        orders.get(31).supplier = "902";
        // Status 11 shows as "Rejected" and status 2 as "Accepted", matching what the row buttons
        // write in the tests below.
        orders.get(0).status = 11;
        orders.get(1).status = 2;
        ActivityController<HomeActivity> shown = supplierOrders();
        HomeActivity home = shown.get();
        RecyclerView list = home.findViewById(R.id.recyclerOrder);
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        SupplierOrderListViewModel model = new ViewModelProvider(home.getSupportFragmentManager().findFragmentById(R.id.container))
                .get(SupplierOrderListViewModel.class);
        // The pool is read once the first page is in, so the assertSame below can show that
        // filtering never replaced it.
        ExecutorService pool = pagePool(model);
        list.scrollToPosition(29);
        waitFor(() -> list.getAdapter().getItemCount() == 31);

        Spinner type = home.findViewById(R.id.spinnerType);
        type.setSelection(2);
        // Index 2 keeps only the rejected order, one row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(scrollTo(list, "Rejected"));
        type.setSelection(3);
        // The count is 1 both before and after this switch, so the wait is on the "Accepted" text
        // instead.
        waitFor(() -> findText(list, "Accepted") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        type.setSelection(1);
        // Index 1 gives 29 rows, which is the 31 orders minus the accepted one and the rejected
        // one.
        waitFor(() -> list.getAdapter().getItemCount() == 29);
        // scrollTo returns null when no row carries the text, so no accepted order remains under
        // this filter.
        assertNull(scrollTo(list, "Accepted"));
        // one pool for every filter, shut down with the screen
        assertSame(pool, pagePool(model));
        shown.pause().stop().destroy();
        assertTrue(pool.isShutdown());
    }

    @Test
    public void a_new_order_is_accepted_or_rejected_from_its_row() throws Exception {
        HomeActivity home = openOrders("111", "121").get();
        RecyclerView list = home.findViewById(R.id.recyclerOrder);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Accepting waits for the row to re-render as "Accepted". The server then holds status 2,
        // and the row's accept button is hidden.
        rowOf(list, "Red Silk Saree").findViewById(R.id.accept).performClick();
        waitFor(() -> findText(rowOf(list, "Red Silk Saree"), "Accepted") != null);
        assertEquals(2, server.state().orders.get(0).status);
        assertEquals(View.GONE, rowOf(list, "Red Silk Saree").findViewById(R.id.accept).getVisibility());

        // Rejecting the second row stores status 11 for the second order.
        rowOf(list, "Printed Cotton Saree").findViewById(R.id.reject).performClick();
        waitFor(() -> findText(rowOf(list, "Printed Cotton Saree"), "Rejected") != null);
        assertEquals(11, server.state().orders.get(1).status);
    }

    @Test
    public void an_order_accepted_on_its_row_then_cancelled_on_its_detail_shows_cancelled_back_on_the_list() throws Exception {
        ActivityController<HomeActivity> controller = openOrders("111");
        RecyclerView list = controller.get().findViewById(R.id.recyclerOrder);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        rowOf(list, "Red Silk Saree").findViewById(R.id.accept).performClick();
        waitFor(() -> findText(list, "Accepted") != null);
        tap(list, "Red Silk Saree");
        controller.pause().stop();

        OrderDetailSupplierActivity detail = next(controller.get(), OrderDetailSupplierActivity.class);
        // The detail loads its status asynchronously, and it must read "Accepted" before
        // cancelling is tried.
        waitFor(() -> findText(detail.findViewById(R.id.tv_status), "Accepted") != null);
        detail.findViewById(R.id.tv_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_txt)).setText("Colour sold out");
        dialog.findViewById(R.id.btn_yes).performClick();
        waitFor(detail::isFinishing);

        controller.restart().resume();
        // On return, the reloaded list labels the order "Cancelled by supplier".
        waitFor(() -> findText(list, "Cancelled by supplier") != null);
    }
}
