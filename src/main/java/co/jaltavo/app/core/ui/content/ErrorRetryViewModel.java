package co.jaltavo.app.core.ui.content;

import android.view.View;
import android.view.ViewGroup;

import co.jaltavo.app.core.common.error.ErrorType;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class ErrorRetryViewModel extends EpoxyModel<ErrorRetryView> implements GeneratedModel<ErrorRetryView> {

    public ErrorType error;
    /**
     * Bit 0 must be set before c runs, or c throws asking for setError.
     */
    public final BitSet assignedFlags = new BitSet(3);
    public boolean isFullScreen = false;
    public View.OnClickListener retryClickListener_OnClickListener = null;

    @Override
    public void a(int i, Object obj) {
        ErrorRetryView view = (ErrorRetryView) obj;
        u(i, "The model was changed during the bind call.");
    }

    @Override
    public void b(int i, Object obj) {
        ErrorRetryView view = (ErrorRetryView) obj;
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void c(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);

        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setError");
        }
    }

    @Override
    public void e(Object obj) {
        ErrorRetryView view = (ErrorRetryView) obj;
    // The listener is set first, then the error, then the full-screen flag; f keeps the same
    // order.
    view.setRetryClickListener(retryClickListener_OnClickListener);
        view.setError(error);
        view.setIsFullScreen(isFullScreen);
    }

    @Override
    public boolean equals(Object o) {
    if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorRetryViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ErrorRetryViewModel that = (ErrorRetryViewModel) o;

        if (error != null ? !error.equals(that.error) : that.error != null) {
            return false;
        }
        if (isFullScreen != that.isFullScreen) {
            return false;
        }
        // Listeners compare by null-ness only, so swapping one non-null listener for another
        // counts as equal and f does not rebind it.
        return (retryClickListener_OnClickListener == null) == (that.retryClickListener_OnClickListener == null);
    }

    @Override
    public void f(Object view, EpoxyModel previousModel) {
        ErrorRetryView v = (ErrorRetryView) view;
        if (!(previousModel instanceof ErrorRetryViewModel)) {
            v.setRetryClickListener(retryClickListener_OnClickListener);
            v.setError(error);
            v.setIsFullScreen(isFullScreen);
            return;
        }

        ErrorRetryViewModel that = (ErrorRetryViewModel) previousModel;

        // This mirrors equals, so the listener is reset only when it appears or disappears.
        if ((retryClickListener_OnClickListener == null) != (that.retryClickListener_OnClickListener == null)) {
            v.setRetryClickListener(retryClickListener_OnClickListener);
        }
        if (error != null ? !error.equals(that.error) : that.error != null) {
            v.setError(error);
        }
        if (isFullScreen != that.isFullScreen) {
            v.setIsFullScreen(isFullScreen);
        }
    }

    @Override
    public View h(ViewGroup parent) {
        ErrorRetryView view = new ErrorRetryView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        // The error hash is added without a further 31 multiplier, and each flag then adds 0 or 1
        // after scaling by 31.
        result = result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (isFullScreen ? 1 : 0);
        result = 31 * result + (retryClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public int i() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int j(int totalSpanCount) {
        return totalSpanCount;
    }

    @Override
    public int k() {
        return 0;
    }

    @Override
    public void r(Object view) {
        ErrorRetryView v = (ErrorRetryView) view;
    }

    @Override
    public void s(int i, Object obj) {
        ErrorRetryView view = (ErrorRetryView) obj;
    }

    @Override
    public void t(Object o) {
        ErrorRetryView view = (ErrorRetryView) o;
    // Clears the listener so the unbound view stops referencing it.
    view.setRetryClickListener(null);
    }

    @Override
    public String toString() {
        return "ErrorRetryViewModel_{" +
                "error_ErrorType=" + error +
                ", isFullScreen_Boolean=" + isFullScreen +
                ", retryClickListener_OnClickListener=" + retryClickListener_OnClickListener +
                "}" + super.toString();
    }
}
