/*
 * Holds five static arrays of attribute resource IDs for styleable lookups; the private
 * constructor prevents instantiation.
 */
package app.styleables;

public final class StyleGroupI {
    public static final int[] styleableAttrs = {16843173, 16843551, 16844359, 2130968632, 2130969315};

    public static final int[] hintsecondAttrs = {2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
            2130969185, 2130969186, 2130969187};

    public static final int[] stylethirdAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969178,
            2130969188, 2130969189, 2130969190, 2130970126};

    public static final int[] stylefourthAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Its first ID also opens styleableAttrs, so that attribute appears in both arrays.
     */
    public static final int[] stylefifthAttrs = {16843173, 16844052};

    private StyleGroupI() {
    }
}
