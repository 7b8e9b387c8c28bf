/*
 * Shows one category's detail screen. It reads the category id and name from the launching intent,
 * titles the toolbar, then fetches the category detail over the network. A successful reply with a
 * true "status" flag is parsed into a detail model and a list of records, which together build an
 * optional header adapter. A ConcatAdapter then stacks that header above a paged catalog adapter
 * fed by the view model's LiveData. The shimmer placeholder shows while the request runs and hides
 * when it ends.
 */
package com.jalrerio.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.reflect.TypeToken;
import com.jalrerio.R;
import com.jalrerio.adapters.NewCatalogPagedAdapter;
import com.jalrerio.adapters.SubCategoryMultiAdapter;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.ActivitySubcategoriesDetailBinding;
import com.jalrerio.models.CategoryDetail_model;
import com.jalrerio.models.CategoryPOJO;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.Logger;
import com.jalrerio.utils.StaticDataHelper;
import com.jalrerio.view_model.SubCategoriesDetailViewModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoriesDetailActivity extends BaseActivity {

    Context context = this;
    /**
     * Both are overwritten from the intent in onCreate, and getStringExtra returns null for an
     * absent extra, so these empty defaults don't survive a missing extra.
     */
    String categoryId = "", categoryName = "";
    ConcatAdapter mergeAdapter;
    ActivitySubcategoriesDetailBinding binding;
    CategoryDetail_model detailModel;
    ShimmerFrameLayout shimmer;
    SubCategoryMultiAdapter multiAdapter;
    /**
     * Comes from ViewModelProvider, so it outlives configuration changes; it owns the paged
     * catalog list that getCatalogsList observes.
     */
    private SubCategoriesDetailViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subcategories_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        categoryId = getIntent().getStringExtra("category_id");
        categoryName = getIntent().getStringExtra("category_name");

        viewModel = new ViewModelProvider(this).get(SubCategoriesDetailViewModel.class);

        // A null or empty name falls back to the generic title; only a named category is logged to
        // Crashlytics as a breadcrumb.
        if (categoryName == null || categoryName.equals("")) {
            setTitle(getString(R.string.sub_categories));
        } else {
            setTitle(categoryName);
            FirebaseCrashlytics.getInstance().log("SubCategoriesDetailActivity , Category ID: " + categoryId + ", Category Name: " + categoryName);
        }
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // inIt must run before getData, because getData immediately shows the shimmer view that
        // inIt looks up.
        inIt();
        getData();
    }

    private void inIt() {
        shimmer = findViewById(R.id.shimmer);
    }

    public void getData() {
        Logger.firebaseCustomKey("Category Id", categoryId);

        shimmer.setVisibility(View.VISIBLE);
        // The request is asynchronous; Retrofit delivers these callbacks on the Android main
        // thread, so the views can be touched directly inside them.
        ApiClient.getClient().getCategoryDetailV1(categoryId, StaticDataHelper.getuserdata(this).getId())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                JSONObject object = new JSONObject(response.body());
                                // optBoolean yields false when "status" is missing or not a
                                // boolean, so such bodies take the toast branch with the "msg"
                                // text.
                                if (object.optBoolean("status")) {

                                    detailModel = MyUIApplication.getInstance().getGson().fromJson(object.optJSONObject("data").toString(), CategoryDetail_model.class);
                                    JSONObject jsonObject = object.getJSONObject("data");
                                    // isNull is true for a missing or JSON-null "record" key; then
                                    // no header adapter is built and only the catalog list
                                    // appears.
                                    if (jsonObject != null && !jsonObject.isNull("record")) {
                                        String recordJson = object.getJSONObject("data").getJSONArray("record").toString();

                                        if (recordJson != null) {
                                            List<CategoryPOJO> list = MyUIApplication.getInstance().getGson().fromJson(recordJson, new TypeToken<List<CategoryPOJO>>() {
                                            }.getType());
                                            if (detailModel != null) {
                                                // The header adapter pairs the offer taken from the
                                                // detail model with the parsed record list.
                                                multiAdapter = new SubCategoryMultiAdapter(context, detailModel.getOffer(), list);
                                            }
                                        }
                                    }


                                    // Called after the header decision so that getCatalogsList can
                                    // put the header first when it exists.
                                    getCatalogsList();
                                } else {
                                    StaticDataHelper.showtoast(context, "" + object.optString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Sits outside the try block and the success check, so the placeholder
                        // hides after non-2xx replies and parse errors too.
                        shimmer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Logger.e("onFailure", "" + t.getMessage());
                        shimmer.setVisibility(View.GONE);
                    }
                });
    }


    private void getCatalogsList() {
        binding.recyclerViewsubCat.setLayoutManager(new LinearLayoutManager(context));
        NewCatalogPagedAdapter adapter = new NewCatalogPagedAdapter(context, 2);
        mergeAdapter = new ConcatAdapter();
        // ConcatAdapter shows child adapters in the order they are added, so the optional header
        // rows always come before the catalog rows.
        if (multiAdapter != null) {
            mergeAdapter.addAdapter(multiAdapter);
        }
        mergeAdapter.addAdapter(adapter);
        binding.recyclerViewsubCat.setAdapter(mergeAdapter);

        // Starts paging for the same category and user id used in the detail request.
        viewModel.getPaginatedList(categoryId, StaticDataHelper.getuserdata(this).getId());
        // Each paged list the view model emits is handed to the catalog adapter; the observer is
        // tied to this activity's lifecycle.
        viewModel.getCatalogModel().observe(this, adapter::submitList);
    }


}
