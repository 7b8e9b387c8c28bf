/*
 * Gives the paging library a fresh catalog data source for one customer each time it asks, and
 * publishes the newest source through LiveData so other code can reach the live instance.
 */
package com.jalrerio.network;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import java.util.HashMap;

public class SharedListFactory extends DataSource.Factory {

    private MutableLiveData<CatalogsDataSource> mutableLiveData = new MutableLiveData();
    private CatalogsDataSource dataSource;
    private String categoryId = "",keyword="";
    private String customerId = "";
    private int type=0;



    public SharedListFactory(String customerId) {

        this.customerId = customerId;

    }

    @NonNull
    @Override
    public DataSource create() {
        // Each call builds a new source with type 0, an empty category and keyword and an empty
        // map; only the customer id varies.
        dataSource = new CatalogsDataSource(type,categoryId,keyword, customerId,new HashMap<>());
        mutableLiveData.postValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<CatalogsDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
