/*
 * Abstract BaseViewModel subclass with a type parameter T and no members of its own.
 */
package co.jaltavo.app.feature.review.ui.base;

import co.jaltavo.app.core.ui.BaseViewModel;

public abstract class BaseReviewViewModel<T> extends BaseViewModel {
}
