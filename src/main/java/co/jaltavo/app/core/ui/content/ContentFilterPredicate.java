/*
 * Adapts a Kotlin one-argument function to a java.util.function Predicate. Kind 0 calls the
 * delegate as it is, while any other kind first casts it to CommentIdMatcher, which throws
 * ClassCastException for any other function type. In both cases the delegate must return a
 * non-null Boolean so the result can be unboxed.
 */
package co.jaltavo.app.core.ui.content;

import co.jaltavo.app.feature.main.ui.comment.community.CommentIdMatcher;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class ContentFilterPredicate implements Predicate {

    public final int kind;
    public final Function1 delegate;

    public ContentFilterPredicate(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public boolean test(Object obj) {
        Function1 delegate = this.delegate;
        switch (kind) {
            case 0: {
                ContentLiveData.Companion companion = ContentLiveData.Companion;
                return (Boolean) delegate.invoke(obj);
            }
            default: {
                return (Boolean) ((CommentIdMatcher) delegate).invoke(obj);
            }
        }
    }
}
