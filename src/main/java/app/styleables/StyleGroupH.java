/*
 * Empty holder class; its private constructor blocks any instantiation.
 */
package app.styleables;

public final class StyleGroupH {
    private StyleGroupH() {
    }
}
