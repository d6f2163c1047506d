/*
 * Reads a Retrofit response body's byte stream into a Wire message through the ProtoAdapter that
 * WireConverterFactory picked for the type.
 */
package retrofit2.converter.wire;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class WireResponseBodyConverter<T extends Message<T, ?>>
        implements Converter<ResponseBody, T> {
    public final ProtoAdapter<T> adapter;

    public WireResponseBodyConverter(ProtoAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The finally block closes the body whether decoding returns or throws.
        try {
            return adapter.decode(value.source());
        } finally {
            value.close();
        }
    }
}
