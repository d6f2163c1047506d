package share.api

import co.jaltavo.app.core.model.share.ShareType

interface ShareRepository {
    /**
     * Failures are returned as a Result value instead of being thrown.
     */
    suspend fun sendShare(id: String, type: ShareType, message: String): Result<Unit>
}
