/*
 * Holds one public Resources reference and declares nothing else.
 */
package co.jaltavo.app.core.common.deeplink

import android.content.res.Resources

class DeeplinkTokenExtractor(val resources: Resources)
