/*
 * Describes one title preview row of an Epoxy list: callers set a required Title, an optional
 * hasComments flag and up to six click handlers through chained setters, then add the model to an
 * EpoxyController. Epoxy creates a TitlePreviewView in code, copies the stored values into it in
 * bind, calls the view's own bind() in handlePostBind, and detaches the handlers in unbind when
 * the view is recycled. assignedFlags separates explicitly set values from defaults, while equals
 * and hashCode decide whether a new model forces a rebind, judging each handler only by whether it
 * is present.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view;

import android.view.View;
import android.view.ViewGroup;

import co.jaltavo.app.core.model.titles.Title;
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewClickHandler;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

/**
 * Once the model is added to a controller it must stay unchanged: every setter calls onMutation,
 * and handlePreBind and handlePostBind compare the model with its state at the time it was added.
 */
public class TitlePreviewModel extends EpoxyModel<TitlePreviewView> implements GeneratedModel<TitlePreviewView> {
    /**
     * Bit 0 is set by hasComments() and bit 1 by title(); addTo requires bit 1, and the bind
     * methods use bit 0 to tell an explicit value from an unset one.
     */
    public final BitSet assignedFlags = new BitSet(8);
    public boolean hasComments_Boolean;
    public Title title_Title;
    public TitlePreviewClickHandler reactionClickAction_TitlePreviewClickHandler = null;
    public TitlePreviewClickHandler onQueueMediaListener_TitlePreviewClickHandler = null;
    /**
     * The listener setters set these to wrappers around the caller's OnModelClickListener, or to
     * null; bind, equals and hashCode only check whether each one is null.
     */
    public WrappedEpoxyModelClickListener posterImageClickListener_OnClickListener = null;
    public WrappedEpoxyModelClickListener onShareClickListener_OnClickListener = null;
    public WrappedEpoxyModelClickListener onTagsClickListener_OnClickListener = null;
    public WrappedEpoxyModelClickListener onPromotionClickListener_OnClickListener = null;

    /**
     * Runs after bind has copied every value into the view, so the view's own bind() can use title
     * and hasComments; the check before it rejects a model whose state changed during the bind
     * call.
     */
    @Override
    public final void handlePostBind(TitlePreviewView object, int position) {
        TitlePreviewView viewToBind = (TitlePreviewView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        viewToBind.bind();
    }

    /**
     * Catches changes made between adding the model to the controller and binding it.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, TitlePreviewView object, int position) {
        TitlePreviewView viewToBind = (TitlePreviewView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Registers with the controller, then throws IllegalStateException if title() was never
     * called; title(null) passes because only bit 1 is checked.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for title");
        }
    }

    @Override
    public final void onVisibilityStateChanged(int i, TitlePreviewView obj) {

    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitlePreviewView view) {

    }

    /**
     * Detaches all six handlers so a recycled view cannot call back into them; title and
     * hasComments stay on the view until the next bind overwrites them.
     */
    @Override
    public final void unbind(TitlePreviewView object) {
        TitlePreviewView view = (TitlePreviewView) object;
        view.setReactionClickAction(null);
        view.setOnQueueMediaListener(null);
        view.setPosterImageClickListener(null);
        view.setOnShareClickListener(null);
        view.setOnTagsClickListener(null);
        view.setOnPromotionClickListener(null);
    }

    /**
     * Partial bind for a view that last showed previousModel: a model of another type gets the
     * full bind, otherwise only the values that differ are pushed.
     */
    @Override
    public final void bind(TitlePreviewView object, EpoxyModel<?> previousModel) {
        TitlePreviewView view = (TitlePreviewView) object;
        if (!(previousModel instanceof TitlePreviewModel)) {
            bind(view);
            return;
        }

        TitlePreviewModel that = (TitlePreviewModel) previousModel;
        // A handler is pushed only when it switches between null and non-null; two non-null
        // handlers count as unchanged, as in equals.
        if ((posterImageClickListener_OnClickListener == null) != (that.posterImageClickListener_OnClickListener == null)) {
            view.setPosterImageClickListener(posterImageClickListener_OnClickListener);
        }
        if ((onQueueMediaListener_TitlePreviewClickHandler == null) != (that.onQueueMediaListener_TitlePreviewClickHandler == null)) {
            view.setOnQueueMediaListener(onQueueMediaListener_TitlePreviewClickHandler);
        }
        if ((onShareClickListener_OnClickListener == null) != (that.onShareClickListener_OnClickListener == null)) {
            view.setOnShareClickListener(onShareClickListener_OnClickListener);
        }
        if ((onTagsClickListener_OnClickListener == null) != (that.onTagsClickListener_OnClickListener == null)) {
            view.setOnTagsClickListener(onTagsClickListener_OnClickListener);
        }
        // Example: the previous model called hasComments(true) and the new one never calls
        // hasComments, so setHasComments(false) runs and the view returns to the default.
        if (assignedFlags.get(0)) {
            if (hasComments_Boolean != that.hasComments_Boolean) {
                view.setHasComments(hasComments_Boolean);
            }
        } else if (that.assignedFlags.get(0)) {
            view.setHasComments(false);
        }
        // Null-safe comparison: the title is reassigned when exactly one side is null or
        // Title.equals reports a difference, and it is written to the field directly.
        if ((title_Title != null) ? !title_Title.equals(that.title_Title) : that.title_Title != null) {
            view.title = title_Title;
        }
        if ((onPromotionClickListener_OnClickListener == null) != (that.onPromotionClickListener_OnClickListener == null)) {
            view.setOnPromotionClickListener(onPromotionClickListener_OnClickListener);
        }
        if ((reactionClickAction_TitlePreviewClickHandler == null) != (that.reactionClickAction_TitlePreviewClickHandler == null)) {
            view.setReactionClickAction(reactionClickAction_TitlePreviewClickHandler);
        }
    }

    @Override
    protected final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the total span count Epoxy passes in, so the row spans the full width of a grid.
     */
    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        return i;
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and sizes
     * its height to its content.
     */
    @Override
    public final View buildView(ViewGroup parent) {
        TitlePreviewView v = new TitlePreviewView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                -1, -2));

        return v;
    }

    /**
     * Full bind with no comparable previous model: every value is pushed unconditionally, and an
     * unset hasComments becomes false.
     */
    @Override
    public final void bind(TitlePreviewView object) {
        object.setPosterImageClickListener(posterImageClickListener_OnClickListener);
        object.setOnQueueMediaListener(onQueueMediaListener_TitlePreviewClickHandler);
        object.setOnShareClickListener(onShareClickListener_OnClickListener);
        object.setOnTagsClickListener(onTagsClickListener_OnClickListener);
        if (assignedFlags.get(0)) {
            object.setHasComments(hasComments_Boolean);
        } else {
            object.setHasComments(false);
        }
        object.title = title_Title;
        object.setOnPromotionClickListener(onPromotionClickListener_OnClickListener);
        object.setReactionClickAction(reactionClickAction_TitlePreviewClickHandler);
    }

    /**
     * hasComments and title are compared by value and the handlers only by presence, so swapping
     * one non-null handler for another leaves the models equal and causes no rebind; assignedFlags
     * is not compared, so an unset hasComments equals hasComments(false).
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TitlePreviewModel)) return false;
        if (!super.equals(o)) return false;

        TitlePreviewModel that = (TitlePreviewModel) o;

        that.getClass();
        if (hasComments_Boolean != that.hasComments_Boolean) return false;
        if ((title_Title != null) ? !title_Title.equals(that.title_Title) : that.title_Title != null)
            return false;
        if ((reactionClickAction_TitlePreviewClickHandler == null) != (that.reactionClickAction_TitlePreviewClickHandler == null)) {
            return false;
        }
        if ((onQueueMediaListener_TitlePreviewClickHandler == null) != (that.onQueueMediaListener_TitlePreviewClickHandler == null)) {
            return false;
        }
        if ((posterImageClickListener_OnClickListener == null) != (that.posterImageClickListener_OnClickListener == null)) {
            return false;
        }
        if ((onShareClickListener_OnClickListener == null) != (that.onShareClickListener_OnClickListener == null)) {
            return false;
        }
        if ((onTagsClickListener_OnClickListener == null) != (that.onTagsClickListener_OnClickListener == null)) {
            return false;
        }
        return (onPromotionClickListener_OnClickListener == null) == (that.onPromotionClickListener_OnClickListener == null);
    }

    /**
     * Mirrors equals so that equal models hash alike: each handler adds 1 if it is present and 0
     * if not, after the running result is multiplied by 31.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (hasComments_Boolean ? 1 : 0);
        result = 31 * result + ((title_Title != null) ? title_Title.hashCode() : 0);
        result = 31 * result + ((reactionClickAction_TitlePreviewClickHandler != null) ? 1 : 0);
        result = 31 * result + ((onQueueMediaListener_TitlePreviewClickHandler != null) ? 1 : 0);
        result = 31 * result + ((posterImageClickListener_OnClickListener != null) ? 1 : 0);
        result = 31 * result + ((onShareClickListener_OnClickListener != null) ? 1 : 0);
        result = 31 * result + ((onTagsClickListener_OnClickListener != null) ? 1 : 0);
        result = 31 * result + ((onPromotionClickListener_OnClickListener != null) ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "TitlePreviewViewModel_{" +
                "hasComments_Boolean=" + hasComments_Boolean +
                ", title_Title=" + title_Title +
                ", posterImageClickListener_OnClickListener=" + posterImageClickListener_OnClickListener +
                ", onShareClickListener_OnClickListener=" + onShareClickListener_OnClickListener +
                ", onTagsClickListener_OnClickListener=" + onTagsClickListener_OnClickListener +
                ", onPromotionClickListener_OnClickListener=" + onPromotionClickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    protected final int getViewType() {
        return 0;
    }

    /**
     * Sets bit 1 even for null, which satisfies addTo; onMutation runs before the field is
     * written.
     */
    public TitlePreviewModel title(Title title) {
        assignedFlags.set(1);
        onMutation();
        this.title_Title = title;
        return this;
    }

    /**
     * Setting bit 0 makes bind use this value, even false, instead of the default.
     */
    public TitlePreviewModel hasComments(boolean hasComments) {
        assignedFlags.set(0);
        onMutation();
        this.hasComments_Boolean = hasComments;
        return this;
    }

    /**
     * Stored as given; passing null removes the handler from the view at the next bind.
     */
    public TitlePreviewModel reactionClickAction(TitlePreviewClickHandler listener) {
        onMutation();
        this.reactionClickAction_TitlePreviewClickHandler = listener;
        return this;
    }

    public TitlePreviewModel onQueueMediaListener(TitlePreviewClickHandler listener) {
        onMutation();
        this.onQueueMediaListener_TitlePreviewClickHandler = listener;
        return this;
    }

    /**
     * The view receives a WrappedEpoxyModelClickListener; null stays null, which bind, equals and
     * hashCode read as no listener.
     */
    public TitlePreviewModel posterImageClickListener(OnModelClickListener<TitlePreviewModel, TitlePreviewView> listener) {
        onMutation();
        this.posterImageClickListener_OnClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    /**
     * Wraps and handles null the same way as posterImageClickListener, as do the tags and
     * promotion setters below.
     */
    public TitlePreviewModel onShareClickListener(OnModelClickListener<TitlePreviewModel, TitlePreviewView> listener) {
        onMutation();
        this.onShareClickListener_OnClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public TitlePreviewModel onTagsClickListener(OnModelClickListener<TitlePreviewModel, TitlePreviewView> listener) {
        onMutation();
        this.onTagsClickListener_OnClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public TitlePreviewModel onPromotionClickListener(OnModelClickListener<TitlePreviewModel, TitlePreviewView> listener) {
        onMutation();
        this.onPromotionClickListener_OnClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
