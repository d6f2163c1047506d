/*
 * Epoxy model that gives a TitlePreviewAdView built in code a player and top and bottom margins. A
 * controller chains playerFactory, marginTop and marginBottom. Only playerFactory marks the
 * attribute addTo requires, so the margins may stay at 0. bind applies bottom margin, player and
 * top margin in that order, and the diffing bind re-applies only the values that differ from the
 * previous model. equals, hashCode and the diff treat the player by null-ness alone.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.ExoPlayer;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.BitSet;

public class TitlePreviewAdViewModel extends EpoxyModel<TitlePreviewAdView> implements GeneratedModel<TitlePreviewAdView> {

    /**
     * Bit 0 must be set before addTo() returns, or it throws naming setPlayer.
     */
    public final BitSet assignedAttributes = new BitSet(3);

    /**
     * Set only through playerFactory; null is allowed and still counts as assigned.
     */
    public ExoPlayer player;

    public int marginTop;

    /**
     * Passed to setMarginBottom; it stays 0 when marginBottom is never called.
     */
    public int marginBottom;

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(TitlePreviewAdView obj, int i) {
        TitlePreviewAdView titlePreviewAdView = (TitlePreviewAdView) obj;
        // Throws if the model was changed during bind; the check runs after binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, TitlePreviewAdView obj, int i) {
        TitlePreviewAdView titlePreviewAdView = (TitlePreviewAdView) obj;
        // Catches edits made after the model was added to the controller and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        // The model is added before the player check, so a failing model is already in the
        // controller when the exception is thrown.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setPlayer");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(TitlePreviewAdView obj) {
        TitlePreviewAdView titlePreviewAdView = (TitlePreviewAdView) obj;
        // A full bind writes all three values, whatever the view held before.
        titlePreviewAdView.setMarginBottom(this.marginBottom);
        titlePreviewAdView.setPlayer(this.player);
        titlePreviewAdView.setMarginTop(this.marginTop);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof TitlePreviewAdViewModel) && super.equals(obj)) {
            TitlePreviewAdViewModel titlePreviewAdViewModel = (TitlePreviewAdViewModel) obj;
            titlePreviewAdViewModel.getClass();
            // A difference in player null-ness or in either margin makes the models unequal. Two
            // different non-null players compare equal.
            if ((this.player == null) != (titlePreviewAdViewModel.player == null) || this.marginTop != titlePreviewAdViewModel.marginTop || this.marginBottom != titlePreviewAdViewModel.marginBottom) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(TitlePreviewAdView obj, EpoxyModel<?> previousModel) {
        // A previous model of another class falls back to the full bind.
        if (!(previousModel instanceof TitlePreviewAdViewModel)) {
            bind(obj);
            return;
        }
        TitlePreviewAdViewModel titlePreviewAdViewModel = (TitlePreviewAdViewModel) previousModel;
        TitlePreviewAdView titlePreviewAdView = (TitlePreviewAdView) obj;
        // Example: previous top 8 and bottom 0, new top 8 and bottom 12, gives only
        // setMarginBottom(12).
        int bottom = this.marginBottom;
        if (bottom != titlePreviewAdViewModel.marginBottom) {
            titlePreviewAdView.setMarginBottom(bottom);
        }
        // Only a switch between a null and a non-null player reaches the view.
        if ((this.player == null) != (titlePreviewAdViewModel.player == null)) {
            titlePreviewAdView.setPlayer(this.player);
        }
        int top = this.marginTop;
        if (top != titlePreviewAdViewModel.marginTop) {
            titlePreviewAdView.setMarginTop(top);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        View titlePreviewAdView = new TitlePreviewAdView(viewGroup.getContext());
        // Fills the parent's width and wraps its content's height.
        titlePreviewAdView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return titlePreviewAdView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // Example: super hash h, a non-null player, marginTop 8 and marginBottom 12 give ((h *
        // 28629151 + 1) * 31 + 8) * 31 + 12, with int overflow wrapping.
        return (((((super.hashCode() * 28629151) + (this.player != null ? 1 : 0)) * 31) + this.marginTop) * 31) + this.marginBottom;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected final int getDefaultLayout() {
        // Only buildView() creates these views; no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int i, int position, int itemCount) {
        // Spans the whole row by returning the total span count passed in.
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitlePreviewAdView obj) {
        // No action on visibility changes.
        TitlePreviewAdView titlePreviewAdView = (TitlePreviewAdView) obj;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityStateChanged(int i, TitlePreviewAdView obj) {
        TitlePreviewAdView titlePreviewAdView = (TitlePreviewAdView) obj;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(TitlePreviewAdView obj) {
        TitlePreviewAdView titlePreviewAdView = (TitlePreviewAdView) obj;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        // Prints the player's toString and both margins ahead of the superclass's text.
        return "TitlePreviewAdViewModel_{player_ExoPlayer=" + this.player + ", marginTop_Int=" + this.marginTop + ", marginBottom_Int=" + this.marginBottom + "}" + super.toString();
    }

    @Override
    public TitlePreviewAdViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Stores the given player as it is and marks bit 0, the only bit addTo checks.
     */
    public TitlePreviewAdViewModel playerFactory(ExoPlayer player) {
        this.assignedAttributes.set(0);
        onMutation();
        this.player = player;
        return this;
    }

    /**
     * Leaves assignedAttributes untouched, so addTo does not require a top margin.
     */
    public TitlePreviewAdViewModel marginTop(int marginTop) {
        onMutation();
        this.marginTop = marginTop;
        return this;
    }

    /**
     * Like marginTop, marks no attribute bit.
     */
    public TitlePreviewAdViewModel marginBottom(int marginBottom) {
        onMutation();
        this.marginBottom = marginBottom;
        return this;
    }
}
