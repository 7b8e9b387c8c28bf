/*
 * Supplies a paged list of Catalog_model items from getNewCatalogs for one customer id. It uses
 * the same page-number keys and 30-item pages as the type 1 path of CatalogsDataSource. The paging
 * library calls loadInitial for page 1, then loadAfter for each key handed back. Both post loading
 * and result states to networkState, which is read through getNetworkState.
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

public class HomeCatalogDataSource extends PageKeyedDataSource<Integer, Catalog_model> {

    /**
     * First page number. loadInitial gives FIRST_PAGE + 1, which is 2, as the key for the first
     * loadAfter.
     */
    private static int FIRST_PAGE = 1;
    /**
     * Page size, sent as a string, so each request asks for up to 30 items.
     */
    private static String limit = "30";

    private MutableLiveData<NetworkState> networkState;

    private String customerId = "";
    private MutableLiveData initialLoading;

    public HomeCatalogDataSource(String customerId) {
        this.networkState = new MutableLiveData<>();
        initialLoading = new MutableLiveData<>();
        this.customerId = customerId;
    }

    /**
     * Posts INITIAL_LOADING and requests page 1. A body with status 1 and a non-empty data array
     * posts SUCCESS and returns the list with a null previous key and next key 2. An empty list,
     * another status or a parse exception posts NODATA without calling the callback. An HTTP error
     * or a transport failure posts ERROR.
     */
    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, Catalog_model> callback) {
        networkState.postValue(NetworkState.INITIAL_LOADING);
        ApiClient.getClient().getNewCatalogs(
                customerId,
                String.valueOf(FIRST_PAGE),
                limit
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // getInt throws if status is missing or not numeric, and the catch handles
                        // that.
                        if (jsonObject.getInt("status") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            Type listType = new TypeToken<List<Catalog_model>>() {
                            }.getType();
                            // Gson needs the TypeToken's runtime List<Catalog_model> type to build
                            // model objects from the array's JSON text.
                            ArrayList<Catalog_model> catalogs = new Gson().fromJson(String.valueOf(jsonArray), listType);

                            if (catalogs != null && catalogs.size() > 0) {
                                networkState.postValue(NetworkState.SUCCESS);
                                callback.onResult(catalogs, null, FIRST_PAGE + 1);
                            } else {
                                networkState.postValue(NetworkState.NODATA);
                            }

                        } else {
                            networkState.postValue(NetworkState.NODATA);
                        }
                    } catch (Exception e) {
                        networkState.postValue(NetworkState.NODATA);
                        e.printStackTrace();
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

    /**
     * Left empty: loadInitial passes a null previous key, so there is no earlier page to load.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer,
            Catalog_model> callback) {

    }

    /**
     * Requests page params.key and returns params.key + 1 as the next key, so key 2 fetches page
     * "2" and hands back 3. A status other than 1, or any exception, posts ERROR.
     */
    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, Catalog_model> callback) {
        networkState.postValue(NetworkState.LOADING);
        ApiClient.getClient().getNewCatalogs(
                customerId,
                String.valueOf(params.key),
                limit
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.getInt("status") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            Type listType = new TypeToken<List<Catalog_model>>() {
                            }.getType();
                            ArrayList<Catalog_model> catalogs = new Gson().fromJson(String.valueOf(jsonArray), listType);

                            // Only null is checked, so an empty page still reaches the callback,
                            // along with the next key.
                            if (catalogs != null) {
                                networkState.postValue(NetworkState.SUCCESS);
                                callback.onResult(catalogs, params.key + 1);
                            }

                        } else {
                            networkState.postValue(NetworkState.ERROR);
                        }
                    } catch (JSONException e) {
                        // JSONException is caught on its own, but it posts ERROR just as the
                        // general Exception catch does.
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
     * Exposes this source's state as read-only LiveData. Each new source made by the factory has
     * its own instance.
     */
    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public MutableLiveData getInitialLoading() {
        return initialLoading;
    }
}
