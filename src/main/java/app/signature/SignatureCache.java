package app.signature;

import java.util.concurrent.ConcurrentHashMap;

/** Caches version signatures by package name. */
public final class SignatureCache {
    /**
     * No code here removes entries, so a package's first signature stays.
     */
    public static final ConcurrentHashMap versionSignatures = new ConcurrentHashMap<>();

    private SignatureCache() {
    }
}
