// Stand-in for com.belrorix.creativekit.SnapCreative of the renamed creative (share) kit: no registry serves
// it (a renamed vendor SDK, no artifact exists).
package com.belrorix.creativekit

import android.content.Context
import com.belrorix.corekit.metrics.MetricQueue

object SnapCreative {

    private val metrics by lazy { CreativeKitMetrics(MetricQueue()) }

    @JvmStatic
    fun getApi(context: Context): SnapCreativeKitApi = SnapCreativeKitApi(metrics)

    @JvmStatic
    fun getMediaFactory(context: Context): SnapMediaFactory = SnapMediaFactory(metrics)
}
