/*
 * Retrofit converter that serialises a Wire protobuf message into an OkHttp request body through
 * the message's ProtoAdapter.
 */
package retrofit2.converter.wire;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/** Encodes a Wire message with its {@link ProtoAdapter} into a protobuf request body. */
final class WireRequestBodyConverter<T extends Message<T, ?>>
        implements Converter<T, RequestBody> {
    /**
     * Every body created by any instance declares this content type.
     */
    private static final MediaType MEDIA_TYPE = MediaType.get("application/x-protobuf");

    public final ProtoAdapter<T> adapter;

    public WireRequestBodyConverter(ProtoAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // The whole message is encoded into memory first, so the body has a known content length.
        byte[] bytes = adapter.encode(value);
        return RequestBody.create(MEDIA_TYPE, bytes);
    }
}
