/*
 * Supplies a paged catalog list and its loading state for a query made of a type, a category id, a
 * keyword, extra parameters and a customer id. getPaginatedList stores all five and rebuilds the
 * factory, the network-state LiveData and the paged list, replacing the fields. Observers must
 * fetch them again from the getters after each call. Before any call, the getters return empty
 * LiveData that never emits.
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
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NewCatalogViewModel extends ViewModel {
    private LiveData<NetworkState> networkState;
    private LiveData<PagedList<Catalog_model>> catalogLiveData;
    private ExecutorService executor;
    private String categoryId = "";
    private String keyword = "";
    private String customerId = "";
    private int type = 0;
    /**
     * After getPaginatedList this holds the caller's map itself, not a copy.
     */
    Map<String, String> parameters = new HashMap<>();

    public NewCatalogViewModel() {
        networkState = new MutableLiveData<>();
        catalogLiveData = new MutableLiveData<>();
    }

    public void getPaginatedList(int type, String categoryId, String keyword, Map<String, String> parameters, String customerId) {
        this.type = type;
        this.categoryId = categoryId;
        this.keyword = keyword;
        this.customerId = customerId;
        this.parameters = parameters;
        init();
    }

    private void init() {
        // The first call makes the five-thread fetch pool that later calls reuse; onCleared shuts
        // it down.
        if (executor == null) executor = Executors.newFixedThreadPool(5);
        NewCatalogFactory factory = new NewCatalogFactory(type, categoryId, keyword, customerId, parameters);
        // Switches to the network state of each data source the factory's LiveData emits, so the
        // state shown is always that of the latest source.
        networkState = Transformations.switchMap(
                factory.getMutableLiveData(), CatalogsDataSource::getNetworkState);

        // Both the first load and each later page ask for 15 items; placeholders are off, so the
        // list size counts only loaded rows.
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
