/*
 * Pairs a growable in-memory byte buffer, initially 512 bytes, with a DataOutputStream that writes
 * into it.
 */
package app.metadata;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class ByteArrayWriter {

    public final ByteArrayOutputStream bytes;
    public final DataOutputStream data;

    public ByteArrayWriter() {
        bytes = new ByteArrayOutputStream(512);
        data = new DataOutputStream(bytes);
    }
}
