// Stand-in for com.belrorix.corekit.networking.k_2 (R8 name; the real name is unknown) of the
// renamed login/core kit: no registry serves it (a renamed vendor SDK, no artifact exists). The
// kit's certificate pins for its API host; the stand-in pins nothing, as no call reaches that host.
package com.belrorix.corekit.networking

object k_2 {
    @JvmField
    val a: List<String> = emptyList()
}
