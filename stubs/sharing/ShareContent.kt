// Stand-in for sharing.ShareContent, the shared content of the renamed creative (share) kit moved to
// a bare package: no registry serves it (a renamed vendor SDK, no artifact exists).
package sharing

import com.belrorix.creativekit.media.LaunchData

open class ShareContent {
    var captionText: String? = null
    var launchData: LaunchData? = null

    companion object {
        @JvmStatic
        fun create(captionText: String, launchData: LaunchData?): ShareContent =
            ShareContent().also {
                it.captionText = captionText
                it.launchData = launchData
            }
    }
}
