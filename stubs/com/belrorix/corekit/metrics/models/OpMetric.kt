// Stand-in for com.belrorix.corekit.metrics.models.OpMetric of the renamed login/core kit: no
// registry serves it (a renamed vendor SDK, no artifact exists).
package com.belrorix.corekit.metrics.models

data class OpMetric(val name: String, val kind: Kind, val value: Long) {

    enum class Kind { COUNT, TIMER }
}
