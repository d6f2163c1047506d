/*
 * Holds two static arrays of attribute resource IDs; the private constructor prevents
 * instantiation.
 */
package app.resources;

public final class AttrHolderC {
    public static final int[] styleAttrIds = {2130969314, 2130969900};

    public static final int[] layoutAttrIds = {16842931, 2130969327, 2130969328, 2130969329, 2130969378, 2130969388,
            2130969389};

    private AttrHolderC() {
    }
}
