/*
 * Supplies a paged list of catalogs for one customer, together with its loading state. Each
 * getPaginatedList call stores the customer id and builds a new factory, network-state LiveData
 * and paged list, replacing the fields. Observers must therefore read getNetworkState and
 * getCatalogModel again after each call. Before any call, those getters return empty LiveData that
 * never emits.
 */
package com.jalrerio.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.jalrerio.models.Catalog_model;
import com.jalrerio.network.HomeCatalogFactory;
import com.jalrerio.utils.NetworkState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeViewModel extends ViewModel {
    private LiveData<NetworkState> networkState;
    private LiveData<PagedList<Catalog_model>> catalogLiveData;
    private ExecutorService executor;
    private String customerId = "";

    public HomeViewModel() {
        catalogLiveData = new MutableLiveData<>();
        networkState = new MutableLiveData<>();
    }

    public void getPaginatedList(String customerId){
        this.customerId = customerId;
        init();
    }
    private void init() {
        // The first call makes the five-thread pool that later calls reuse; onCleared shuts it down.
        if (executor == null) executor = Executors.newFixedThreadPool(5);
        HomeCatalogFactory factory = new HomeCatalogFactory(customerId);
        // Network state follows whichever data source the factory's LiveData last emitted,
        // dropping the previous source's state.
        networkState = Transformations.switchMap(
                factory.getMutableLiveData(), dataSource -> dataSource.getNetworkState());

        // Loads 15 items first and 15 per page; with placeholders off, the list grows only as
        // pages arrive.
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
        // shutdown lets queued loads finish but refuses new ones.
        if (executor != null) executor.shutdown();
    }
}
