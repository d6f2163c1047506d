package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A {@link Key} that changes when the application version or the night mode bits of the UI mode
 * change. If the package info can't be read, a random UUID stands in for the version.
 */
public final class VersionUiModeKey implements Key {
    public final int uiMode;
    public final Key signature;

    private VersionUiModeKey(int uiMode, Key signature) {
        this.uiMode = uiMode;
        this.signature = signature;
    }

    /**
     * Returns a key built from the cached version signature of the {@link Context}'s package and
     * its current UI night mode.
     */
    public static VersionUiModeKey forContext(Context context) {
        String packageName = context.getPackageName();
        ConcurrentHashMap versionSignatures = SignatureCache.versionSignatures;
        // One signature per package is kept for the life of the process.
        Key versionSignature = (Key) versionSignatures.get(packageName);
        if (versionSignature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /* flags */);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                packageInfo = null;
            }
            // If the package info can't be read, a random UUID is used and cached. Keys stay
            // stable within this process but differ in the next one.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            ObjectKey objectKey = new ObjectKey(version);
            // If two threads race, the first stored key wins and both return it.
            versionSignature = (Key) versionSignatures.putIfAbsent(packageName, objectKey);
            if (versionSignature == null) {
                versionSignature = objectKey;
            }
        }

        Configuration config = context.getResources().getConfiguration();

        // Only the night bits are kept, so other UI mode changes leave the key unchanged.
        int uiModeNight = config.uiMode & Configuration.UI_MODE_NIGHT_MASK;

        return new VersionUiModeKey(uiModeNight, versionSignature);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The order is signature bytes, then 4 big-endian uiMode bytes; changing it changes every
        // disk cache key. Night mode yes (0x20) adds 00 00 00 20.
        signature.updateDiskCacheKey(messageDigest);
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt(uiMode);
        messageDigest.update(buffer.array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof VersionUiModeKey) {
            VersionUiModeKey other = (VersionUiModeKey) o;
            // Uses the same two fields as hashCode, so the two stay consistent.
            return uiMode == other.uiMode && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(signature, uiMode);
    }

}
