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
        // Reassigns the property, so observers of the earlier MutableLiveData stop receiving
        // results from later checksum calls.
        paytmCheckSumResponse = invoiceRepository.getPaytmCheckSum(parameter)
    }

    /**
     * Despite the name, this returns paytmCheckSumResponse, not orderCompleteBasicResponse.
     */
    fun getOrderCompleteResponse() = paytmCheckSumResponse

    fun orderCompleteApi(parameter: HashMap<String, String>) {
        // The result is stored only in a private field with no getter, so nothing outside can
        // observe it.
        orderCompleteBasicResponse = invoiceRepository.orderComplete(parameter)
    }

    fun tambolStatusApi(parameter: String) {
        tambolStatusResponse = invoiceRepository.getTambolaStatus(parameter)
    }
}
