/*
 * Parcelable title context holding an optional action type and a recommended flag, which default
 * to null and false.
 */
package co.jaltavo.app.core.model.users

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TitleContext(
    val action: TitleActionType? = null,
    val recommended: Boolean = false
) : Parcelable
