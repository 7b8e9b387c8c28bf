/*
 * Shows the home screen: section data fetched from the server, followed in the same RecyclerView
 * by a paged list of catalogs. onViewCreated finds the views, creates the HomeViewModel and, when
 * a network is present, calls getData. getData shows a shimmer placeholder, requests the home data
 * for the stored user, saves any contact fields to preferences and parses data.record into
 * HomeMultiData items. mergeAdapters then chains a HomeMultiAdapter and a NewCatalogPagedAdapter
 * in a ConcatAdapter and starts the catalog paging through the view model. The shimmer is hidden
 * on every response and on failure.
 */
package com.jalrerio.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrerio.R;
import com.jalrerio.adapters.HomeMultiAdapter;
import com.jalrerio.adapters.NewCatalogPagedAdapter;
import com.jalrerio.models.HomeMultiData;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.Logger;
import com.jalrerio.utils.StaticDataHelper;
import com.jalrerio.view_model.HomeViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    private HomeViewModel viewModel;
    private RecyclerView mRecyclerViewOther;
    private View imgRound;
    private HomeMultiAdapter homeMultiAdapter;
    private NewCatalogPagedAdapter newCatalogPagedAdapter;
    /**
     * Set in onAttach and used for the view model user id, the catalog adapter and analytics.
     */
    private Context mContext;
    private FirebaseAnalytics mFirebaseAnalytics;
    private ArrayList<HomeMultiData> homeDataArrayList = new ArrayList<>();
    private ShimmerFrameLayout progressbar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        mRecyclerViewOther=view.findViewById(R.id.recyclerViewOther);
        imgRound=view.findViewById(R.id.imgRound);
        progressbar = view.findViewById(R.id.layShimmerTop);
        viewModel = new ViewModelProvider(this)
                .get(HomeViewModel.class);

        // When offline, only a toast is shown: no request is made and the shimmer is never
        // started.
        if (StaticDataHelper.isNetworkConnected(getActivity())) {
            getData();
        }
        else {
            StaticDataHelper.showtoast(getActivity(),getString(R.string.no_network_available));
        }

        // The screen event is logged with an empty bundle whether or not data is requested.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle bundle_screen  = new Bundle();
        mFirebaseAnalytics.logEvent("home_list",bundle_screen);

    }

    private LinearLayoutManager getVerticalManager() {
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }

    private void loadCatalogsList(){
        // Starts the paginated load for the stored user before observing. Every paged list the
        // view model publishes is handed to newCatalogPagedAdapter, so that adapter must exist
        // before this is called, as mergeAdapters ensures.
        viewModel.getPaginatedList(StaticDataHelper.getuserdata(mContext).getId());
        viewModel.getCatalogModel().observe(this,
                pagedList -> newCatalogPagedAdapter.submitList(pagedList)
        );
    }

    private void mergeAdapters(ArrayList<HomeMultiData> dataArrayList) {
        mRecyclerViewOther.setLayoutManager(getVerticalManager());
        homeMultiAdapter = new HomeMultiAdapter(getContext(), dataArrayList);
        newCatalogPagedAdapter = new NewCatalogPagedAdapter(mContext, 0);
        newCatalogPagedAdapter.setContext(mContext);
        // ConcatAdapter shows all rows of the first adapter before those of the second, so the
        // home sections sit above the catalog list.
        ConcatAdapter adapterAll = new ConcatAdapter(homeMultiAdapter,newCatalogPagedAdapter);
        mRecyclerViewOther.setAdapter(adapterAll);
        // Called last, so the adapter the observer feeds is already attached to the RecyclerView.
        loadCatalogsList();
    }

    private void showProgressBar() {
        progressbar.setVisibility(View.VISIBLE);
        progressbar.startShimmer();
        // The shimmer and imgRound swap visibility, so only one of them is shown at a time.
        imgRound.setVisibility(View.GONE);
    }

    private void hideProgressBar() {
        progressbar.setVisibility(View.GONE);
        progressbar.stopShimmer();
        imgRound.setVisibility(View.VISIBLE);
    }

    public void getData() {
        showProgressBar();
        ApiClient.getClient().getHomeV1(StaticDataHelper.getuserdata(getActivity()).getId(),"38").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.e("response", response.body());
                if (response.isSuccessful()) {
                    try {
                        // Only a successful HTTP response whose JSON has status true changes the
                        // list; any other body leaves the screen empty apart from hiding the
                        // shimmer.
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.optBoolean("status")) {
                            try {
                                // Each contact field is saved only when its key is present. This
                                // block has its own catch, so a failure here does not stop the
                                // records below from being parsed.
                                if (jsonObject.has("contact_no"))
                                    StaticDataHelper.setStringInPreferences(getActivity(), "CONTACT_NO", jsonObject.optString("contact_no"));
                                if (jsonObject.has("contact_email"))
                                    StaticDataHelper.setStringInPreferences(getActivity(), "CONTACT_EMAIL", jsonObject.optString("contact_email"));
                                if (jsonObject.has("contact_msg"))
                                    StaticDataHelper.setStringInPreferences(getActivity(), "CONTACT_MSG", jsonObject.optString("contact_msg"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A missing data object or record array throws here and is caught
                            // below, so no adapters are set up.
                            JSONArray jsonArray = jsonObject.getJSONObject("data")
                                    .getJSONArray("record");

                            Gson gson = new Gson();
                            // The TypeToken keeps the generic element type, so Gson builds
                            // HomeMultiData objects rather than maps.
                            Type listType = new TypeToken<List<HomeMultiData>>(){}.getType();
                            homeDataArrayList = gson.fromJson(jsonArray.toString(), listType);
                            mergeAdapters(homeDataArrayList);

                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();

                    }
                }
                // Runs after the try block, so the shimmer is hidden for non-2xx responses, a
                // false status and parse errors alike.
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Logger.e("onFailure", "" + t.getMessage());
                hideProgressBar();
            }
        });
    }

}
