/*
 * Fetches transaction details: getTransactionDetailAPI replaces detailResponse with the LiveData
 * from OrdersRepository.getTransactionDetail, so observe detailResponse only after calling it.
 */
package com.jalrerio.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalrerio.network.OrdersRepository
import com.jalrerio.utils.Resource

import java.util.HashMap

import unnamed.TransactionDetailResponse

class TransactionDetailViewModel : ViewModel() {

    var detailResponse: LiveData<Resource<TransactionDetailResponse>> = MutableLiveData()
    private var orderRepository = OrdersRepository()

    fun getTransactionDetailAPI(parameters: HashMap<String, String>) {
        detailResponse = orderRepository.getTransactionDetail(parameters)
    }
}
