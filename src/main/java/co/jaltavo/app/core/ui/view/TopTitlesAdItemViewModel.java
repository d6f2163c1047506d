/*
 * Epoxy model that shows an ad placement, played through an ExoPlayer, in an AdPlacementView built
 * in code. It has a configurable top margin and a bottom margin fixed at 0. The placement and
 * player setters mark required bits that addTo checks, and marginTop is optional and defaults to
 * 0. bind applies every value, while the diffing bind updates only what changed since the previous
 * model. equals and hashCode use the same fields, and the player counts only by presence.
 */
package co.jaltavo.app.core.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.ExoPlayer;

import co.jaltavo.app.core.model.kevelad.Placement;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class TopTitlesAdItemViewModel extends EpoxyModel<AdPlacementView> implements GeneratedModel<AdPlacementView>
{

    /**
     * Bit 2 records a placement and bit 3 a player. These are the only bits addTo checks.
     */
    public final BitSet requiredFields = new BitSet(4);

    public int marginTop = 0;

    public Placement placement;

    /**
     * Compared only as null or non-null, so replacing one player with another does not count as a
     * change.
     */
    public ExoPlayer player;

    @Override
    public final void handlePostBind(AdPlacementView obj, int i) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, AdPlacementView obj, int i) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The player is checked before the placement, so a model missing both reports the player.
        if (!this.requiredFields.get(3)) {
            throw new IllegalStateException("A value is required for setPlayer");
        } else if (!this.requiredFields.get(2)) {
            throw new IllegalStateException("A value is required for setPlacement");
        }
    }

    @Override
    public final void bind(AdPlacementView obj) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
        // The bottom margin has no field and is set to 0 on every full bind.
        adPlacementView.setMarginBottom(0);
        adPlacementView.setPlayer(this.player);
        adPlacementView.setPlacement(this.placement);
        adPlacementView.setMarginTop(this.marginTop);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopTitlesAdItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TopTitlesAdItemViewModel topTitlesAdItemViewModel = (TopTitlesAdItemViewModel) obj;
        topTitlesAdItemViewModel.getClass();
        if (this.marginTop != topTitlesAdItemViewModel.marginTop) {
            return false;
        }
        Placement placement = this.placement;
        if (placement == null ? topTitlesAdItemViewModel.placement != null : !placement.equals(topTitlesAdItemViewModel.placement)) {
            return false;
        }
        if ((this.player == null) != (topTitlesAdItemViewModel.player == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void bind(AdPlacementView obj, EpoxyModel<?> previousModel) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
        if (!(previousModel instanceof TopTitlesAdItemViewModel)) {
            // With no comparable previous model, every value is applied, the same as bind(view).
            adPlacementView.setMarginBottom(0);
            adPlacementView.setPlayer(this.player);
            adPlacementView.setPlacement(this.placement);
            adPlacementView.setMarginTop(this.marginTop);
            return;
        }
        TopTitlesAdItemViewModel topTitlesAdItemViewModel = (TopTitlesAdItemViewModel) previousModel;
        // Only a switch between having and lacking a player reaches the view.
        if ((this.player == null) != (topTitlesAdItemViewModel.player == null)) {
            adPlacementView.setPlayer(this.player);
        }
        Placement placement = this.placement;
        if (placement != null ? !placement.equals(topTitlesAdItemViewModel.placement) : topTitlesAdItemViewModel.placement != null) {
            adPlacementView.setPlacement(this.placement);
        }
        // The bottom margin is not touched here, since every full bind sets it to the same 0.
        if (this.marginTop != topTitlesAdItemViewModel.marginTop) {
            adPlacementView.setMarginTop(this.marginTop);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        AdPlacementView adPlacementView = new AdPlacementView(viewGroup.getContext());
        // Width is MATCH_PARENT (-1) and height is WRAP_CONTENT (-2), so the ad's height follows
        // its content.
        adPlacementView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return adPlacementView;
    }

    @Override
    public final int hashCode() {
        // 961 is 31*31. Example: with super hash 1, marginTop 8, no placement and a player set,
        // the result is (28629159*961)*31 + 1, with int overflow wrapping.
        int hashCode = ((super.hashCode() * 28629151) + this.marginTop) * 961;
        return ((hashCode + (this.placement != null ? this.placement.hashCode() : 0)) * 31) + (this.player != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count it receives, so the ad spans a full row.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AdPlacementView obj) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
    }

    @Override
    public final void onVisibilityStateChanged(int i, AdPlacementView obj) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
    }

    @Override
    public final void unbind(AdPlacementView obj) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
    }

    @Override
    public final String toString() {
        // marginBottom is printed as the constant 0 because the model holds no field for it.
        return "TopTitlesAdItemViewModel_{marginTop_Int=" + this.marginTop + ", marginBottom_Int=" + "0" + ", placement_Placement=" + this.placement + ", player_ExoPlayer=" + this.player + "}" + super.toString();
    }

    /**
     * Optional: this sets no required bit, and an unset margin stays 0.
     */
    public TopTitlesAdItemViewModel marginTop(int marginTop) {
        onMutation();
        this.marginTop = marginTop;
        return this;
    }

    public TopTitlesAdItemViewModel placement(Placement placement) {
        // A null placement still sets bit 2 and so passes addTo.
        this.requiredFields.set(2);
        onMutation();
        this.placement = placement;
        return this;
    }

    public TopTitlesAdItemViewModel player(ExoPlayer player) {
        // Bit 3 is checked first in addTo. A null player still sets it.
        this.requiredFields.set(3);
        onMutation();
        this.player = player;
        return this;
    }
}
