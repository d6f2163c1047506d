package co.jaltavo.app.core.ui.view;

import android.view.View;
import android.view.ViewGroup;

import co.jaltavo.app.core.ui.OpenTitleListener;
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewMediaButtonListener;

import com.airbnb.epoxy.B_2;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.u_2;

import java.util.BitSet;
import java.util.List;

public class SimilarTitlesItemViewModel extends u_2<SimilarTitlesItemView> implements B_2<SimilarTitlesItemView>
{

    /**
     * c() checks only bit 0, for titles; assigning the titles field directly does not set that
     * bit.
     */
    public final BitSet requiredFields = new BitSet(3);

    public List titles;

    public TitlePreviewMediaButtonListener mediaButtonListener = null;

    public OpenTitleListener openTitleListener = null;

    @Override
    public final void a(int i, Object obj) {
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
        u(i, "The model was changed during the bind call.");
        // Every bind ends by handing the view's current titles to its controller, even when f()
        // skipped setTitles.
        similarTitlesItemView.getEpoxyController().setData(similarTitlesItemView.getTitles());
    }

    @Override
    public final void b(int i, Object obj) {
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(o_2 controller) {
        // The model is added before the check, so missing titles throw after the model is already
        // in the controller.
        controller.addInternal(this);
        d(controller);
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for titles");
        }
    }

    @Override
    public final void e(Object obj) {
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
        similarTitlesItemView.getEpoxyController().setOpenTitleListener(this.openTitleListener);
        similarTitlesItemView.getEpoxyController().setMediaButtonListener(this.mediaButtonListener);
        similarTitlesItemView.setTitles(this.titles);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SimilarTitlesItemViewModel) || !super.equals(obj)) {
            return false;
        }
        SimilarTitlesItemViewModel similarTitlesItemViewModel = (SimilarTitlesItemViewModel) obj;
        similarTitlesItemViewModel.getClass();
        List list = this.titles;
        if (list == null ? similarTitlesItemViewModel.titles != null : !list.equals(similarTitlesItemViewModel.titles)) {
            return false;
        }
        // Listeners are compared only as null or set, never by identity.
        if ((this.mediaButtonListener == null) != (similarTitlesItemViewModel.mediaButtonListener == null)) {
            return false;
        }
        if ((this.openTitleListener == null) != (similarTitlesItemViewModel.openTitleListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void f(Object obj, u_2 previousModel) {
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
        if (!(previousModel instanceof SimilarTitlesItemViewModel)) {
            // With a previous model of another type, every field is applied, just as in e().
            similarTitlesItemView.getEpoxyController().setOpenTitleListener(this.openTitleListener);
            similarTitlesItemView.getEpoxyController().setMediaButtonListener(this.mediaButtonListener);
            similarTitlesItemView.setTitles(this.titles);
            return;
        }
        SimilarTitlesItemViewModel similarTitlesItemViewModel = (SimilarTitlesItemViewModel) previousModel;
        // A listener is sent again only when it changes between null and set.
        if ((this.openTitleListener == null) != (similarTitlesItemViewModel.openTitleListener == null)) {
            similarTitlesItemView.getEpoxyController().setOpenTitleListener(this.openTitleListener);
        }
        if ((this.mediaButtonListener == null) != (similarTitlesItemViewModel.mediaButtonListener == null)) {
            similarTitlesItemView.getEpoxyController().setMediaButtonListener(this.mediaButtonListener);
        }
        List list = this.titles;
        // Titles are compared with List.equals, so a different list with equal elements is not set
        // on the view again.
        if (list != null ? !list.equals(similarTitlesItemViewModel.titles) : similarTitlesItemViewModel.titles != null) {
            similarTitlesItemView.setTitles(this.titles);
        }
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        SimilarTitlesItemView similarTitlesItemView = new SimilarTitlesItemView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height sized to the
        // content.
        similarTitlesItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return similarTitlesItemView;
    }

    @Override
    public final int hashCode() {
        int hashCode = (super.hashCode() * 28629151) + (this.titles != null ? this.titles.hashCode() : 0);
        // 28629151 is 31^5; each listener adds only 1 or 0 before its factor of 31.
        return (((hashCode * 31) + (this.mediaButtonListener != null ? 1 : 0)) * 31) + (this.openTitleListener != null ? 1 : 0);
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
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
    }

    @Override
    public final void s(int i, Object obj) {
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
    }

    @Override
    public final void t(Object obj) {
        // Clears both controller listeners; the titles stay on the view.
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
        similarTitlesItemView.getEpoxyController().setMediaButtonListener(null);
        similarTitlesItemView.getEpoxyController().setOpenTitleListener(null);
    }

    @Override
    public final String toString() {
        // Only titles are printed; the listeners are left out.
        return "SimilarTitlesItemViewModel_{titles_List=" + this.titles + "}" + super.toString();
    }
}
