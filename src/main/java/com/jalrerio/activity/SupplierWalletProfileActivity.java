/*
 * Shows the signed-in supplier's profile and wallet summary. onCreate binds the views, shows a
 * progress bar over hidden content, then fires two independent requests, one for user details and
 * one for wallet details. The replies can arrive in either order. Each fills only its own fields,
 * and whichever parses first reveals the content. Non-2xx replies, and network failures of the
 * user request, show a dialog whose OK button finishes the activity.
 */
package com.jalrerio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrerio.R;
import com.jalrerio.models.UserDetail;
import com.jalrerio.models.WalletDetail;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.StaticDataHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierWalletProfileActivity extends BaseActivity {
    /**
     * Holds this activity; updateUserUI casts it back to Activity to check isFinishing.
     */
    Context context=this;
    Button btnUserType;
    NestedScrollView nestedScrollView;
    ProgressBar progressBar;

    TextView tvOnTheWayAmount, tvRefundAmount, tvUserName, tvMobile,tvOrderPlaced,tvTotalSalesTitle,tvTotalEarningAmount,tvTotalBonus;
    ImageView imgProfile;
    /**
     * Both stay null until the matching response parses; updateUI and updateUserUI check for null
     * before touching any view.
     */
    WalletDetail walletDetail =null;
    UserDetail userDetail = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_profile_supplier);
        inIt();
        // Content stays hidden until updateUI or updateUserUI runs with parsed data.
        progressBar.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.GONE);
        // The two calls are enqueued back to back and are not chained, so neither waits for the
        // other.
        getUserDetails();
        getWalletDetails();
    }

    private void inIt(){
        TextView message_tv=findViewById(R.id.message);
        message_tv.setText(getResources().getString(R.string.my_profile));
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

        tvOnTheWayAmount = findViewById(R.id.tvOnTheWayAmount);
        tvRefundAmount = findViewById(R.id.tvRefundAmount);
        tvOrderPlaced = findViewById(R.id.tvOrderPlaced);
        tvTotalSalesTitle = findViewById(R.id.tvTotalSalesTitle);
        tvTotalEarningAmount = findViewById(R.id.tvTotalEarningAmount);
        tvTotalBonus = findViewById(R.id.tvTotalBonus);


        progressBar = findViewById(R.id.progressBar);
        nestedScrollView = findViewById(R.id.nestedScrollView);

        tvUserName = findViewById(R.id.tvUserName);
        tvMobile = findViewById(R.id.tvMobile);
        btnUserType = findViewById(R.id.btnUserType);
        imgProfile = findViewById(R.id.imgProfile);
        // Tapping the avatar opens ProfileActivity.
        imgProfile.setOnClickListener(view -> {
            startActivity(new Intent(context, ProfileActivity.class));
        });

    }


    private void getUserDetails(){
        ApiClient.getClient().getUserDetails(StaticDataHelper.getuserdata(context).getId())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if(response.isSuccessful()){
                            try {
                                JSONObject object=new JSONObject(response.body());
                                // This endpoint signals with "success" and nests the user under
                                // "basic", unlike the wallet endpoint, whose whole body is parsed
                                // directly. When the flag is false nothing is filled in.
                                if(object.optBoolean("success")){
                                    userDetail = new Gson().fromJson(object.getJSONObject("basic").toString(),new TypeToken<UserDetail>(){}.getType());
                                    updateUserUI();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        else{
                            // The dialog shows the HTTP reason phrase; pressing OK closes the
                            // screen.
                            new AlertDialog.Builder(context)
                                    .setPositiveButton(getResources().getString(R.string.ok), (dialogInterface, i) -> finish())
                                    .setMessage(response.message())
                                    .show();
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        new AlertDialog.Builder(context)
                                .setPositiveButton(getResources().getString(R.string.ok), (dialogInterface, i) -> finish())
                                .setMessage(t.getMessage())
                                .show();
                    }
                });
    }

    private void getWalletDetails(){
        ApiClient.getClient().getWalletDetails(StaticDataHelper.getuserdata(context).getId())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if(response.isSuccessful()){
                            // The entire body is mapped to WalletDetail with a fresh Gson
                            // instance.
                            walletDetail = new Gson().fromJson(response.body(),new TypeToken<WalletDetail>(){}.getType());
                            updateUI();
                        }
                        else{
                            new AlertDialog.Builder(context)
                                    .setPositiveButton(getResources().getString(R.string.ok), (dialogInterface, i) -> finish())
                                    .setMessage(response.message())
                                    .show();
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    private void updateUI(){
        if(walletDetail !=null){
            progressBar.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
            // A currency sign is prefixed to the value, e.g. "250" becomes the sign plus "250",
            // while null or "" shows the sign plus 0.
            tvOnTheWayAmount.setText(walletDetail.getPendingAmount() != null && !walletDetail.getPendingAmount().equals("") ? "\u20B9 " + walletDetail.getPendingAmount() : "\u20B9 0");
            tvRefundAmount.setText(walletDetail.getPaymentDone() != null && !walletDetail.getPaymentDone().equals("") ? "\u20B9 " + walletDetail.getPaymentDone() : "\u20B9 0");
        }
    }
    private void updateUserUI(){
        if(userDetail !=null){
            progressBar.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
            tvUserName.setText(userDetail.getDisplayName());
            tvMobile.setText("( ID : "+userDetail.getId()+" )");
            // setValue and setAmount also treat the text "null" as missing, which covers
            // String.valueOf applied to a null reference.
            setValue(tvOrderPlaced, String.valueOf(userDetail.getTotalOrder()));
            setAmount(tvTotalEarningAmount, String.valueOf(userDetail.getTotalEarning()));
            btnUserType.setText(userDetail.getAccountType());
            // Skips the image load once the activity is finishing, since this reply can arrive
            // after the error dialog's OK has called finish().
            if (!((Activity)context).isFinishing()) {
                Glide.with(context)
                        .load(userDetail.getProfile())
                        .into(imgProfile);
            }
        }
    }
    /**
     * Prefixes the currency sign to a usable value, e.g. "1200" gives the sign plus 1200; null, ""
     * or the literal "null" give the sign plus 0.
     */
    private void setAmount(TextView textView, String value){
        if(value !=null && !value .equals("") && !value .equals("null")){
            textView.setText("\u20B9 "+value);
        }
        else{
            textView.setText("\u20B9 0");
        }
    }
    /**
     * Same rule as setAmount but without the currency sign, for plain counts such as orders
     * placed.
     */
    private void setValue(TextView textView, String value){
        if(value !=null && !value .equals("") && !value .equals("null")){
            textView.setText(value);
        }
        else{
            textView.setText("0");
        }
    }


}
