/*
 * Pages through a transactions list for the Paging library, asking the API for 30 items per page
 * with the caller's query parameters. loadInitial requests page 1, posts loading, success or error
 * to a LiveData that getResponse exposes, and passes the items to the paging callback with 2 as
 * the next key. Each loadAfter call fetches the page named by its key and hands key + 1 to the
 * next one; only the initial load updates the LiveData.
 */
package com.jalrerio.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.jalrerio.interfaces.ApiInterfaceKT
import com.jalrerio.utils.Resource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.TransactionListResponse
import unnamed.Transactions

class TransactionsListDataSource(private val parameters: HashMap<String, String>) :
    PageKeyedDataSource<Int, Transactions>() {

    /**
     * The initial load requests this page and gives FIRST_PAGE + 1, that is 2, as the next key.
     */
    private var FIRST_PAGE: Int = 1
    /**
     * Page size, sent as a string with every request.
     */
    private val limit: String =  "30"
    /**
     * Holds the state of the initial load only, since loadAfter never posts to it.
     */
    private var responseState: MutableLiveData<Resource<TransactionListResponse>> = MutableLiveData()
    private val api = ApiClientKT.getClient()!!.create(ApiInterfaceKT::class.java)

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Transactions>
    ) {

        // Posted before the request so observers can show progress; postValue works from any
        // thread.
        responseState.postValue(Resource.loading())
        // This call takes the limit before the page number, the reverse of the sales summary call.
        api.getTransactionsList(parameters, limit, FIRST_PAGE.toString())
            .enqueue(object : Callback<TransactionListResponse> {

                override fun onFailure(call: Call<TransactionListResponse>, t: Throwable) {
                    // A null throwable message becomes the text "null" through toString.
                    responseState.postValue(Resource.error(t.message.toString()))
                }

                override fun onResponse(
                    call: Call<TransactionListResponse>,
                    response: Response<TransactionListResponse>
                ) {
                    if (response.isSuccessful) {
                        // Status is read through a safe call, but a missing body then throws at
                        // the msg read below, as the body()!! in loadAfter does. The data passed
                        // on may still be null.
                        if (response.body()?.status == true) {
                            responseState.postValue(Resource.success(response.body()!!))
                            // The null previous key marks this as the first page; loadAfter next
                            // receives key 2.
                            callback.onResult(response.body()!!.data, null, FIRST_PAGE + 1)
                        } else responseState.postValue(Resource.error(response.body()!!.msg))
                    } else
                        responseState.postValue(Resource.error(response.message()))

                }

            })

    }


    /**
     * Returned as read-only LiveData so only this class can post states.
     */
    fun getResponse(): LiveData<Resource<TransactionListResponse>> {
        return responseState
    }


    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Transactions>) {
        // With key 2 from the initial load, this asks for page 2 and passes 3 on as the next key.
        api.getTransactionsList(parameters, limit, params.key.toString())
            .enqueue(object : Callback<TransactionListResponse> {


                override fun onResponse(
                    call: Call<TransactionListResponse>,
                    response: Response<TransactionListResponse>
                ) {
                    if (response.isSuccessful) {
                        // Only the status decides here; the data is passed on without a null
                        // check.
                        if (response.body()!!.status )
                            callback.onResult(response.body()!!.data, params.key + 1)

                    }
                }

                override fun onFailure(call: Call<TransactionListResponse>, t: Throwable) {

                }

            })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Transactions>) {

    }
}
