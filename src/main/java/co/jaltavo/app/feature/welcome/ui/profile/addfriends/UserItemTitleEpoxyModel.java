package co.jaltavo.app.feature.welcome.ui.profile.addfriends;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for an AddFriendsView built in code with no layout resource. It has no attributes of
 * its own, so binding does nothing and equality depends only on the type and the base model.
 */
public class UserItemTitleEpoxyModel extends EpoxyModel<AddFriendsView> implements GeneratedModel<AddFriendsView> {

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void c(EpoxyController epoxyController) {
        // The model adds itself to the controller before d runs.
        epoxyController.addInternal(this);
        d(epoxyController);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserItemTitleEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void f(Object obj, EpoxyModel previousModel) {
        AddFriendsView addFriendsView = (AddFriendsView) obj;
        // The previous model carries no state, so there is nothing to diff.
        if (!(previousModel instanceof UserItemTitleEpoxyModel)) {
            return;
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View h(ViewGroup viewGroup) {
        AddFriendsView addFriendsView = new AddFriendsView(viewGroup.getContext());
        // The view is full width (-1, MATCH_PARENT) and wraps its content height (-2,
        // WRAP_CONTENT).
        addFriendsView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return addFriendsView;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4, and with no own fields the result depends only on the base hash.
        return super.hashCode() * 923521;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int i() {
        // The view is created in h, so asking for a layout id always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int j(int i) {
        // Returns its argument unchanged.
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int k() {
        return 0;
    }

    @Override
    public final void r(Object obj) {
        AddFriendsView addFriendsView = (AddFriendsView) obj;
    }

    @Override
    public final void s(int i, Object obj) {
        AddFriendsView addFriendsView = (AddFriendsView) obj;
    }

    @Override
    public final void t(Object obj) {
        AddFriendsView addFriendsView = (AddFriendsView) obj;
    }

    @Override
    public final String toString() {
        return "UserItemTitleViewModel_{}" + super.toString();
    }

    @Override
    public final void a(int i, Object obj) {
        // Reports through u, with the position, when the model is mutated while it is being bound.
        u(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void e(Object obj) {
    }
}
