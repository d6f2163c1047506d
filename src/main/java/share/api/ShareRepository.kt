/*
 * Suspending contract that shares content by id, type and optional image, yielding Result<String>.
 */
package share.api

import co.jaltavo.app.core.model.share.ShareType
import result.Result

interface ShareRepository {
    suspend fun share(contentId: String, type: ShareType, image: String?): Result<String>
}
