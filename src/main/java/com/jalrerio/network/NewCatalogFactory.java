/*
 * Each time the paging library calls create, builds a CatalogsDataSource from the stored type,
 * category id, keyword, customer id and parameters. It posts each new instance to a LiveData,
 * through which observers reach the current source and its network state.
 */
package com.jalrerio.network;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import java.util.HashMap;
import java.util.Map;

public class NewCatalogFactory extends DataSource.Factory {

    private MutableLiveData<CatalogsDataSource> mutableLiveData;
    private CatalogsDataSource dataSource;
    private String categoryId = "";
    private String keyword = "";
    private String customerId = "";
    private int type = 0;
    /**
     * Passed unchanged to every source it creates, so all of them share this one map object.
     */
    Map<String, String> parameters = new HashMap<>();

    public NewCatalogFactory(int type, String categoryId, String keyword, String customerId, Map<String, String> parameters) {
        mutableLiveData = new MutableLiveData<>();
        this.type = type;
        this.categoryId = categoryId;
        this.keyword = keyword;
        this.customerId = customerId;
        this.parameters = parameters;
    }

    /**
     * A fresh source is built on every call because a paging data source can't be reused after it
     * is invalidated. The new instance is posted asynchronously and also returned.
     */
    @Override
    public DataSource create() {
        dataSource = new CatalogsDataSource(type, categoryId, keyword, customerId, parameters);
        mutableLiveData.postValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<CatalogsDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
