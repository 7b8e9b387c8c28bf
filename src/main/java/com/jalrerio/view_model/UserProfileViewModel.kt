/*
 * Wraps the profile-related repository calls as LiveData streams that UI code can observe. Each
 * method returns a new liveData block on the IO dispatcher that emits loading, then success with
 * the response body or error with a message. Exceptions are caught and emitted as errors too. Both
 * repositories are created once per ViewModel and shared by every call, and each request starts
 * when its LiveData gains an active observer.
 */
package com.jalrerio.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.jalrerio.R
import com.jalrerio.application.MyUIApplication
import com.jalrerio.models.States
import com.jalrerio.network.StateRepository
import com.jalrerio.network.UserDetailRepository
import com.jalrerio.utils.ErrorCode
import com.jalrerio.utils.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import unnamed.BasicResponse
import unnamed.LifeTimeResponse

class UserProfileViewModel : ViewModel() {
    private var userDetailRepository=UserDetailRepository()
    private var stateRepository=StateRepository()

    fun getStateList(): LiveData<Resource<List<States>>>{
        return liveData(Dispatchers.IO){
            try {
                emit(Resource.loading())
                val response = stateRepository.getStateList()
                if(response.isSuccessful){
                    // A missing body or a missing states field still emits success, with null
                    // data.
                    emit(Resource.success(response.body()?.states))
                } else {
                    emit(Resource.error(response.message()))
                }
            }catch (e: Exception){
                e.printStackTrace()
                // A null exception message becomes the text "null" through toString().
                emit(Resource.error(e.message.toString()))
            }
        }
    }
    fun updateProfile(parameter: HashMap<String, RequestBody>, filePart: MultipartBody.Part?): LiveData<Resource<BasicResponse>> {
        return liveData(Dispatchers.IO) {
            try{
                emit(Resource.loading())
                // A null filePart selects the repository overload that takes only the parameter
                // map.
                val response:Response<BasicResponse> =
                    if (filePart!=null) userDetailRepository.updateProfile(parameter,filePart)
                    else userDetailRepository.updateProfile(parameter)

                if(response.isSuccessful){
                    emit(Resource.success(response.body()))
                }else{
                    // A non-successful response gets the update-profile message formatted with
                    // code 1016, while a thrown exception gets 1017, so the two failure paths can
                    // be told apart.
                    val errorStatus = String.format(MyUIApplication.getInstance().
                                                   resources.getString(R.string.error_update_profile),  ErrorCode.ERROR_CODE_1016)
                    emit(Resource.error(errorStatus))
                }
            } catch (e:Exception){
                e.printStackTrace()
                val errorStatus = String.format(MyUIApplication.getInstance().resources.getString(R.string.error_update_profile), ErrorCode.ERROR_CODE_1017)
                emit(Resource.error(errorStatus))
            }
        }
    }
    fun getUserDetails(parameter: HashMap<String,String>): LiveData<Resource<LifeTimeResponse>>{
     return liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading())
            val response = userDetailRepository.getUserDetail(parameter)
            if(response.isSuccessful){
                emit(Resource.success(response.body()))
            }else{
                // The server's status and message are dropped here, and a fixed text is emitted
                // instead.
                emit(Resource.error("Something went wrong."))
            }
        }catch (e:Exception){
            emit(Resource.error(e.message.toString()))
            e.printStackTrace()
        }
    }
    }

}
