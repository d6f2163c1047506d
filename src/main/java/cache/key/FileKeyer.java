package cache.key;

import coil.request.Options;

import java.io.File;

/** A [Keyer] for [File]s that uses the file's path, and optionally its last modified date, as the cache key. */
public final class FileKeyer implements Keyer<File> {
    public final boolean useLastModified;

    /**
     * @param useLastModified If true, use the file's last modified date as part of the cache key.
     */
    public FileKeyer(boolean useLastModified) {
        this.useLastModified = useLastModified;
    }

    @Override
    public String key(Object data, Options options) {
        // Throws ClassCastException if data is not a File.
        final java.io.File file = (java.io.File) data;
        if (useLastModified) {
            // The key changes when the file is modified, e.g. "/img/a.png:1500". A missing file
            // yields a ":0" suffix.
            return file.getPath() + ':' + file.lastModified();
        } else {
            return file.getPath();
        }
    }
}
