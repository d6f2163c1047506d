// Stand-in for com.belrorix.corekit.metrics.OpMetricFactory of the renamed login/core kit: no
// registry serves it (a renamed vendor SDK, no artifact exists).
package com.belrorix.corekit.metrics

import com.belrorix.corekit.metrics.models.OpMetric

object OpMetricFactory {

    @JvmStatic
    fun createCount(name: String): OpMetric = OpMetric(name, OpMetric.Kind.COUNT, 1L)

    @JvmStatic
    fun createTimer(millis: Long, name: String): OpMetric = OpMetric(name, OpMetric.Kind.TIMER, millis)
}
