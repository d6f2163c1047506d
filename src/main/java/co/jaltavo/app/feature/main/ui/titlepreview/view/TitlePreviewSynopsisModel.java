package co.jaltavo.app.feature.main.ui.titlepreview.view;

import android.view.View;
import android.view.ViewGroup;

import co.jaltavo.app.core.model.titles.Title;
import co.jaltavo.app.core.ui.expandabletextview.ExpandableTextView;

import com.airbnb.epoxy.B_2;
import com.airbnb.epoxy.u_2;

import java.util.BitSet;

/**
 * Carries the margin, extended flag and title for one TitleView; the title must be set before the
 * model is added to a controller.
 */
public class TitlePreviewSynopsisModel extends u_2<TitleView> implements B_2<TitleView> {
    public final BitSet assignedFlags = new BitSet(3);
    public int marginTop_Int = 0;
    public boolean extendedSynopsis_Boolean = false;
    public Title title_Title;

    @Override
    public final void a(int position, Object object) {
        TitleView viewToBind = (TitleView) object;
        u(position, "The model was changed during the bind call.");
        ExpandableTextView synopsisView = viewToBind.binding.synopsis;
        synopsisView.setText(viewToBind.getTitle().synopsis);
        // Only for an extended synopsis: each call adds a new pre-draw listener to the synopsis
        // view.
        if (viewToBind.extendedSynopsis) {
            synopsisView.getViewTreeObserver().addOnPreDrawListener(new SynopsisPreDrawListener(synopsisView));
        }
    }

    @Override
    public final void b(int position, Object object) {
        TitleView viewToBind = (TitleView) object;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(com.airbnb.epoxy.o_2 controller) {
        // The model is added to the controller before the title check, so it is already added when
        // the exception is thrown.
        controller.addInternal(this);
        d(controller);
        // Bit 2 records that a title was assigned.
        if (!assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for title");
        }
    }

    @Override
    public final void s(int i, Object obj) {

    }

    @Override
    public final void r(Object view) {

    }

    @Override
    public final void t(Object object) {
        TitleView view = (TitleView) object;
    }

    @Override
    public final void f(Object object, u_2 previousModel) {
        TitleView view = (TitleView) object;
        // A previous model of another type shares no state, so all three fields are pushed;
        // otherwise only changed fields are pushed.
        if (!(previousModel instanceof TitlePreviewSynopsisModel)) {
            view.setExtendedSynopsis(extendedSynopsis_Boolean);
            view.title = title_Title;
            view.setMarginTop(marginTop_Int);
            return;
        }

        TitlePreviewSynopsisModel that = (TitlePreviewSynopsisModel) previousModel;
        if (extendedSynopsis_Boolean != that.extendedSynopsis_Boolean) {
            view.setExtendedSynopsis(extendedSynopsis_Boolean);
        }
        // Both null counts as unchanged; otherwise titles are compared with equals.
        if ((title_Title != null) ? !title_Title.equals(that.title_Title) : that.title_Title != null) {
            view.title = title_Title;
        }
        if (marginTop_Int != that.marginTop_Int) {
            view.setMarginTop(marginTop_Int);
        }
    }

    @Override
    public final int i() {
        // The view is built in code by h, so no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int i) {
        return i;
    }

    @Override
    public final View h(ViewGroup parent) {
        TitleView v = new TitleView(parent.getContext());
        // Width matches the parent and height wraps the content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                -1, -2));

        return v;
    }

    @Override
    public final void e(Object object) {
        TitleView view = (TitleView) object;
        view.setExtendedSynopsis(extendedSynopsis_Boolean);
        view.title = title_Title;
        view.setMarginTop(marginTop_Int);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TitlePreviewSynopsisModel)) return false;
        if (!super.equals(o)) return false;

        TitlePreviewSynopsisModel that = (TitlePreviewSynopsisModel) o;

        that.getClass();
        if (marginTop_Int != that.marginTop_Int) return false;
        if (extendedSynopsis_Boolean != that.extendedSynopsis_Boolean) return false;
        return (title_Title != null) ? title_Title.equals(that.title_Title) : that.title_Title == null;
    }

    @Override
    public final int hashCode() {
        // With super 0, margin 8, extended true and no title: 8, then 31*8+1 = 249, then 31*249 =
        // 7719.
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + marginTop_Int;
        result = 31 * result + (extendedSynopsis_Boolean ? 1 : 0);
        result = 31 * result + ((title_Title != null) ? title_Title.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "TitlePreviewSynopsisViewModel_{" +
                "marginTop_Int=" + marginTop_Int +
                ", extendedSynopsis_Boolean=" + extendedSynopsis_Boolean +
                ", title_Title=" + title_Title +
                "}" + super.toString();
    }

    @Override
    public final int k() {
        return 0;
    }
}
