/*
 * Each time the paging library calls create, builds a new HomeCatalogDataSource for the stored
 * customer id. It posts that instance to a LiveData, through which callers reach the current
 * source and its network state.
 */
package com.jalrerio.network;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class HomeCatalogFactory extends DataSource.Factory {

    private MutableLiveData<HomeCatalogDataSource> mutableLiveData;
    private HomeCatalogDataSource dataSource;
    private String customerId = "";

    public HomeCatalogFactory(String customerId) {
        mutableLiveData = new MutableLiveData<>();
        this.customerId = customerId;
    }

    @Override
    public DataSource create() {
        dataSource = new HomeCatalogDataSource(customerId);
        mutableLiveData.postValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<HomeCatalogDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
