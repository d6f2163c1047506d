/*
 * Builds Retrofit converters by looking up a kotlinx serializer for the requested Java type in the
 * format's serializers module and passing it, with the shared content format, to a request or
 * response converter.
 */
package app.serialization.retrofit

import java.lang.reflect.Type

import kotlinx.serialization.serializer

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Creates converters that use kotlinx.serialization to deserialize bodies for responses and
 * serialize requests.
 */
internal class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: ContentFormat,
) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // The lookup throws for a type that has no serializer, and nothing here catches it.
        val serializer = this.serializer.format.serializersModule.serializer(type)
        return SerializationRequestConverter(contentType, serializer, this.serializer)
    }

    /**
     * Uses the same serializers module as requests, so both directions agree on types.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        val loader = serializer.format.serializersModule.serializer(type)
        return SerializationResponseConverter(loader, serializer)
    }
}
