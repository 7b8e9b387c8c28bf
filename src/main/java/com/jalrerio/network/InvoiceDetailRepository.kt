/*
 * Wraps the invoice, wallet, payment-checksum, order and Tambola endpoints so that each call
 * returns a fresh LiveData for the caller to observe. Most methods set a loading Resource
 * synchronously, enqueue the Retrofit call, and later overwrite that value with success or error
 * from the callback. Methods judge success differently: plain HTTP success, an "ok" status string
 * plus non-null data, or a true status flag in the body. The checksum request goes through a
 * separate client built per call, while the rest share the api field built once per repository.
 */
package com.jalrerio.network

import androidx.lifecycle.MutableLiveData
import com.jalrerio.interfaces.ApiInterfaceKT
import com.jalrerio.utils.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.BasicResponse
import unnamed.InvoiceDetailData
import unnamed.InvoiceDetailResponse
import unnamed.PaytmCheckSumResponse
import unnamed.PlaceOrderResponse
import unnamed.TambolaImage
import unnamed.WalletDetailResponse

class InvoiceDetailRepository {
    /**
     * Built once when the repository is constructed; if getClient() returns null, the !! makes the
     * constructor throw.
     */
    private val api: ApiInterfaceKT = ApiClientKT.getClient()!!.create(ApiInterfaceKT::class.java)

    /**
     * Unwraps the response envelope, so the LiveData carries only the data field and not the whole
     * InvoiceDetailResponse.
     */
    fun getInvoiceDetail(parameters: HashMap<String, String>): MutableLiveData<Resource<InvoiceDetailData>> {
        val data = MutableLiveData<Resource<InvoiceDetailData>>()
        // Set before enqueue so that observers attached to the returned LiveData see loading
        // first; the callback replaces it later.
        data.value = Resource.loading()
        api.getInvoiceDetail(parameters)
            .enqueue(object : Callback<InvoiceDetailResponse> {
                override fun onFailure(call: Call<InvoiceDetailResponse>, t: Throwable) {
                    // Only the throwable's message is kept, and a null message becomes the text
                    // "null" through toString.
                    data.value = Resource.error(t.message.toString())
                }

                override fun onResponse(call: Call<InvoiceDetailResponse>, response: Response<InvoiceDetailResponse>) {
                    if(response.isSuccessful) {
                        // Both checks are needed: a body with status "ok" but null data, or any
                        // other status such as "fail", becomes an error carrying the body's msg
                        // text.
                        if (response.body()?.status == "ok" && response.body()?.data != null) {
                            data.value = Resource.success(response.body()!!.data)
                        } else {
                            data.value = Resource.error(response.body()!!.msg)
                        }
                    } else {
                        data.value = Resource.error(response.errorBody().toString())
                    }
                }
            })
        return data
    }

    /**
     * Passes the whole WalletDetailResponse through on any 2xx reply without looking inside it.
     */
    fun getWalletDetail(parameter: String): MutableLiveData<Resource<WalletDetailResponse>> {
        val data = MutableLiveData<Resource<WalletDetailResponse>>()
        data.value = Resource.loading()
        api.getWalletDetails(parameter)
            .enqueue(object : Callback<WalletDetailResponse> {
                override fun onFailure(call: Call<WalletDetailResponse>, t: Throwable) {
                    data.value = Resource.error(t.message.toString())
                }

                override fun onResponse(call: Call<WalletDetailResponse>, response: Response<WalletDetailResponse>) {
                    if(response.isSuccessful) {
                        data.value = Resource.success(response.body()!!)
                    } else {
                        data.value = Resource.error(response.errorBody().toString())
                    }
                }
            })
        return data
    }

    fun getPaytmCheckSum(parameter: HashMap<String, String>): MutableLiveData<Resource<PaytmCheckSumResponse>> {
        // Created on each call from the separate Paytm client rather than the shared api field, so
        // checksum requests go wherever that client is configured to send them.
        val paytmApi = ApiClientKT.getClientPaytm()!!.create(ApiInterfaceKT::class.java)
        val data = MutableLiveData<Resource<PaytmCheckSumResponse>>()
        data.value = Resource.loading()
        paytmApi.getPaytmCheckSum(parameter)
            .enqueue(object : Callback<PaytmCheckSumResponse> {
                override fun onFailure(call: Call<PaytmCheckSumResponse>, t: Throwable) {
                    data.value = Resource.error(t.message.toString())
                }

                override fun onResponse(call: Call<PaytmCheckSumResponse>, response: Response<PaytmCheckSumResponse>) {
                    // Checksum success is judged by HTTP status alone.
                    if(response.isSuccessful) {
                        data.value = Resource.success(response.body()!!)
                    } else {
                        data.value = Resource.error(response.errorBody().toString())
                    }
                }
            })
        return data
    }

    /**
     * Reports a completed Tambola order; success needs both a 2xx reply and a true status in the
     * body.
     */
    fun orderComplete(parameter : HashMap<String, String>): MutableLiveData<Resource<BasicResponse>> {
        val data = MutableLiveData<Resource<BasicResponse>>()
        data.value = Resource.loading()
        api.tambolaOrderSuccess(parameter)
            .enqueue(object : Callback<BasicResponse> {
                override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
                    data.value = Resource.error(t.message.toString())
                }

                override fun onResponse(call: Call<BasicResponse>, response: Response<BasicResponse>) {
                    // A 2xx reply whose status is false also takes the error branch, where the
                    // message is built from errorBody rather than from the parsed body.
                    if (response.isSuccessful && response.body()!!.status) {
                        data.value = Resource.success(response.body()!!)
                    } else {
                        data.value = Resource.error(response.errorBody().toString())
                    }
                }
            })
        return data
    }

    /**
     * Uses the same success rule as orderComplete, but the result is typed as PlaceOrderResponse.
     */
    fun placeOrder(parameter: HashMap<String, String>): MutableLiveData<Resource<PlaceOrderResponse>> {
        val data = MutableLiveData<Resource<PlaceOrderResponse>>()
        data.value = Resource.loading()
        api.placeOrder(parameter)
            .enqueue(object : Callback<PlaceOrderResponse> {
                override fun onFailure(call: Call<PlaceOrderResponse>, t: Throwable) {
                    data.value = Resource.error(t.message.toString())
                }

                override fun onResponse(call: Call<PlaceOrderResponse>, response: Response<PlaceOrderResponse>) {
                    if (response.isSuccessful && response.body()!!.status) {
                        data.value = Resource.success(response.body()!!)
                    } else {
                        data.value = Resource.error(response.errorBody().toString())
                    }
                }
            })
        return data
    }

    /**
     * Follows the same flow as placeOrder and differs only in the endpoint it calls.
     */
    fun placeOrderPaytm(parameter : HashMap<String, String>): MutableLiveData<Resource<PlaceOrderResponse>> {
        val data = MutableLiveData<Resource<PlaceOrderResponse>>()
        data.value = Resource.loading()
        api.placePaytmOrder(parameter)
            .enqueue(object : Callback<PlaceOrderResponse> {
                override fun onFailure(call: Call<PlaceOrderResponse>, t: Throwable) {
                    data.value = Resource.error(t.message.toString())
                }

                override fun onResponse(call: Call<PlaceOrderResponse>, response: Response<PlaceOrderResponse>) {
                    if (response.isSuccessful && response.body()!!.status) {
                        data.value = Resource.success(response.body()!!)
                    } else {
                        data.value = Resource.error(response.errorBody().toString())
                    }
                }
            })
        return data
    }

    /**
     * Takes a single string parameter instead of a map and applies the true-status success rule.
     */
    fun getTambolaStatus(parameter: String): MutableLiveData<Resource<BasicResponse>> {
        val data = MutableLiveData<Resource<BasicResponse>>()
        data.value = Resource.loading()
        api.getTambolaStatus(parameter)
            .enqueue(object : Callback<BasicResponse> {
                override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
                    data.value = Resource.error(t.message.toString())
                }

                override fun onResponse(call: Call<BasicResponse>, response: Response<BasicResponse>) {
                    if (response.isSuccessful && response.body()!!.status) {
                        data.value = Resource.success(response.body()!!)
                    } else {
                        data.value = Resource.error(response.errorBody().toString())
                    }
                }
            })
        return data
    }

    /**
     * Exposes the raw TambolaImage with no Resource wrapper and no loading state. Failures and
     * non-2xx replies leave the LiveData without a value, so observers are never notified in those
     * cases.
     */
    fun getTambolaImage(): MutableLiveData<TambolaImage> {
        val data = MutableLiveData<TambolaImage>()
        api.getTambolaImage()
            .enqueue(object : Callback<TambolaImage> {
                override fun onFailure(call: Call<TambolaImage>, t: Throwable) {
                }

                override fun onResponse(call: Call<TambolaImage>, response: Response<TambolaImage>) {
                    if (response.isSuccessful) {
                        // A 2xx reply with an empty body sets the value to null.
                        data.value = response.body()
                    }
                }
            })
        return data
    }
}
