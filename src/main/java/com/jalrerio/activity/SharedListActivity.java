/*
 * Lists the current user's shared records. onCreate installs the toolbar and an empty vertical
 * adapter, then requests the stored user's shared list if the network is up. A status-true
 * response is parsed into SharedModel, and its records are appended to the adapter. An empty or
 * null result, a false status, a parse error or a failed call shows the no-result text instead.
 * onRecyclerItemClick opens a catalog bottom sheet for the clicked catalog.
 */
package com.jalrerio.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.adapters.SharedListAdapter;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.ActivitySharedListBinding;
import com.jalrerio.fragments.dialog_fragments.CatalogBottomFragment;
import com.jalrerio.interfaces.OnItemClickListener;
import com.jalrerio.models.Catalog_model;
import com.jalrerio.models.SharedModel;
import com.jalrerio.models.SharedRecordModel;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.Logger;
import com.jalrerio.utils.StaticDataHelper;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SharedListActivity extends BaseActivity implements OnItemClickListener {

    ActivitySharedListBinding binding;
    ProgressBar progressBar;
    SharedListAdapter mAdapter;
    Context context = this;
    TextView tvNoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shared_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.shared_list));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());


        progressBar = findViewById(R.id.progressbar);
        tvNoResult = findViewById(R.id.tvNoDataFound);
        // The adapter is attached before any request, so populateData always finds a target.
        setMyAdapter();
        if (StaticDataHelper.isNetworkConnected(this)) {
            getData();
        } else {
            StaticDataHelper.showtoast(this, getString(R.string.no_network_available));
        }
    }

    public void getData() {
        progressBar.setVisibility(View.VISIBLE);

        ApiClient.getClient().getSingleSharedList(StaticDataHelper.getuserdata(context).getId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.e("response", response.body());
                // For a non-2xx response only the progress bar is hidden; the no-result text stays
                // as it was.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.optBoolean("status")) {
                            SharedModel sharedModel = MyUIApplication.getInstance().getGson().fromJson(jsonObject.optJSONObject("data").toString(), SharedModel.class);
                            if (sharedModel != null) {
                                populateData(sharedModel.getRecord());
                            }
                            // A null model or an empty record list counts as no result. A null
                            // record list throws here instead and reaches the catch, which shows
                            // the same text.
                            if (sharedModel == null || sharedModel.getRecord().isEmpty()) tvNoResult.setVisibility(View.VISIBLE);
                        } else {
                            tvNoResult.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvNoResult.setVisibility(View.VISIBLE);
                    }
                }
                // Reached after every branch of the response handler, so the spinner always stops
                // once a response arrives.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                tvNoResult.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setMyAdapter() {
        mAdapter = new SharedListAdapter(context);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.recyclerview.setAdapter(mAdapter);
    }

    /**
     * Appends to whatever the adapter already holds rather than replacing it.
     */
    private void populateData(List<SharedRecordModel> list) {
        if (mAdapter != null) {
            mAdapter.addAll(list);
        }
    }

    @Override
    public void onRecyclerItemClick(Catalog_model model) {
        // Opens the catalog's bottom sheet, tagged "Custom Bottom Sheet", over this list.
        CatalogBottomFragment.getInstance(model).show(getSupportFragmentManager(), "Custom Bottom Sheet");
    }

}
