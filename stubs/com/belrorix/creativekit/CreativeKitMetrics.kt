// Stand-in for com.belrorix.creativekit.CreativeKitMetrics of the renamed creative (share) kit: no registry serves
// it (a renamed vendor SDK, no artifact exists).
package com.belrorix.creativekit

import com.belrorix.corekit.metrics.MetricQueue
import com.belrorix.corekit.metrics.OpMetricFactory
import com.belrorix.corekit.metrics.models.OpMetric

class CreativeKitMetrics(private val metrics: MetricQueue<OpMetric>) {

    fun logEvent(event: String) {
        metrics.push(OpMetricFactory.createCount("creative:$event"))
    }
}
