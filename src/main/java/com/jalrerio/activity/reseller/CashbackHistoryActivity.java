/*
 * Shows the cashback wallet history for one balance type, with that balance in the title and the
 * entries in a two-column grid. The type comes from the "type" intent extra. onCreate labels the
 * screen from the type, binds an adapter to the empty historyList, then starts the request. The
 * response callback either replaces historyList and rebinds the adapter, or shows the no-result
 * text. The same type string drives the label switch, the request and setAmount, so all three must
 * use the values on_the_way, in_balance and refund.
 */
package com.jalrerio.activity.reseller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrerio.R;
import com.jalrerio.activity.BaseActivity;
import com.jalrerio.adapters.CashbackAdapter;
import com.jalrerio.models.CashbackHistory;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.StaticDataHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashbackHistoryActivity extends BaseActivity {

    RecyclerView recyclerView;
    ImageView imgBack;
    CashbackAdapter cashbackAdapter;
    Context context = this;
    ArrayList<CashbackHistory> historyList = new ArrayList<>();
    TextView title,tvNoResult,tvType;
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion_layout);

        if (getIntent() != null){
            // Callers must pass the "type" extra. getStringExtra returns null when it is missing,
            // and a switch on a null String throws NullPointerException.
            type = getIntent().getStringExtra("type");
        }

        tvType = findViewById(R.id.tvType);
        // Any other type value leaves tvType with the text from the layout.
        switch (type){
            case "on_the_way":
                tvType.setText(getResources().getString(R.string.on_the_way));
                break;
            case "in_balance":
                tvType.setText(getResources().getString(R.string.in_balanace));
                break;
            case "refund":
                tvType.setText(getResources().getString(R.string.e_cash));
                break;

        }
        title = findViewById(R.id.title);
        tvNoResult = findViewById(R.id.tvNoResult);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(v -> finish());

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));

        // Binds the adapter to the empty list first, so the grid exists before the response
        // arrives.
        setAdapter();
        getCashbackHistory();

    }

    /**
     * Builds a new adapter over whatever list historyList points to now. The response assigns a
     * new list object instead of filling the old one, so the adapter has to be rebuilt rather than
     * notified.
     */
    private void setAdapter(){
        cashbackAdapter = new CashbackAdapter(CashbackHistoryActivity.this,historyList);
        recyclerView.setAdapter(cashbackAdapter);
    }

    private void getCashbackHistory() {
        Call<String> call = ApiClient.getClient().getCashbackWalletHistory(StaticDataHelper.getuserdata(context).getId(),type);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {

                    try {
                        JSONObject jsonObject = new JSONObject(response.body());

                        if (jsonObject.optBoolean("success")) {
                            // The balance object is copied by re-parsing its string form;
                            // setAmount then reads only the key that matches type.
                            JSONObject balance = new JSONObject(String.valueOf(jsonObject.getJSONObject("balance")));
                            setAmount(balance);
                            // Gson returns a new list that replaces the field. An empty "history"
                            // array gives size 0, which leads to the no-result view below.
                            historyList = new Gson()
                                    .fromJson(
                                            jsonObject.getJSONArray("history").toString(),
                                            new TypeToken<List<CashbackHistory>>() {
                                            }.getType()
                                    );
                            if (historyList != null && historyList.size() > 0){
                                setAdapter();
                            } else {
                                setNoResult();
                            }
                        }else {
                            setNoResult();
                        }
                    } catch (JSONException e) {
                        // A missing "balance" or "history" key or malformed JSON ends up here. The
                        // grid stays empty and the no-result text stays hidden.
                        e.printStackTrace();
                    }

                } else {
                    setNoResult();
                }
            }

            // A network failure changes nothing on screen.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });

    }

    /**
     * Maps type to a balance key: on_the_way to on_the_way_bal, in_balance to wallet_balance,
     * refund to refund_balance. A missing key makes getString throw, and the catch then shows "₹
     * 0". Any other type leaves the title unchanged.
     */
    private void setAmount(JSONObject balance) {
        try {
            switch (type){
                case "on_the_way":
                    checkAmountValidity(balance.getString("on_the_way_bal"));
                    break;
                case "in_balance":
                    checkAmountValidity(balance.getString("wallet_balance"));
                    break;
                case "refund":
                    checkAmountValidity(balance.getString("refund_balance"));
                    break;
            }

        }catch (Exception e){
            title.setText("₹ 0");
        }
    }

    /**
     * Prefixes the rupee sign. For example, "120.50" becomes "₹ 120.50", and null or "" becomes "₹
     * 0".
     */
    private void checkAmountValidity(String amount){
        if (amount != null && !amount.equals("")){
            title.setText("₹ " + amount);
        } else {
            title.setText("₹ 0");
        }
    }

    /**
     * Only makes the text visible; nothing in this class hides it again.
     */
    private void setNoResult() {
        tvNoResult.setVisibility(View.VISIBLE);
    }
}
