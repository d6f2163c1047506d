/*
 * Turns each metadata buffer into one EventMessage. decode() wraps the bytes up to the buffer's
 * limit, and readEntry() reads two null-terminated strings and two longs, then keeps the rest as
 * the body.
 */
package app.metadata;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class BinaryMetadataDecoder extends SimpleMetadataDecoder {
    public static EventMessage readEntry(ParsableByteArray data) {
        String id = Objects.requireNonNull(data.readNullTerminatedString());
        String type = Objects.requireNonNull(data.readNullTerminatedString());
        long timescale = data.readLong();
        long duration = data.readLong();
        // Copies from the read position to the limit; with nothing left the body is an empty
        // array.
        byte[] remainingData =
                Arrays.copyOfRange(data.getData(), data.getPosition(), data.limit());
        return new EventMessage(id, type, timescale, duration, remainingData);
    }

    @Override
    protected final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        // Reading starts at index 0 of the backing array, regardless of buffer.position().
        ParsableByteArray data = new ParsableByteArray(buffer.array(), buffer.limit());
        Metadata.Entry[] entries = {readEntry(data)};
        return new Metadata(entries);
    }
}
