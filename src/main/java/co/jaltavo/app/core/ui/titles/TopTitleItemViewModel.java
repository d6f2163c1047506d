/*
 * An Epoxy model for one programmatically built top-title item view. Chained setters call
 * onMutation and store values, and categoryTitle is the only value addTo requires. bind copies the
 * flags, listeners and title onto the view, and the two-argument bind re-applies only what differs
 * from the previously bound model. handlePostBind then fills the avatar pill, queue button,
 * poster, position text and frame click from the view's category title. unbind detaches both
 * listeners.
 */
package co.jaltavo.app.core.ui.titles;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding2.TopTitleItemBinding;
import app.categories.CategoryTitle;
import app.ui.clicks.ClickDispatcher;

import co.jaltavo.app.core.model.titles.Image;
import co.jaltavo.app.core.model.titles.Reaction;
import co.jaltavo.app.core.ui.poster.PosterImage;
import co.jaltavo.app.core.ui.view.QueueStateFunction;
import co.jaltavo.app.core.ui.view.SimilarTitleControllerFunction;
import co.jaltavo.app.core.ui.view.avatar.AvatarPillView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

public class TopTitleItemViewModel extends EpoxyModel<TopTitleItemView> implements GeneratedModel<TopTitleItemView> {
    /**
     * Required before addTo through bit 2, and compared by value in equals, hashCode and the
     * diffing bind.
     */
    public CategoryTitle categoryTitle;
    /**
     * Five bits are allocated, but only bit 2 is ever set or read in this class.
     */
    public final BitSet assignedFields = new BitSet(5);
    public boolean isSingleActionMediaButton = false;
    public boolean showPositionText = false;
    /**
     * Both listeners take part in equals, hashCode and diffing only by whether they are null.
     */
    public QueueStateFunction onQueueStateChangeListener = null;
    public SimilarTitleControllerFunction onItemClickListener = null;

    /**
     * Everything below reads the view's categoryTitle, which bind assigns before post-bind runs.
     */
    @Override
    public final void handlePostBind(TopTitleItemView obj, int i) {
        TopTitleItemView topTitleItemView = (TopTitleItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        TopTitleItemBinding binding = topTitleItemView.binding;
        AvatarPillView avatarPill = binding.avatarPill;
        avatarPill.setShowVerifiedCircle(false);
        // INVISIBLE keeps the pill's space in the layout when no users watched; otherwise the pill
        // shows the list together with the separate watched count.
        if (topTitleItemView.getCategoryTitle().getUsersWatched().isEmpty()) {
            avatarPill.setVisibility(View.INVISIBLE);
        } else {
            avatarPill.setVisibility(View.VISIBLE);
            List users = topTitleItemView.getCategoryTitle().getUsersWatched();
            avatarPill.bindUsers(topTitleItemView.getCategoryTitle().getUsersWatchedCount(), users);
        }
        Reaction reaction = topTitleItemView.getCategoryTitle().getTitle().getReaction();
        binding.miniButton.setQueueStateFromReaction(reaction);
        Image image = topTitleItemView.getCategoryTitle().getTitle().getPosterImage();
        // A missing poster image yields a poster with a null URL instead of skipping
        // setPosterViewData.
        PosterImage posterViewData = new PosterImage.DefaultPosterImage(image != null ? image.getImageUrl() : null, null);
        binding.poster.setPosterViewData(posterViewData);
        // The position number is shown as text; for example, position 3 becomes "3".
        String position = String.valueOf(topTitleItemView.getCategoryTitle().getPosition());
        binding.strokedText.setText(position);
        // A new dispatcher is built on every post-bind and replaces the frame's previous click
        // listener.
        ClickDispatcher clickDispatcher = new ClickDispatcher(topTitleItemView, 12);
        binding.frame.setOnClickListener(clickDispatcher);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, TopTitleItemView obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController o_2Var) {
        super.addTo(o_2Var);
        addWithDebugValidation(o_2Var);
        // Only categoryTitle is required; the flags default to false and the listeners to null.
        if (!this.assignedFields.get(2)) {
            throw new IllegalStateException("A value is required for categoryTitle");
        }
    }

    /**
     * The queue listener goes straight onto the mini button through the binding, and categoryTitle
     * is assigned as a field rather than through a setter.
     */
    @Override
    public final void bind(TopTitleItemView obj) {
        TopTitleItemView topTitleItemView = (TopTitleItemView) obj;
        topTitleItemView.setShowPositionText(this.showPositionText);
        QueueStateFunction queueStateFunction = this.onQueueStateChangeListener;
        topTitleItemView.binding.miniButton.setOnQueueStateChangeListener(queueStateFunction);
        topTitleItemView.setIsSingleActionMediaButton(this.isSingleActionMediaButton);
        topTitleItemView.setOnItemClickListener(this.onItemClickListener);
        topTitleItemView.categoryTitle = this.categoryTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopTitleItemViewModel) || !super.equals(obj)) {
            return false;
        }
        TopTitleItemViewModel topTitleItemViewModel = (TopTitleItemViewModel) obj;
        if (this.isSingleActionMediaButton != topTitleItemViewModel.isSingleActionMediaButton || this.showPositionText != topTitleItemViewModel.showPositionText) {
            return false;
        }
        CategoryTitle categoryTitle = this.categoryTitle;
        if (categoryTitle == null ? topTitleItemViewModel.categoryTitle != null : !categoryTitle.equals(topTitleItemViewModel.categoryTitle)) {
            return false;
        }
        // Flags and title are compared by value, so two different non-null listeners still compare
        // equal.
        if ((this.onQueueStateChangeListener == null) != (topTitleItemViewModel.onQueueStateChangeListener == null)) {
            return false;
        }
        return (this.onItemClickListener == null) == (topTitleItemViewModel.onItemClickListener == null);
    }

    @Override
    public final void bind(TopTitleItemView obj, EpoxyModel<?> u_2Var) {
        TopTitleItemView topTitleItemView = (TopTitleItemView) obj;
        // A previous model of another type gives nothing to diff against, so every value is
        // applied.
        if (!(u_2Var instanceof TopTitleItemViewModel)) {
            topTitleItemView.setShowPositionText(this.showPositionText);
            QueueStateFunction queueStateFunction = this.onQueueStateChangeListener;
            topTitleItemView.binding.miniButton.setOnQueueStateChangeListener(queueStateFunction);
            topTitleItemView.setIsSingleActionMediaButton(this.isSingleActionMediaButton);
            topTitleItemView.setOnItemClickListener(this.onItemClickListener);
            topTitleItemView.categoryTitle = this.categoryTitle;
            return;
        }
        // Each value is re-applied only when it differs; for example, if only showPositionText
        // went from false to true, setShowPositionText(true) is the single call made.
        TopTitleItemViewModel topTitleItemViewModel = (TopTitleItemViewModel) u_2Var;
        boolean z = this.showPositionText;
        if (z != topTitleItemViewModel.showPositionText) {
            topTitleItemView.setShowPositionText(z);
        }
        QueueStateFunction queueStateFunction2 = this.onQueueStateChangeListener;
        // Listeners are re-applied only when they switch between null and non-null.
        if ((queueStateFunction2 == null) != (topTitleItemViewModel.onQueueStateChangeListener == null)) {
            topTitleItemView.binding.miniButton.setOnQueueStateChangeListener(queueStateFunction2);
        }
        boolean z2 = this.isSingleActionMediaButton;
        if (z2 != topTitleItemViewModel.isSingleActionMediaButton) {
            topTitleItemView.setIsSingleActionMediaButton(z2);
        }
        SimilarTitleControllerFunction itemClickListener = this.onItemClickListener;
        if ((itemClickListener == null) != (topTitleItemViewModel.onItemClickListener == null)) {
            topTitleItemView.setOnItemClickListener(itemClickListener);
        }
        CategoryTitle categoryTitle = this.categoryTitle;
        CategoryTitle categoryTitle2 = topTitleItemViewModel.categoryTitle;
        // The title is reassigned when exactly one of the two is null, or when both are non-null
        // and unequal.
        if (categoryTitle != null) {
            if (!categoryTitle.equals(categoryTitle2)) {
                topTitleItemView.categoryTitle = this.categoryTitle;
            }
        } else if (categoryTitle2 != null) {
            topTitleItemView.categoryTitle = this.categoryTitle;
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View topTitleItemView = new TopTitleItemView(viewGroup.getContext());
        // Both dimensions are -2, WRAP_CONTENT, so the item takes its content size in each
        // direction.
        topTitleItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return topTitleItemView;
    }

    /**
     * Follows equals: flags and listeners count as 1 or 0, and the title is hashed by value (0
     * when null); flipping showPositionText alone changes the hash.
     */
    @Override
    public final int hashCode() {
        int hashCode = ((super.hashCode() * 28629151 + (this.isSingleActionMediaButton ? 1 : 0)) * 31 + (this.showPositionText ? 1 : 0)) * 31;
        CategoryTitle categoryTitle = this.categoryTitle;
        return ((hashCode + (categoryTitle != null ? categoryTitle.hashCode() : 0)) * 31 + (this.onQueueStateChangeListener != null ? 1 : 0)) * 31 + (this.onItemClickListener != null ? 1 : 0);
    }

    /**
     * The view comes from buildView, so any call throws.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the first argument unchanged.
     */
    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Visibility callbacks do nothing here.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopTitleItemView obj) {
    }

    @Override
    public final void onVisibilityStateChanged(int i, TopTitleItemView obj) {
    }

    /**
     * Detaches the queue and item click listeners, but the flags, the title and the frame's
     * dispatcher from post-bind stay on the view.
     */
    @Override
    public final void unbind(TopTitleItemView obj) {
        TopTitleItemView topTitleItemView = (TopTitleItemView) obj;
        topTitleItemView.binding.miniButton.setOnQueueStateChangeListener(null);
        topTitleItemView.setOnItemClickListener(null);
    }

    @Override
    public final String toString() {
        return "TopTitleItemViewModel_{isSingleActionMediaButton_Boolean=" + this.isSingleActionMediaButton + ", showPositionText_Boolean=" + this.showPositionText
                + ", categoryTitle_CategoryTitle=" + this.categoryTitle + "}" + super.toString();
    }

    /**
     * Marks bit 2, which addTo requires; categoryTitle(null) still counts as assigned.
     */
    public TopTitleItemViewModel categoryTitle(CategoryTitle categoryTitle) {
        this.assignedFields.set(2);
        onMutation();
        this.categoryTitle = categoryTitle;
        return this;
    }

    /**
     * The optional setters leave assignedFields untouched, and each calls onMutation before
     * storing so Epoxy can reject changes to an added model.
     */
    public TopTitleItemViewModel isSingleActionMediaButton(boolean isSingleActionMediaButton) {
        onMutation();
        this.isSingleActionMediaButton = isSingleActionMediaButton;
        return this;
    }

    public TopTitleItemViewModel showPositionText(boolean showPositionText) {
        onMutation();
        this.showPositionText = showPositionText;
        return this;
    }

    public TopTitleItemViewModel onQueueStateChangeListener(QueueStateFunction onQueueStateChangeListener) {
        onMutation();
        this.onQueueStateChangeListener = onQueueStateChangeListener;
        return this;
    }

    public TopTitleItemViewModel onItemClickListener(SimilarTitleControllerFunction onItemClickListener) {
        onMutation();
        this.onItemClickListener = onItemClickListener;
        return this;
    }
}
