/*
 * Keeps one static, mutable Utf8Safe reader that BufferSlice fills in lazily.
 */
package app.buffer;

import androidx.emoji2.text.flatbuffer.Utf8Safe;

public abstract class ReaderHolder {
    public static Utf8Safe sharedReader;
}
