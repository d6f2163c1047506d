/*
 * A window over a ByteBuffer that starts at offset. Building one installs a shared Utf8Safe reader
 * in ReaderHolder if none is set yet.
 */
package app.buffer;

import androidx.emoji2.text.flatbuffer.Utf8Safe;

import java.nio.ByteBuffer;

public class BufferSlice {
    public ByteBuffer buffer;
    public int offset;
    public int limit;
    public int flags;

    public BufferSlice() {
        if (ReaderHolder.sharedReader == null) {
            ReaderHolder.sharedReader = new Utf8Safe();
        }
    }

    public final int readShort(int position) {
        int absolutePosition = offset + position;
        // Positions at or past limit return 0 and do not read the buffer.
        return (position < limit) ? buffer.getShort(absolutePosition) : 0;
    }
}
