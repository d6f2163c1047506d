package app.serialization.retrofit

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * An encoding and decoding strategy for serializing a format to and from `String`.
 *
 * @see [SerializationConverterFactory]
 */
internal sealed class ContentFormat {
    /**
     * Encodes [value] in the desired format of this class.
     *
     * @param contentType the type of content to be encoded.
     * @param saver the method for serializing the value.
     * @param value the value to encode.
     * @param T type of the value to encode.
     * @return a new request body.
     */
    abstract fun <T> encodeBody(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody

    /**
     * Decodes the given [body] into the requested type in the corresponding format of this class.
     *
     * @param loader deserializer of an object to parse the [body] to.
     * @param body response body to decode.
     * @param T parsed object type.
     * @return a parsed object.
     */
    abstract fun <T> decodeBody(loader: DeserializationStrategy<T>, body: ResponseBody): T

    /**
     * The [StringFormat] implementation used by the Retrofit converters.
     */
    abstract val format: StringFormat

    /**
     * Sends the encoded string as the body and works with any StringFormat, not only JSON.
     */
    class JsonContentFormat(override val format: StringFormat) : ContentFormat() {
        override fun <T> encodeBody(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody {
            val json = format.encodeToString(saver, value)
            // The string is encoded as UTF-8 unless contentType names another charset.
            return json.toRequestBody(contentType)
        }

        override fun <T> decodeBody(loader: DeserializationStrategy<T>, body: ResponseBody): T {
            // string() buffers the entire body in memory and closes it, so the body cannot be read
            // a second time.
            val string = body.string()
            return format.decodeFromString(loader, string)
        }
    }
}
