/*
 * Shows a screen whose update button, when the network is available, opens either a brand
 * application form or, for users whose stored role is already "4", a thank-you dialog. The form
 * collects a brand name, contact name, mobile number and a category selection from a two-column
 * grid. It posts them with the stored user id through ApiClient. When the reply has a true status,
 * the role is saved as "4", the user moves to ResellerBankDetailsActivity and this screen
 * finishes.
 */
package com.jalrerio.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.activity.reseller.ResellerBankDetailsActivity;
import com.jalrerio.adapters.CategoriesSelectionAdapter;
import com.jalrerio.databinding.ActivityBecomeSupplierBinding;
import com.jalrerio.models.CategoriesSelectionModel;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.StaticDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BecomeSupplierActivity extends BaseActivity {

    ActivityBecomeSupplierBinding binding;
    Context context = BecomeSupplierActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_become_supplier);

        binding.included.back.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.included.message.setText(getString(R.string.become_a_supplier));

        binding.update.setOnClickListener(v -> {
            if (StaticDataHelper.isNetworkConnected(context)) {
                String status = StaticDataHelper.getStringFromPreferences(context, StaticDataHelper.USER_ROLE);
                // "4" is the role this activity stores after a successful application, so a user
                // who already applied sees the thank-you dialog instead of the form again.
                if (status.equals("4")) {
                    callDialog();
                } else {

                    becomeSellerDialog();
                }
            } else {
                StaticDataHelper.showtoast(context, getString(R.string.no_network_available));
            }

        });
    }

    private void becomeSellerDialog() {
        final Dialog dialog = new Dialog(context, R.style.CustomDialoga);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_brand_details_dialog);
        Button btnSubmitDialog = dialog.findViewById(R.id.btnSubmitDialog);
        ImageView imgCloseDialog = dialog.findViewById(R.id.imgCloseDialog);
        EditText etBrandName = dialog.findViewById(R.id.etBrandName);
        EditText etContactNameDialog = dialog.findViewById(R.id.etContactNameDialog);
        EditText etContactMobileDialog = dialog.findViewById(R.id.etContactMobileDialog);
        RecyclerView recyclerCategories = dialog.findViewById(R.id.recycler_categories);

        // Builds one unselected model per string in categories_array, laid out two per row, so six
        // categories fill three rows.
        recyclerCategories.setLayoutManager(new GridLayoutManager(context, 2));
        List<String> categories = Arrays.asList(getResources().getStringArray(R.array.categories_array));
        final CategoriesSelectionAdapter adapter;
        ArrayList<CategoriesSelectionModel> categoriesSelectionModels = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            CategoriesSelectionModel data = new CategoriesSelectionModel();
            data.setCategory(categories.get(i));
            data.setSelected(false);
            categoriesSelectionModels.add(data);

        }
        adapter = new CategoriesSelectionAdapter(context, categoriesSelectionModels);
        recyclerCategories.setAdapter(adapter);

        imgCloseDialog.setOnClickListener(view -> dialog.dismiss());
        // Fields are checked in order (brand, contact name, mobile, category), and only the first
        // empty one gets an error and focus before the click returns.
        btnSubmitDialog.setOnClickListener(view -> {
            if (TextUtils.isEmpty(etBrandName.getText())) {
                etBrandName.setError(getResources().getString(R.string.please_enter_brand_name));
                etBrandName.requestFocus();
            } else if (TextUtils.isEmpty(etContactNameDialog.getText())) {
                etContactNameDialog.setError(getResources().getString(R.string.please_enter_name));
                etContactNameDialog.requestFocus();
            } else if (TextUtils.isEmpty(etContactMobileDialog.getText())) {
                etContactMobileDialog.setError(getResources().getString(R.string.please_enter_mobile_no));
                etContactMobileDialog.requestFocus();
            } else if (adapter.getSelectedItems() == null) {
                Toast.makeText(context, getResources().getString(R.string.please_select_category), Toast.LENGTH_SHORT).show();

            } else {
                // Blocks back and outside-touch dismissal while the request is in flight. It
                // becomes cancelable again only on success, so after a rejection or failure only
                // the close icon closes the form.
                dialog.setCancelable(false);
                Map<String, String> data = new HashMap<>();
                data.put("brand_name",etBrandName.getText().toString());
                data.put("product",adapter.getSelectedItems());
                data.put("contact_number",etContactMobileDialog.getText().toString());
                data.put("contact_name",etContactNameDialog.getText().toString());
                // The customer id comes from the user data stored in preferences at login.
                data.put("customer_id",StaticDataHelper.getuserdata(context).getId());
                // The request runs asynchronously, and Retrofit on Android delivers these
                // callbacks on the main thread, so toasts, dialog changes and activity starts are
                // allowed inside them.
                ApiClient.getClient().updateBusinessProfile(data).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // Only a successful HTTP response is parsed; other responses produce
                            // no message.
                            if (response.isSuccessful()) {
                                JSONObject jsonObject=new JSONObject(response.body());
                                // optBoolean yields false when "status" is missing, so such a
                                // reply takes the else branch. getString throws JSONException if
                                // "msg" is absent, and that exception is only printed.
                                if (jsonObject.optBoolean("status")) {

                                    Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    dialog.setCancelable(true);
                                    dialog.dismiss();
                                    // Saving role "4" means the next tap on update in this
                                    // activity opens callDialog instead of the form.
                                    StaticDataHelper.setStringInPreferences(context, StaticDataHelper.USER_ROLE, "4");
                                    startActivity(new Intent(context, ResellerBankDetailsActivity.class));
                                    finish();
                                }
                                else{
                                    Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(context, "Error while adding address. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
        dialog.show();
    }

    /**
     * Builds the thank-you dialog shown to users who already applied, with options to go home,
     * dial support or reopen bank details.
     */
    private void callDialog() {
        final Dialog dialog = new Dialog(context, R.style.CustomDialoga);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot close this dialog, so the user leaves through
        // one of its controls.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_thank_dialog);
        dialog.setOnCancelListener(dialog1 -> finish());
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        ImageView imgCall = dialog.findViewById(R.id.imgCall);
        Button btnApplyAgain = dialog.findViewById(R.id.btnApplyAgain);
        TextView tvEditAgain = dialog.findViewById(R.id.tvEditAgain);

        imgClose.setOnClickListener(view -> {
            dialog.dismiss();
            startActivity(new Intent(context, HomeActivity.class));
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity, so pressing back from HomeActivity does not return here.
            finishAffinity();
        });
        imgCall.setOnClickListener(view -> {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call
            // itself, so no call permission is needed.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+910000000000", null));
            startActivity(callIntent);
        });
        btnApplyAgain.setOnClickListener(view -> {
        });
        // Bank details open without finishing this activity, so pressing back returns here with
        // the dialog already dismissed.
        tvEditAgain.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(context, ResellerBankDetailsActivity.class));
        });
        dialog.show();
    }
}
