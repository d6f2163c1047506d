package co.jaltavo.app.core.ui.content;

import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

/**
 * It adds no fields, so equality and hash depend only on the parent.
 */
public class LoadingViewHolderModel extends LoadingEpoxyModel implements GeneratedModel<FrameLayout> {

    @Override
    public void a(int i, Object object) {
        FrameLayout view = (FrameLayout) object;
        u(i, "The model was changed during the bind call.");
    }

    @Override
    public void b(int i, Object object) {
        FrameLayout view = (FrameLayout) object;
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void c(EpoxyController controller) {
        controller.addInternal(this);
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
    public int hashCode() {
        // 923521 is 31 to the fourth, the same power-of-31 scheme used by the models with fields.
        return super.hashCode() * 923521;
    }

    @Override
    public void r(Object object) {
        FrameLayout view = (FrameLayout) object;
    }

    @Override
    public void s(int i, Object object) {
        FrameLayout view = (FrameLayout) object;
    }

    @Override
    public void t(Object object) {
        FrameLayout view = (FrameLayout) object;
    }

    @Override
    public String toString() {
        return "LoadingViewHolder_{}" + super.toString();
    }
}
