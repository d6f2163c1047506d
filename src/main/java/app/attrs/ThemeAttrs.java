/*
 * Two constant int arrays; the partial one is the full array without its middle entry.
 */
package app.attrs;

public final class ThemeAttrs {

    public static final int[] stateAttrs = {16842755, 16842960, 16842961};
    public static final int[] stateAttrsPartial = {16842755, 16842961};
    private ThemeAttrs() {

    }
}
