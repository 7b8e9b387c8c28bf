/*
 * Fetches the FAQ list from the API and gives each request its own LiveData. That LiveData starts
 * in the loading state and later holds either the parsed response or an error message.
 */
package com.jalrerio.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalrerio.interfaces.ApiInterfaceKT
import com.jalrerio.utils.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.FAQListResponse

class HelpRepository {
    private val api: ApiInterfaceKT = ApiClientKT.getClient()!!.create(ApiInterfaceKT::class.java)

    /**
     * Returns at once; the network reply later replaces the loading value, so callers must observe
     * the result rather than read its value a single time.
     */
    fun getFAQList(parameters: HashMap<String, String>): LiveData<Resource<FAQListResponse>> {
        val data = MutableLiveData<Resource<FAQListResponse>>()
        data.value = Resource.loading()
        api.getFAQList(parameters)
            .enqueue(object : Callback<FAQListResponse> {
                override fun onFailure(call: Call<FAQListResponse>, t: Throwable) {
                    data.value = Resource.error(t.message.toString())
                }

                override fun onResponse(call: Call<FAQListResponse>, response: Response<FAQListResponse>) {
                    // Any 2xx code counts as success, and the body's contents are not inspected.
                    if(response.isSuccessful) {
                        data.value = Resource.success(response.body()!!)
                    } else {
                        data.value = Resource.error(response.errorBody().toString())
                    }
                }
            })
        return data
    }
}
