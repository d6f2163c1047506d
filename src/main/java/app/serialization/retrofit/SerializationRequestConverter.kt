/*
 * Retrofit request converter that delegates encoding to the content format with a fixed media type
 * and serializer.
 */
package app.serialization.retrofit

import kotlinx.serialization.SerializationStrategy

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Converter

/**
 * Encodes requests with a particular serialization [saver], [serializer], and [contentType].
 */
internal class SerializationRequestConverter<T : Any>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: ContentFormat,
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody? {
        // The body carries the media type fixed at construction.
        return serializer.encodeBody(contentType, saver, value)
    }
}
