/*
 * Loads the FAQ list. getFAQApi passes its parameters to HelpRepository and stores the returned
 * LiveData in faqListResponse, replacing any previous one, so observers should attach after
 * calling it.
 */
package com.jalrerio.view_model

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrerio.network.HelpRepository
import com.jalrerio.utils.Resource
import java.util.HashMap
import unnamed.FAQListResponse

class FAQViewModel : ViewModel() {

    var faqListResponse: LiveData<Resource<FAQListResponse>> = MutableLiveData<Resource<FAQListResponse>>()
        private set
    private val helpRepository = HelpRepository()

    fun getFAQApi(parameters: HashMap<String, String>) {
        faqListResponse = helpRepository.getFAQList(parameters)
        Log.d("ViewModels", "Get Cart Above If")
    }
}
