/*
 * Holds one media3 SimpleCache in a volatile static field, so a cache set on one thread is visible
 * on others.
 */
package co.jaltavo.app.core.ui.addView;

import androidx.media3.datasource.cache.SimpleCache;

public final class SimpleCacheHolder {

    public static final SimpleCacheHolder INSTANCE = new SimpleCacheHolder();
    public static volatile SimpleCache simpleCache;

    private SimpleCacheHolder() {
    }
}
