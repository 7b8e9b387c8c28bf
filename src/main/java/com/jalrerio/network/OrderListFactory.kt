/*
 * Builds a new OrderListDataSource with the shared filter parameters whenever the paging library
 * asks for one. It also publishes the newest one, so callers can observe its network state.
 */
package com.jalrerio.network

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.jalrerio.models.OrderModel

class OrderListFactory(private val parameters : HashMap<String,String>) : DataSource.Factory<Int, OrderModel>() {

    private lateinit var dataSource: OrderListDataSource
    val mutableLiveData = MutableLiveData<OrderListDataSource>()

    override fun create(): DataSource<Int, OrderModel> {
        dataSource = OrderListDataSource(parameters)
        mutableLiveData.postValue(dataSource)
        return dataSource
    }
}
