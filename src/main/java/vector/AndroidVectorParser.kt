/*
 * Reads float attributes of a vector element from a TypedArray, returning the caller's default
 * when the XML element lacks the named attribute. It also collects the TypedArray's
 * changing-configuration flags in config, and equality and hashing use both the parser and those
 * flags.
 */
package vector

import android.content.res.TypedArray

import androidx.compose.ui.graphics.vector.PathParser
import androidx.core.content.res.TypedArrayUtils

import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(
    val parser: XmlPullParser,
    var config: Int = 0
) {
    val builder = PathParser()
    fun getNamedFloat(
        typedArray: TypedArray,
        name: String,
        resId: Int,
        defaultValue: Float
    ): Float {
        // typedArray is read only when the parser has the attribute name; otherwise defaultValue comes
        // back.
        val value = if (TypedArrayUtils.hasAttribute(parser, name)) {
            typedArray.getFloat(resId, defaultValue)
        } else {
            defaultValue
        }
        // The flags are merged on both paths, so a missing attribute still records the
        // TypedArray's configurations.
        addConfig(typedArray.changingConfigurations)
        return value
    }

    fun addConfig(config: Int) {
        // Bitwise OR only adds bits: merging 0x1 and then 0x4 leaves config at 0x5, and addConfig
        // never clears a bit.
        this.config = this.config or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (parser != other.parser) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$parser, config=$config)"
    }

}
