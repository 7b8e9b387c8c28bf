package com.jalrerio.network

import com.jalrerio.interfaces.ApiInterfaceKT

import retrofit2.Response

import unnamed.StateListResponse

/**
 * a data repository which acts as a Single source of data from services.
 */
class StateRepository {

    /**
     * Requests here use the client from getClient. The apiCI service built from getCIClient is not
     * called by any method here.
     */
    private val api = ApiClientKT.getClient()!!.create(ApiInterfaceKT::class.java)
    private val apiCI = ApiClientKT.getCIClient()!!.create(ApiInterfaceKT::class.java)

    suspend fun getStateList(): Response<StateListResponse> {

        return api.getStateList()
    }


}
