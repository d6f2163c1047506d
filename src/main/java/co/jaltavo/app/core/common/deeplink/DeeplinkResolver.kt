package co.jaltavo.app.core.common.deeplink

import android.content.res.Resources

/**
 * Takes Resources and the token extractor as constructor dependencies and exposes neither.
 */
class DeeplinkResolver(
    private val resources: Resources,
    private val extractTokenFromDeeplink: DeeplinkTokenExtractor,
) {

    private companion object
}
