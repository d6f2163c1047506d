/*
 * Holds one raw, insertion-ordered LinkedHashMap, created empty in a public final field.
 */
package app.util4;

import java.util.LinkedHashMap;

public final class MapHolder {
    public final LinkedHashMap map = new LinkedHashMap<>();
}
