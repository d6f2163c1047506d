package co.jaltavo.app.feature.copypaste.ui.results;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public class TitleResultDividerModel extends EpoxyModel<ResultsInfoView> implements GeneratedModel<ResultsInfoView> {

    @Override
    public final void a(int i, Object obj) {
        u(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController controller) {
        // The model is added to the controller before d(controller) runs.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void e(Object obj) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TitleResultDividerModel)) {
            return false;
        }
        // Beyond the type check, equality is left entirely to the superclass.
        return super.equals(obj);
    }

    @Override
    public final void f(Object obj, EpoxyModel epoxyModel) {
        boolean sameType = epoxyModel instanceof TitleResultDividerModel;
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        ResultsInfoView resultsInfoView = new ResultsInfoView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and height fitting the content.
        resultsInfoView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return resultsInfoView;
    }

    @Override
    public final int hashCode() {
        // equals adds no fields beyond the superclass, so a fixed multiple of the super hash keeps
        // equal models hashing alike.
        return super.hashCode() * 923521;
    }

    @Override
    public final int i() {
        // The view is built in code by h, so asking for a layout resource always throws.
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
    }

    @Override
    public final void s(int i, Object view) {
    }

    @Override
    public final void t(Object obj) {
    }

    @Override
    public final String toString() {
        return "TitleResultDividerModel_{}" + super.toString();
    }
}
