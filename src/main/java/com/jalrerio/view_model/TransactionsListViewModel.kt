/*
 * Builds a paged list of transactions along with a stream of the raw list response from each page
 * source. getList must run before transactionList or response is read, because both are lateinit
 * and are assigned only there, and reading them earlier throws. initializedPagedListBuilder sets
 * responseState as a side effect before it returns the builder that getList builds.
 */
package com.jalrerio.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.jalrerio.network.TransactionsListDataSource
import com.jalrerio.utils.Resource

import java.util.HashMap

import unnamed.TransactionListResponse
import unnamed.Transactions

class TransactionsListViewModel : ViewModel() {
    lateinit var transactionList: LiveData<PagedList<Transactions>>

    private lateinit var responseState: LiveData<Resource<TransactionListResponse>>

    val response: LiveData<Resource<TransactionListResponse>> get() = responseState

    fun getList(parameters: HashMap<String, String>) {
        // Each page requests 30 transactions. With placeholders off, the list size counts only
        // loaded items.
        val config = PagedList.Config.Builder()
            .setPageSize(30)
            .setEnablePlaceholders(false)
            .build()

        // A fresh factory and response stream are built per call; old observers of transactionList
        // or response keep the previous instances.
        transactionList = initializedPagedListBuilder(config, parameters).build()
    }

    private fun initializedPagedListBuilder(
        config: PagedList.Config, parameters: HashMap<String, String>): LivePagedListBuilder<Int, Transactions> {

        // Publishes every newly created data source so its response can be observed
        val dataSourceFactory =
            object : DataSource.Factory<Int, Transactions>() {
                val mutableLiveData = MutableLiveData<TransactionsListDataSource>()

                override fun create(): DataSource<Int, Transactions> {
                    // Every source is built from the same parameters map, so a refresh after
                    // invalidation repeats the same query.
                    val dataSource = TransactionsListDataSource(parameters)
                    mutableLiveData.postValue(dataSource)
                    return dataSource
                }
            }

        // switchMap drops the previous source's response and follows the source that create()
        // posted most recently.
        responseState =
            Transformations.switchMap(dataSourceFactory.mutableLiveData, TransactionsListDataSource::getResponse)

        return LivePagedListBuilder(dataSourceFactory, config)
    }
}
