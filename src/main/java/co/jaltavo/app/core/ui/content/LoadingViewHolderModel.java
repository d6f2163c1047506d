/*
 * An Epoxy model that extends LoadingEpoxyModel for a FrameLayout. It adds the debug checks that
 * the model is unchanged between being added and being bound, and during bind. It declares no
 * fields, so equality is a class check plus the base comparison, and the hash only scales the base
 * value.
 */
package co.jaltavo.app.core.ui.content;

import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class LoadingViewHolderModel extends LoadingEpoxyModel implements GeneratedModel<FrameLayout> {

    @Override
    public void handlePostBind(FrameLayout object, int i) {
        FrameLayout view = (FrameLayout) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FrameLayout object, int i) {
        FrameLayout view = (FrameLayout) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Nothing has to be set before adding, since the class has no fields of its own.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingViewHolderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        LoadingViewHolderModel that = (LoadingViewHolderModel) o;

        that.getClass();

        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // Asking for a layout resource throws, so the view has to be made in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Example: a base hash of 3 gives 3 * 923521 = 2770563; with no fields of its own, nothing
        // is added.
        return super.hashCode() * 923521;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FrameLayout object) {
        FrameLayout view = (FrameLayout) object;
    }

    @Override
    public void onVisibilityStateChanged(int i, FrameLayout object) {
        FrameLayout view = (FrameLayout) object;
    }

    @Override
    public void unbind(FrameLayout object) {
        FrameLayout view = (FrameLayout) object;
    }

    @Override
    public String toString() {
        // Prints an empty field list followed by the base model's string.
        return "LoadingViewHolder_{}" + super.toString();
    }
}
