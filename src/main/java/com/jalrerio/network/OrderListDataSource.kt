/*
 * Loads orders page by page from the order-list endpoint for the paging library, keyed by page
 * number, and reports progress through a LiveData network state. loadInitial fetches the first
 * page and posts a loading, success, no-data or error state. loadAfter fetches each following page
 * using the key returned by the previous result. Every request sends the same filter parameters
 * and a page size of 30.
 */
package com.jalrerio.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.jalrerio.interfaces.ApiInterfaceKT
import com.jalrerio.models.OrderModel
import com.jalrerio.utils.NetworkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.OrderListResponse

class OrderListDataSource(private val parameters : HashMap<String,String>) : PageKeyedDataSource<Int, OrderModel>() {

    /**
     * Page numbers start at 1. The initial load requests this page and passes FIRST_PAGE + 1 on as
     * the next key.
     */
    private var FIRST_PAGE = 1
    private val mutableNetworkState = MutableLiveData<NetworkState>()
    private val api: ApiInterfaceKT = ApiClientKT.getClient()!!.create(ApiInterfaceKT::class.java)
    /**
     * The page size is sent as a string, like the page number.
     */
    private val limit = "30"

    /**
     * Returned as read-only LiveData so that observers can watch states but cannot post them.
     */
    fun getNetworkState(): LiveData<NetworkState> {
        return mutableNetworkState
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, OrderModel>
    ) {
        // postValue works from any thread, which matters because the paging library calls
        // loadInitial off the main thread.
        mutableNetworkState.postValue(NetworkState.INITIAL_LOADING)
        api.getOrderListV1(parameters, limit, FIRST_PAGE.toString()).enqueue(object : Callback<OrderListResponse> {
            override fun onResponse(call: Call<OrderListResponse>, response: Response<OrderListResponse>) {
                if (response.isSuccessful) {
                    // A successful HTTP reply with status false or an empty list counts as no data
                    // rather than an error, and the paging callback is not called.
                    if (response.body()!!.status && response.body()!!.list.size > 0) {
                        mutableNetworkState.postValue(NetworkState.SUCCESS)
                        // A previous key of null means no page comes before page 1. For example, a
                        // first page of 30 orders gives next key 2, so loadAfter then requests
                        // page 2.
                        callback.onResult(response.body()!!.list, null, FIRST_PAGE + 1)
                    } else
                        mutableNetworkState.postValue(NetworkState.NODATA)
                } else
                    mutableNetworkState.postValue(NetworkState.ERROR)
            }
            override fun onFailure(call: Call<OrderListResponse>, t: Throwable) {
                mutableNetworkState.postValue(NetworkState.ERROR)
            }
        })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, OrderModel>
    ) {}

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, OrderModel>
    ) {
        // params.key is the next key from the previous result: 2 after the initial load, then 3,
        // and so on.
        api.getOrderListV1(parameters, limit, params.key.toString()).enqueue(object : Callback<OrderListResponse> {

            override fun onResponse(call: Call<OrderListResponse>, response: Response<OrderListResponse>) {
                if (response.isSuccessful && response.body()!!.status && response.body()!!.list.size > 0) {
                    mutableNetworkState.postValue(NetworkState.SUCCESS)
                    // Returning key + 1 keeps the chain going. For example, key 2 yields key 3 for
                    // the next loadAfter call.
                    callback.onResult(response.body()!!.list, (params.key + 1))
                }
            }
            override fun onFailure(call: Call<OrderListResponse>, t: Throwable) {}
        })
    }
}
