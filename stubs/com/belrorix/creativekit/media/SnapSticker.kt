// Stand-in for com.belrorix.creativekit.media.c_2 (R8 name), the sticker media of the renamed
// creative (share) kit: no registry serves it (a renamed vendor SDK, no artifact exists).
package com.belrorix.creativekit.media

import java.io.File

class SnapSticker(val file: File) {
    /** Size on the snap, in dp. */
    @JvmField
    var width: Float = 0f

    @JvmField
    var height: Float = 0f
}
