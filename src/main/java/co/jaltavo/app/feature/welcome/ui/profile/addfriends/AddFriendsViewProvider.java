/*
 * Zero-argument factory whose output depends on kind. Kind 0 builds the empty-state model for the
 * add-friends list. Any other value builds a BackPressHandler for the same fragment.
 */
package co.jaltavo.app.feature.welcome.ui.profile.addfriends;

import co.jaltavo.app.core.ui.view.EmptyFeedViewModel;
import functions.ComposeLambda0;
import ui.fragment.BackPressHandler;

public final class AddFriendsViewProvider implements ComposeLambda0 {

    public final AddFriendsFragment fragment;
    public final int kind;

    public AddFriendsViewProvider(AddFriendsFragment addFriendsFragment, int i) {
        this.kind = i;
        this.fragment = addFriendsFragment;
    }

    @Override
    public final Object invoke() {
        AddFriendsFragment addFriendsFragment = this.fragment;
        switch (this.kind) {
            case 0:
                EmptyFeedViewModel emptyFeedViewModel_ = new EmptyFeedViewModel();
                // The fixed id "EmptyView" gives this model the same identity each time it is
                // built.
                emptyFeedViewModel_.id("EmptyView");
                emptyFeedViewModel_.setTitleRes(2132017316);
                emptyFeedViewModel_.setDescriptionRes(2132017315);
                emptyFeedViewModel_.setButtonTextRes(2132017467);
                // A click on the empty-state button goes to an AddFriendsClickListener with kind 1
                // on the same fragment.
                emptyFeedViewModel_.setOnBtnClickListener(new AddFriendsClickListener(addFriendsFragment, 1));
                return emptyFeedViewModel_;
            default:
                return new BackPressHandler(addFriendsFragment);
        }
    }
}
