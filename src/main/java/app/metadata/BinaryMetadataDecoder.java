package app.metadata;

import androidx.media3.common.r_2;
import androidx.media3.common.util.A_2;

import app.decoder.CopyPasteModule;
import app.decoder.MetadataDecoder;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class BinaryMetadataDecoder extends MetadataDecoder {
    /**
     * Fields are read in fixed order: id, type, timescale, duration, then the rest as payload. A
     * missing string throws NullPointerException.
     */
    public static ClearNotificationsListener readEntry(A_2 data) {
        String id = Objects.requireNonNull(data.p());
        String type = Objects.requireNonNull(data.p());
        long timescale = data.o();
        long duration = data.o();
        byte[] remainingData =
                Arrays.copyOfRange(data.a, data.b, data.c);
        return new ClearNotificationsListener(id, type, timescale, duration, remainingData);
    }

    @Override
    public final r_2 decode(CopyPasteModule inputBuffer, ByteBuffer buffer) {
        // Only bytes up to the limit are read, and the buffer must expose a backing array.
        A_2 data = new A_2(buffer.array(), buffer.limit());
        // Each buffer always yields exactly one entry.
        r_2.a_2[] entries = {readEntry(data)};
        return new r_2(entries);
    }
}
