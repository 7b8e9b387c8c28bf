/*
 * Wraps cart calls on ApiInterfaceKT. Each public method starts one asynchronous request and hands
 * back a fresh LiveData holding a Resource. The caller observes that LiveData, and the Retrofit
 * callback later replaces its value with success or error. Calls share no state beyond the api
 * instance built in init, so two calls mean two requests and two separate LiveData objects.
 * Results split three ways: a transport failure, a non-2xx HTTP response, and a 2xx body whose
 * status field rejects the request, which is reported with the body's msg.
 */
package com.jalrerio.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalrerio.interfaces.ApiInterfaceKT
import com.jalrerio.utils.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.AddToCartResponse
import unnamed.BasicResponse
import unnamed.CartCheckoutResponse
import unnamed.CartItem
import unnamed.ClearCartResponse
import unnamed.GetCartResponse

class CartRepository {

    /**
     * Built once per repository instance and reused by every method.
     */
    private val api: ApiInterfaceKT

    init {
        // The !! makes construction throw a NullPointerException if ApiClientKT.getClient()
        // returns null, so a repository never exists without an api.
        api = ApiClientKT.getClient()?.create(ApiInterfaceKT::class.java)!!
    }

    fun getCart(parameters: HashMap<String, String>): LiveData<Resource<CartItem>> {
        val cartResponseMutableLiveData = MutableLiveData<Resource<CartItem>>()
        // Observers can see loading before the request completes. The other cart methods below
        // skip this step, so their LiveData holds no value until the callback runs.
        cartResponseMutableLiveData.value = Resource.loading()

        api.getCartNew(parameters).enqueue(object : Callback<GetCartResponse> {
            override fun onFailure(call: Call<GetCartResponse>, t: Throwable) {
                // Uses the throwable's message; when that message is null, toString() on it yields
                // the text "null".
                cartResponseMutableLiveData.value = Resource.error(t.message.toString())
            }

            override fun onResponse(call: Call<GetCartResponse>, response: Response<GetCartResponse>) {
                if (response.isSuccessful) {
                    // Here status is compared to the string "ok", while addToCart, cartCheckout
                    // and updateEarning read status as a Boolean. All three conditions must hold
                    // for success.
                    if (response.body()?.status == "ok" && response.body()?.data != null && response.body()!!.data.cart_item.isNotEmpty()) {
                        // Only the first cart_item is emitted; an empty list takes the msg branch.
                        cartResponseMutableLiveData.value = Resource.success(response.body()!!.data.cart_item[0])
                    }
                    else{
                        // This branch reads msg through !!, so a 2xx response with a null body
                        // throws inside the callback instead of emitting an error.
                        cartResponseMutableLiveData.value = Resource.error(response.body()!!.msg)
                    }
                }
                else {
                    // Non-2xx responses report the string form of the errorBody() object as the
                    // error text.
                    cartResponseMutableLiveData.value = Resource.error("${response.errorBody()}")
                }
            }
        })

        return cartResponseMutableLiveData
    }

    /**
     * Returns the MutableLiveData type itself, so callers can also set values on it. No loading
     * value is emitted before the request.
     */
    fun addToCart(parameters: HashMap<String, String>): MutableLiveData<Resource<CartItem>> {
        val cartResponseMutableLiveData = MutableLiveData<Resource<CartItem>>()

        api.addToCart(parameters).enqueue(object : Callback<AddToCartResponse> {
            override fun onFailure(call: Call<AddToCartResponse>, t: Throwable) {
                // Reports the throwable's toString(), which carries its class name as well as its
                // message, unlike getCart.
                cartResponseMutableLiveData.value = Resource.error("$t")
            }

            override fun onResponse(call: Call<AddToCartResponse>, response: Response<AddToCartResponse>) {
                if (response.isSuccessful) {
                    // Here status is a Boolean and product_list must be non-null. The body is read
                    // with !!, so a null 2xx body throws rather than taking the msg branch.
                    if (response.body()!!.status && response.body()?.product_list!= null) {
                        // Only the first element of cart_item is emitted; an empty list throws.
                        cartResponseMutableLiveData.value = Resource.success(response.body()!!.product_list.cart_item[0])
                    }
                    else{
                        cartResponseMutableLiveData.value = Resource.error(response.body()!!.msg)
                    }
                }
                else {
                    cartResponseMutableLiveData.value = Resource.error("${response.errorBody()}")
                }
            }
        })

        return cartResponseMutableLiveData
    }

    /**
     * Emits the whole ClearCartResponse on success rather than extracting a single cart item.
     */
    fun clearCart(parameters: HashMap<String, String>): LiveData<Resource<ClearCartResponse>>{
        val cartResponseMutableLiveData = MutableLiveData<Resource<ClearCartResponse>>()

        api.clearCart(parameters).enqueue(object : Callback<ClearCartResponse> {
            override fun onFailure(call: Call<ClearCartResponse>, t: Throwable) {
                cartResponseMutableLiveData.value = Resource.error("$t")
            }

            override fun onResponse(call: Call<ClearCartResponse>, response: Response<ClearCartResponse>) {
                // Success needs both a 2xx code and status "ok". A non-2xx response takes the
                // errorBody branch, and a 2xx response with any other status reports msg.
                if (response.isSuccessful && response.body()?.status == "ok") {
                    cartResponseMutableLiveData.value = Resource.success(response.body()!!)
                }
                else if (!response.isSuccessful) {
                    cartResponseMutableLiveData.value = Resource.error("${response.errorBody()}")
                }
                else {
                    cartResponseMutableLiveData.value = Resource.error(response.body()!!.msg)
                }
            }
        })
        return cartResponseMutableLiveData
    }

    /**
     * Same three-way handling as updateEarning, but the success value is the full
     * CartCheckoutResponse.
     */
    fun cartCheckout(parameters: HashMap<String, String>): MutableLiveData<Resource<CartCheckoutResponse>>{
        val cartResponseMutableLiveData = MutableLiveData<Resource<CartCheckoutResponse>>()

        api.cartcheckout(parameters).enqueue(object : Callback<CartCheckoutResponse> {
            override fun onFailure(call: Call<CartCheckoutResponse>, t: Throwable) {
                cartResponseMutableLiveData.value = Resource.error("$t")
            }

            override fun onResponse(call: Call<CartCheckoutResponse>, response: Response<CartCheckoutResponse>) {
                if (response.isSuccessful) {
                    if (response.body()!!.status) {
                        cartResponseMutableLiveData.value = Resource.success(response.body()!!)
                    }
                    else{
                        cartResponseMutableLiveData.value = Resource.error(response.body()!!.msg)
                    }
                }
                else {
                    cartResponseMutableLiveData.value = Resource.error("${response.errorBody()}")
                }
            }
        })
        return cartResponseMutableLiveData
    }

    /**
     * Posts to the updateEarning endpoint and returns the plain BasicResponse on success. It emits
     * no loading value first.
     */
    fun updateEarning(parameters: HashMap<String, String>): MutableLiveData<Resource<BasicResponse>> {
        val basicResponseMutableLiveData = MutableLiveData<Resource<BasicResponse>>()

        api.updateEarning(parameters).enqueue(object : Callback<BasicResponse> {
            override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
                basicResponseMutableLiveData.value = Resource.error("$t")
            }

            override fun onResponse(call: Call<BasicResponse>, response: Response<BasicResponse>) {
                if (response.isSuccessful) {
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
        return basicResponseMutableLiveData
    }


}
