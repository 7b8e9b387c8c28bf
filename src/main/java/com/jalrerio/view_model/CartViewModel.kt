/*
 * Holds the cart screen's state. Each API method passes its parameter map to CartRepository and
 * stores the LiveData it returns in a property, replacing the earlier one. Because the property is
 * swapped rather than updated, a caller must call the API method first and then read and observe
 * the property. Observers on an earlier instance get none of the later results. The plain
 * MutableLiveData fields for margin, payment mode, total and quantity are set and read directly by
 * callers, and no method here changes them.
 */
package com.jalrerio.view_model

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrerio.network.CartRepository
import com.jalrerio.utils.Resource
import java.util.HashMap
import unnamed.BasicResponse
import unnamed.CartCheckoutResponse
import unnamed.CartItem
import unnamed.ClearCartResponse

class CartViewModel : ViewModel() {

    val cartItem = MutableLiveData<CartItem>()

    var cartResponse: LiveData<Resource<CartItem>> = MutableLiveData<Resource<CartItem>>()
    private var quantityChangeResponse: LiveData<Resource<CartItem>> = MutableLiveData<Resource<CartItem>>()
    var cartCheckoutResponse: LiveData<Resource<CartCheckoutResponse>> = MutableLiveData<Resource<CartCheckoutResponse>>()
        private set
    var updateEarningResponse: LiveData<Resource<BasicResponse>> = MutableLiveData<Resource<BasicResponse>>()
    private val cartRepository = CartRepository()

    /**
     * This getter reads quantityChangeResponse on every access, so it returns whatever the latest
     * quantityChangeAPI call stored.
     */
    val quantityResponse: LiveData<Resource<CartItem>> get() = quantityChangeResponse

    var clearCartResponse: LiveData<Resource<ClearCartResponse>> = MutableLiveData<Resource<ClearCartResponse>>()
        private set

    fun clearCart(parameters: HashMap<String, String>) {
        clearCartResponse = cartRepository.clearCart(parameters)
    }

    fun getCartAPI(parameters: HashMap<String, String>) {
        cartResponse = cartRepository.getCart(parameters)
        Log.d("ViewModels", "Get Cart Above If")
    }

    fun quantityChangeAPI(parameters: HashMap<String, String>) {
        // Quantity changes use the repository's addToCart request, and the result is read back
        // through quantityResponse.
        quantityChangeResponse = cartRepository.addToCart(parameters)
    }

    fun cartCheckoutAPI(parameters: HashMap<String, String>) {
        cartCheckoutResponse = cartRepository.cartCheckout(parameters)
    }

    fun updateEarningAPI(parameters: HashMap<String, String>) {
        updateEarningResponse = cartRepository.updateEarning(parameters)
    }

    val userMargin = MutableLiveData<Int>()

    fun getUserMarginLiveData(): LiveData<Int> {
        return userMargin
    }

    val paymentMode = MutableLiveData<Int>()

    val selectedPaymentMode: LiveData<Int> get() = paymentMode

    val totalAmount = MutableLiveData<Int>()

    /**
     * This returns the same MutableLiveData object as totalAmount, so a write through either name
     * is seen through both.
     */
    val totalAmounts: MutableLiveData<Int> get() = totalAmount

    val quantity = MutableLiveData<Int>()
}
