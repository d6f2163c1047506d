/*
 * Gives Retrofit converters that write request bodies and read response bodies as Wire protobuf
 * messages. Both factory methods apply the same test to the declared type. When it passes, they
 * fetch that class's ProtoAdapter and wrap it in a request or response converter; otherwise they
 * return null, so Retrofit moves on to its next factory.
 */
package retrofit2.converter.wire;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** A {@linkplain Converter.Factory converter} which uses Wire to read and write protos. */
public final class WireConverterFactory extends Converter.Factory {
    /**
     * Create an instance for encoding and decoding Wire protos.
     */
    public static WireConverterFactory create() {
        return new WireConverterFactory();
    }

    /**
     * Instances come only from create(), and the factory keeps no fields.
     */
    private WireConverterFactory() {
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // A parameterized Type fails the instanceof Class check, so only plain classes that extend
        // Message get a converter.
        if (type instanceof Class && Message.class.isAssignableFrom((Class<?>) type)) {
            ProtoAdapter protoAdapter = ProtoAdapter.get((Class) type);
            return new WireRequestBodyConverter<>(protoAdapter);
        }
        return null;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                  Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof Class && Message.class.isAssignableFrom((Class<?>) type)) {
            ProtoAdapter protoAdapter = ProtoAdapter.get((Class) type);
            return new WireResponseBodyConverter<>(protoAdapter);
        }
        return null;
    }
}
