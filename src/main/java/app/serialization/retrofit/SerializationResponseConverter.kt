/*
 * Retrofit response converter that hands each body to the content format with a fixed
 * deserializer.
 */
package app.serialization.retrofit

import kotlinx.serialization.DeserializationStrategy

import okhttp3.ResponseBody

import retrofit2.Converter

/**
 * Decodes responses with a particular serialization [loader] and [serializer].
 */
internal class SerializationResponseConverter<T : Any>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: ContentFormat,
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? {
        // Exceptions thrown while decoding are not caught here.
        return serializer.decodeBody(loader, value)
    }
}
