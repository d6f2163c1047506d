/*
 * Empty holder class; its private constructor prevents creating instances.
 */
package app.theme;

public final class AttrHolderA {
    private AttrHolderA(){}
}
