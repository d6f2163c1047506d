/*
 * Holds spinner configuration and writes it into a Parcel field by field, and SettingsCreator
 * rebuilds it by reading the same sequence. Each nullable field is preceded by an int flag, 0 for
 * null and 1 for present, and each list adds its size as an int. Enums are written as their name
 * strings and booleans as 0 or 1 ints. Any added or reordered field must be mirrored in both
 * writeToParcel and createFromParcel, or every later read goes out of step.
 */
package co.jaltavo.app.core.model.titles.spinner

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.titles.Reaction

data class SpinnerSettings(
    val mode: SpinnerMode,
    val predefinedFilters: List<SpinnerPredefinedFilters>? = null,
    val filters: List<Filter>? = null,
    val titleAction: List<Reaction>? = null,
    val entryPoint: SpinnerEntryPoint? = null,
    val comingSoon: Boolean? = null,
    val ignoreCachedTitleCount: Boolean = false,
    val showCustomSpinButton: Boolean = true,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The mode is written by name; on the reading side valueOf throws if the name matches no
        // SpinnerMode constant.
        out.writeString(mode.name)
        // The flag comes before the size, so an empty list (1, 0) stays distinct from null (0).
        if (predefinedFilters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(predefinedFilters.size)
            predefinedFilters.forEach { out.writeString(it.name) }
        }
        if (filters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(filters.size)
            // Each Filter writes its own variable-length data in the middle of this stream, so
            // Filter's reader must consume exactly what it writes.
            filters.forEach { it.writeToParcel(out, flags) }
        }
        if (titleAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(titleAction.size)
            titleAction.forEach { out.writeString(it.name) }
        }
        if (entryPoint == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            entryPoint.writeToParcel(out, flags)
        }
        if (comingSoon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // comingSoon is tri-state: true writes 1 then 1, false writes 1 then 0, and null
            // writes a single 0.
            out.writeInt(if (comingSoon) {
                1
            } else {
                0
            })
        }
        // The two non-nullable booleans carry no presence flag, just one int each, and they are
        // the last two values written.
        out.writeInt(if (ignoreCachedTitleCount) {
            1
        } else {
            0
        })
        out.writeInt(if (showCustomSpinButton) {
            1
        } else {
            0
        })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpinnerSettings> = SettingsCreator()
    }

    class SettingsCreator : Parcelable.Creator<SpinnerSettings> {
        override fun createFromParcel(parcel: Parcel): SpinnerSettings {
            // readString is forced non-null, so a missing string throws here instead of falling
            // back to a default mode.
            val mode = SpinnerMode.valueOf(parcel.readString()!!)
            val predefinedFilters = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val possibleFilters = mutableListOf<SpinnerPredefinedFilters>()
                repeat(size) {
                    // Names are turned back into constants with valueOf, so a name that is no
                    // longer a constant throws on read.
                    possibleFilters += SpinnerPredefinedFilters.valueOf(parcel.readString()!!)
                }
                possibleFilters
            }
            val filters = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val possibleFilters = mutableListOf<Filter>()
                repeat(size) {
                    possibleFilters += Filter.CREATOR.createFromParcel(parcel)
                }
                possibleFilters
            }
            val titleAction = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val actions = mutableListOf<Reaction>()
                repeat(size) {
                    actions += Reaction.valueOf(parcel.readString()!!)
                }

                actions
            }
            val entryPoint = if (parcel.readInt() == 0) {
                null
            } else {
                SpinnerEntryPoint.CREATOR.createFromParcel(parcel)
            }
            val comingSoon = if (parcel.readInt() == 0) {
                null
            } else {
                // Any non-zero int reads as true, not only 1.
                parcel.readInt() != 0
            }
            // These reads assume the stream is positioned right after the comingSoon block, which
            // holds only while the write order above is unchanged.
            val ignoreCachedTitleCount = parcel.readInt() != 0
            val showCustomSpinButton = parcel.readInt() != 0
            // The arguments are passed positionally, in the same order as the constructor
            // parameters.
            return SpinnerSettings(
                mode,
                predefinedFilters,
                filters,
                titleAction,
                entryPoint,
                comingSoon,
                ignoreCachedTitleCount,
                showCustomSpinButton
            )
        }

        override fun newArray(size: Int): Array<SpinnerSettings?> {
            return arrayOfNulls(size)
        }
    }
}
