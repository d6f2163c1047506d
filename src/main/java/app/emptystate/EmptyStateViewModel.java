/*
 * An Epoxy model that builds an EmptyStateView in code and pushes three values into it: the
 * empty-state data, an ExoPlayer and a primary button listener. A full bind sets the secondary
 * listener to null, and unbind clears both listeners. equals and hashCode compare the data by
 * value but compare the player and listener only by whether they are set. The diffing bind follows
 * the same rule and re-applies only the values that differ by that measure.
 */
package app.emptystate;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.ExoPlayer;

import co.jaltavo.app.core.ui.emptystateview.EmptyStateView;
import co.jaltavo.app.core.ui.emptystateview.EmptyStateViewData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class EmptyStateViewModel extends EpoxyModel<EmptyStateView> implements GeneratedModel<EmptyStateView> {

    /**
     * These public fields are read at bind time. They should not change after the model is added,
     * because the pre-bind and post-bind checks would then throw.
     */
    public EmptyStateViewData emptyStateViewData = null;
    public ExoPlayer player = null;
    public View.OnClickListener onButtonPrimaryListener = null;

    @Override
    public final void handlePostBind(EmptyStateView obj, int i) {
        EmptyStateView EmptyStateView = (EmptyStateView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, EmptyStateView obj, int i) {
        EmptyStateView EmptyStateView = (EmptyStateView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records this model's state when added. The validate calls in
        // handlePreBind and handlePostBind compare against it, and since it tracks hashCode,
        // swapping one non-null player for another goes unnoticed.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(EmptyStateView obj) {
        EmptyStateView EmptyStateView = (EmptyStateView) obj;
        EmptyStateView.setOnButtonPrimaryListener(this.onButtonPrimaryListener);
        EmptyStateView.setPlayer(this.player);
        EmptyStateView.setEmptyStateViewData(this.emptyStateViewData);
        EmptyStateView.setOnButtonSecondaryListener(null);

    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyStateViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EmptyStateViewModel EmptyStateViewModel = (EmptyStateViewModel) obj;
        EmptyStateViewModel.getClass();
        EmptyStateViewData data = this.emptyStateViewData;
        if (data == null ? EmptyStateViewModel.emptyStateViewData != null
                : !data.equals(EmptyStateViewModel.emptyStateViewData)) {
            return false;
        }
        if ((this.player == null) != (EmptyStateViewModel.player == null)) {
            return false;
        }
        return (this.onButtonPrimaryListener == null) == (
                EmptyStateViewModel.onButtonPrimaryListener == null);
    }

    @Override
    public final void bind(EmptyStateView obj, EpoxyModel<?> previousModel) {
        EmptyStateView EmptyStateView = (EmptyStateView) obj;
        // Without a previous EmptyStateViewModel there is nothing to diff against, so every
        // property is set as in the full bind.
        if (!(previousModel instanceof EmptyStateViewModel)) {
            EmptyStateView.setOnButtonPrimaryListener(this.onButtonPrimaryListener);
            EmptyStateView.setPlayer(this.player);
            EmptyStateView.setEmptyStateViewData(this.emptyStateViewData);
            EmptyStateView.setOnButtonSecondaryListener(null);

            return;
        }
        EmptyStateViewModel EmptyStateViewModel = (EmptyStateViewModel) previousModel;
        // Example: if the old listener was A and the new one is B, both non-null, the test is
        // false and the view keeps A.
        if ((this.onButtonPrimaryListener == null) != (
                EmptyStateViewModel.onButtonPrimaryListener == null)) {

            EmptyStateView.setOnButtonPrimaryListener(this.onButtonPrimaryListener);
        }
        // The same rule applies to the player: going from player P1 to P2 leaves P1 on the view,
        // while going from null to P2 sets it.
        if ((this.player == null) != (EmptyStateViewModel.player == null)) {
            EmptyStateView.setPlayer(this.player);
        }
        EmptyStateViewData data = this.emptyStateViewData;
        EmptyStateViewData otherData = EmptyStateViewModel.emptyStateViewData;
        // Data is compared with equals, so an equal but distinct data object is not sent to the
        // view again.
        if (data != null ? !data.equals(otherData)
                : otherData != null) {
            EmptyStateView.setEmptyStateViewData(this.emptyStateViewData);
        }

    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        EmptyStateView EmptyStateView = new EmptyStateView(viewGroup.getContext());
        // The -1 values are MATCH_PARENT, so the view fills its parent in both directions.
        EmptyStateView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        return EmptyStateView;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        int i = hashCode * 28629151;
        EmptyStateViewData data = this.emptyStateViewData;
        // Each field is folded in with a times-31 step. The player and listener add 1 when set and
        // 0 when null, which matches the null-only test in equals.
        return (((((i + (data != null ? data.hashCode() : 0)) * 31) + (
                this.player != null ? 1 : 0)) * 31) + (
                this.onButtonPrimaryListener != null ? 1 : 0)) * 31;
    }

    @Override
    protected final int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout resource throws.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count it receives, so the item always spans the full row.
        return i;
    }

    @Override
    protected final int getViewType() {
        // A fixed type is returned so that Epoxy does not derive one from a layout, which
        // getDefaultLayout cannot supply.
        return 0;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EmptyStateView obj) {
        EmptyStateView EmptyStateView = (EmptyStateView) obj;
    }

    @Override
    public final void onVisibilityStateChanged(int i, EmptyStateView obj) {
        EmptyStateView EmptyStateView = (EmptyStateView) obj;
    }

    @Override
    public final void unbind(EmptyStateView obj) {
        EmptyStateView EmptyStateView = (EmptyStateView) obj;
        // Only the listeners are dropped here; the data and the player stay on the view.
        EmptyStateView.setOnButtonPrimaryListener(null);
        EmptyStateView.setOnButtonSecondaryListener(null);
    }

    @Override
    public final String toString() {
        // The secondary listener always prints as null because this model never holds one.
        return "EmptyStateViewModel_{emptyStateViewData_EmptyStateViewData=" + this.emptyStateViewData + ", player_ExoPlayer=" + this.player + ", onButtonPrimaryListener_OnClickListener=" + this.onButtonPrimaryListener + ", onButtonSecondaryListener_OnClickListener=null}" + super.toString();
    }
}
