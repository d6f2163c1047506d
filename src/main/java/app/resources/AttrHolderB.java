/*
 * Empty holder class; the private constructor prevents creating instances.
 */
package app.resources;

public final class AttrHolderB {
    private AttrHolderB() {
    }
}
