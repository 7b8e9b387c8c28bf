/*
 * Holds the result of the loginWithGoogleFB request: getUserDetailAPI swaps in the repository's
 * LiveData, so getLoginResponse must be read after that call to observe it.
 */
package com.jalrerio.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrerio.network.UserDetailRepository
import com.jalrerio.utils.Resource
import unnamed.LoginSocialResponse

class NewUserLoginViewModel : ViewModel() {
    private var userDetailRepository : UserDetailRepository
    private var loginResponse = MutableLiveData<Resource<LoginSocialResponse>>()

    init {
        userDetailRepository = UserDetailRepository()
    }

    fun getUserDetailAPI(parameter: HashMap<String, String>) {
        loginResponse = userDetailRepository.loginWithGoogleFB(parameter)
    }
    fun getLoginResponse() : MutableLiveData<Resource<LoginSocialResponse>> {
        return loginResponse
    }

}
