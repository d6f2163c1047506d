package app.buffer;

/**
 * Holds one reader shared by every BufferSlice; BufferSlice's constructor creates it when it is
 * null.
 */
public abstract class ReaderHolder {
    public static BufferReader sharedReader;
}
