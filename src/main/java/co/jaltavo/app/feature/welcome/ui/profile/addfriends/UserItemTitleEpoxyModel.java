/*
 * Epoxy model that creates an AddFriendsView in code and holds no data of its own. Binding,
 * unbinding and the visibility callbacks leave the view unchanged. Equality and hashing depend
 * only on the base model. Debug validation checks, both before and after binding, that the model
 * has not changed since it was added to a controller.
 */
package co.jaltavo.app.feature.welcome.ui.profile.addfriends;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class UserItemTitleEpoxyModel extends EpoxyModel<AddFriendsView> implements GeneratedModel<AddFriendsView> {

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController epoxyController) {
        // The model adds itself to the controller before the debug validation runs.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final boolean equals(Object obj) {
        // The class has no fields, so equality reduces to the type check plus the base model's
        // equals.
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
    public final void bind(AddFriendsView obj, EpoxyModel previousModel) {
        AddFriendsView addFriendsView = (AddFriendsView) obj;
        // Both paths end without touching the view, so a diff-based bind never updates it.
        if (!(previousModel instanceof UserItemTitleEpoxyModel)) {
            return;
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        AddFriendsView addFriendsView = new AddFriendsView(viewGroup.getContext());
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the view fills the parent's
        // width and sizes its height to its content.
        addFriendsView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return addFriendsView;
    }

    @Override
    public final int hashCode() {
        // Scaling only the base hash keeps hashCode consistent with equals, which also relies only
        // on the base model.
        return super.hashCode() * 923521;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // The view always comes from buildView, so this model has no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count it is given, so the item takes the full row whatever its
        // position.
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        // Every instance reports the same constant view type.
        return 0;
    }

    @Override
    public final void unbind(AddFriendsView obj) {
        AddFriendsView addFriendsView = (AddFriendsView) obj;
    }

    @Override
    public final void onVisibilityStateChanged(int i, AddFriendsView obj) {
        AddFriendsView addFriendsView = (AddFriendsView) obj;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AddFriendsView obj) {
        AddFriendsView addFriendsView = (AddFriendsView) obj;
    }

    @Override
    public final String toString() {
        return "UserItemTitleViewModel_{}" + super.toString();
    }

    @Override
    public final void handlePostBind(AddFriendsView obj, int i) {
        // Reports, with the position, when the model is mutated while it is being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, AddFriendsView obj, int i) {
        // Runs before binding, and reports with the position any change made after the model was
        // added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void bind(AddFriendsView obj) {
    }
}
