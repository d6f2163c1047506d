/*
 * Builds a TitlePreviewAddedBy view in code and binds three values to it: a horizontal margin, the
 * AddedByFriends data and an optional tap listener. Each setter calls onMutation() before writing,
 * so Epoxy can reject changes to a model already added, and addTo() refuses a model whose
 * addedByFriends was never set. Binding against a previous model applies only the values that
 * changed. equals() and hashCode() use the same three values, judging the listener by presence
 * alone.
 */
package app.titlepreview;

import android.view.View;
import android.view.ViewGroup;

import app.friends2.AddedByFriends;

import co.jaltavo.app.core.ui.titlepreview.TitlePreviewAddedBy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

/**
 * Epoxy model for a programmatically created {@link TitlePreviewAddedBy} view.
 */
public class TitlePreviewAddedByModel extends EpoxyModel<TitlePreviewAddedBy>
        implements GeneratedModel<TitlePreviewAddedBy> {
    /**
     * Sized for the three attributes. Only bit 1 is checked, in addTo(), because addedByFriends is
     * required.
     */
    public final BitSet attributesSet = new BitSet(3);

    /**
     * Defaults to 0 when horizontalMargin() is never called.
     */
    public int horizontalMargin_Int = 0;
    public AddedByFriends addedByFriends_AddedByFriends;
    /**
     * Null until onTapListener() gets a non-null listener; equality, hashing and diffing look only
     * at whether it is null.
     */
    public WrappedEpoxyModelClickListener onTapListener_OnClickListener = null;

    @Override
    public final View buildView(ViewGroup parent) {
        TitlePreviewAddedBy view = new TitlePreviewAddedBy(parent.getContext());
        // Fills the parent's width and sizes its height to content, since a view built in code has
        // no layout attributes of its own.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    // Runs after binding: the model must not have changed during the bind call.
    @Override
    public final void handlePostBind(TitlePreviewAddedBy object, int position) {
        TitlePreviewAddedBy view = (TitlePreviewAddedBy) object;
        // Throws if the model's state differs from when it was added, which a setter call during
        // bind would cause.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.updateAddedByFriends();
    }

    @Override
    public final void onVisibilityStateChanged(int position, TitlePreviewAddedBy object) {
    }

    @Override
    public final void bind(TitlePreviewAddedBy object) {
        TitlePreviewAddedBy view = (TitlePreviewAddedBy) object;
        // Assigned as a plain field. The view refreshes it only in handlePostBind(), which calls
        // updateAddedByFriends after binding.
        view.addedByFriends = addedByFriends_AddedByFriends;
        view.setHorizontalMargin(horizontalMargin_Int);
        view.setOnTapListener(onTapListener_OnClickListener);
    }

    // Binds only the values that differ from the previously bound model.
    @Override
    public final void bind(TitlePreviewAddedBy object, EpoxyModel<?> previousModel) {
        TitlePreviewAddedBy view = (TitlePreviewAddedBy) object;
        // A null or differently typed previous model gives no baseline to diff against, so every
        // value is bound.
        if (!(previousModel instanceof TitlePreviewAddedByModel)) {
            bind(view);
            return;
        }
        TitlePreviewAddedByModel that = (TitlePreviewAddedByModel) previousModel;
        // Null-safe comparison: two nulls count as equal, while null against a value counts as a
        // change that is written.
        if ((addedByFriends_AddedByFriends != null ? !addedByFriends_AddedByFriends.equals(that.addedByFriends_AddedByFriends) : that.addedByFriends_AddedByFriends != null)) {
            view.addedByFriends = addedByFriends_AddedByFriends;
        }
        if (horizontalMargin_Int != that.horizontalMargin_Int) {
            view.setHorizontalMargin(horizontalMargin_Int);
        }
        // Listeners are compared by presence only, the same rule equals() uses, so only a switch
        // between none and some rebinds here.
        if ((onTapListener_OnClickListener == null) != (that.onTapListener_OnClickListener == null)) {
            view.setOnTapListener(onTapListener_OnClickListener);
        }
    }

    /**
     * Clears the tap listener so a recycled view keeps no reference to this model's listener.
     */
    @Override
    public final void unbind(TitlePreviewAddedBy object) {
        ((TitlePreviewAddedBy) object).setOnTapListener(null);
    }

    // Runs before binding: the model must not have changed since it was added.
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, TitlePreviewAddedBy object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitlePreviewAddedBy object) {
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required check runs after both calls, so a model lacking addedByFriends throws from
        // addTo() even though the base add has already run.
        addWithDebugValidation(controller);
        if (!attributesSet.get(1)) {
            throw new IllegalStateException("A value is required for addedByFriends");
        }
    }

    @Override
    protected final int getDefaultLayout() {
        // Views come from buildView() in code, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected final int getViewType() {
        return 0;
    }

    @Override
    public final int getSpanSize(int position, int spanPosition, int itemCount) {
        return position;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TitlePreviewAddedByModel)) {
            return false;
        }
        // Base-model state is compared before the three values below.
        if (!super.equals(o)) {
            return false;
        }
        TitlePreviewAddedByModel that = (TitlePreviewAddedByModel) o;
        if (horizontalMargin_Int != that.horizontalMargin_Int) {
            return false;
        }
        if ((addedByFriends_AddedByFriends != null ? !addedByFriends_AddedByFriends.equals(that.addedByFriends_AddedByFriends) : that.addedByFriends_AddedByFriends != null)) {
            return false;
        }
        if ((onTapListener_OnClickListener == null) != (that.onTapListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();

        // 28629151 is 31^5
        result = 28629151 * result + horizontalMargin_Int;
        result = 31 * result + (addedByFriends_AddedByFriends != null ? addedByFriends_AddedByFriends.hashCode() : 0);
        // Adds 1 or 0 for the listener, mirroring equals(), so two models that differ only by
        // which non-null listener they hold hash alike.
        result = 31 * result + (onTapListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "TitlePreviewAddedByModel_{" +
                "horizontalMargin_Int=" + horizontalMargin_Int +
                ", addedByFriends_AddedByFriends=" + addedByFriends_AddedByFriends +
                ", onTapListener_OnClickListener=" + onTapListener_OnClickListener +
                "}" + super.toString();
    }

    public TitlePreviewAddedByModel addedByFriends(AddedByFriends addedByFriends) {
        // Sets bit 1, the one addTo() requires, and calls onMutation() before the write so a
        // change to an already added model is caught.
        attributesSet.set(1);
        onMutation();
        this.addedByFriends_AddedByFriends = addedByFriends;
        return this;
    }

    public TitlePreviewAddedByModel horizontalMargin(int horizontalMargin) {
        attributesSet.set(0);
        onMutation();
        this.horizontalMargin_Int = horizontalMargin;
        return this;
    }

    public TitlePreviewAddedByModel onTapListener(OnModelClickListener<TitlePreviewAddedByModel, TitlePreviewAddedBy> listener) {
        onMutation();
        // A non-null listener is wrapped so Epoxy can pass it this model and the bound view on a
        // click; null clears the tap action. No attribute bit is set, as the listener is optional.
        this.onTapListener_OnClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
