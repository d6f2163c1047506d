/*
 * Builds Retrofit service proxies. createService gives each service its own OkHttp client with the
 * shared cache and the given interceptor. It adds certificate pins when the base URL is a Snap Kit
 * API host and attaches the caller's converter factory. The companion's b builds a bare client
 * with lenient Gson for the c_2 service.
 */
package com.belrorix.corekit.networking

import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiServiceFactory(
    @JvmField val cache: Cache,
    @JvmField val gson: Gson,
    @JvmField val c: h_2,
    @JvmField val httpClient: i_2
) {
    fun createService(
        requestInterceptor: i_2,
        str: String,
        str2: Class<*>,
        gsonConverterFactory: Converter.Factory
    ): Any {
        // A fresh builder per call, so pins and interceptors set here affect only this service.
        val okhttpClient = OkHttpClient.Builder()
        okhttpClient.cache(cache)
        okhttpClient.addInterceptor(requestInterceptor)
        if ((str.startsWith("https://api.snapkit.com") || str.startsWith(
                "https://us-central1-gcp.api.snapchat.com"
            ))
        ) {
            // Pinner for the Snap Kit host, built from the entries of k_2.a
            val certificatePinner = synchronized(k_2::class.java) {
                val pinnerBuilder = CertificatePinner.Builder()
                // A NullPointerException during parsing leaves host null, and the check below then
                // builds a pinner with no pins.
                val host = try {
                    Uri.parse("https://api.snapkit.com").host
                } catch (e: NullPointerException) {
                    null
                }
                // TextUtils.isEmpty is true for null, so host!! below cannot fail.
                if (!TextUtils.isEmpty(host)) {
                    for (pin in k_2.a) {
                        pinnerBuilder.add(host!!, pin)
                    }
                }
                pinnerBuilder.build()
            }
            okhttpClient.certificatePinner(certificatePinner)
        }
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(str)
        retrofitBuilder.client(okhttpClient.build())
        retrofitBuilder.addConverterFactory(gsonConverterFactory)
        // create returns a proxy implementing the interface str2; it is returned as Any, so
        // callers must cast it.
        return retrofitBuilder.build().create(str2)
    }

    companion object {
        @JvmStatic
        fun b(baseUrl: String): Any {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.setLenient()
            val gson = gsonBuilder.create()
            val gsonConverterFactory = GsonConverterFactory.create(gson)
            val okhttpClient = OkHttpClient.Builder()
            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.baseUrl(baseUrl)
            retrofitBuilder.client(okhttpClient.build())
            retrofitBuilder.addConverterFactory(gsonConverterFactory)
            return retrofitBuilder.build().create(
                c_2::class.java
            )
        }
    }
}
