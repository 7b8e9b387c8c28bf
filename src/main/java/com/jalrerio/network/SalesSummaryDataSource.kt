/*
 * Loads sales summaries a page at a time for the Paging library, asking the API for 30 items per
 * page with the caller's query parameters. loadInitial requests page 1, reports loading, success
 * or error through a LiveData exposed by getResponse, and gives the paging callback the items with
 * 2 as the next key. loadAfter then fetches the page its key names and passes key + 1 on, without
 * posting to that LiveData.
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

import unnamed.SalesSummary
import unnamed.SalesSummaryResponse

/**
 * The parameters map is sent unchanged with every page request, initial and later.
 */
class SalesSummaryDataSource(private val parameters: HashMap<String, String>) : PageKeyedDataSource<Int, SalesSummary>() {

    /**
     * The initial request asks for this page and names FIRST_PAGE + 1, that is 2, as the next key.
     */
    private var FIRST_PAGE: Int = 1
    private val limit: String = "30"
    /**
     * Only loadInitial posts here, so observers see the state of the first page alone.
     */
    private var responseState: MutableLiveData<Resource<SalesSummaryResponse>> = MutableLiveData()
    private val api = ApiClientKT.getClient()!!.create(ApiInterfaceKT::class.java)

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, SalesSummary>
    ) {

        // Loading is posted before the request starts; postValue may be called from any thread.
        responseState.postValue(Resource.loading())
        // This call takes the page number before the limit.
        api.getSalesSummary(parameters, FIRST_PAGE.toString(), limit)
            .enqueue(object : Callback<SalesSummaryResponse> {

                override fun onFailure(call: Call<SalesSummaryResponse>, t: Throwable) {
                    responseState.postValue(Resource.error(t.message!!))
                }

                override fun onResponse(
                    call: Call<SalesSummaryResponse>,
                    response: Response<SalesSummaryResponse>
                ) {
                    if (response.isSuccessful)
                        // A true status and non-null data are both needed to deliver items;
                        // otherwise the server's msg becomes the error.
                        if (response.body()!!.status && response.body()!!.data != null) {
                            responseState.postValue(Resource.success(response.body()!!))
                            // A null previous key means no page comes before the first; 2 is the
                            // key loadAfter receives next.
                            callback.onResult(response.body()!!.data, null, FIRST_PAGE + 1)
                        } else responseState.postValue(Resource.error(response.body()!!.msg))
                    else
                        responseState.postValue(Resource.error(response.message()))

                }

            })

    }


    /**
     * Exposed as read-only LiveData so observers can watch but not post.
     */
    fun getResponse(): LiveData<Resource<SalesSummaryResponse>> {
        return responseState
    }


    /**
     * The key comes from the previous load, so after the initial load this requests page 2 and
     * hands on 3.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, SalesSummary>) {
        api.getSalesSummary(parameters, params.key.toString(), limit)
            .enqueue(object : Callback<SalesSummaryResponse> {


                override fun onResponse(
                    call: Call<SalesSummaryResponse>,
                    response: Response<SalesSummaryResponse>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()!!.status && response.body()!!.data != null) {
                            callback.onResult(
                                response.body()!!.data,
                                params.key + 1
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<SalesSummaryResponse>, t: Throwable) {

                }

            })
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, SalesSummary>
    ) {
    }


}
