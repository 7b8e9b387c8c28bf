/*
 * Supplies a paged catalog list for one category and customer, with its network state, by reusing
 * NewCatalogFactory with type 2, an empty keyword and no extra parameters. Each getPaginatedList
 * call stores both ids and rebuilds the factory, the network-state LiveData and the paged list.
 * Observers must read the getters again afterwards. Before the first call, the getters return
 * empty LiveData.
 */
package com.jalrerio.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.jalrerio.models.Catalog_model;
import com.jalrerio.network.CatalogsDataSource;
import com.jalrerio.network.NewCatalogFactory;
import com.jalrerio.utils.NetworkState;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SubCategoriesDetailViewModel extends ViewModel {
    private LiveData<NetworkState> networkState;
    private LiveData<PagedList<Catalog_model>> catalogLiveData;
    private String customerId = "";
    private String categoryId = "";
    private ExecutorService executor;

    public SubCategoriesDetailViewModel() {
        catalogLiveData = new MutableLiveData<>();
        networkState = new MutableLiveData<>();
    }

    public void getPaginatedList(String categoryId, String customerId) {
        this.customerId = customerId;
        this.categoryId = categoryId;
        init();
    }

    private void init() {
        // The pool is made once, on the first init, and reused by later rebuilds until onCleared
        // shuts it down.
        if (executor == null) executor = Executors.newFixedThreadPool(5);
        // A fresh empty map each time, so no parameters carry over between calls.
        HashMap<String, String> parameters = new HashMap<>();
        NewCatalogFactory factory = new NewCatalogFactory(2, categoryId, "", customerId, parameters);
        networkState = Transformations.switchMap(
                factory.getMutableLiveData(), CatalogsDataSource::getNetworkState);

        // 15 items for the first load and for each page after it, without placeholders.
        PagedList.Config config =
                new PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(15)
                        .setPageSize(15).build();

        catalogLiveData = (new LivePagedListBuilder(factory, config))
                .setFetchExecutor(executor)
                .build();
    }

    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public LiveData<PagedList<Catalog_model>> getCatalogModel() {
        return catalogLiveData;
    }

    @Override
    protected void onCleared() {
        if (executor != null) executor.shutdown();
    }
}
