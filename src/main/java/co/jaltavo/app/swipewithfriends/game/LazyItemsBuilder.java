/*
 * Single-method contract that emits count items using the given lookup, key function and content.
 */
package co.jaltavo.app.swipewithfriends.game;

public interface LazyItemsBuilder {
    void items(int count, SafeItemLookup itemsContent, NullItemKey nullItemKey, androidx.compose.runtime.internal.a_2 itemContent);
}
