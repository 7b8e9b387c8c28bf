/*
 * Backs the delivery address screens. Each API method forwards its parameters to
 * DeliveryAddressRepository or UserDetailRepository and replaces the matching property with the
 * LiveData returned. A new instance is stored on each call, so callers must call the method before
 * reading and observing the property. The address list, update result, selected address and user
 * details are kept in separate fields.
 */
package com.jalrerio.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrerio.network.DeliveryAddressRepository
import com.jalrerio.network.UserDetailRepository
import com.jalrerio.utils.Resource
import java.util.HashMap
import unnamed.BasicResponse
import unnamed.DeliveryAddListResponse
import unnamed.LifeTimeResponse
import unnamed.SelectedAddressResponse

class DeliveryAddressViewModel : ViewModel() {
    private var repository = DeliveryAddressRepository()

    var deliveryAddList = MutableLiveData<Resource<DeliveryAddListResponse>>()
        private set
    private var updateDelivery = MutableLiveData<Resource<BasicResponse>>()
    var selectedAddress = MutableLiveData<Resource<SelectedAddressResponse>>()

    /*get Delivery Address List*/
    fun getAddressListAPI(parameter: HashMap<String, String>) {
        deliveryAddList = repository.getDeliveryAddList(parameter)
    }

    /*get Update Delivery Address*/
    fun updateAddressAPI(parameter: HashMap<String, String>) {
        updateDelivery = repository.updateDeliveryDetails(parameter)
    }

    /**
     * This returns the instance stored by the most recent updateAddressAPI call, or the initial
     * empty one if no call has been made yet.
     */
    fun updateDelivery(): MutableLiveData<Resource<BasicResponse>> {
        return updateDelivery
    }

    /*Selected Delivery Address*/
    fun selectedAddressAPI(parameter: HashMap<String, String>) {
        selectedAddress = repository.getSelectedDeliveryAdd(parameter)
    }


    private val userDetailRepository = UserDetailRepository()
    var userDetailResponse: LiveData<Resource<LifeTimeResponse>> = MutableLiveData()

    /**
     * This getter reads userDetailResponse on every access, so it follows each replacement made by
     * getUserDetailAPI.
     */
    val userDetail: LiveData<Resource<LifeTimeResponse>>
        get() = userDetailResponse

    fun getUserDetailAPI(parameter: String) {
        userDetailResponse = userDetailRepository.getUserBasicDetails(parameter)
    }

}
