/*
 * Empty holder class; its private constructor blocks any instantiation.
 */
package app.styleables;

public final class StyleGroupD {
    private StyleGroupD() {
    }
}
