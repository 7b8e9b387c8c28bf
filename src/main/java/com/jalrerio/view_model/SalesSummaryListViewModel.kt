package com.jalrerio.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.jalrerio.network.SalesSummaryDataSource
import com.jalrerio.utils.Resource

import java.util.HashMap

import unnamed.SalesSummary
import unnamed.SalesSummaryResponse

class SalesSummaryListViewModel : ViewModel() {
    lateinit var salesList: LiveData<PagedList<SalesSummary>>

    private lateinit var responseState: LiveData<Resource<SalesSummaryResponse>>

    /**
     * Throws UninitializedPropertyAccessException if called before getSalesList(), since
     * responseState is lateinit.
     */
    val salesResponse: LiveData<Resource<SalesSummaryResponse>> get() = responseState

    fun getSalesList(parameters: HashMap<String, String>) {
        val config = PagedList.Config.Builder()
                .setPageSize(30)
                .setEnablePlaceholders(false)
                .build()

        // Each call builds a new paged list with a fresh factory, and responseState is reassigned
        // inside the builder; callers must read salesList and salesResponse only after this
        // returns.
        salesList = initializedPagedListBuilder(config, parameters).build()
    }

    private fun initializedPagedListBuilder(config: PagedList.Config, parameters: HashMap<String, String>): LivePagedListBuilder<Int, SalesSummary> {

        // Publishes every newly created data source so its response can be observed
        val dataSourceFactory =
            object : DataSource.Factory<Int, SalesSummary>() {
                val mutableLiveData = MutableLiveData<SalesSummaryDataSource>()

                override fun create(): DataSource<Int, SalesSummary> {
                    val dataSource = SalesSummaryDataSource(parameters)
                    // postValue is used because create() can run off the main thread; switchMap
                    // then follows the latest source, such as the new one made on invalidation.
                    mutableLiveData.postValue(dataSource)
                    return dataSource
                }
            }

        responseState =
                Transformations.switchMap(dataSourceFactory.mutableLiveData, SalesSummaryDataSource::getResponse)

        return LivePagedListBuilder(dataSourceFactory, config)
    }
}
