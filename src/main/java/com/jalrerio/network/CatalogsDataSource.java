/*
 * Supplies a paged list of Catalog_model items for one of five queries, chosen by the type value
 * given at construction. Type 1 calls getNewCatalogs with the customer id, 2 calls
 * getCatalogsByCategory with the category id, 3 and 4 run keyword searches through
 * getSearchCatalogList and getSearchOffers, and 5 calls getSharedList. The paging library calls
 * loadInitial once for page 1, then calls loadAfter with each key handed back. Each request asks
 * for 30 items, and the JSON body is parsed into models with Gson before the list goes to the
 * paging callback. Every outcome is posted to one networkState LiveData, read through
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages are keyed by page number starting at 1. Paging only runs forward, because loadInitial
 * gives a null previous key and loadBefore does nothing.
 */
public class CatalogsDataSource extends PageKeyedDataSource<Integer, Catalog_model> {

    /**
     * First page number sent to the server. loadInitial also gives FIRST_PAGE + 1, which is 2, to
     * the paging library as the key for the first loadAfter.
     */
    private static int FIRST_PAGE = 1;
    /**
     * Page size, sent as a string to every endpoint, so each request asks for up to 30 items.
     */
    private static String limit = "30";

    /**
     * Holds the latest loading state of this source. Network callbacks post values to it, and
     * getNetworkState exposes it read-only. postValue rather than setValue lets a value be set
     * from any thread.
     */
    private MutableLiveData<NetworkState> networkState;

    /**
     * Picks the query for both loadInitial and loadAfter, with each of 1 to 5 mapped to one
     * endpoint. For any other value loadInitial sends no request and posts no state.
     */
    private int type = 0;
    private String categoryId = "";
    private String customerId = "";
    private String keyword = "";
    /**
     * Extra query values. Only the key keyword_extra is read, for types 3 and 4, and a missing key
     * sends null to the search endpoints.
     */
    Map<String, String> parameters = new HashMap<>();

    /**
     * Stores the query settings as given. The parameters map is kept by reference, not copied, so
     * a map passed in from the factory is the same object here.
     */
    public CatalogsDataSource(int type, String categoryId, String keyword, String customerId, Map<String, String> parameters) {
        networkState = new MutableLiveData<>();
        this.type = type;
        this.categoryId = categoryId;
        this.keyword = keyword;
        this.customerId = customerId;
        this.parameters = parameters;
    }

    /**
     * Fetches page 1 for the selected type. A non-empty list posts SUCCESS and calls onResult with
     * a null previous key and next key 2. An empty list, a rejected status flag or a parse
     * exception posts NODATA or ERROR, depending on the branch, without calling the callback.
     */
    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, Catalog_model> callback) {
        if (type == 1) {
            // INITIAL_LOADING marks the first page's request. It is a separate value from the
            // LOADING that loadAfter posts before later pages.
            networkState.postValue(NetworkState.INITIAL_LOADING);
            // Type 1 arguments are customer id, page and limit, in that order. Other endpoints
            // below take these values in different orders.
            ApiClient.getClient().getNewCatalogs(
                    customerId,
                    String.valueOf(FIRST_PAGE),
                    limit
            ).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A non-2xx HTTP status goes to the else branch and posts ERROR. A problem
                    // inside a 2xx body posts NODATA in this branch.
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The server signals success with an integer status of 1. getInt
                            // throws if the key is missing or not numeric, and the catch turns
                            // that into NODATA.
                            if (jsonObject.getInt("status") == 1) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                // The anonymous TypeToken subclass keeps List<Catalog_model> at
                                // runtime. Gson needs it because a plain List class loses the
                                // element type to erasure.
                                Type listType = new TypeToken<List<Catalog_model>>() {
                                }.getType();
                                // String.valueOf turns the JSONArray back into JSON text, which
                                // Gson then parses into model objects.
                                ArrayList<Catalog_model> catalogs = new Gson().fromJson(String.valueOf(jsonArray), listType);

                                if (catalogs != null && catalogs.size() > 0) {
                                    networkState.postValue(NetworkState.SUCCESS);
                                    // The null previous key stops backward paging. The next key,
                                    // FIRST_PAGE + 1 = 2, becomes params.key in the first
                                    // loadAfter.
                                    callback.onResult(catalogs, null, FIRST_PAGE + 1);
                                } else {
                                    networkState.postValue(NetworkState.NODATA);
                                }

                            } else {
                                networkState.postValue(NetworkState.NODATA);
                            }
                        } catch (Exception e) {
                            // Any exception while parsing ends here as NODATA, including a missing
                            // data array or an item Gson can't map.
                            e.printStackTrace();
                            networkState.postValue(NetworkState.NODATA);
                        }
                    } else {
                        networkState.postValue(NetworkState.ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // onFailure covers requests that produced no HTTP response, such as a lost
                    // connection or a timeout.
                    networkState.postValue(NetworkState.ERROR);
                }
            });
        } else if (type == 2) {
            networkState.postValue(NetworkState.INITIAL_LOADING);
            // Type 2 follows the type 1 flow step for step, but the request is keyed by category
            // id instead of customer id.
            ApiClient.getClient().getCatalogsByCategory(
                    categoryId,
                    String.valueOf(FIRST_PAGE),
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
                            e.printStackTrace();
                            networkState.postValue(NetworkState.NODATA);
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
        } else if (type == 3) {
            networkState.postValue(NetworkState.INITIAL_LOADING);
            // Type 3 search puts limit before page, then keyword, customer id and the
            // keyword_extra value from parameters.
            ApiClient.getClient().getSearchCatalogList(
                    limit, String.valueOf(FIRST_PAGE),
                    keyword, customerId,
                    parameters.get("keyword_extra")
            ).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Search responses use a boolean success flag instead of an integer
                            // status. optBoolean gives false when the key is absent, so such a
                            // body posts NODATA instead of throwing.
                            if (jsonObject.optBoolean("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                Type listType = new TypeToken<List<Catalog_model>>() {
                                }.getType();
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
                    networkState.postValue(NetworkState.NODATA);
                }
            });
        } else if (type == 4) {
            networkState.postValue(NetworkState.INITIAL_LOADING);
            // Type 4 runs the type 3 search flow against getSearchOffers, with the same argument
            // order.
            ApiClient.getClient().getSearchOffers(
                    limit, String.valueOf(FIRST_PAGE),
                    keyword, customerId,
                    parameters.get("keyword_extra")
            ).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optBoolean("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                Type listType = new TypeToken<List<Catalog_model>>() {
                                }.getType();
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
                            // In this branch a parse exception posts ERROR, whereas types 1 to 3
                            // post NODATA.
                            networkState.postValue(NetworkState.ERROR);
                            e.printStackTrace();
                        }
                    } else {
                        networkState.postValue(NetworkState.ERROR);
                        networkState.postValue(NetworkState.NODATA);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    networkState.postValue(NetworkState.ERROR);
                }
            });
        } else if (type == 5) {
            networkState.postValue(NetworkState.INITIAL_LOADING);
            // Type 5 takes page, limit and customer id, in that order.
            ApiClient.getClient().getSharedList(
                    String.valueOf(FIRST_PAGE), limit,
                    customerId
            ).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // For type 5 the success flag is a boolean named status, read with
                            // optBoolean, so a missing flag leads to NODATA.
                            if (jsonObject.optBoolean("status")) {
                                // Items sit one level deeper than for the other types, in
                                // data.record. A missing data object or record array throws and is
                                // caught below as ERROR.
                                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("record");

                                Type listType = new TypeToken<List<Catalog_model>>() {
                                }.getType();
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
                            networkState.postValue(NetworkState.ERROR);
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
    }

    /**
     * Left empty: loadInitial passes null as the previous key, so the paging library has no key to
     * load before.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer,
            Catalog_model> callback) {

    }

    /**
     * Fetches the page numbered params.key for the same type and gives params.key + 1 as the next
     * key. For example, key 2 requests page "2" and hands back 3. Types 1 to 4 pass the list on
     * even when it is empty, while type 5 passes only a non-empty list.
     */
    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, Catalog_model> callback) {
        // LOADING is posted once, before the type check, so it is posted for every type value.
        networkState.postValue(NetworkState.LOADING);
        if (type == 1) {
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
                            // Here a status other than 1 posts ERROR, not the NODATA that
                            // loadInitial posts for the same response.
                            if (jsonObject.getInt("status") == 1) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                Type listType = new TypeToken<List<Catalog_model>>() {
                                }.getType();
                                ArrayList<Catalog_model> catalogs = new Gson().fromJson(String.valueOf(jsonArray), listType);

                                // Only null is rejected, so an empty page still reaches the
                                // callback, along with the next key.
                                if (catalogs != null) {
                                    networkState.postValue(NetworkState.SUCCESS);
                                    // The next key is the current page plus one: page 3 yields key
                                    // 4.
                                    callback.onResult(catalogs, params.key + 1);
                                } else {
                                    networkState.postValue(NetworkState.ERROR);
                                }

                            } else {
                                networkState.postValue(NetworkState.ERROR);
                            }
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
        } else if (type == 2) {
            // Type 2 pages by category id, taking the page number from params.key.
            ApiClient.getClient().getCatalogsByCategory(
                    categoryId,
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

                                if (catalogs != null) {
                                    networkState.postValue(NetworkState.SUCCESS);
                                    callback.onResult(catalogs, params.key + 1);
                                } else {
                                    networkState.postValue(NetworkState.ERROR);
                                }

                            } else {
                                networkState.postValue(NetworkState.ERROR);
                            }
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
        } else if (type == 3) {
            ApiClient.getClient().getSearchCatalogList(
                    limit, String.valueOf(params.key),
                    keyword, customerId,
                    parameters.get("keyword_extra")
            ).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getBoolean, unlike the optBoolean in loadInitial, throws when
                            // success is absent, so a missing flag goes to the catch and posts
                            // ERROR.
                            if (jsonObject.getBoolean("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                Type listType = new TypeToken<List<Catalog_model>>() {
                                }.getType();
                                ArrayList<Catalog_model> catalogs = new Gson().fromJson(String.valueOf(jsonArray), listType);

                                if (catalogs != null) {
                                    networkState.postValue(NetworkState.SUCCESS);
                                    callback.onResult(catalogs, params.key + 1);
                                } else {
                                    networkState.postValue(NetworkState.ERROR);
                                }

                            } else {
                                networkState.postValue(NetworkState.ERROR);
                            }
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
        } else if (type == 4) {
            // Type 4 paging uses the type 3 argument order: limit, page, keyword, customer id,
            // keyword_extra.
            ApiClient.getClient().getSearchOffers(
                    limit, String.valueOf(params.key), keyword, customerId, parameters.get("keyword_extra")
            ).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getBoolean("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                Type listType = new TypeToken<List<Catalog_model>>() {
                                }.getType();
                                ArrayList<Catalog_model> catalogs = new Gson().fromJson(String.valueOf(jsonArray), listType);

                                if (catalogs != null) {
                                    networkState.postValue(NetworkState.SUCCESS);
                                    callback.onResult(catalogs, params.key + 1);
                                } else {
                                    networkState.postValue(NetworkState.ERROR);
                                }

                            } else {
                                networkState.postValue(NetworkState.ERROR);
                            }
                        } catch (Exception e) {
                            networkState.postValue(NetworkState.ERROR);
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
        } else if (type == 5) {
            ApiClient.getClient().getSharedList(
                    String.valueOf(params.key), limit,
                    customerId
            ).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getBoolean on status throws if the key is absent, and items again
                            // come from data.record.
                            if (jsonObject.getBoolean("status")) {
                                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("record");

                                Type listType = new TypeToken<List<Catalog_model>>() {
                                }.getType();
                                ArrayList<Catalog_model> catalogs = new Gson().fromJson(String.valueOf(jsonArray), listType);
                                // Type 5 is the only loadAfter branch that also requires a
                                // non-empty list. An empty page posts ERROR and does not call the
                                // callback.
                                if (catalogs != null && catalogs.size() > 0) {
                                    networkState.postValue(NetworkState.SUCCESS);
                                    callback.onResult(catalogs, params.key + 1);
                                } else {
                                    networkState.postValue(NetworkState.ERROR);
                                }

                            } else {
                                networkState.postValue(NetworkState.ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            networkState.postValue(NetworkState.ERROR);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    networkState.postValue(NetworkState.ERROR);
                }
            });
        }
    }

    /**
     * Returns the state as LiveData, which has no public setters. Each instance builds its own, so
     * a new source made by the factory comes with a new LiveData that holds no earlier values.
     */
    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }
}
