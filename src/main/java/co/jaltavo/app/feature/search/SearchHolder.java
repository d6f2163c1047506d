/*
 * Declares no fields or methods, and its private constructor means no instance can be made.
 */
package co.jaltavo.app.feature.search;

public final class SearchHolder {

    private SearchHolder() {}
}
