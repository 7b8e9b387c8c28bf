/*
 * Supplies a paged catalog list built by SharedListFactory for one customer, plus its network
 * state. Each getPaginatedList call stores the customer id and rebuilds the factory, the
 * network-state LiveData and the paged list, replacing the fields. Observers must read the getters
 * again afterwards. Before the first call, the getters return empty LiveData that never emits.
 */
package com.jalrerio.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.jalrerio.models.Catalog_model;
import com.jalrerio.network.SharedListFactory;
import com.jalrerio.utils.NetworkState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SharedListViewModel extends ViewModel {
    private LiveData<PagedList<Catalog_model>> catalogLiveData;
    private String customerId = "";
    private ExecutorService executor;
    private LiveData<NetworkState> networkState;

    public SharedListViewModel() {
        catalogLiveData = new MutableLiveData<>();
        networkState = new MutableLiveData<>();
    }

    public void getPaginatedList(String customerId) {
        this.customerId = customerId;
        init();
    }

    private void init() {
        // The first call makes the five-thread pool that later calls reuse; onCleared shuts it down.
        if (executor == null) executor = Executors.newFixedThreadPool(5);
        SharedListFactory factory = new SharedListFactory(customerId);
        // networkState tracks the latest data source emitted by the factory's LiveData.
        networkState = Transformations.switchMap(factory.getMutableLiveData(), dataSource -> dataSource.getNetworkState());

        PagedList.Config config =
                new PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(15)
                        .setPageSize(15).build();

        // Pages of 15 items, first load included, are fetched on this pool rather than on the
        // paging library's default executor.
        catalogLiveData = new LivePagedListBuilder(factory,config).setFetchExecutor(executor).build();
    }

    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public LiveData<PagedList<Catalog_model>> getCatalogModel() {
        return catalogLiveData;
    }

    @Override
    protected void onCleared() {
        // Runs when the owner is finished with the ViewModel; shutdown stops the pool from taking
        // new work.
        if (executor != null) executor.shutdown();
    }
}
