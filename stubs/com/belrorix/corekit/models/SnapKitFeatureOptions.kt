// Stand-in for com.belrorix.corekit.models.SnapKitFeatureOptions of the renamed login/core kit: no
// registry serves it (a renamed vendor SDK, no artifact exists).
package com.belrorix.corekit.models

class SnapKitFeatureOptions {
    @JvmField
    var profileLinkEnabled: Boolean = false
}
