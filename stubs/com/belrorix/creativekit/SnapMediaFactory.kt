// Stand-in for com.belrorix.creativekit.SnapMediaFactory of the renamed creative (share) kit: no registry serves
// it (a renamed vendor SDK, no artifact exists).
package com.belrorix.creativekit

class SnapMediaFactory(@JvmField val metrics: CreativeKitMetrics)
