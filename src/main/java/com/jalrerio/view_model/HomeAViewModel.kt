/*
 * Fetches app settings through UserDetailRepository. getAppSettingsAPI replaces
 * appSettingsResponse with the repository's LiveData, and appSettings reads that field on every
 * access, so it should be observed after the call.
 */
package com.jalrerio.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrerio.network.UserDetailRepository
import com.jalrerio.utils.Resource
import java.util.HashMap
import unnamed.AppSettingResponse

class HomeAViewModel : ViewModel() {
    private var userDetailRepository = UserDetailRepository()

    private var appSettingsResponse = MutableLiveData<Resource<AppSettingResponse>>()
    val appSettings: MutableLiveData<Resource<AppSettingResponse>> get() = appSettingsResponse

    /*App Settings*/
    fun getAppSettingsAPI(parameter: HashMap<String, String>) {
        appSettingsResponse = userDetailRepository.getAppSettings(parameter)
    }
}
