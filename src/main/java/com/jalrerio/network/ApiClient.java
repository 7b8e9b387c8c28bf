package com.jalrerio.network;

import com.jalrerio.interfaces.ApiInterface;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit client for ApiInterface, whose calls return the raw body as a String.
 */
public class ApiClient {

    /**
     * Built on the first getClient call and reused on every call after that.
     */
    private static ApiInterface apiInterface;

    /**
     * Host of the app's backend. The system property "api.host" (for example
     * "http://127.0.0.1:8080") replaces it; ApiClientKT builds its base URLs from it too.
     */
    public static String host() {
        // Read on every call, but getClient caches its client, so "api.host" must be set before
        // the first getClient.
        return System.getProperty("api.host", "https://api-host.example");
    }

    public static ApiInterface getClient() {
        if (apiInterface == null) {
            // Connect and read each give up after one minute. The write timeout stays at OkHttp's
            // default.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .build();
            // The host must not end in "/", or the base URL becomes "//api/".
            apiInterface = new Retrofit.Builder()
                    .baseUrl(host() + "/api/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }
}
