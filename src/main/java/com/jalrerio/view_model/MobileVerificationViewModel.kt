/*
 * Wraps four phone-verification requests from UserDetailRepository: loading basic user details,
 * saving a mobile number, sending an OTP and checking it. Each request method replaces its
 * LiveData field with the one the repository returns. The matching getter must therefore be read
 * after that call to observe the result, since a getter read earlier still holds the empty
 * placeholder set in init.
 */
package com.jalrerio.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrerio.network.UserDetailRepository
import com.jalrerio.utils.Resource
import unnamed.BasicResponseCI
import unnamed.LifeTimeResponse

class MobileVerificationViewModel : ViewModel() {
    private var userDetailRepository : UserDetailRepository
    private var sendOTPResponse: MutableLiveData<Resource<BasicResponseCI>>
    private var userDetail : LiveData<Resource<LifeTimeResponse>>
    private var checkOtpResponse : LiveData<Resource<BasicResponseCI>>
    private var  saveMobileResponse: LiveData<Resource<BasicResponseCI>>

    /**
     * Placeholders, so each getter returns a non-null, empty LiveData before its request method
     * has run.
     */
    init {
        userDetailRepository = UserDetailRepository()
        sendOTPResponse = MutableLiveData()
        checkOtpResponse = MutableLiveData()
        saveMobileResponse = MutableLiveData()
        userDetail = MutableLiveData()
    }

    fun userDetailApi(parameters: String) {
        userDetail = userDetailRepository.getUserBasicDetails(parameters)
    }
    fun getUserDetail() : LiveData<Resource<LifeTimeResponse>> {
        return userDetail
    }

    fun saveMobileNo(parameters: HashMap<String, String>) {
        saveMobileResponse = userDetailRepository.addMobileNo(parameters)
    }

    fun getSaveMobileResponse() : LiveData<Resource<BasicResponseCI>> {
        return saveMobileResponse
    }

    fun sendOTPApi(parameters: HashMap<String, String>) {
        sendOTPResponse = userDetailRepository.sendOtpToMobile(parameters)
    }
    fun getSendOtpResponse(): MutableLiveData<Resource<BasicResponseCI>> {
        return sendOTPResponse
    }

    fun checkOTPApi(parameters: HashMap<String, String>) {
        // The getter below shares this field's name and returns whatever this call last stored.
        checkOtpResponse = userDetailRepository.checkOtp(parameters)
    }
    fun checkOtpResponse() : LiveData<Resource<BasicResponseCI>> {
        return checkOtpResponse
    }
}
