/*
 * Runs the login screen's server calls through UserDetailRepository and exposes each result as
 * LiveData of Resource. For phone availability, call checkNumberAvailability first, because it
 * swaps in the repository's LiveData, and then observe getNumberVerified. checkUserAuthMethod and
 * login instead return a fresh coroutine-backed LiveData on each call, which emits loading first
 * and then one success or error.
 */
package com.jalrerio.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.jalrerio.R
import com.jalrerio.application.MyUIApplication
import com.jalrerio.network.UserDetailRepository
import com.jalrerio.response.check_phone_verified.CheckVerifiedResponse
import com.jalrerio.utils.ErrorCode
import com.jalrerio.utils.Resource
import kotlinx.coroutines.Dispatchers
import unnamed.LoginSocialResponse

class LoginViewModel : ViewModel() {
    private var userDetailRepository : UserDetailRepository
    private var checkVerifiedResponse: MutableLiveData<Resource<CheckVerifiedResponse>>

    init {
        userDetailRepository = UserDetailRepository()
        checkVerifiedResponse = MutableLiveData()
    }

    fun checkNumberAvailability(parameter: HashMap<String, String>) {
        // Replaces the reference rather than posting into it, so observers of the previous object
        // get nothing new; read getNumberVerified after this call.
        checkVerifiedResponse = userDetailRepository.checkPhoneAuthAllowed(parameter)
    }
    fun getNumberVerified() : MutableLiveData<Resource<CheckVerifiedResponse>> {
        return checkVerifiedResponse
    }

    /**
     * The block runs on the IO dispatcher once the returned LiveData has an active observer, and
     * each call starts its own request.
     */
    fun checkUserAuthMethod(parameter: HashMap<String, String>) : LiveData<Resource<CheckVerifiedResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        try {
            val response = userDetailRepository.checkLoginMethod(parameter)
            if (response.isSuccessful) {
                // A 2xx response still counts as failure when the body's status is false; a null
                // body makes !! throw, which ends in the catch branch.
                if (response.body()!!.status) {
                    emit(Resource.success(response.body()))
                }else{
                    // Each failure path formats the same error_login text with its own code: 1004
                    // for status false, 1005 for non-2xx, 1006 for an exception.
                    val customerMsg = String.format(MyUIApplication.getInstance().resources.getString(R.string.error_login),  ErrorCode.ERROR_CODE_1004)
                    emit(Resource.error(customerMsg))
                }
            } else {
                val customerMsg = String.format(MyUIApplication.getInstance().resources.getString(R.string.error_login),  ErrorCode.ERROR_CODE_1005)
                emit(Resource.error(customerMsg))
            }
        } catch (exception: Exception) {
            val customerMsg = String.format(MyUIApplication.getInstance().resources.getString(R.string.error_login),  ErrorCode.ERROR_CODE_1006)
            emit(Resource.error(customerMsg))
        }
    }

    /**
     * Same flow as checkUserAuthMethod, using codes 1010, 1011 and 1012 for status false, non-2xx
     * and an exception.
     */
    fun login(parameter: HashMap<String, String>) : LiveData<Resource<LoginSocialResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        try {
            val response = userDetailRepository.login(parameter)
            if (response.isSuccessful) {
                if (response.body()!!.status) {
                    emit(Resource.success(response.body()))
                }else{
                    val customerMsg = String.format(MyUIApplication.getInstance().resources.getString(R.string.error_login), ErrorCode.ERROR_CODE_1010)
                    emit(Resource.error(customerMsg))
                }
            } else {
                val customerMsg = String.format(MyUIApplication.getInstance().resources.getString(R.string.error_login), ErrorCode.ERROR_CODE_1011)
                emit(Resource.error(customerMsg))
            }
        } catch (exception: Exception) {
            val customerMsg = String.format(MyUIApplication.getInstance().resources.getString(R.string.error_login), ErrorCode.ERROR_CODE_1012)
            emit(Resource.error(customerMsg))
        }
    }

}
