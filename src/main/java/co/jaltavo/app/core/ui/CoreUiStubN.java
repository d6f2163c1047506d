/*
 * Has no fields or methods; its private constructor permits no instances.
 */
package co.jaltavo.app.core.ui;

public final class CoreUiStubN {
    private CoreUiStubN() {
    }
}
