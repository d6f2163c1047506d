// Stand-in for com.belrorix.corekit.CoreComponent of the renamed login/core kit: no registry serves
// it (a renamed vendor SDK, no artifact exists). Holds the shared core objects the login kit's
// component reads; its token store has no sign-in service behind it.
package com.belrorix.corekit

import android.content.Context
import com.belrorix.corekit.controller.KitStateController
import com.belrorix.corekit.controller.LoginStateController
import com.belrorix.corekit.metrics.MetricQueue
import com.belrorix.corekit.metrics.models.OpMetric
import com.belrorix.corekit.networking.ApiServiceFactory
import com.belrorix.corekit.networking.KitNetworking
import com.belrorix.corekit.networking.MarshmallowTokenStore
import com.belrorix.corekit.networking.h_2
import com.belrorix.corekit.networking.i_2
import com.google.gson.Gson
import java.io.File
import okhttp3.Cache

class CoreComponent(context: Context) {

    private val appContext: Context = context.applicationContext
    private val loginStateController = LoginStateController()
    private val tokenStore = MarshmallowTokenStore(loginStateController)
    private val operationalMetricsQueue = MetricQueue<OpMetric>()
    private val kitNetworking = KitNetworking()
    private val kitStateController = KitStateController()
    private val apiServiceFactory by lazy {
        ApiServiceFactory(
            Cache(File(appContext.cacheDir, "kit-http"), 10L * 1024 * 1024),
            Gson(),
            h_2(),
            i_2(tokenStore),
        )
    }

    fun context(): Context = appContext

    fun tokenStore(): MarshmallowTokenStore = tokenStore

    fun loginStateController(): LoginStateController = loginStateController

    fun operationalMetricsQueue(): MetricQueue<OpMetric> = operationalMetricsQueue

    fun kitNetworking(): KitNetworking = kitNetworking

    fun kitStateController(): KitStateController = kitStateController

    fun apiServiceFactory(): ApiServiceFactory = apiServiceFactory
}
