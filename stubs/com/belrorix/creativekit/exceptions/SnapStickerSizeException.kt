// Stand-in for com.belrorix.creativekit.exceptions.SnapStickerSizeException of the renamed creative
// (share) kit: no registry serves it (a renamed vendor SDK, no artifact exists).
package com.belrorix.creativekit.exceptions

class SnapStickerSizeException(message: String) : Exception(message)
