/*
 * Shows offers in two lists: a horizontal, snapping carousel at the top and a two-column grid
 * below. onViewCreated builds both adapters first and only then, when a network is present, calls
 * getData, so the adapters exist when the response arrives. getData shows the progress bar,
 * requests offers for the stored user and parses two JSON arrays into OfferModel lists: data fills
 * the grid and offer fills the carousel. The progress bar is hidden after every response and on
 * failure.
 */
package com.jalrerio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonSyntaxException;
import com.jalrerio.R;
import com.jalrerio.activity.NewCatalogsActivity;
import com.jalrerio.adapters.OfferAdapter;
import com.jalrerio.adapters.OfferInnerAdapter;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.FragmentOfferBinding;
import com.jalrerio.models.OfferModel;
import com.jalrerio.network.ApiClient;
import com.jalrerio.utils.LinePagerIndicatorDecoration;
import com.jalrerio.utils.StaticDataHelper;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferFragment extends Fragment {

    /**
     * Holds the inflated fragment_offer views; it is set in onCreateView and read by every later
     * method.
     */
    FragmentOfferBinding binding;
    OfferAdapter mAdapterOfferTop;
    OfferInnerAdapter mAdapterOffer;

    public static OfferFragment newInstance() {
        return new OfferFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOfferAdapterTop();
        setOfferAdapter();
        if (StaticDataHelper.isNetworkConnected(getActivity())) {
            getData();
        } else {
            StaticDataHelper.showtoast(getActivity(), getString(R.string.no_network_available));
        }
    }

    private void setOfferAdapterTop() {
        mAdapterOfferTop = new OfferAdapter(getActivity(), false);
        binding.recyclerViewoffer.setLayoutManager(getHorizontalManager());
        // LinePagerIndicatorDecoration draws a page indicator over the carousel, and the
        // LinearSnapHelper below settles each fling on one item.
        binding.recyclerViewoffer.addItemDecoration(new LinePagerIndicatorDecoration());
        binding.recyclerViewoffer.setAdapter(mAdapterOfferTop);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerViewoffer);
    }

    private void setOfferAdapter() {

        mAdapterOffer = new OfferInnerAdapter(getActivity(),true);
        mAdapterOffer.setmClass(NewCatalogsActivity.class);
        binding.recyclerOffer.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        binding.recyclerOffer.setAdapter(mAdapterOffer);
    }

    private LinearLayoutManager getHorizontalManager() {
        return new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
    }

    private LinearLayoutManager getVerticalManager() {
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }

    public void showDialog() {
        if (binding.progressbar != null)
            binding.progressbar.setVisibility(View.VISIBLE);
    }

    public void hideDialog() {
        if (binding.progressbar != null)
            binding.progressbar.setVisibility(View.GONE);
    }

    public void getData() {
        showDialog();
        ApiClient.getClient().getOffers(StaticDataHelper.getuserdata(getActivity()).getId())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Nothing is parsed unless the response is successful and its JSON
                                // status is true.
                                if (jsonObject.optBoolean("status")) {
                                    try {
                                        // Gson reads the array into OfferModel[] and Arrays.asList
                                        // wraps it in a fixed-size list. If data is absent,
                                        // optJSONArray returns null and toString throws a
                                        // NullPointerException. This inner catch does not handle
                                        // that exception, so control jumps to the outer catch and
                                        // the offer array is never read.
                                        final List<OfferModel> offerModels = Arrays.asList(MyUIApplication.getInstance().getGson().fromJson(jsonObject.optJSONArray("data").toString(), OfferModel[].class));
                                        if (offerModels != null) {
                                            populateOfferList(offerModels);
                                        }
                                   } catch (JsonSyntaxException e) {
                                        e.printStackTrace();
                                    }

                                    // The offer array is parsed outside the inner try, so a syntax
                                    // error here reaches the outer catch; the grid may already be
                                    // filled by then.
                                    final List<OfferModel> offerModels = Arrays.asList(MyUIApplication.getInstance().getGson().fromJson(jsonObject.optJSONArray("offer").toString(), OfferModel[].class));

                                    if (offerModels != null) {
                                        if (mAdapterOfferTop != null)
                                            mAdapterOfferTop.addAll(offerModels);
                                    }
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        // Runs after the try block, so the progress bar is hidden even when the
                        // status is false or parsing fails.
                        hideDialog();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideDialog();
                    }
                });
    }


    /**
     * Hands the parsed list to the grid adapter's addAll; a null list is ignored.
     */
    private void populateOfferList(List<OfferModel> dataModelArrayList) {
        if(dataModelArrayList != null)
            mAdapterOffer.addAll(dataModelArrayList);
    }

}
