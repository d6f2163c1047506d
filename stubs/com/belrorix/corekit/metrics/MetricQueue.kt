// Stand-in for com.belrorix.corekit.metrics.MetricQueue of the renamed login/core kit: no registry
// serves it (a renamed vendor SDK, no artifact exists). Keeps the pushed metrics in memory; nothing
// uploads them.
package com.belrorix.corekit.metrics

class MetricQueue<T> {

    private val metrics = mutableListOf<T>()

    @Synchronized
    fun push(metric: T) {
        metrics.add(metric)
    }
}
