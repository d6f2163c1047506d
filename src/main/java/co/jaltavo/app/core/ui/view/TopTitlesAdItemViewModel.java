package co.jaltavo.app.core.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.ExoPlayer;

import co.jaltavo.app.core.model.kevelad.Placement;

import com.airbnb.epoxy.B_2;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.u_2;

import java.util.BitSet;

public class TopTitlesAdItemViewModel extends u_2<AdPlacementView> implements B_2<AdPlacementView>
{

    /**
     * c() checks bit 3 for the player and bit 2 for the placement; assigning those fields directly
     * does not set the bits.
     */
    public final BitSet requiredFields = new BitSet(4);

    public int marginTop = 0;

    public Placement placement;

    public ExoPlayer player;

    @Override
    public final void a(int i, Object obj) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
        u(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(o_2 controller) {
        controller.addInternal(this);
        d(controller);
        // The player is checked before the placement, and both only after the model is added to
        // the controller.
        if (!this.requiredFields.get(3)) {
            throw new IllegalStateException("A value is required for setPlayer");
        } else if (!this.requiredFields.get(2)) {
            throw new IllegalStateException("A value is required for setPlacement");
        }
    }

    @Override
    public final void e(Object obj) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
        // The bottom margin is always 0 here, and toString reports that same fixed value.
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
        // marginTop and placement are compared by value, the player only as null or set.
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
    public final void f(Object obj, u_2 previousModel) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
        // Another model type gives nothing to compare against, so all fields are applied in the
        // same order as e().
        if (!(previousModel instanceof TopTitlesAdItemViewModel)) {
            adPlacementView.setMarginBottom(0);
            adPlacementView.setPlayer(this.player);
            adPlacementView.setPlacement(this.placement);
            adPlacementView.setMarginTop(this.marginTop);
            return;
        }
        TopTitlesAdItemViewModel topTitlesAdItemViewModel = (TopTitlesAdItemViewModel) previousModel;
        // A different non-null player replacing an old one is not sent to the view here.
        if ((this.player == null) != (topTitlesAdItemViewModel.player == null)) {
            adPlacementView.setPlayer(this.player);
        }
        Placement placement = this.placement;
        if (placement != null ? !placement.equals(topTitlesAdItemViewModel.placement) : topTitlesAdItemViewModel.placement != null) {
            adPlacementView.setPlacement(this.placement);
        }
        if (this.marginTop != topTitlesAdItemViewModel.marginTop) {
            adPlacementView.setMarginTop(this.marginTop);
        }
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        AdPlacementView adPlacementView = new AdPlacementView(viewGroup.getContext());
        adPlacementView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return adPlacementView;
    }

    @Override
    public final int hashCode() {
        // 961 is 31^2 and 28629151 is 31^5. Example: a super hash of 1 and marginTop 8 give
        // (28629151 + 8) * 961 before the placement is added.
        int hashCode = ((super.hashCode() * 28629151) + this.marginTop) * 961;
        return ((hashCode + (this.placement != null ? this.placement.hashCode() : 0)) * 31) + (this.player != null ? 1 : 0);
    }

    @Override
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int i) {
        return i;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final void r(Object obj) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
    }

    @Override
    public final void s(int i, Object obj) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
    }

    @Override
    public final void t(Object obj) {
        AdPlacementView adPlacementView = (AdPlacementView) obj;
    }

    @Override
    public final String toString() {
        // The bottom margin is printed as the fixed 0 that e() applies.
        return "TopTitlesAdItemViewModel_{marginTop_Int=" + this.marginTop + ", marginBottom_Int=" + "0" + ", placement_Placement=" + this.placement + ", player_ExoPlayer=" + this.player + "}" + super.toString();
    }
}
