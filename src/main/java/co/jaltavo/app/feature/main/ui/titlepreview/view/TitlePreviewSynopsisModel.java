/*
 * Describes a synopsis row of an Epoxy list, shown in a TitleView that is created in code. Callers
 * set a required Title, an optional top margin and an extendedSynopsis flag, then add the model to
 * an EpoxyController. bind copies these values into the view, either all of them or only those
 * that differ from the previous model. handlePostBind then writes the title's description into the
 * view's ExpandableTextView and, when the flag is on, attaches a PromoteTextPreDrawListener to
 * that text view.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view;

import android.view.View;
import android.view.ViewGroup;

import co.jaltavo.app.core.model.titles.Title;
import co.jaltavo.app.core.ui.expandabletextview.ExpandableTextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.BitSet;

public class TitlePreviewSynopsisModel extends EpoxyModel<TitleView> implements GeneratedModel<TitleView> {
    /**
     * Bits 0, 1 and 2 record calls to marginTop, extendedSynopsis and title; only addTo checks a
     * bit (bit 2), and bind reads the fields themselves, which fall back to their initial values.
     */
    public final BitSet assignedFlags = new BitSet(3);
    public int marginTop_Int = 0;
    public boolean extendedSynopsis_Boolean = false;
    public Title title_Title;

    /**
     * Reads the title and the flag back from the view, so it depends on bind having run first; the
     * text is rewritten after every bind, full or partial.
     */
    @Override
    public final void handlePostBind(TitleView object, int position) {
        TitleView viewToBind = (TitleView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ExpandableTextView synopsisView = viewToBind.getBinding().description;
        synopsisView.setText(viewToBind.getTitle().getDescription());
        if (viewToBind.getExtendedSynopsis()) {
            // A pre-draw listener runs after layout but before the next draw, when the new text
            // has already been measured.
            synopsisView.getViewTreeObserver().addOnPreDrawListener(new PromoteTextPreDrawListener(synopsisView));
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, TitleView object, int position) {
        TitleView viewToBind = (TitleView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * After registering, throws IllegalStateException if title() was never called; title(null)
     * still counts as set.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for title");
        }
    }

    @Override
    public final void onVisibilityStateChanged(int i, TitleView obj) {

    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitleView view) {

    }

    /**
     * Nothing to clear, because bind gives the view no listeners.
     */
    @Override
    public final void unbind(TitleView object) {
        TitleView view = (TitleView) object;
    }

    /**
     * Example: previous marginTop 0 and new marginTop 16, with the same title and flag, so only
     * setMarginTop(16) runs; a model of another type gets all three values.
     */
    @Override
    public final void bind(TitleView object, EpoxyModel<?> previousModel) {
        TitleView view = (TitleView) object;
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
        if ((title_Title != null) ? !title_Title.equals(that.title_Title) : that.title_Title != null) {
            view.title = title_Title;
        }
        if (marginTop_Int != that.marginTop_Int) {
            view.setMarginTop(marginTop_Int);
        }
    }

    @Override
    protected final int getDefaultLayout() {
        // The view is built in code by buildView, so no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the total span count passed in, so the row spans the full grid width.
     */
    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        return i;
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
     */
    @Override
    public final View buildView(ViewGroup parent) {
        TitleView v = new TitleView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                -1, -2));

        return v;
    }

    @Override
    public final void bind(TitleView object) {
        TitleView view = (TitleView) object;
        view.setExtendedSynopsis(extendedSynopsis_Boolean);
        view.title = title_Title;
        view.setMarginTop(marginTop_Int);
    }

    /**
     * All three fields are compared by value, so any change to the margin, the flag or the title
     * makes Epoxy rebind the row.
     */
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
    protected final int getViewType() {
        return 0;
    }

    /**
     * Each setter sets its bit and calls onMutation before writing the field.
     */
    public TitlePreviewSynopsisModel marginTop(int marginTop) {
        assignedFlags.set(0);
        onMutation();
        this.marginTop_Int = marginTop;
        return this;
    }

    public TitlePreviewSynopsisModel extendedSynopsis(boolean extendedSynopsis) {
        assignedFlags.set(1);
        onMutation();
        this.extendedSynopsis_Boolean = extendedSynopsis;
        return this;
    }

    public TitlePreviewSynopsisModel title(Title title) {
        assignedFlags.set(2);
        onMutation();
        this.title_Title = title;
        return this;
    }
}
