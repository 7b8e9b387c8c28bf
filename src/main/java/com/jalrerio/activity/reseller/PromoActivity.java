/*
 * Lets the user choose or type a promo code for an order and returns the server-validated promo to
 * the calling activity. onCreate reads the order details from string extras, and every apply
 * request forwards them unchanged. getPromos fills a list of available codes. Tapping a listed
 * code (onItemSelected) or pressing the check button with typed text both lead to applyPromoCode.
 * On success, applyPromoCode puts the returned PromoModel under "model" in the intent that started
 * this screen and finishes with RESULT_OK. progressBar tracks the list load and
 * progressBarHorizontal tracks the apply request.
 */
package com.jalrerio.activity.reseller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrerio.R;
import com.jalrerio.activity.BaseActivity;
import com.jalrerio.adapters.PromoAdapter;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.ActivityPromoBinding;
import com.jalrerio.models.PromoModel;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.Logger;
import com.jalrerio.utils.StaticDataHelper;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoActivity extends BaseActivity implements PromoAdapter.OnItemSelectedListener {

    Context context = this;

    ActivityPromoBinding binding;

    ProgressBar progressBar, progressBarHorizontal;

    /**
     * getStringExtra replaces these defaults with null for any extra that is missing. The values
     * are sent to applyPromoCode as they are.
     */
    String paymentMethod = "", totalAmount = "", supplierId = "", catalogId = "", productCount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_promo);

        if (getIntent() != null) {
            totalAmount = getIntent().getStringExtra("totalAmount");
            paymentMethod = getIntent().getStringExtra("paymentMethod");
            supplierId = getIntent().getStringExtra("supplierId");
            catalogId = getIntent().getStringExtra("catalogId");
            productCount = getIntent().getStringExtra("productCount");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar arrow goes through onBackPressed, so both back paths share the same exit.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        setTitle("Promo Codes");

        progressBar = findViewById(R.id.progressBar);
        progressBarHorizontal = findViewById(R.id.progressBarHorizontal);

        // Uses a vertical LinearLayoutManager.
        binding.viewPagePromo.setLayoutManager(new LinearLayoutManager(context));

        // With no network, the user sees a toast and the list stays empty. Typing a code and
        // pressing check still works.
        if (StaticDataHelper.isNetworkConnected(PromoActivity.this)) {/**Check Network is Available Or Not**/
            getPromos();
        } else {
            StaticDataHelper.showtoast(PromoActivity.this, getString(R.string.no_network_available));
        }

        binding.btnCheck.setOnClickListener(view -> {
            // An empty field is ignored. Typed text is wrapped in a new PromoModel that has only
            // the coupon code set, which is the only field applyPromoCode reads from it.
            if (!TextUtils.isEmpty(binding.etPromoCode.getText())) {
                PromoModel promoModel = new PromoModel();
                promoModel.setCoupon_code(binding.etPromoCode.getText().toString());
                applyPromoCode(promoModel);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED,getIntent());
        finish();
    }

    /**
     * Loads the user's available codes. If status is false, the adapter is never set and no
     * message is shown. The spinner is hidden after any HTTP response, successful or not.
     */
    public void getPromos() {
        progressBar.setVisibility(View.VISIBLE);
        // Concatenating with "" turns the id into a String whatever its type.
        Call<String> getSlider = ApiClient.getClient().getPromos(""+StaticDataHelper.getuserdata(context).getId());
        getSlider.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.e("response", response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.optBoolean("status")) {
                            // If "data" is missing, optJSONArray returns null and toString throws
                            // NullPointerException, which the catch below absorbs. Arrays.asList
                            // wraps the parsed array in a fixed-size list.
                            List<PromoModel> promoCodeModels = Arrays.asList(MyUIApplication.getInstance().getGson()
                                    .fromJson(jsonObject.optJSONArray("data").toString(), PromoModel[].class));
                            Logger.e("address", promoCodeModels.size() + "");
                            setAdapter(promoCodeModels);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                StaticDataHelper.showtoast(context, "" + t.getMessage());
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setAdapter(List<PromoModel> promoCodeModels) {
        // Passes this activity as the listener, so taps on a row reach onItemSelected.
        PromoAdapter adapter = new PromoAdapter(context, promoCodeModels, this, true);
        binding.viewPagePromo.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(PromoModel promoCode) {
        if (promoCode != null) {
            applyPromoCode(promoCode);
        }
    }

    /**
     * Sends the code together with the user id and the order details from the extras. The server
     * decides whether the code applies and returns the resulting promo.
     */
    private void applyPromoCode(PromoModel promoCode) {
        progressBarHorizontal.setVisibility(View.VISIBLE);
        Call<String> getSlider = ApiClient.getClient().applyPromoCode(""+StaticDataHelper.getuserdata(context).getId()
        ,promoCode.getCoupon_code(),paymentMethod,totalAmount,supplierId,catalogId,productCount);
        getSlider.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.e("response", response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // Success requires both a true status and a "data" key. Otherwise the
                        // server's "msg" is shown; optString gives "" when "msg" is absent, so the
                        // toast is then empty.
                        if (jsonObject.optBoolean("status") && jsonObject.has("data")) {
                            PromoModel promoCodeModel = new Gson()
                                    .fromJson(
                                            jsonObject.getJSONObject("data").toString(),
                                            new TypeToken<PromoModel>() {
                                            }.getType()
                                    );
                            // Reuses the starting intent, so the caller gets back its own extras
                            // plus "model". putExtra accepts the model only because PromoModel is
                            // Parcelable or Serializable.
                            Intent intent = getIntent();
                            intent.putExtra("model",promoCodeModel);
                            setResult(RESULT_OK,intent);
                            finish();
                        }else {
                            Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Hidden after every HTTP response, including error codes, which show nothing
                // else.
                progressBarHorizontal.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Prefixed with "" so a null message still produces a string.
                StaticDataHelper.showtoast(context, "" + t.getMessage());
                progressBarHorizontal.setVisibility(View.GONE);
            }
        });
    }
}
