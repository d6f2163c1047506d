/*
 * Inline Int wrapper whose private constructor keeps construction inside the class.
 */
package app.autofill

import kotlin.jvm.JvmInline

@JvmInline
value class ContentDataType private constructor(
    val dataType: Int
) {
    companion object {
        const val DEFAULT_VERSION = 1
    }
}
