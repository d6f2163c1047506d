/*
 * Maps an index to fallback applied to the list element at that index, so callers never read past
 * the list.
 */
package co.jaltavo.app.swipewithfriends.game;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SafeItemLookup implements Function1<Integer, Object> {
    public final Function1 fallback;
    public final List items;

    public SafeItemLookup(List<Object> items, Function1<Object, ? extends Object> fallback) {
        this.items = items;
        this.fallback = fallback;
    }

    // Out-of-range indices are passed on as null.
    @Override
    public final Object invoke(Integer obj) {
        int i = ((Number) obj).intValue();
        if (i >= 0 && i < this.items.size()) {
            return this.fallback.invoke(this.items.get(i));
        }
        // For a three-item list, index 2 yields fallback(items.get(2)), while 3 or -1 yields
        // fallback(null). fallback must therefore accept null.
        return this.fallback.invoke(null);
    }
}
