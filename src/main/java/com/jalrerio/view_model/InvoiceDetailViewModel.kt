/*
 * Drives the invoice and payment steps. Each API method sends its parameters to
 * InvoiceDetailRepository and stores the returned LiveData, replacing the earlier instance, so the
 * caller must observe the property after the call. It covers invoice detail, wallet detail, order
 * placement, the Paytm checksum and Paytm order placement. totalAmount, paytmOrderDetail and
 * promoData hold values that callers set directly.
 */
package com.jalrerio.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrerio.models.PromoModel
import com.jalrerio.network.InvoiceDetailRepository
import com.jalrerio.utils.Resource
import java.util.HashMap
import unnamed.InvoiceDetailData
import unnamed.PaytmCheckSumResponse
import unnamed.PlaceOrderResponse
import unnamed.WalletDetailResponse

class InvoiceDetailViewModel : ViewModel() {

    private var invoiceRepository = InvoiceDetailRepository()

    private var invoiceDetailResponse = MutableLiveData<Resource<InvoiceDetailData>>()
    private var walletDetailResponse = MutableLiveData<Resource<WalletDetailResponse>>()
    var paytmCheckSumResponse = MutableLiveData<Resource<PaytmCheckSumResponse>>()
        private set
    var placeOrderResponse = MutableLiveData<Resource<PlaceOrderResponse>>()
        private set
    var placeOrderPaytmResponse = MutableLiveData<Resource<PlaceOrderResponse>>()

    val invoiceDetail: MutableLiveData<Resource<InvoiceDetailData>> get() = invoiceDetailResponse

    val walletDetail: MutableLiveData<Resource<WalletDetailResponse>> get() = walletDetailResponse


    fun getInvoiceDetailAPI(parameters: HashMap<String, String>) {
        invoiceDetailResponse = invoiceRepository.getInvoiceDetail(parameters)
    }

    fun getWalletDetailAPI(parameter: String) {
        walletDetailResponse = invoiceRepository.getWalletDetail(parameter)
    }

    /*place order*/
    fun placeOrderApi(parameter: HashMap<String, String>) {
        placeOrderResponse = invoiceRepository.placeOrder(parameter)
    }

    val totalAmount = MutableLiveData<Int>()

    val paytmOrderDetail = MutableLiveData<HashMap<String, String>>()

    fun getPaytmCheckSumAPI(parameter: HashMap<String, String>) {
        // The parameters are kept in paytmOrderDetail before the checksum request, so later steps
        // can read the same order detail the checksum was requested for. Setting value must happen
        // on the main thread, so this method must be called there too.
        paytmOrderDetail.value = parameter
        paytmCheckSumResponse = invoiceRepository.getPaytmCheckSum(parameter)
    }

    fun placeOrderPaytmApi(parameter: HashMap<String, String>) {
        placeOrderPaytmResponse = invoiceRepository.placeOrderPaytm(parameter)
    }

    /*Promo Data*/
    private val promoData = MutableLiveData<PromoModel>()
    /**
     * This exposes the private promoData as MutableLiveData, so callers can also write promo
     * values through it.
     */
    val promoCodeData get() = promoData
}
