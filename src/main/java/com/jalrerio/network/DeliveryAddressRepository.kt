/*
 * Wraps delivery-address calls on ApiInterfaceKT. Each method puts loading into a new
 * MutableLiveData, starts one asynchronous request, and returns immediately. The Retrofit callback
 * later replaces that value with a Resource success or error. All three methods share only the api
 * built in init and check results in the same order: transport failure, then HTTP status, then the
 * body's Boolean status flag. Each call returns a separate LiveData, so two calls mean two
 * requests and two streams.
 */
package com.jalrerio.network

import androidx.lifecycle.MutableLiveData
import com.jalrerio.interfaces.ApiInterfaceKT
import com.jalrerio.utils.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.BasicResponse
import unnamed.DeliveryAddListResponse
import unnamed.SelectedAddressResponse

class DeliveryAddressRepository {

    private val api: ApiInterfaceKT

    init{
        // Construction throws through !! if ApiClientKT.getClient() returns null.
        api = ApiClientKT.getClient()?.create(ApiInterfaceKT::class.java)!!
    }

    fun getDeliveryAddList(parameters: HashMap<String,String>): MutableLiveData<Resource<DeliveryAddListResponse>>{
        val deliveryAddListResponseMutableLiveData = MutableLiveData<Resource<DeliveryAddListResponse>>()
        // Set before enqueue, so the loading value is in place before any callback can replace it.
        deliveryAddListResponseMutableLiveData.value = Resource.loading()

        api.getDeliveryAddressList(parameters).enqueue(object : Callback<DeliveryAddListResponse>{
            override fun onFailure(call: Call<DeliveryAddListResponse>, t: Throwable) {
                // t.message may be null, in which case the error text becomes "null".
                deliveryAddListResponseMutableLiveData.value = Resource.error(t.message.toString())
            }

            override fun onResponse(call: Call<DeliveryAddListResponse>, response: Response<DeliveryAddListResponse>) {
                if (response.isSuccessful) {
                    // Success needs status true and a non-null data field. For example, status
                    // true with data null reports msg as an error.
                    if (response.body()!!.status && response.body()?.data != null) {
                        deliveryAddListResponseMutableLiveData.value = Resource.success(response.body()!!)
                    }
                    else{
                        deliveryAddListResponseMutableLiveData.value = Resource.error(response.body()!!.msg)
                    }
                }
                else {
                    // Non-2xx responses report the string form of the errorBody() object.
                    deliveryAddListResponseMutableLiveData.value = Resource.error("${response.errorBody()}")
                }
            }
        })

        return deliveryAddListResponseMutableLiveData
    }

    /**
     * Same flow as getDeliveryAddList, but here the required field is address instead of data.
     */
    fun getSelectedDeliveryAdd(parameters: HashMap<String,String>): MutableLiveData<Resource<SelectedAddressResponse>>{
        val selectedAddressResponseMutableLiveData = MutableLiveData<Resource<SelectedAddressResponse>>()
        selectedAddressResponseMutableLiveData.value = Resource.loading()

        api.getSelectedDeliveryAddress(parameters).enqueue(object : Callback<SelectedAddressResponse>{
            override fun onFailure(call: Call<SelectedAddressResponse>, t: Throwable) {
                selectedAddressResponseMutableLiveData.value = Resource.error(t.message.toString())
            }

            override fun onResponse(call: Call<SelectedAddressResponse>, response: Response<SelectedAddressResponse>) {
                if (response.isSuccessful) {
                    // A body with status true but no address is treated as an error carrying msg.
                    if (response.body()!!.status && response.body()?.address != null) {
                        selectedAddressResponseMutableLiveData.value = Resource.success(response.body()!!)
                    }
                    else{
                        selectedAddressResponseMutableLiveData.value = Resource.error(response.body()!!.msg)
                    }
                }
                else {
                    selectedAddressResponseMutableLiveData.value = Resource.error("${response.errorBody()}")
                }
            }
        })
        return selectedAddressResponseMutableLiveData
    }

    /**
     * Only the Boolean status is checked, and the BasicResponse body is returned whole on success.
     */
    fun updateDeliveryDetails(parameters: HashMap<String, String>): MutableLiveData<Resource<BasicResponse>>{
        val basicResponseMutableLiveData = MutableLiveData<Resource<BasicResponse>>()
        basicResponseMutableLiveData.value = Resource.loading()

        api.updateDeliveryDetails(parameters).enqueue(object : Callback<BasicResponse>{
            override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
                basicResponseMutableLiveData.value = Resource.error(t.message.toString())
            }

            override fun onResponse(call: Call<BasicResponse>, response: Response<BasicResponse>) {
                if (response.isSuccessful) {
                    // A null 2xx body throws here through !! instead of reaching either branch.
                    if (response.body()!!.status) {
                        basicResponseMutableLiveData.value = Resource.success(response.body()!!)
                    }
                    else{
                        basicResponseMutableLiveData.value = Resource.error(response.body()!!.msg)
                    }
                }
                else {
                    basicResponseMutableLiveData.value = Resource.error("${response.errorBody()}")
                }
            }

        })
        // Returned while the request is still in flight, holding loading until the callback sets a
        // result.
        return basicResponseMutableLiveData
    }
}
