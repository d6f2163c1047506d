/*
 * Epoxy model that gives a PromotionContentView built in code a required Content and an optional
 * disclaimer click listener. bind stores both on the view, handlePostBind then writes the
 * content's text into the view's binding, and unbind clears the listener. The diffing bind, equals
 * and hashCode compare content with equals but the listener only by null-ness. Setters call
 * onMutation before changing a field, and promotionContent marks the attribute that addTo checks.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view;

import com.airbnb.epoxy.OnModelClickListener;
import android.view.View;
import android.view.ViewGroup;

import co.jaltavo.app.core.model.remoteconfig.Content;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

import java.util.BitSet;

public class TitlePreviewPromotionDisclaimerViewModel extends EpoxyModel<PromotionContentView> implements GeneratedModel<PromotionContentView> {

    /**
     * May be null if set to null explicitly, since the setter still marks it assigned; compared
     * null-aware with equals.
     */
    public Content promotionContent;

    /**
     * Holds the wrapped form of the listener passed to the setter; null is handed to the view as
     * is.
     */
    public WrappedEpoxyModelClickListener onDisclaimerClickListener = null;

    /**
     * Bit 0 must be set before addTo() returns, or it throws naming promotionContent.
     */
    public final BitSet assignedAttributes = new BitSet(2);

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(PromotionContentView obj, int i) {
        PromotionContentView promotionContentView = (PromotionContentView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Runs after every bind, including a diffing bind that left the content alone. It takes
        // the text from the view's getPromotionContent(), which therefore needs a non-null
        // content.
        promotionContentView.getBinding().text.setText(promotionContentView.getPromotionContent().getText());
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, PromotionContentView obj, int i) {
        PromotionContentView promotionContentView = (PromotionContentView) obj;
        // Throws if the model was modified between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        // The model is already in the controller when the missing-content check throws.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for promotionContent");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(PromotionContentView obj) {
        PromotionContentView promotionContentView = (PromotionContentView) obj;
        // Sets the listener first, then writes the content straight to the view's promotionContent
        // field; the text itself is updated in handlePostBind.
        promotionContentView.setOnDisclaimerClickListener(this.onDisclaimerClickListener);
        promotionContentView.promotionContent = this.promotionContent;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof TitlePreviewPromotionDisclaimerViewModel) && super.equals(obj)) {
            TitlePreviewPromotionDisclaimerViewModel titlePreviewPromotionDisclaimerViewModel = (TitlePreviewPromotionDisclaimerViewModel) obj;
            titlePreviewPromotionDisclaimerViewModel.getClass();
            // Null-aware comparison: two null contents are equal, while null against non-null is
            // not.
            Content content = this.promotionContent;
            if (content != null) {
                if (!content.equals(titlePreviewPromotionDisclaimerViewModel.promotionContent)) {
                    return false;
                }
            } else if (titlePreviewPromotionDisclaimerViewModel.promotionContent != null) {
                return false;
            }
            // Listeners count as equal whenever both are set or both are null, whichever listener
            // is set.
            if ((this.onDisclaimerClickListener == null) == (titlePreviewPromotionDisclaimerViewModel.onDisclaimerClickListener == null)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(PromotionContentView obj, EpoxyModel<?> previousModel) {
        // A previous model of another class gets a full bind.
        if (!(previousModel instanceof TitlePreviewPromotionDisclaimerViewModel)) {
            bind(obj);
            return;
        }
        TitlePreviewPromotionDisclaimerViewModel titlePreviewPromotionDisclaimerViewModel = (TitlePreviewPromotionDisclaimerViewModel) previousModel;
        PromotionContentView promotionContentView = (PromotionContentView) obj;
        // The view's listener is replaced only when null-ness changes; between two non-null
        // listeners, the one already on the view is kept.
        if ((this.onDisclaimerClickListener == null) != (titlePreviewPromotionDisclaimerViewModel.onDisclaimerClickListener == null)) {
            promotionContentView.setOnDisclaimerClickListener(this.onDisclaimerClickListener);
        }
        // Content is written again only when it differs by equals, for example previous null and
        // new non-null, or two unequal contents.
        Content content = this.promotionContent;
        Content content2 = titlePreviewPromotionDisclaimerViewModel.promotionContent;
        if (content != null) {
            if (!content.equals(content2)) {
                promotionContentView.promotionContent = this.promotionContent;
            }
        } else if (content2 != null) {
            promotionContentView.promotionContent = this.promotionContent;
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        View promotionContentView = new PromotionContentView(viewGroup.getContext());
        // Width fills the parent and height wraps the content.
        promotionContentView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return promotionContentView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // A null content adds 0. Example: super hash h, content hash c and a set listener give (h
        // * 28629151 + c) * 31 + 1.
        int hashCode = (super.hashCode() * 28629151) + 0;
        Content content = this.promotionContent;
        return ((hashCode + (content != null ? content.hashCode() : 0)) * 31) + (this.onDisclaimerClickListener != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int i, int position, int itemCount) {
        // Full-row span: the total span count passed in is returned.
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PromotionContentView obj) {
        // Visibility callbacks are no-ops for this model.
        PromotionContentView promotionContentView = (PromotionContentView) obj;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityStateChanged(int i, PromotionContentView obj) {
        PromotionContentView promotionContentView = (PromotionContentView) obj;
    }

    /**
     * Clears the disclaimer listener on the recycled view, so it no longer holds this model's
     * listener.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(PromotionContentView obj) {
        ((PromotionContentView) obj).setOnDisclaimerClickListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        // Prints the wrapped listener, not the one originally passed to the setter.
        return "TitlePreviewPromotionDisclaimerViewModel_{promotionContent_Content=" + this.promotionContent + ", onDisclaimerClickListener_OnClickListener=" + this.onDisclaimerClickListener + "}" + super.toString();
    }

    /**
     * Marks bit 0, the only bit addTo checks, before onMutation and the field write.
     */
    public TitlePreviewPromotionDisclaimerViewModel promotionContent(Content promotionContent) {
        assignedAttributes.set(0);
        onMutation();
        this.promotionContent = promotionContent;
        return this;
    }

    /**
     * Marks no attribute bit, so the listener is optional for addTo.
     */
    public TitlePreviewPromotionDisclaimerViewModel onDisclaimerClickListener(OnModelClickListener<TitlePreviewPromotionDisclaimerViewModel, PromotionContentView> listener) {
        onMutation();
        // A non-null listener is wrapped in a WrappedEpoxyModelClickListener; null clears the
        // field.
        this.onDisclaimerClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
