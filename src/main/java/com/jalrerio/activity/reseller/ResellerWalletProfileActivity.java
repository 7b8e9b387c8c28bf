/*
 * Shows a reseller's profile and wallet summary, filled by three network requests that onCreate
 * starts together. The user-details response fills name, ID, order count, earnings, bonus, payment
 * amounts, account type and photo through updateUserUI. The wallet and refund responses are stored
 * in fields that updateUI reads. The responses can arrive in any order, so each handler redraws
 * only its own part. Whichever redraw first has data hides the progress bar and shows the scroll
 * view.
 */
package com.jalrerio.activity.reseller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrerio.R;
import com.jalrerio.activity.BaseActivity;
import com.jalrerio.activity.ProfileActivity;
import com.jalrerio.models.UserDetail;
import com.jalrerio.models.WalletDetail;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.StaticDataHelper;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResellerWalletProfileActivity extends BaseActivity {

    /**
     * Holds this activity for intents, dialogs and the Activity casts inside the network
     * callbacks.
     */
    Context context = this;
    /**
     * These three stay null until their responses arrive, and the update methods skip drawing
     * while they are null.
     */
    WalletDetail walletDetail = null;
    WalletDetail refundDetail = null;
    UserDetail userDetail = null;

    TextView tvWalletAmount, tvOnTheWayAmount, tvTotalEarningAmount, tvTotalBonus, tvRefundAmount,
            tvOrderPlaced, tvTotalSalesTitle, tvAmountDone, tvAmountPending, tvUserName, tvMobile;

    ImageView imgProfile;
    Button btnUserType;

    ProgressBar progressBar;
    NestedScrollView nestedScrollView;
    ViewGroup liOnTheWay, liInBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before inIt, or every findViewById there would return null.
        setContentView(R.layout.activity_new_profile);
        inIt();
        // The content stays hidden until the first response with usable data switches the two
        // views.
        progressBar.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.GONE);
        // The three requests are enqueued back to back and run at the same time, so nothing here
        // waits for another.
        getUserDetails();
        getWalletDetails();
        getRefundDetails();
    }

    private void inIt() {
        TextView tvTitle = findViewById(R.id.message);
        tvTitle.setText(getResources().getString(R.string.my_profile));
        ImageView ivBack = findViewById(R.id.img_back);
        ivBack.setOnClickListener(view -> onBackPressed());

        tvWalletAmount = findViewById(R.id.tvWalletBalanceAmount);
        tvOnTheWayAmount = findViewById(R.id.tvOnTheWayAmount);
        tvRefundAmount = findViewById(R.id.tvRefundAmount);
        tvOrderPlaced = findViewById(R.id.tvOrderPlaced);
        tvTotalSalesTitle = findViewById(R.id.tvTotalSalesTitle);
        tvTotalEarningAmount = findViewById(R.id.tvTotalEarningAmount);
        tvTotalBonus = findViewById(R.id.tvTotalBonus);

        progressBar = findViewById(R.id.progressBar);
        nestedScrollView = findViewById(R.id.scrollView);
        tvUserName = findViewById(R.id.tvUserName);
        tvMobile = findViewById(R.id.tvMobile);
        tvAmountPending = findViewById(R.id.tvAmountPending);
        tvAmountDone = findViewById(R.id.tvAmountDone);

        btnUserType = findViewById(R.id.btnUserType);

        imgProfile = findViewById(R.id.imgProfile);
        imgProfile.setOnClickListener(view -> startActivity(new Intent(context, ProfileActivity.class)));

        liOnTheWay = findViewById(R.id.liOnTheWay);
        // Each of these rows opens CashbackHistoryActivity, and the only difference between them
        // is the "type" extra string passed along.
        liOnTheWay.setOnClickListener(view -> startActivity(new Intent(context, CashbackHistoryActivity.class).putExtra("type", "on_the_way")));
        liInBalance = findViewById(R.id.liInBalance);
        liInBalance.setOnClickListener(view -> startActivity(new Intent(context, CashbackHistoryActivity.class).putExtra("type", "in_balance")));
        // The liInBalance field is reassigned to the refund row. The in-balance row keeps the
        // listener already set on it above.
        liInBalance = findViewById(R.id.liRefund);
        liInBalance.setOnClickListener(view -> startActivity(new Intent(context, CashbackHistoryActivity.class).putExtra("type", "refund")));
    }

    private void getUserDetails() {
        // The user id comes from the stored user data in StaticDataHelper, which must be present
        // before this screen opens.
        ApiClient.getClient().getUserDetails(StaticDataHelper.getuserdata(context).getId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // The "basic" object is parsed only when "success" is true. Otherwise
                        // nothing is drawn from this response.
                        if (jsonObject.optBoolean("success")) {
                            userDetail = new Gson().fromJson(jsonObject.getJSONObject("basic").toString(), new TypeToken<UserDetail>() {
                            }.getType());
                            updateUserUI();
                        }
                    } catch (Exception e) {
                        // On a parse error only the stack trace is printed, so the progress bar
                        // stays up unless the wallet response hides it.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The dialog is skipped while the activity is finishing, because a window cannot
                // be shown for an activity that is going away.
                if (!((Activity) context).isFinishing()) {
                    new AlertDialog.Builder(context)
                            .setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                                // Pressing OK closes the screen, since the profile cannot be shown
                                // without this data.
                                finish();
                            }).setMessage(t.getMessage()).show();
                }
            }
        });
    }

    private void getWalletDetails() {
        ApiClient.getClient().getWalletDetails(StaticDataHelper.getuserdata(context).getId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // Unlike the user details, the whole response body here is the WalletDetail
                    // JSON, with no wrapper object.
                    walletDetail = new Gson().fromJson(response.body(), new TypeToken<WalletDetail>() {
                    }.getType());
                    updateUI();
                } else {
                    // The dialog shows the HTTP reason phrase of the unsuccessful response.
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context)
                                .setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                                    finish();
                                }).setMessage(response.message()).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    private void getRefundDetails() {

        ApiClient.getClient().getRefundDetails(StaticDataHelper.getuserdata(context).getId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // Kept apart from walletDetail; updateUI shows its refund balance.
                    refundDetail = new Gson().fromJson(response.body(), new TypeToken<WalletDetail>() {
                    }.getType());
                    // If this arrives before the wallet response, updateUI draws nothing yet. The
                    // refund value then appears when the wallet response calls updateUI.
                    updateUI();
                } else {
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context)
                                .setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
                                    finish();
                                }).setMessage(response.message()).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    private void updateUI() {
        // Drawing waits for walletDetail, because the wallet and on-the-way amounts come only from
        // it.
        if (walletDetail != null) {
            progressBar.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
            // A balance of "250.50" is shown as "₹ 250.50", and a null or empty balance is shown
            // as "₹ 0".
            tvWalletAmount.setText(walletDetail.getWalletBalance() != null && !walletDetail.getWalletBalance().equals("") ? "₹ " + walletDetail.getWalletBalance() : "₹ 0");
            tvOnTheWayAmount.setText(walletDetail.getOnTheWayBal() != null && !walletDetail.getOnTheWayBal().equals("") ? "₹ " + walletDetail.getOnTheWayBal() : "₹ 0");
            // The refund response is preferred when present. Before it arrives, the refund balance
            // inside walletDetail is shown instead.
            WalletDetail refund = refundDetail != null ? refundDetail : walletDetail;
            tvRefundAmount.setText(refund.getRefundBalance() != null && !refund.getRefundBalance().equals("") ? "₹ " + refund.getRefundBalance() : "₹ 0");
        }
    }

    private void updateUserUI() {
        if (userDetail != null) {
            progressBar.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);

            tvUserName.setText(userDetail.getDisplayName());
            // The user's ID is shown in parentheses, for example 42 becomes "( ID : 42 )".
            tvMobile.setText("( ID : " + userDetail.getId() + " )");

            // If a getter returns a null object, String.valueOf gives the text "null", which
            // setValue and setAmount treat as missing.
            setValue(tvOrderPlaced, String.valueOf(userDetail.getTotalOrder()));

            setAmount(tvTotalEarningAmount, String.valueOf(userDetail.getTotalEarning()));
            setAmount(tvTotalBonus, String.valueOf(userDetail.getTotalCashback()));

            setAmount(tvAmountDone, String.valueOf(userDetail.getPaymentDone()));
            setAmount(tvAmountPending, String.valueOf(userDetail.getPendingAmount()));

            btnUserType.setText(userDetail.getAccountType());
            // Picasso loads the profile image URL in the background and fills imgProfile when it
            // is ready.
            Picasso.get().load(userDetail.getProfile()).into(imgProfile);
        }
    }

    /**
     * A null, empty or "null" text becomes "₹ 0". Any other text gets the rupee prefix, so "1200"
     * becomes "₹ 1200".
     */
    private void setAmount(TextView tvText, String text) {
        if (text != null && !text.equals("") && !text.equals("null")) {
            tvText.setText("₹ " + text);
        } else {
            tvText.setText("₹ 0");
        }
    }

    /**
     * This works like setAmount but without the currency sign, so missing values show as "0".
     */
    private void setValue(TextView tvText, String text) {
        if (text != null && !text.equals("") && !text.equals("null")) {
            tvText.setText(text);
        } else {
            tvText.setText("0");
        }
    }
}
