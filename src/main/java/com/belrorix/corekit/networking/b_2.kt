package com.belrorix.corekit.networking

import android.net.Uri
import android.text.TextUtils
import okhttp3.x_2
import retrofit2.C_2

class b_2(
    @JvmField val a: okhttp3.c_2,
    @JvmField val b: com.google.gson.j_2,
    @JvmField val c: h_2,
    @JvmField val d: i_2
) {
    fun a(
        requestInterceptor: i_2,
        str: String,
        str2: Class<*>,
        gsonConverterFactory: retrofit2.f_2.a_2
    ): Any {
        val okhttpClient = x_2.a_2()
        okhttpClient.k = a
        okhttpClient.a(requestInterceptor)
        // Pinning applies only when the base URL starts with one of these two hosts; any other
        // base URL gets a client with no pinner set here.
        if ((str.startsWith("https://api.snapkit.com") || str.startsWith(
                "https://us-central1-gcp.api.snapchat.com"
            ))
        ) {
            // Pinner for the Snap Kit host, built from the entries of k_2.a
            val certificatePinner = synchronized(k_2::class.java) {
                val pinnerBuilder = okhttp3.g_2.a_2()
                // A parse failure leaves the host null, so no pins are added and the pinner is
                // built empty.
                val host = try {
                    Uri.parse("https://api.snapkit.com").host
                } catch (e: NullPointerException) {
                    null
                }
                if (!TextUtils.isEmpty(host)) {
                    // Every pin in k_2.a is bound to the api.snapkit.com host, whichever of the
                    // two base URLs matched.
                    for (pin in k_2.a) {
                        pinnerBuilder.a.add(okhttp3.g_2.c_2(host!!, pin as String))
                    }
                }
                pinnerBuilder.a()
            }
            // A is cleared only when the pinner differs from the one already set.
            if (certificatePinner != okhttpClient.u) {
                okhttpClient.A = null
            }
            okhttpClient.u = certificatePinner
        }
        val retrofitBuilder = C_2.a_2()
        retrofitBuilder.a(str)
        retrofitBuilder.b = x_2(okhttpClient)
        retrofitBuilder.d.add(gsonConverterFactory)
        // Returns a Retrofit service implementing str2, backed by the interceptor and, where
        // matched, the pinner.
        return retrofitBuilder.b().b(str2)
    }

    companion object {
        @JvmStatic
        fun b(baseUrl: String): Any {
            val gsonBuilder = com.google.gson.k_2()
            gsonBuilder.p = true
            val gson = gsonBuilder.a()
            val gsonConverterFactory = retrofit2.converter.gson.a_2.c(gson)
            val okhttpClient = x_2.a_2()
            val retrofitBuilder = C_2.a_2()
            retrofitBuilder.a(baseUrl)
            retrofitBuilder.b = x_2(okhttpClient)
            retrofitBuilder.d.add(gsonConverterFactory)
            return retrofitBuilder.b().b(
                c_2::class.java
            )
        }
    }
}
