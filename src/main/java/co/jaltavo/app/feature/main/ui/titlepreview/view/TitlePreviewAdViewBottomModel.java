/*
 * Epoxy model for a TitlePreviewFooterAdView created in code. A controller sets the required
 * player and a top margin through chained setters, and addTo checks that the player was set. bind
 * then pushes both onto the view with the bottom margin fixed at 0. The diffing bind, equals and
 * hashCode look only at whether player is null, so a change between two non-null players does not
 * reach the view. Each setter calls onMutation before writing, so Epoxy can reject edits made
 * after the model was added.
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

public class TitlePreviewAdViewBottomModel extends EpoxyModel<TitlePreviewFooterAdView> implements GeneratedModel<TitlePreviewFooterAdView> {

    /**
     * Bit 0 must be set before addTo() finishes, or it throws; its message names setPlayer.
     */
    public final BitSet assignedAttributes = new BitSet(3);

    /**
     * May be null: setting it to null still marks the attribute assigned.
     */
    public ExoPlayer player;

    /**
     * Passed to setMarginTop; it stays 0 when the setter is never called.
     */
    public int marginTop;

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(TitlePreviewFooterAdView obj, int i) {
        TitlePreviewFooterAdView titlePreviewFooterAdView = (TitlePreviewFooterAdView) obj;
        // Throws if the model was changed while bind ran; the check is made after binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, TitlePreviewFooterAdView obj, int i) {
        TitlePreviewFooterAdView titlePreviewFooterAdView = (TitlePreviewFooterAdView) obj;
        // Same check before binding, catching edits made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        // The model is added to the controller first, so when the player check throws it is
        // already in the controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setPlayer");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(TitlePreviewFooterAdView obj) {
        TitlePreviewFooterAdView titlePreviewFooterAdView = (TitlePreviewFooterAdView) obj;
        // A full bind always resets the bottom margin to 0, then applies the player and the top
        // margin.
        titlePreviewFooterAdView.setMarginBottom(0);
        titlePreviewFooterAdView.setPlayer(this.player);
        titlePreviewFooterAdView.setMarginTop(this.marginTop);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof TitlePreviewAdViewBottomModel) && super.equals(obj)) {
            TitlePreviewAdViewBottomModel titlePreviewAdViewBottomModel = (TitlePreviewAdViewBottomModel) obj;
            titlePreviewAdViewBottomModel.getClass();
            // Player identity is not compared, only whether both players are null or both are set.
            if ((this.player == null) == (titlePreviewAdViewBottomModel.player == null) && this.marginTop == titlePreviewAdViewBottomModel.marginTop) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(TitlePreviewFooterAdView obj, EpoxyModel<?> previousModel) {
        // A previous model of another class gets a full bind.
        if (!(previousModel instanceof TitlePreviewAdViewBottomModel)) {
            bind(obj);
            return;
        }
        TitlePreviewAdViewBottomModel titlePreviewAdViewBottomModel = (TitlePreviewAdViewBottomModel) previousModel;
        TitlePreviewFooterAdView titlePreviewFooterAdView = (TitlePreviewFooterAdView) obj;
        // The player is set again only when it goes from null to non-null or back.
        if ((this.player == null) != (titlePreviewAdViewBottomModel.player == null)) {
            titlePreviewFooterAdView.setPlayer(this.player);
        }
        int top = this.marginTop;
        // Example: a previous marginTop of 8 and a new one of 16 give one setMarginTop(16); equal
        // margins skip the call. The bottom margin is not touched, since it is always 0.
        if (top != titlePreviewAdViewBottomModel.marginTop) {
            titlePreviewFooterAdView.setMarginTop(top);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        View titlePreviewFooterAdView = new TitlePreviewFooterAdView(viewGroup.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height; the margins come from bind.
        titlePreviewFooterAdView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return titlePreviewFooterAdView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // Uses the same inputs as equals. With super hash h, a non-null player and marginTop 8
        // this is ((h * 28629151 + 1) * 31 + 8) * 31, wrapping on int overflow.
        return ((((super.hashCode() * 28629151) + (this.player != null ? 1 : 0)) * 31) + this.marginTop) * 31;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected final int getDefaultLayout() {
        // Views come only from buildView(); there is no layout resource id.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count it receives, so the item fills a whole grid row.
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitlePreviewFooterAdView obj) {
        // Visibility callbacks and unbind do nothing for this model.
        TitlePreviewFooterAdView titlePreviewFooterAdView = (TitlePreviewFooterAdView) obj;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityStateChanged(int i, TitlePreviewFooterAdView obj) {
        TitlePreviewFooterAdView titlePreviewFooterAdView = (TitlePreviewFooterAdView) obj;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(TitlePreviewFooterAdView obj) {
        TitlePreviewFooterAdView titlePreviewFooterAdView = (TitlePreviewFooterAdView) obj;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        // marginBottom_Int is printed as the constant 0 that bind applies.
        return "TitlePreviewAdViewBottomModel_{player_ExoPlayer=" + this.player + ", marginTop_Int=" + this.marginTop + ", marginBottom_Int=0}" + super.toString();
    }

    /**
     * Marks bit 0 before writing, so even a null player passes the addTo check.
     */
    public TitlePreviewAdViewBottomModel player(ExoPlayer player) {
        assignedAttributes.set(0);
        onMutation();
        this.player = player;
        return this;
    }

    /**
     * Marks bit 1, which addTo does not check.
     */
    public TitlePreviewAdViewBottomModel marginTop(int marginTop) {
        assignedAttributes.set(1);
        onMutation();
        this.marginTop = marginTop;
        return this;
    }
}
