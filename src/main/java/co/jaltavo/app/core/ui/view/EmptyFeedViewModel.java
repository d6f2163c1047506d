/*
 * Epoxy model that holds three string attributes and an optional button click listener for an
 * EmptyFeedView. It builds that view in code so that it fills its parent, and pushes the values
 * into it on bind. The resource setters record required bits and call onMutation, and addTo
 * rejects the model unless all three strings were set. The two-argument bind diffs against the
 * previously bound model so that only changed values reach the view. equals and hashCode use the
 * same fields, and the listener counts only by whether it is present.
 */
package co.jaltavo.app.core.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

/**
 * Epoxy model for {@link EmptyFeedView}.
 */
public class EmptyFeedViewModel extends EpoxyModel<EmptyFeedView> implements GeneratedModel<EmptyFeedView>
{

    // Bit 0: title, bit 1: description, bit 2: button text
    public final BitSet requiredFields = new BitSet(4);
    /**
     * Holds a resource id from setTitleRes, which is resolved against the view's Context only at
     * bind time.
     */
    public final StringAttributeData title = new StringAttributeData();
    public final StringAttributeData description = new StringAttributeData();
    public final StringAttributeData buttonText = new StringAttributeData();
    /**
     * Stays null until setOnBtnClickListener gets a non-null listener. The view receives this
     * wrapped form, not the caller's listener.
     */
    public WrappedEpoxyModelClickListener onBtnClickListener = null;

    @Override
    public final void handlePostBind(EmptyFeedView obj, int i) {
        EmptyFeedView emptyFeedView = (EmptyFeedView) obj;
        // After binding, this fails with the given message if the model was mutated after it was
        // added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, EmptyFeedView obj, int i) {
        EmptyFeedView emptyFeedView = (EmptyFeedView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model is registered and debug validation is enabled before the required-field
        // checks. A missing button text is reported first, then a missing title, then a missing
        // description.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.requiredFields.get(2)) {
            throw new IllegalStateException("A value is required for setButtonText");
        } else if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        } else if (!this.requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setDescription");
        }
    }

    @Override
    public final void bind(EmptyFeedView emptyFeedView) {
        // Applies every field; bind(view, previousModel) does the same but only for fields that differ from the previous
        // model.
        Context context = emptyFeedView.getContext();
        emptyFeedView.setButtonText(this.buttonText.toString(context));
        emptyFeedView.setTitle(this.title.toString(emptyFeedView.getContext()));
        emptyFeedView.setDescription(this.description.toString(emptyFeedView.getContext()));
        emptyFeedView.setOnBtnClickListener(this.onBtnClickListener);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyFeedViewModel) || !super.equals(obj)) {
            return false;
        }
        EmptyFeedViewModel emptyFeedViewModel = (EmptyFeedViewModel) obj;
        emptyFeedViewModel.getClass();
        StringAttributeData titleData = this.title;
        if (titleData == null ? emptyFeedViewModel.title != null : !titleData.equals(emptyFeedViewModel.title)) {
            return false;
        }
        StringAttributeData descriptionData = this.description;
        if (descriptionData == null ? emptyFeedViewModel.description != null : !descriptionData.equals(emptyFeedViewModel.description)) {
            return false;
        }
        StringAttributeData buttonTextData = this.buttonText;
        if (buttonTextData == null ? emptyFeedViewModel.buttonText != null : !buttonTextData.equals(emptyFeedViewModel.buttonText)) {
            return false;
        }
        // Listeners count only by presence. Two models with different non-null listeners are
        // equal, so swapping one listener for another does not by itself make the model differ.
        if ((this.onBtnClickListener == null) != (emptyFeedViewModel.onBtnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void bind(EmptyFeedView obj, EpoxyModel<?> previousModel) {
        EmptyFeedView emptyFeedView = (EmptyFeedView) obj;
        // With no previous model of this type there is nothing to diff against, so every field is
        // applied.
        if (!(previousModel instanceof EmptyFeedViewModel)) {
            bind(emptyFeedView);
            return;
        }
        EmptyFeedViewModel emptyFeedViewModel = (EmptyFeedViewModel) previousModel;
        StringAttributeData buttonTextData = this.buttonText;
        // A null field differs from the previous model only when the previous value is non-null. A
        // non-null field differs when StringAttributeData.equals says so.
        if (buttonTextData != null ? !buttonTextData.equals(emptyFeedViewModel.buttonText) : emptyFeedViewModel.buttonText != null) {
            emptyFeedView.setButtonText(this.buttonText.toString(emptyFeedView.getContext()));
        }
        StringAttributeData titleData = this.title;
        if (titleData != null ? !titleData.equals(emptyFeedViewModel.title) : emptyFeedViewModel.title != null) {
            emptyFeedView.setTitle(this.title.toString(emptyFeedView.getContext()));
        }
        StringAttributeData descriptionData = this.description;
        if (descriptionData != null ? !descriptionData.equals(emptyFeedViewModel.description) : emptyFeedViewModel.description != null) {
            emptyFeedView.setDescription(this.description.toString(emptyFeedView.getContext()));
        }
        // Only a switch between set and unset reaches the view, matching equals. A new non-null
        // listener that replaces an old one is not rebound here.
        if ((this.onBtnClickListener == null) != (emptyFeedViewModel.onBtnClickListener == null)) {
            emptyFeedView.setOnBtnClickListener(this.onBtnClickListener);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        EmptyFeedView emptyFeedView = new EmptyFeedView(viewGroup.getContext());
        // -1 is MATCH_PARENT for both width and height, so the empty view fills the list it sits
        // in.
        emptyFeedView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        return emptyFeedView;
    }

    @Override
    public final int hashCode() {
        int i;
        // Fields are folded in the order equals compares them, and the listener adds only 1 or 0.
        // Example: if the super hash is h, all three attributes hash to 0 and a listener is set,
        // the result is h*28629151*29791 + 1, with int overflow wrapping.
        int hashCode = super.hashCode() * 28629151;
        int i2 = (hashCode + (this.title != null ? this.title.hashCode() : 0)) * 31;
        int hashCode2 = (i2 + (this.description != null ? this.description.hashCode() : 0)) * 31;
        if (this.buttonText != null) {
            i = this.buttonText.hashCode();
        } else {
            i = 0;
        }
        return ((hashCode2 + i) * 31) + (this.onBtnClickListener != null ? 1 : 0);
    }

    @Override
    protected final int getDefaultLayout() {
        // Views here are built in code by buildView(), so there is no layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count it receives, so the model spans a full grid row.
        return i;
    }

    @Override
    protected final int getViewType() {
        // Returns 0 rather than a layout id, because getDefaultLayout has none to give.
        return 0;
    }

    /**
     * Visibility events are accepted and ignored, as is onVisibilityStateChanged.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EmptyFeedView obj) {
        EmptyFeedView emptyFeedView = (EmptyFeedView) obj;
    }

    @Override
    public final void onVisibilityStateChanged(int i, EmptyFeedView obj) {
        EmptyFeedView emptyFeedView = (EmptyFeedView) obj;
    }

    /**
     * Clears the listener so that a recycled view no longer calls back into this model's listener.
     */
    @Override
    public final void unbind(EmptyFeedView obj) {
        ((EmptyFeedView) obj).setOnBtnClickListener(null);
    }

    @Override
    public final String toString() {
        return "EmptyFeedViewModel_{title_StringAttributeData=" + this.title + ", description_StringAttributeData=" + this.description + ", buttonText_StringAttributeData=" + this.buttonText + ", onBtnClickListener_OnClickListener=" + this.onBtnClickListener + "}" + super.toString();
    }

    /**
     * Each setter marks its required bit, and only these setters do, so addTo() sees no value that was
     * set another way.
     */
    public final void setButtonTextRes(int i) {
        // onMutation runs before the change, so Epoxy can flag an edit to a model that is already
        // added.
        onMutation();
        this.requiredFields.set(2);
        this.buttonText.setValue(i);
    }

    /**
     * Marks bit 1, the description bit that addTo checks, then stores the resource id.
     */
    public final void setDescriptionRes(int i) {
        onMutation();
        this.requiredFields.set(1);
        this.description.setValue(i);
    }

    public final void setOnBtnClickListener(OnModelClickListener listener) {
        onMutation();
        // A null listener is stored as null instead of being wrapped, so equals, hashCode and the
        // diffing bind all treat it as unset.
        if (listener == null) {
            this.onBtnClickListener = null;
        } else {
            this.onBtnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
    }

    /**
     * Bit 0 is the title bit, and addTo checks it second, after the button text.
     */
    public final void setTitleRes(int i) {
        onMutation();
        this.requiredFields.set(0);
        this.title.setValue(i);
    }
}
