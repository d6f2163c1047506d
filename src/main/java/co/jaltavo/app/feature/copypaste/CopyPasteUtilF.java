/*
 * Non-instantiable holder with no members; its private constructor blocks creating instances.
 */
package co.jaltavo.app.feature.copypaste;

public final class CopyPasteUtilF {
    private CopyPasteUtilF() {
    }
}
