/*
 * Lambda whose create result depends on the type code fixed at construction. Codes 0 and 1 build
 * injection parameters from the fragment's arguments, 2 builds a chrome observer, 3 builds a
 * keyboard-mode observer for the fragment's activity, and any other code builds a comments search
 * screen event.
 */
package co.jaltavo.app.feature.main.ui.comment;

import co.jaltavo.app.core.analytics.AnalyticsNamespace;

import ui.fragment.ActivityChromeObserver;
import injection.CopyPasteModule;
import lambda.ComposeLambda0;
import app.ui.softinput.ActivityKeyboardModeObserver;
import tracking.SearchScreenEvent;

public final class CommentsListProvider implements ComposeLambda0 {
    public final int type;
    public final CommentsListFragment fragment;

    /**
     * The type picks the branch in create and never changes for this instance.
     */
    public CommentsListProvider(CommentsListFragment commentsListFragment, int type) {
        this.type = type;
        this.fragment = commentsListFragment;
    }

    @Override
    public final Object create() {
        CommentsListFragment commentsListFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Both values are read from getArgs on every call rather than captured at
                // construction.
                return CopyPasteModule.parametersOf(commentsListFragment.getArgs().highlightPost, commentsListFragment.getArgs().postId);
            case 1:
                return CopyPasteModule.parametersOf(commentsListFragment.getArgs().originScreen);
            case 2:
                return new ActivityChromeObserver(commentsListFragment, false, 2, null);
            case 3:
                // getActivity is read at call time and returns null while the fragment is not
                // attached.
                return new ActivityKeyboardModeObserver(commentsListFragment.getActivity());
            default:
                // The default branch covers every code outside 0 to 3, for example 4, and nests a
                // CommentsListActionHandler built with code 1.
                return new SearchScreenEvent(AnalyticsNamespace.COMMENTS, null, new CommentsListActionHandler(commentsListFragment, 1), 2, null);
        }
    }
}
