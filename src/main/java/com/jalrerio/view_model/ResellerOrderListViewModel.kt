/*
 * Builds a paged list of OrderModel items from OrderListFactory, fetching pages of 15 on a shared
 * thread pool. It exposes both that list and the network state of the factory's current data
 * source as LiveData.
 */
package com.jalrerio.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.jalrerio.models.OrderModel
import com.jalrerio.network.OrderListDataSource
import com.jalrerio.network.OrderListFactory
import com.jalrerio.utils.NetworkState
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ResellerOrderListViewModel: ViewModel() {

    private lateinit var executor: ExecutorService
    var networkState: LiveData<NetworkState> = MutableLiveData()
        private set
    private var ordersLiveData: LiveData<PagedList<OrderModel>> = MutableLiveData()

    /**
     * Each call builds a new factory and paged list on the one thread pool, so read orders and
     * networkState again afterwards.
     */
    fun getOrderList(paramters: HashMap<String, String>) {
        init(paramters)
    }

    private fun init(paramters: HashMap<String, String>) {
        // The five-thread pool is created on the first call only and reused afterwards; onCleared
        // shuts it down if it exists.
        if (!::executor.isInitialized) executor = Executors.newFixedThreadPool(5)
        val factory = OrderListFactory(paramters)
        // switchMap follows whichever data source the factory last posted, so networkState reports
        // that source's state.
        networkState = Transformations.switchMap<OrderListDataSource, NetworkState>(factory.mutableLiveData) { it.getNetworkState() }

        // With placeholders off, the list size equals the items loaded so far; the first load and
        // each later page ask for 15 items.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(15)
            .setPageSize(15)
            .build()

        ordersLiveData = LivePagedListBuilder(factory, config)
            .setFetchExecutor(executor)
            .build()
    }

    /**
     * A getter over the field, so reading orders after getOrderList yields the newest list.
     */
    val orders: LiveData<PagedList<OrderModel>> get() = ordersLiveData


    override fun onCleared() {
        if (::executor.isInitialized) executor.shutdown()
    }
}
