/*
 * Category data sent through a Parcel; @Parcelize generates the serialization from its constructor
 * properties, including the nullable ones.
 */
package co.jaltavo.app.core.model.titles.toptitle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    val id: String,
    val position: Int,
    val name: String?,
    val numeration: Numeration?,
    val statusBadgeVisible: Boolean,
    val imageName: String?,
    val awardType: TitleAwardType? = null,
) : Parcelable
