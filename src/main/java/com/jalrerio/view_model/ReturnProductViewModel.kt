/*
 * Holds the result of a product return request: requestProductReturn passes the form fields, image
 * parts and one video part to OrdersRepository.requestOrderReturn and keeps the LiveData it
 * returns.
 */
package com.jalrerio.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalrerio.network.OrdersRepository
import com.jalrerio.utils.Resource

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import unnamed.BasicResponse

class ReturnProductViewModel : ViewModel() {
    var productReturnData: LiveData<Resource<BasicResponse>> = MutableLiveData()

    private var ordersRepository = OrdersRepository()

    fun requestProductReturn(
            parameters: HashMap<String, RequestBody>,
            images: ArrayList<MultipartBody.Part>,
            video: MultipartBody.Part
    ) {
        // This replaces productReturnData, so observers must subscribe after this call to see this
        // request's result.
        productReturnData = ordersRepository.requestOrderReturn(parameters, images, video)
    }
}
