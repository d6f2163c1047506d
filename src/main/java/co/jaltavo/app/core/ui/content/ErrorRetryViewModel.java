/*
 * An Epoxy model for an ErrorRetryView, built in code and filling its parent, that carries an
 * error, a full-screen flag and a retry click listener. Each setter marks a bit in assignedFlags
 * and calls onMutation before writing, and addTo throws unless the error setter was called. The
 * view is bound in the order listener, error, full-screen flag, and unbind removes the listener.
 * Equality and hashing treat the listener only as present or absent.
 */
package co.jaltavo.app.core.ui.content;

import android.view.View;
import android.view.ViewGroup;

import co.jaltavo.app.core.common.error.ErrorType;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class ErrorRetryViewModel extends EpoxyModel<ErrorRetryView> implements GeneratedModel<ErrorRetryView> {

    public ErrorType error;
    /**
     * Bits 0, 1 and 2 record whether error, isFullScreen and the click listener were set; only bit
     * 0 is checked, in addTo.
     */
    public final BitSet assignedFlags = new BitSet(3);
    public boolean isFullScreen = false;
    public View.OnClickListener retryClickListener_OnClickListener = null;

    public ErrorRetryViewModel error(ErrorType error) {
        assignedFlags.set(0);
        onMutation();
        this.error = error;
        return this;
    }

    public ErrorRetryViewModel isFullScreen(boolean isFullScreen) {
        assignedFlags.set(1);
        onMutation();
        this.isFullScreen = isFullScreen;
        return this;
    }

    public ErrorRetryViewModel clickListener(View.OnClickListener clickListener) {
        assignedFlags.set(2);
        onMutation();
        this.retryClickListener_OnClickListener = clickListener;
        return this;
    }

    @Override
    public void handlePostBind(ErrorRetryView obj, int i) {
        ErrorRetryView view = (ErrorRetryView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ErrorRetryView obj, int i) {
        ErrorRetryView view = (ErrorRetryView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);

        // Only the setter call is tracked, so calling error(null) still passes this check; only a
        // model whose error setter never ran throws.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setError");
        }
    }

    @Override
    public void bind(ErrorRetryView obj) {
        ErrorRetryView view = (ErrorRetryView) obj;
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

        // This comparison is null-safe: two null errors match, and a null error against a non-null
        // one does not.
        if (error != null ? !error.equals(that.error) : that.error != null) {
            return false;
        }
        if (isFullScreen != that.isFullScreen) {
            return false;
        }
        // Listeners match when both are null or both are non-null, so swapping one listener for
        // another leaves the models equal and Epoxy's diff sees no change.
        return (retryClickListener_OnClickListener == null) == (that.retryClickListener_OnClickListener == null);
    }

    @Override
    public void bind(ErrorRetryView view, EpoxyModel<?> previousModel) {
        ErrorRetryView v = (ErrorRetryView) view;
        // Without a previous model of this class, all three values are applied in the same order
        // as in the one-argument bind.
        if (!(previousModel instanceof ErrorRetryViewModel)) {
            v.setRetryClickListener(retryClickListener_OnClickListener);
            v.setError(error);
            v.setIsFullScreen(isFullScreen);
            return;
        }

        ErrorRetryViewModel that = (ErrorRetryViewModel) previousModel;

        // Because only presence is compared, a new non-null listener that replaces an old non-null
        // one is not set here.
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
    public View buildView(ViewGroup parent) {
        ErrorRetryView view = new ErrorRetryView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int hashCode() {
        // Example: a base hash of 0, an error hash of 2, full-screen true and a listener give 0 +
        // 2 = 2, then 31 * 2 + 1 = 63, then 31 * 63 + 1 = 1954.
        int result = super.hashCode() * 28629151;
        result = result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (isFullScreen ? 1 : 0);
        result = 31 * result + (retryClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected int getDefaultLayout() {
    // Any layout request throws, since buildView supplies the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so the error occupies a full grid row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ErrorRetryView view) {
        ErrorRetryView v = (ErrorRetryView) view;
    }

    @Override
    public void onVisibilityStateChanged(int i, ErrorRetryView obj) {
        ErrorRetryView view = (ErrorRetryView) obj;
    }

    @Override
    public void unbind(ErrorRetryView o) {
        ErrorRetryView view = (ErrorRetryView) o;
    // Clears the listener so a recycled view no longer runs this model's retry action.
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
