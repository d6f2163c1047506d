package co.jaltavo.app.core.common.deeplink

import android.content.res.Resources

/**
 * Takes Resources and the token extractor as constructor dependencies; the splash callback reads
 * both to recognise the app's own links.
 */
class DeeplinkResolver(
    val resources: Resources,
    val tokenExtractor: DeeplinkTokenExtractor,
) {

    private companion object
}
