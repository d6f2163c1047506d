/*
 * Declares one method that hands back the items as a raw ArrayList.
 */
package app.items;

import java.util.ArrayList;

public interface ItemListProvider {
    public ArrayList getItems();
}
