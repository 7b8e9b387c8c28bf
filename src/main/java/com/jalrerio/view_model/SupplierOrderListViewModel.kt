/*
 * Builds a paged list of supplier orders and a network-state stream from an OrderListFactory, and
 * sends order status updates through OrdersRepository. orders and networkState start as empty
 * MutableLiveData and are swapped for new streams on every getOrderList call, so observe them
 * after that call. Page loads run on a shared five-thread pool that onCleared shuts down.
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
import com.jalrerio.network.OrdersRepository
import com.jalrerio.response.ChangeOrderStatusResponse
import com.jalrerio.utils.NetworkState
import com.jalrerio.utils.Resource

import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SupplierOrderListViewModel : ViewModel() {

    private lateinit var executor: ExecutorService

    var networkState: LiveData<NetworkState> = MutableLiveData()
        private set
    var orders: LiveData<PagedList<OrderModel>> = MutableLiveData()
        private set
    private var updateOrderLiveData: LiveData<Resource<ChangeOrderStatusResponse>> = MutableLiveData()
    private var ordersRepository = OrdersRepository()

    fun getOrderList(paramters: HashMap<String, String>) {
        init(paramters)
    }

    private fun init(paramters: HashMap<String, String>) {

        // The first getOrderList() call creates the pool of 5 threads that later calls reuse;
        // onCleared shuts it down.
        if (!::executor.isInitialized) executor = Executors.newFixedThreadPool(5)

        val orderFactory = OrderListFactory(paramters)

        // switchMap points networkState at the network state of each OrderListDataSource the
        // factory emits through its mutableLiveData.
        networkState = Transformations.switchMap(orderFactory.mutableLiveData, OrderListDataSource::getNetworkState)

        // The first load and each later page both fetch 15 orders. Without placeholders, the list
        // holds only loaded items.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(15)
            .setPageSize(15)
            .build()

        orders = LivePagedListBuilder(orderFactory, config)
            .setFetchExecutor(executor)
            .build()

    }

    fun updateOrder() = updateOrderLiveData

    fun updateOrderStatusAPI(parameter: HashMap<String, String>) {
        // updateOrder() returns this field as it is when called, so read it after this call to get
        // this update's result.
        updateOrderLiveData = ordersRepository.updateOrderStatus(parameter)
    }

    override fun onCleared() {
        if (::executor.isInitialized) executor.shutdown()
    }
}
