/*
 * Four public one-element int arrays for use wherever Android expects a styleable attribute array;
 * the private constructor forbids creating instances.
 */
package co.jaltavo.app.core.ui;

// Single-attribute styleable arrays holding attr resource ids.
public final class StyleableAttrs {

    public static final int[] attrSetA = {
            2130969274
    };

    public static final int[] attrSetB = {
            2130969638
    };

    public static final int[] attrSetC = {
            2130969567
    };

    public static final int[] attrSetD = {
            2130968665
    };

    private StyleableAttrs() {
    }
}
