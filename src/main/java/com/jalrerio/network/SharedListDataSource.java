/*
 * Loads a customer's shared catalog list page by page for the Paging library, fetching each page
 * from the API client as a JSON string and turning it into Catalog_model objects with Gson.
 * loadInitial asks for page 1 and gives the pager 2 as the next key; each loadAfter asks for the
 * given key and returns key plus one, so pages are only ever added going forward. Both paths post
 * LOADING, then SUCCESS, NODATA or ERROR to a shared LiveData that callers observe through
 * getNetworkState.
 */
package com.jalrerio.network;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrerio.models.Catalog_model;
import com.jalrerio.utils.NetworkState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SharedListDataSource extends PageKeyedDataSource<Integer, Catalog_model> {


    private static int FIRST_PAGE = 1;
    /**
     * Page size sent as a string with every request, for the first page and for later pages alike.
     */
    private static String limit = "30";
    private String customerId = "";
    // Network Listener
    private MutableLiveData<NetworkState> networkState;
    private MutableLiveData initialLoading;


    public SharedListDataSource(String customerId) {
        this.customerId = customerId;
        networkState = new MutableLiveData();
        initialLoading = new MutableLiveData();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Catalog_model> callback) {
        // postValue is used rather than setValue because the paging library may call loadInitial
        // off the main thread.
        networkState.postValue(NetworkState.LOADING);
        ApiClient.getClient().getSharedList(String.valueOf(FIRST_PAGE), limit,customerId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // The first page reads status as an integer, and only 1 counts as success;
                        // any other value posts NODATA and never calls the callback.
                        int status = jsonObject.getInt("status");

                        if (status == 1) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            Type type = new TypeToken<List<Catalog_model>>() {
                            }.getType();
                            List<Catalog_model> arrayList = new Gson().fromJson(array.toString(), type);
                            // A null or empty list posts NODATA without calling the callback, so
                            // no first page is delivered. For a non-empty list the previous key is
                            // null because nothing comes before page 1, and the next key is 2.
                            if (arrayList != null && arrayList.size() > 0) {
                                networkState.postValue(NetworkState.SUCCESS);
                                callback.onResult(arrayList, null, FIRST_PAGE + 1);
                            } else {
                                networkState.postValue(NetworkState.NODATA);
                            }
                        } else {
                            networkState.postValue(NetworkState.NODATA);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        networkState.postValue(NetworkState.ERROR);
                    }
                } else {
                    networkState.postValue(NetworkState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                networkState.postValue(NetworkState.ERROR);
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Catalog_model> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Catalog_model> callback) {
        networkState.postValue(NetworkState.LOADING);
        ApiClient.getClient().getSharedList(String.valueOf(params.key), limit,customerId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-successful HTTP response on a later page posts no state and calls no
                // callback, so networkState stays at LOADING.
                if (response.isSuccessful()) {
                    try {

                        JSONObject jsonObject = new JSONObject(response.body());
                        // Later pages read status with optBoolean, so a missing or non-boolean
                        // status counts as false and posts ERROR; the records sit under
                        // data.record here rather than directly under data.
                        if (jsonObject.optBoolean("status")) {
                            JSONArray array = jsonObject.getJSONObject("data").getJSONArray("record");
                            Type type = new TypeToken<List<Catalog_model>>() {
                            }.getType();
                            List<Catalog_model> arrayList = new Gson().fromJson(array.toString(), type);
                            // Any non-null list, even an empty one, is delivered with the next
                            // key; for example, key 2 yields key 3 for the following call.
                            if (arrayList != null) {
                                networkState.postValue(NetworkState.SUCCESS);
                                callback.onResult(arrayList, params.key + 1);
                            }
                        } else {
                            networkState.postValue(NetworkState.ERROR);
                        }

                    } catch (JSONException e) {
                        networkState.postValue(NetworkState.ERROR);
                        e.printStackTrace();

                    } catch (Exception e) {
                        networkState.postValue(NetworkState.ERROR);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                networkState.postValue(NetworkState.ERROR);
            }
        });
    }

    /**
     * Exposed as read-only LiveData, so observers can watch states but cannot post them.
     */
    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public MutableLiveData getInitialLoading() {
        return initialLoading;
    }
}
