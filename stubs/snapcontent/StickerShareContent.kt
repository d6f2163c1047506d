// Stand-in for snapcontent.StickerShareContent, the sticker content of the renamed creative (share)
// kit moved to a bare package: no registry serves it (a renamed vendor SDK, no artifact exists).
package snapcontent

import com.belrorix.creativekit.media.SnapSticker
import sharing.ShareContent

class StickerShareContent : ShareContent() {
    var sticker: SnapSticker? = null
    var attachmentUrl: String? = null
}
