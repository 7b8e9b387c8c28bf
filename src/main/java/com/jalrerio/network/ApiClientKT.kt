/*
 * Builds and caches three Retrofit instances. They share the host from ApiClient.host() but differ
 * in base path and timeouts, and each parses JSON with a lenient Gson. Each getter creates a fresh
 * OkHttpClient on every call, but only the client made on the first call is attached, because the
 * Retrofit is built once and then returned from its companion field. Callers pass the returned
 * Retrofit to create() to obtain an interface implementation.
 */
package com.jalrerio.network

import com.google.gson.GsonBuilder

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientKT {

    companion object {
        /**
         * Set on the first getClient call and returned unchanged afterwards; retrofitCI and
         * retrofitPaytm follow the same pattern for their own getters.
         */
        private var retrofit: Retrofit? = null
        private var retrofitCI: Retrofit? = null
        private var retrofitPaytm: Retrofit? = null
        //Retrofit object with all the parameters such as connect timeout , read timeout
        fun getClient(): Retrofit? {

            // This logger is never given a level, and HttpLoggingInterceptor defaults to NONE, so
            // like the next one it logs nothing. The anonymous interceptor after both forwards
            // each request unchanged.
            val interceptor = HttpLoggingInterceptor()
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            // Connect and read timeouts here are 1000 seconds, against one minute for the other
            // two clients.
            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(logging)
                .addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        return chain.proceed(chain.request())
                    }
                }).connectTimeout(1000, TimeUnit.SECONDS).readTimeout(1000, TimeUnit.SECONDS).build()

            // Once retrofit is set this block is skipped, so the client built above on later calls
            // is never attached to anything.
            if (retrofit == null) {
                // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted
                // names or single-quoted strings.
                val gson = GsonBuilder()
                    .setLenient()
                    .create()

                // Retrofit requires a base URL ending in a slash, which the appended path
                // supplies; a relative endpoint such as orderlist then resolves to the host
                // followed by /api/orderlist.
                retrofit = Retrofit.Builder()
                    .baseUrl(ApiClient.host() + "/api/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build()
            }
            return retrofit
        }


        fun getCIClient(): Retrofit? {

            val interceptor = HttpLoggingInterceptor()
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            // One-minute connect and read timeouts apply here and in getClientPaytm.
            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(logging)
                .addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        return chain.proceed(chain.request())
                    }
                }).connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).build()

            // Built once like retrofit, with relative endpoint paths resolved under
            // /new/webservice/ on the same host.
            if (retrofitCI == null) {
                val gson = GsonBuilder()
                    .setLenient()
                    .create()

                retrofitCI = Retrofit.Builder()
                    .baseUrl(ApiClient.host() + "/new/webservice/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build()
            }
            return retrofitCI
        }


        fun getClientPaytm(): Retrofit? {

            val interceptor = HttpLoggingInterceptor()
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(logging)
                .addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        return chain.proceed(chain.request())
                    }
                }).connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).build()

            if (retrofitPaytm == null) {
                val gson = GsonBuilder()
                    .setLenient()
                    .create()
                // Resolves endpoint paths under /webroot/paytm/ on the same host; once set, this
                // instance is returned by every later call.
                retrofitPaytm = Retrofit.Builder()
                    .baseUrl(ApiClient.host() + "/webroot/paytm/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build()
            }
            return retrofitPaytm
        }
    }

}
