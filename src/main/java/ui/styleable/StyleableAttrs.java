/*
 * Holds a one-element array of attribute resource ids; the private constructor blocks outside
 * instances.
 */
package ui.styleable;

public final class StyleableAttrs {
    public static final int[] ids = {2130969923};

    private StyleableAttrs() {
    }
}
