// Stand-in for com.belrorix.creativekit.media.a_2 (R8 name), the launch data attached to shared
// content of the renamed creative (share) kit: no registry serves it (a renamed vendor SDK, no
// artifact exists). Carries the Base64 JSON of the Builder's entries.
package com.belrorix.creativekit.media

class LaunchData(val encodedData: String) {

    class Builder {
        @JvmField
        val entries: MutableMap<String, Any?> = LinkedHashMap()
    }
}
