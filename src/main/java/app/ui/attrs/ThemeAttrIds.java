/*
 * Holds twelve attribute ids in one ascending public array; the private constructor keeps the
 * class from being instantiated.
 */
package app.ui.attrs;

public final class ThemeAttrIds {

    public static final int[] ids = {
        16842948, 16842987, 16842993, 2130969131, 2130969132, 2130969133,
        2130969134, 2130969135, 2130969326, 2130969755, 2130969856, 2130969871
    };

    private ThemeAttrIds() {}
}
