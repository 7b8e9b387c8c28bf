/*
 * Wraps two Retrofit service instances, one built from ApiClientKT.getClient and one from
 * getCIClient, and offers two call styles. The suspend functions hand their parameters straight to
 * a service method and return its result unchanged, for callers running in coroutines. The
 * LiveData functions enqueue an asynchronous call, publish a loading value at once, then replace
 * it with success or error when the callback runs, so an observer sees at least two values. Most
 * LiveData methods build a fresh CI service on every call and ignore the fields;
 * getUserBasicDetails instead overwrites the api field before using it.
 */
package com.jalrerio.network

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalrerio.R
import com.jalrerio.application.MyUIApplication
import com.jalrerio.interfaces.ApiInterfaceKT
import com.jalrerio.response.check_phone_verified.CheckVerifiedResponse
import com.jalrerio.utils.ErrorCode
import com.jalrerio.utils.Resource

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.AppSettingResponse
import unnamed.BasicResponse
import unnamed.BasicResponseCI
import unnamed.LifeTimeResponse
import unnamed.LoginSocialResponse

class UserDetailRepository {

    /**
     * Backs login, getUserDetail and getUserBasicDetails; it is a var because getUserBasicDetails
     * reassigns it on every call.
     */
    private lateinit var api: ApiInterfaceKT
    /**
     * Backs checkLoginMethod and both updateProfile overloads; nothing reassigns it after init.
     */
    private lateinit var apiCI: ApiInterfaceKT

    /**
     * Both fields are set during construction, so reading them later never hits an uninitialised
     * lateinit; the !! makes construction throw NullPointerException if either client getter
     * returns null.
     */
    init {
        api = ApiClientKT.getClient()!!.create(ApiInterfaceKT::class.java)
        apiCI = ApiClientKT.getCIClient()!!.create(ApiInterfaceKT::class.java)
    }


    /**
     * The suppression silences the inspection that flags a suspend modifier on a body with no
     * suspending call in it; the function only delegates to the CI service.
     */
    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun checkLoginMethod(parameter: HashMap<String, String>) = apiCI.checkLoginMethod(parameter)


    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun login(parameter: HashMap<String, String>) = api.login(parameter)

    /**
     * Multipart overload that sends a file part together with the named text parts.
     */
    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun updateProfile(parameter: HashMap<String, RequestBody>, filePart: MultipartBody.Part) =
        apiCI.updateProfile(parameter, filePart)

    /**
     * Overload without a file part, for updates that carry only the named text parts.
     */
    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun updateProfile(parameter: HashMap<String, RequestBody>) = apiCI.updateProfile(parameter)

    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun getUserDetail(parameter: HashMap<String, String>) = api.getUserDetail(parameter)

    /**
     * The returned LiveData starts as loading and later holds success or error. Because setValue
     * must run on the main thread, this method has to be called from the main thread.
     */
    fun getUserBasicDetails(parameters: String): LiveData<Resource<LifeTimeResponse>> {

        // Rebuilds the field from the plain client, replacing whatever init stored, before
        // enqueuing the details request.
        api = ApiClientKT.getClient()!!.create(ApiInterfaceKT::class.java)
        val data = MutableLiveData<Resource<LifeTimeResponse>>()
        data.value = Resource.loading()

        api.getUserDetails(parameters)
            .enqueue(object : Callback<LifeTimeResponse> {
                override fun onFailure(call: Call<LifeTimeResponse>, t: Throwable) {
                    // A Throwable with no message yields the literal text "null", because toString
                    // is applied to the nullable message.
                    data.value = Resource.error(t.message.toString())
                }

                override fun onResponse(call: Call<LifeTimeResponse>, response: Response<LifeTimeResponse>) {
                    if (response.isSuccessful) {
                        // Success needs both an HTTP 2xx reply and a true success flag in the
                        // body; a 2xx reply with the flag false gets a fixed generic message.
                        if (response.body()?.success!!) {
                            data.value = Resource.success(response.body()!!)
                        } else {
                            data.value = Resource.error("Something went wrong while getting data")
                        }
                    } else {
                        // For non-2xx replies, the error text is whatever errorBody().toString()
                        // returns, with no parsing of the body.
                        data.value = Resource.error(response.errorBody().toString())

                    }
                }
            })
        // Returns before the request completes; the caller must observe the LiveData to get the
        // final state.
        return data
    }


    /**
     * Uses a local CI service that shadows the field. Error text comes from string resources
     * instead of exception text, so the messages follow the app's locale.
     */
    fun loginWithGoogleFB(parameters: HashMap<String, String>): MutableLiveData<Resource<LoginSocialResponse>> {

        val api = ApiClientKT.getCIClient()!!.create(ApiInterfaceKT::class.java)
        val data = MutableLiveData<Resource<LoginSocialResponse>>()
        data.value = Resource.loading()

        api.loginWithGoogleFB(parameters)
            .enqueue(object : Callback<LoginSocialResponse> {
                override fun onFailure(call: Call<LoginSocialResponse>, t: Throwable) {
                    // The transport failure message drops the Throwable entirely; ERROR_CODE_1013
                    // is formatted into the error_login_code string, so every network failure here
                    // reports that same code.
                    data.value =
                        Resource.error(
                            String.format(
                                MyUIApplication.getInstance().resources.getString(R.string.error_login_code),
                                ErrorCode.ERROR_CODE_1013
                            )
                        )
                }

                override fun onResponse(call: Call<LoginSocialResponse>, response: Response<LoginSocialResponse>) {
                    if (response.isSuccessful) {
                        if (response.body()!!.status) {
                            data.value = Resource.success(response.body()!!)
                        } else {
                            // When the server rejects the login, its msg is shown if present; a
                            // null msg falls back to the generic error_login string.
                            data.value = Resource.error(
                                response.body()!!.msg
                                    ?: MyUIApplication.getInstance().resources.getString(R.string.error_login)
                            )
                        }
                    } else {
                        // A non-2xx reply always reports the generic error_login text, whatever
                        // the server sent.
                        data.value =
                            Resource.error(MyUIApplication.getInstance().resources.getString(R.string.error_login))
                    }
                }
            })
        return data
    }


    /**
     * Same loading/success/error flow, driven by the body's status flag. A false status reports a
     * fixed English message and ignores any server text.
     */
    fun checkPhoneAuthAllowed(parameters: HashMap<String, String>): MutableLiveData<Resource<CheckVerifiedResponse>> {

        val api = ApiClientKT.getCIClient()!!.create(ApiInterfaceKT::class.java)
        val data = MutableLiveData<Resource<CheckVerifiedResponse>>()
        data.value = Resource.loading()

        api.isPhoneAuthAllowed(parameters)
            .enqueue(object : Callback<CheckVerifiedResponse> {
                override fun onFailure(call: Call<CheckVerifiedResponse>, t: Throwable) {
                    data.value = Resource.error(t.message.toString())
                }

                override fun onResponse(call: Call<CheckVerifiedResponse>, response: Response<CheckVerifiedResponse>) {
                    if (response.isSuccessful) {
                        if (response.body()!!.status) {
                            data.value = Resource.success(response.body()!!)
                        } else {
                            data.value = Resource.error("Something went wrong while login")
                        }
                    } else {
                        data.value = Resource.error(response.errorBody().toString())
                    }
                }
            })
        return data
    }


    /**
     * Fetches app settings through a fresh CI service. A false status sets an error with an empty
     * message, so observers must tell the outcome apart by state, not by message text.
     */
    fun getAppSettings(parameters: HashMap<String, String>): MutableLiveData<Resource<AppSettingResponse>> {

        val api = ApiClientKT.getCIClient()!!.create(ApiInterfaceKT::class.java)
        val data = MutableLiveData<Resource<AppSettingResponse>>()
        data.value = Resource.loading()

        api.getAppSettings(parameters)
            .enqueue(object : Callback<AppSettingResponse> {
                override fun onFailure(call: Call<AppSettingResponse>, t: Throwable) {
                    data.value = Resource.error(t.message.toString())
                }

                override fun onResponse(call: Call<AppSettingResponse>, response: Response<AppSettingResponse>) {
                    if (response.isSuccessful) {
                        if (response.body()!!.status) {
                            data.value = Resource.success(response.body()!!)
                        } else {
                            data.value = Resource.error("")
                        }
                    } else {
                        data.value = Resource.error(response.errorBody().toString())
                    }
                }
            })
        return data
    }

    /**
     * Saves a mobile number. A false status passes the server's msg through as the error text, and
     * non-2xx replies fall back to errorBody().toString().
     */
    fun addMobileNo(parameters: HashMap<String, String>): MutableLiveData<Resource<BasicResponseCI>> {

        val api = ApiClientKT.getCIClient()!!.create(ApiInterfaceKT::class.java)
        val data = MutableLiveData<Resource<BasicResponseCI>>()
        data.value = Resource.loading()

        // Enqueued on a local CI service created per call, so nothing is shared with the fields or
        // with other calls.
        api.saveMobileNo(parameters).enqueue(object : Callback<BasicResponseCI> {
            override fun onFailure(call: Call<BasicResponseCI>, t: Throwable) {
                data.value = Resource.error(t.message.toString())
            }

            override fun onResponse(call: Call<BasicResponseCI>, response: Response<BasicResponseCI>) {
                if (response.isSuccessful) {
                    if (response.body()?.status!!) {
                        data.value = Resource.success(response.body()!!)
                    } else {
                        data.value = Resource.error(response.body()!!.msg)
                    }
                } else {
                    data.value = Resource.error(response.errorBody().toString())
                }
            }
        })
        return data
    }


    /**
     * Requests an OTP for the mobile number in the parameters. Its handling matches addMobileNo
     * and checkOtp step for step; only the endpoint differs.
     */
    fun sendOtpToMobile(parameters: HashMap<String, String>): MutableLiveData<Resource<BasicResponseCI>> {

        val api = ApiClientKT.getCIClient()!!.create(ApiInterfaceKT::class.java)
        val data = MutableLiveData<Resource<BasicResponseCI>>()
        data.value = Resource.loading()

        api.sendOtp(parameters).enqueue(object : Callback<BasicResponseCI> {
            override fun onFailure(call: Call<BasicResponseCI>, t: Throwable) {
                data.value = Resource.error(t.message.toString())
            }

            override fun onResponse(call: Call<BasicResponseCI>, response: Response<BasicResponseCI>) {
                if (response.isSuccessful) {
                    if (response.body()?.status!!) {
                        data.value = Resource.success(response.body()!!)
                    } else {
                        data.value = Resource.error(response.body()!!.msg)
                    }
                } else {
                    data.value = Resource.error(response.errorBody().toString())
                }
            }
        })
        return data
    }

    /**
     * Verifies an OTP. Success requires a 2xx reply with status true; a rejected code surfaces the
     * server's msg as the error.
     */
    fun checkOtp(parameters: HashMap<String, String>): MutableLiveData<Resource<BasicResponseCI>> {

        val api = ApiClientKT.getCIClient()!!.create(ApiInterfaceKT::class.java)
        val data = MutableLiveData<Resource<BasicResponseCI>>()
        data.value = Resource.loading()

        // Each call gets its own MutableLiveData, so a repeated check produces a separate stream
        // that starts at loading again.
        api.checkOtp(parameters).enqueue(object : Callback<BasicResponseCI> {
            override fun onFailure(call: Call<BasicResponseCI>, t: Throwable) {
                data.value = Resource.error(t.message.toString())
            }

            override fun onResponse(call: Call<BasicResponseCI>, response: Response<BasicResponseCI>) {
                if (response.isSuccessful) {
                    if (response.body()?.status!!) {
                        data.value = Resource.success(response.body()!!)
                    } else {
                        data.value = Resource.error(response.body()!!.msg)
                    }
                } else {
                    data.value = Resource.error(response.errorBody().toString())
                }
            }
        })
        return data
    }

}
