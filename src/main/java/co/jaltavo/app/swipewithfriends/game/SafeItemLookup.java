package co.jaltavo.app.swipewithfriends.game;

import functions.Lambda1;

import java.util.List;

/**
 * Passes items[index] to fallback. With an empty list, every index gives fallback(null). The list
 * is read on each call, not copied.
 */
public final class SafeItemLookup implements Lambda1<Integer, Object> {
    public final Lambda1 fallback;
    public final List items;

    public SafeItemLookup(List<Object> items, Lambda1<Object, ? extends Object> fallback) {
        this.items = items;
        this.fallback = fallback;
    }

    // Out-of-range indices are passed on as null.
    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        if (i >= 0 && i < this.items.size()) {
            return this.fallback.invoke(this.items.get(i));
        }
        return this.fallback.invoke(null);
    }
}
