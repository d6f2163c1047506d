/*
 * Resolves string resources, with or without format arguments, through the context passed in at
 * construction.
 */
package app.mentions

import android.content.Context
import androidx.annotation.StringRes

class StringResolver(private val appContext: Context) {
    fun getString(@StringRes resId: Int): String {
        return appContext.getString(resId)
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return appContext.getString(resId, *formatArgs)
    }
}
