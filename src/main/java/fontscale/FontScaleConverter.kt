package fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as FontScaleConversion
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * Takes an array of scale values in sp and a corresponding array of dp values, and
 * allows converting between dp and sp based on linear interpolation over these arrays.
 */
class FontScaleConverter : FontScaleConversion {
    val fromSpValues: FloatArray
    val toDpValues: FloatArray

    constructor(fromSpValues: FloatArray, toDpValues: FloatArray) {
        // Both arrays are indexed by the same position in interpolate, so their lengths must
        // match. The searched array must also be sorted ascending for Arrays.binarySearch to work.
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw java.lang.IllegalArgumentException("Array lengths must match and be nonzero")
        }

        this.fromSpValues = fromSpValues
        this.toDpValues = toDpValues
    }

    override fun convertDpToSp(dp: Float): Float {
        return interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null) return false
        if (obj !is FontScaleConverter) return false
        return Arrays.equals(fromSpValues, obj.fromSpValues) &&
                Arrays.equals(toDpValues, obj.toDpValues)
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(fromSpValues)
        result = 31 * result + Arrays.hashCode(toDpValues)
        return result
    }

    override fun toString(): String {
        val fromSpValuesAsString: String = Arrays.toString(fromSpValues)
        val toDpValuesAsString: String = Arrays.toString(toDpValues)
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValuesAsString +
                ", toDpValues=" + toDpValuesAsString +
                '}'
    }

    companion object {
        /**
         * Linearly interpolates [fromSourceValue] from the [source] domain into the [target] domain.
         *
         * @param fromSourceValue Value to be converted, in the domain of [source].
         * @param source Source domain.
         * @param target Target domain.
         * @return The converted value within the [target] domain.
         */
        fun interpolate(fromSourceValue: Float, source: FloatArray, target: FloatArray): Float {
            // The search runs on the magnitude and the sign is put back at the end, so -1.5
            // converts to the negative of what 1.5 gives.
            val normalizedSource = abs(fromSourceValue)
            val signum = sign(fromSourceValue)
            val indexOfFloatValue =
                Arrays.binarySearch(source, normalizedSource)
            if (indexOfFloatValue >= 0) {
                return signum * target[indexOfFloatValue]
            }

            // When the value is not found, binarySearch returns -(insertionPoint) - 1. sourceValue
            // is that insertion point, the first index holding a larger value.
            val sourceValue = -(indexOfFloatValue + 1)
            val targetUpperBoundIndex = sourceValue - 1
            // Past the last entry, the result scales by the last pair's ratio through the origin.
            // With a last pair of 100 to 200, an input of 150 gives 300. The signed input is used
            // here, so no signum is applied.
            if (targetUpperBoundIndex >= source.size - 1) {
                val maxSpQueued = source[source.size - 1]
                val maxDpQueued = target[source.size - 1]
                return if (maxSpQueued == 0f) {
                    0f
                } else {
                    (maxDpQueued / maxSpQueued) * fromSourceValue
                }
            }
            var lowerFontScale: Float
            var upperFontScale: Float
            var lowerDp: Float
            var upperDp: Float
            // Below the first entry, the result interpolates from (0, 0) to the first pair.
            if (targetUpperBoundIndex == -1) {
                // Handle the case where the target is below the range of the smallest valid font
                // scale.
                lowerFontScale = 0f
                upperFontScale = source[0]
                lowerDp = 0f
                upperDp = target[0]
            } else {
                lowerFontScale = source[targetUpperBoundIndex]
                upperFontScale = source[sourceValue]
                lowerDp = target[targetUpperBoundIndex]
                upperDp = target[sourceValue]
            }
            // Equal bounds would divide by zero, so the fraction is 0. The fraction is then
            // clamped to [0, 1].
            val interScale =
                if (lowerFontScale == upperFontScale) 0f
                else (normalizedSource - lowerFontScale) / (upperFontScale - lowerFontScale)
            // With source [1, 2] and target [10, 30], an input of 1.5 gives insertion point 1, a
            // fraction of 0.5 and a result of 20.
            val interpolated =
                lowerDp + ((upperDp - lowerDp) * max(
                    0f,
                    min(1f, interScale)
                ))
            return interpolated * signum
        }
    }
}
