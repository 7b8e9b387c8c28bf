/*
 * Wraps three order-related API calls so that each returns a LiveData of Resource. Each LiveData
 * starts in the loading state and is later set to success or error. Each method creates its own
 * LiveData, enqueues the Retrofit call and fills in the value from the callback, so the caller
 * must observe the returned object to see the outcome. All three methods follow the same rules. An
 * HTTP success with status true carries the whole body, and status false carries the server's msg.
 * A non-success code or a failed call carries an error string.
 */
package com.jalrerio.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalrerio.interfaces.ApiInterfaceKT
import com.jalrerio.response.ChangeOrderStatusResponse
import com.jalrerio.utils.Resource
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.BasicResponse
import unnamed.TransactionDetailResponse

class OrdersRepository {

    private val api: ApiInterfaceKT = ApiClientKT.getClient()!!.create(ApiInterfaceKT::class.java)

    /**
     * Sends the parameters as an order status change request. The result reaches the caller only
     * through the returned LiveData.
     */
    fun updateOrderStatus(parameters : HashMap<String,String>): LiveData<Resource<ChangeOrderStatusResponse>> {
        val data: MutableLiveData<Resource<ChangeOrderStatusResponse>> = MutableLiveData<Resource<ChangeOrderStatusResponse>>()
        // Set synchronously through value, so this method must be called on the main thread.
        // Observers therefore see loading before any reply arrives.
        data.value = Resource.loading()
        api.updateOrderStatus(parameters).enqueue(object : Callback<ChangeOrderStatusResponse> {
            override fun onResponse(
                call: Call<ChangeOrderStatusResponse>,
                response: Response<ChangeOrderStatusResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.body()!!.status) {
                        // Assigning value directly inside the callback relies on Retrofit
                        // delivering Android callbacks on the main thread.
                        data.value = Resource.success(response.body()!!)
                    } else {
                        data.value = Resource.error(response.body()!!.msg)
                    }
                } else
                    data.value = Resource.error(response.errorBody().toString())
            }

            override fun onFailure(call: Call<ChangeOrderStatusResponse>, t: Throwable) {
                // Network and conversion failures arrive here. A null message becomes the text
                // "null" through toString.
                data.value = Resource.error(t.message.toString())

            }
        })
        return data
    }

    /**
     * Uploads the return request as multipart: text fields from parameters, any number of image
     * parts, and exactly one video part, which cannot be null.
     */
    fun requestOrderReturn(parameters : HashMap<String, RequestBody>, images : ArrayList<MultipartBody.Part>, video : MultipartBody.Part): LiveData<Resource<BasicResponse>> {
        val data: MutableLiveData<Resource<BasicResponse>> = MutableLiveData<Resource<BasicResponse>>()
        data.value = Resource.loading()
        api.orderReturnRequest(parameters, images, video).enqueue(object : Callback<BasicResponse> {
            override fun onResponse(
                call: Call<BasicResponse>,
                response: Response<BasicResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.body()!!.status) {
                        data.value = Resource.success(response.body()!!)
                    } else {
                        data.value = Resource.error(response.body()!!.msg)
                    }
                } else
                    data.value = Resource.error(response.errorBody().toString())
            }

            override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
                data.value = Resource.error(t.message.toString())

            }
        })
        return data
    }

    /**
     * Fetches transaction details using the same loading, success and error flow as
     * updateOrderStatus.
     */
    fun getTransactionDetail(parameters : HashMap<String, String>): LiveData<Resource<TransactionDetailResponse>> {
        val data: MutableLiveData<Resource<TransactionDetailResponse>> = MutableLiveData<Resource<TransactionDetailResponse>>()
        data.value = Resource.loading()
        api.getTransactionDetail(parameters).enqueue(object : Callback<TransactionDetailResponse> {
            override fun onResponse(
                call: Call<TransactionDetailResponse>,
                response: Response<TransactionDetailResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.body()!!.status) {
                        data.value = Resource.success(response.body()!!)
                    } else {
                        data.value = Resource.error(response.body()!!.msg)
                    }
                } else
                    data.value = Resource.error(response.errorBody().toString())
            }

            override fun onFailure(call: Call<TransactionDetailResponse>, t: Throwable) {
                data.value = Resource.error(t.message.toString())

            }
        })
        return data
    }

}
