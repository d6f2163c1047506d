/*
 * Supplies one shared Glide key that adds no bytes to the disk cache digest, so combining it
 * leaves another key's digest unchanged.
 */
package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A no-op {@link Key}. */
public final class EmptySignature implements Key {
    public static final EmptySignature instance = new EmptySignature();

    private EmptySignature() {
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
