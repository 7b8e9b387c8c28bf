/*
 * Shows a paged list of catalogs whose source is chosen by the integer "type" intent extra.
 * onCreate reads the extras. initViews then sets the title and either loads the list at once
 * through getList or, for TYPE_SEARCH, waits in checkSearchBar for the keyboard search action,
 * which stores the keyword and calls getList. getList passes type, category, keyword and the extra
 * keyword to NewCatalogViewModel and feeds its paged list into the adapter. observeLiveData maps
 * the view model's network state onto the progress bar, the no-result view and the shimmer
 * placeholder. visualSearchIntent must run after initViews, because it uses the etSearch field
 * that initViews assigns.
 */
package com.jalrerio.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalrerio.R;
import com.jalrerio.activity.reseller.StaticVisualSearchActivity;
import com.jalrerio.adapters.NewCatalogPagedAdapter;
import com.jalrerio.utils.AppUtils;
import com.jalrerio.utils.NetworkState;
import com.jalrerio.utils.StaticDataHelper;
import com.jalrerio.view_model.NewCatalogViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a paged list of catalogs; the "type" extra selects new catalogs, a category,
 * search, offers or the shared list.
 */
public class NewCatalogsActivity extends BaseActivity {

    private static final String TAG = "NewCatalogActivity";
    public static final int TYPE_SEARCH = 3;
    public static final int TYPE_SHARED_LIST = 5;
    /**
     * Holds the activity itself, and is used wherever a Context is needed: the adapter, analytics,
     * permission checks, toasts and the user lookup.
     */
    private Context context = this;
    private NewCatalogPagedAdapter newCatalogPagedAdapter;
    private RecyclerView recyclerCatalogs;
    private String categoryId = "";
    private String categoryName = "";
    private ViewGroup vgImageSearch,vgNoResult;
    private EditText etSearch;
    private String keyword = "";
    private int type = 0;
    private NewCatalogViewModel viewModel;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String keywordExtra = "";
    private ProgressBar progressBar;
    private ShimmerFrameLayout shimmer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_catalogs);
        if (getIntent() != null) {
            // getStringExtra returns null for an absent extra, so these calls replace the
            // empty-string defaults with null whenever the caller omits an extra.
            categoryId = getIntent().getStringExtra("categoryId");
            categoryName = getIntent().getStringExtra("categoryName");
            // The default of 0 matches no case in the switch in initViews, so a missing type
            // leaves the title unset and loads nothing.
            type = getIntent().getIntExtra("type", 0);
            keyword = getIntent().getStringExtra("keyword");
            keywordExtra = getIntent().getStringExtra("keyword_extra");
            FirebaseCrashlytics.getInstance().log("Activity Type : "+type);
        }
        initViews();
        visualSearchIntent();
    }

    private void initViews() {
        TextView tvTitle = findViewById(R.id.message);
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(v -> onBackPressed());
        recyclerCatalogs = findViewById(R.id.recycler_new_catalogs);
        vgImageSearch = findViewById(R.id.vg_image_search);
        etSearch = findViewById(R.id.et_search);
        vgNoResult = findViewById(R.id.vg_no_result);
        progressBar = findViewById(R.id.progressBar);
        recyclerCatalogs.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets the same type as the view model, so rows can match the list being
        // shown.
        newCatalogPagedAdapter = new NewCatalogPagedAdapter(context, type);
        newCatalogPagedAdapter.setContext(context);
        shimmer = findViewById(R.id.shimmer_view_container);
        // Starts hidden, and is shown only when observeLiveData reports INITIAL_LOADING.
        shimmer.setVisibility(View.GONE);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        viewModel = new ViewModelProvider(this).get(NewCatalogViewModel.class);
        // The switch has no default case, so any other type value leaves the title and the search
        // field as the layout defines them and loads no list.
        switch (type) {
            case 1:
                tvTitle.setText(getResources().getString(R.string.new_catalogs));
                etSearch.setVisibility(View.GONE);
                getList();
                break;
            case 2:
                tvTitle.setText(categoryName);
                etSearch.setVisibility(View.GONE);
                getList();
                break;

            case TYPE_SEARCH:
                tvTitle.setText(getResources().getString(R.string.search_catalogs));
                etSearch.setVisibility(View.VISIBLE);
                // Search mode loads nothing here; the first load happens when the user submits a
                // keyword.
                checkSearchBar();
                break;

            case 4:
                tvTitle.setText(getResources().getString(R.string.title_offers));
                etSearch.setVisibility(View.GONE);
                getList();
                break;
            case TYPE_SHARED_LIST:
                tvTitle.setText(getResources().getString(R.string.nav_shared_list_title));
                etSearch.setVisibility(View.GONE);
                getList();
                break;
        }
    }

    private void visualSearchIntent() {
        etSearch.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, so only a tap inside
                // its width from the field's right edge counts. For example, with getRight 1000
                // and an icon 80 wide, a touch at x 920 or more opens visual search.
                if (event.getRawX() >= (etSearch.getRight() - etSearch.getCompoundDrawables()[2].getBounds().width())) {
                    if (AppUtils.hasPermissions(context, Manifest.permission.CAMERA)) {
                        Intent visualSearch = new Intent(context, StaticVisualSearchActivity.class);
                        startActivity(visualSearch);
                    } else {
                        Toast.makeText(context, R.string.camera_permission_enabling_message, Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the touch, so an icon tap does not also place the
                    // cursor in the field.
                    return true;
                }
            }
            // Any other touch returns false, so the EditText handles it normally.
            return false;
        });
    }

    private void getList() {
        vgImageSearch.setVisibility(View.GONE);
        // The extra keyword goes in a map rather than as its own argument, and its value may be
        // null if the extra was absent.
        Map<String,String> data = new HashMap<>();
        data.put("keyword_extra",keywordExtra);
        // The user id comes from the stored user data at request time, so the list always queries
        // for the current user.
        viewModel.getPaginatedList(type, categoryId, keyword, data , StaticDataHelper.getuserdata(context).getId());
        viewModel.getCatalogModel().observe(this, pagedList -> {
            newCatalogPagedAdapter.submitList(pagedList);
        });
        // The adapter is attached after the observer is registered, so the first paged list it
        // receives fills the RecyclerView directly.
        recyclerCatalogs.setAdapter(newCatalogPagedAdapter);
        observeLiveData();
    }

    private void observeLiveData() {

        viewModel.getNetworkState().observe(this, networkState -> {
            Log.i(TAG, networkState.toString());
            // The progress bar shows only for LOADING and the no-result view only for NODATA;
            // every other state hides both.
            progressBar.setVisibility(networkState == NetworkState.LOADING ? View.VISIBLE : View.GONE);
            vgNoResult.setVisibility(networkState == NetworkState.NODATA ? View.VISIBLE : View.GONE);

            // The shimmer placeholder runs only during the first load; it is stopped as well as
            // hidden, so the animation does not keep running off screen.
            if (networkState == NetworkState.INITIAL_LOADING) {
                shimmer.setVisibility(View.VISIBLE);
                shimmer.startShimmer();
            } else {
                shimmer.setVisibility(View.GONE);
                shimmer.stopShimmer();
            }
        });
    }

    private void checkSearchBar() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Overwrites the keyword field, which getList then reads for the new query.
                keyword = etSearch.getText().toString();
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SEARCH_TERM, keyword);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, params);
                getList();
                // Returning true marks the search action as handled; other IME actions return
                // false and keep their default behaviour.
                return true;
            }
            return false;
        });
    }

}
