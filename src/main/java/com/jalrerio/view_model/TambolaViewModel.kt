/*
 * Sends Paytm checksum, order completion and tambola status requests to InvoiceDetailRepository.
 * Each call replaces the matching MutableLiveData field with the repository's result, so observers
 * should attach after the call.
 */
package com.jalrerio.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalrerio.network.InvoiceDetailRepository
import com.jalrerio.utils.Resource

import java.util.HashMap

import unnamed.BasicResponse
import unnamed.PaytmCheckSumResponse

class TambolaViewModel : ViewModel() {

    private var invoiceRepository = InvoiceDetailRepository()
    var paytmCheckSumResponse = MutableLiveData<Resource<PaytmCheckSumResponse>>()
        private set
    private var orderCompleteBasicResponse = MutableLiveData<Resource<BasicResponse>>()
    private var img = MutableLiveData<String>()
    var tambolStatusResponse = MutableLiveData<Resource<BasicResponse>>()
        private set

    fun getPaytmCheckSumAPI(parameter: HashMap<String, String>) {
        paytmCheckSumResponse = invoiceRepository.getPaytmCheckSum(parameter)
    }

    /**
     * This getter reads orderCompleteBasicResponse on each access, so it returns the stream from
     * the latest orderCompleteApi call.
     */
    val orderCompleteResponse get() = orderCompleteBasicResponse

    fun orderCompleteApi(parameter: HashMap<String, String>) {
        orderCompleteBasicResponse = invoiceRepository.orderComplete(parameter)
    }

    /**
     * The single string parameter is passed through unchanged, unlike the map-based calls above.
     */
    fun tambolStatusApi(parameter: String) {
        tambolStatusResponse = invoiceRepository.getTambolaStatus(parameter)
    }
}
