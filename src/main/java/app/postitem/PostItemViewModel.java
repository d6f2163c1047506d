/*
 * Epoxy model that drives one PostItemView in a RecyclerView list. Setters store item data,
 * margin, the showLine flag and callbacks, buildView creates the view in code, and bind copies the
 * stored values onto it. The full bind sets every property. The diff bind against a previous model
 * of this class re-sends only what changed, and counts a callback as changed only when it switches
 * between null and non-null. equals and hashCode follow the same rule, addTo rejects a model whose
 * item data was never set, and the bind hooks check that no setter ran after the model was added.
 */
package app.postitem;

import android.view.View;
import android.view.ViewGroup;

import co.jaltavo.app.core.model.comments.FeedItem;
import co.jaltavo.app.core.ui.postitem.PostItemData2;
import co.jaltavo.app.core.ui.postitem.PostItemView;
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class PostItemViewModel extends EpoxyModel<PostItemView> implements GeneratedModel<PostItemView> {

    /**
     * Records which required values were given. Only bit 0 is used: itemData(PostItemData2) sets
     * it and addTo reads it.
     */
    public final BitSet assignedFields = new BitSet(12);
    /**
     * Required: addTo throws until the setter has stored a non-null value. equals and the diff
     * bind compare it with equals, not identity.
     */
    public PostItemData2 itemData;
    public int horizontalMargin = 0;
    public boolean showLine = false;

    /**
     * The click listeners hold WrappedEpoxyModelClickListener instances built by the setters
     * below. Only whether each is null takes part in equals, hashCode and the diff bind.
     */
    public View.OnClickListener userClickListener = null;
    public View.OnClickListener replyClickListener = null;
    public View.OnClickListener extraActionsClickListener = null;
    public View.OnClickListener thanksToClickListener = null;
    public View.OnClickListener postItemReactionsClickListener = null;

    /**
     * Unlike the click listeners above, this and viewListener are stored exactly as passed,
     * without wrapping.
     */
    public Function2<PostReactionsPopup.Reactions, FeedItem, Unit> emojiReactionSelectedListener = null;
    public View.OnClickListener likeCommentChangedListener = null;
    /**
     * Passed to PostItemView.setMentionSpanListener. Like the emoji listener, it is left out of
     * toString.
     */
    public Function1<String, Unit> viewListener = null;


    /**
     * Runs after bind. It fails if a setter changed the model during binding, then calls
     * bindItemData on the view once all the individual setters have been applied.
     */
    @Override
    public final void handlePostBind(PostItemView object, int position) {
        PostItemView viewArg = PostItemView.class.cast(object);
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        viewArg.bindItemData();
    }

    /**
     * Runs before bind and only checks that no setter was called between adding the model to the
     * controller and binding it.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, PostItemView object, int position) {
        PostItemView viewArg = PostItemView.class.cast(object);
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityStateChanged(int state, PostItemView object) {
        PostItemView view = PostItemView.class.cast(object);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PostItemView object) {
        PostItemView view = PostItemView.class.cast(object);
    }

    /**
     * Diff bind used when the view was last bound to previousModel. A previous model of another
     * class gets the full bind. Otherwise each property is sent only if it differs. Example:
     * previous showLine false and margin 16, this showLine true and margin 16, so only
     * setShowLine(true) is called.
     */
    @Override
    public final void bind(PostItemView object, EpoxyModel<?> previousModel) {
        PostItemView modelView = PostItemView.class.cast(object);

        if (!(previousModel instanceof PostItemViewModel)) {
            this.bind(modelView);
            return;
        }

        PostItemViewModel affectedModelImpl = PostItemViewModel.class.cast(previousModel);

        // XOR is true only when exactly one side is null. Swapping one non-null listener for
        // another non-null one therefore leaves the view's current listener in place, matching how
        // equals treats listeners.
        if (this.thanksToClickListener == null ^ affectedModelImpl.thanksToClickListener == null) {
            modelView.setOnThanksToClickListener(this.thanksToClickListener);
        }

        if (this.likeCommentChangedListener == null ^ affectedModelImpl.likeCommentChangedListener == null) {
            modelView.setOnLikeCommentChangedListener(this.likeCommentChangedListener);
        }

        Function2<PostReactionsPopup.Reactions, FeedItem, Unit> emojiListener = this.emojiReactionSelectedListener;

        if (emojiListener == null ^ affectedModelImpl.emojiReactionSelectedListener == null) {
            modelView.setOnEmojiReactionSelectedListener(this.emojiReactionSelectedListener);
        }

        PostItemData2 data = this.itemData;

        // Null-safe inequality: the data is sent when this value is non-null and not equal to the
        // old one, or when this value is null and the old one was not.
        if (data != null ?
                data.equals(affectedModelImpl.itemData) == false :
                affectedModelImpl.itemData != null) {
            modelView.setItemData(this.itemData);
        }

        View.OnClickListener extraActionsListener = this.extraActionsClickListener;

        if (extraActionsListener == null ^ affectedModelImpl.extraActionsClickListener == null) {
            modelView.setOnExtraActionsClickListener(this.extraActionsClickListener);
        }

        // Margin and showLine are primitives, so they are compared by value rather than by
        // null-ness.
        if (this.horizontalMargin != affectedModelImpl.horizontalMargin) {
            modelView.setHorizontalMargin(this.horizontalMargin);
        }

        if (this.userClickListener == null ^ affectedModelImpl.userClickListener == null) {
            modelView.setOnUserClickListener(this.userClickListener);
        }

        Function1<String, Unit> handler = this.viewListener;

        if (handler == null ^ affectedModelImpl.viewListener == null) {
            modelView.setMentionSpanListener(this.viewListener);
        }

        View.OnClickListener replyListener = this.replyClickListener;

        if (replyListener == null ^ affectedModelImpl.replyClickListener == null) {
            modelView.setOnReplyClickListener(this.replyClickListener);
        }

        if (this.showLine != affectedModelImpl.showLine) {
            modelView.setShowLine(this.showLine);
        }

        if (this.postItemReactionsClickListener == null ^ affectedModelImpl.postItemReactionsClickListener == null) {
            modelView.setOnPostItemReactionsClickListener(this.postItemReactionsClickListener);
        }
    }

    /**
     * Full bind: sets every property, including a view click listener that is always null because
     * this model has no field for it.
     */
    @Override
    public final void bind(PostItemView view) {
        view.setOnThanksToClickListener(this.thanksToClickListener);
        view.setOnViewClickListener(null);
        view.setOnLikeCommentChangedListener(this.likeCommentChangedListener);
        view.setOnEmojiReactionSelectedListener(this.emojiReactionSelectedListener);
        view.setItemData(this.itemData);
        view.setOnExtraActionsClickListener(this.extraActionsClickListener);
        view.setHorizontalMargin(this.horizontalMargin);
        view.setOnUserClickListener(this.userClickListener);
        view.setMentionSpanListener(this.viewListener);
        view.setOnReplyClickListener(this.replyClickListener);
        view.setShowLine(this.showLine);
        view.setOnPostItemReactionsClickListener(this.postItemReactionsClickListener);
    }

    /**
     * Clears every callback on the view so a recycled view calls nothing from this model. Item
     * data, margin and showLine are left as they were.
     */
    @Override
    public final void unbind(PostItemView object) {
        PostItemView view = PostItemView.class.cast(object);
        view.setOnViewClickListener(null);
        view.setOnUserClickListener(null);
        view.setOnReplyClickListener(null);
        view.setOnExtraActionsClickListener(null);
        view.setOnThanksToClickListener(null);
        view.setOnPostItemReactionsClickListener(null);
        view.setOnEmojiReactionSelectedListener(null);
        view.setOnLikeCommentChangedListener(null);
        view.setMentionSpanListener(null);
    }


    /**
     * Registers with the controller and runs its debug validation first. Only after that does it
     * throw IllegalStateException when bit 0 shows itemData was never set.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if (this.assignedFields.get(0)) {
            return;
        } else {
            throw new IllegalStateException("A value is required for setItemData");
        }
    }

    /**
     * Creates the view in code with full parent width (-1, MATCH_PARENT) and wrapped height (-2,
     * WRAP_CONTENT). No layout resource is inflated.
     */
    @Override
    public final View buildView(ViewGroup parent) {
        PostItemView view;
        (view = new PostItemView(parent.getContext())).setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return (View) view;
    }

    /**
     * Always throws, because buildView supplies the view and there is no layout id to return.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final PostItemData2 itemData() {
        return this.itemData;
    }

    /**
     * Rejects null with IllegalArgumentException. Otherwise it marks bit 0 so addTo accepts the
     * model, calls onMutation, and then stores the value.
     */
    public final void itemData(PostItemData2 itemData) {
        if (itemData == null) {
            throw new IllegalArgumentException("itemData cannot be null");
        } else {
            this.assignedFields.set(0);
            this.onMutation();
            this.itemData = itemData;
        }
    }

    /**
     * A null argument clears the field; otherwise a new wrapper is stored, so the field then
     * counts as set in equals, hashCode and f.
     */
    public final void userClickListener(OnModelClickListener<PostItemViewModel, PostItemView> clickListener) {
        this.onMutation();
        this.userClickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
    }

    /**
     * Same pattern as userClickListener: onMutation first, null clears the field, and any other
     * listener is wrapped.
     */
    public final void replyClickListener(OnModelClickListener<PostItemViewModel, PostItemView> clickListener) {
        this.onMutation();
        this.replyClickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
    }

    public final void extraActionsClickListener(OnModelClickListener<PostItemViewModel, PostItemView> clickListener) {
        this.onMutation();
        this.extraActionsClickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
    }

    public final void thanksToClickListener(OnModelClickListener<PostItemViewModel, PostItemView> clickListener) {
        this.onMutation();
        this.thanksToClickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
    }

    public final void postItemReactionsClickListener(OnModelClickListener<PostItemViewModel, PostItemView> clickListener) {
        this.onMutation();
        this.postItemReactionsClickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
    }

    public final void likeCommentChangedListener(OnModelClickListener<PostItemViewModel, PostItemView> clickListener) {
        this.onMutation();
        this.likeCommentChangedListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
    }

    /**
     * Calls onMutation, then stores the listener as given. Null simply clears it.
     */
    public final void emojiReactionSelectedListener(Function2<PostReactionsPopup.Reactions, FeedItem, Unit> listener) {
        this.onMutation();
        this.emojiReactionSelectedListener = listener;
    }

    public final void viewListener(Function1<String, Unit> listener) {
        this.onMutation();
        this.viewListener = listener;
    }

    /**
     * Accepts any int and stores it unchanged. The diff bind resends it only when it differs from
     * the previous model's value.
     */
    public final void horizontalMargin(int horizontalMargin) {
        this.onMutation();
        this.horizontalMargin = horizontalMargin;
    }

    public final void showLine(boolean showLine) {
        this.onMutation();
        this.showLine = showLine;
    }

    /**
     * Returns this typed as PostItemViewModel so setter calls can be chained after id.
     */
    @Override
    public final PostItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Returns the whole spanCount, so in a grid the item takes a full row whatever its position.
     */
    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Equal when the superclass check passes, itemData is equal (both null also counts), margin
     * and showLine match, and each listener is null on both sides or non-null on both.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PostItemViewModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        final PostItemViewModel other = PostItemViewModel.class.cast(object);
        other.getClass();
        PostItemData2 data = this.itemData;
        if (data != null ? data.equals(other.itemData) : other.itemData == null) {
            return this.horizontalMargin == other.horizontalMargin &&
                    this.showLine == other.showLine &&
                    (this.userClickListener == null ? 1 : 0) == (other.userClickListener == null ? 1 : 0) &&
                    (this.replyClickListener == null ? 1 : 0) == (other.replyClickListener == null ? 1 : 0) &&
                    (this.extraActionsClickListener == null ? 1 : 0) == (other.extraActionsClickListener == null ? 1 : 0) &&
                    (this.thanksToClickListener == null ? 1 : 0) == (other.thanksToClickListener == null ? 1 : 0) &&
                    (this.postItemReactionsClickListener == null ? 1 : 0) == (other.postItemReactionsClickListener == null ? 1 : 0) &&
                    (this.emojiReactionSelectedListener == null ? 1 : 0) == (other.emojiReactionSelectedListener == null ? 1 : 0) &&
                    (this.likeCommentChangedListener == null ? 1 : 0) ==
                            (other.likeCommentChangedListener == null ? 1 : 0) &&
                    (this.viewListener == null ? 1 : 0) ==
                            (other.viewListener == null ? 1 : 0);
        } else {
            return false;
        }
    }

    /**
     * Uses the same inputs as equals, with listeners reduced to 0 or 1, so equal models hash
     * equally provided PostItemData2 keeps hashCode consistent with equals. Example: super hash 0,
     * null itemData, margin 0, showLine false and all listeners null keep every step at 0, giving
     * 0. Larger values wrap around in int arithmetic.
     */
    @Override
    public final int hashCode() {
        // 28629151 == 31^5 and 961 == 31^2
        int result = super.hashCode() * 28629151;
        result = (result + (this.itemData != null ? this.itemData.hashCode() : 0)) * 31 + this.horizontalMargin;
        result = (result * 31 + (this.showLine ? 1 : 0)) * 961 + (this.userClickListener != null ? 1 : 0);
        result = result * 31 + (this.replyClickListener != null ? 1 : 0);
        result = result * 31 + (this.extraActionsClickListener != null ? 1 : 0);
        result = result * 31 + (this.thanksToClickListener != null ? 1 : 0);
        result = result * 31 + (this.postItemReactionsClickListener != null ? 1 : 0);
        result = result * 31 + (this.emojiReactionSelectedListener != null ? 1 : 0);
        result = result * 31 + (this.likeCommentChangedListener != null ? 1 : 0);
        return result * 31 + (this.viewListener != null ? 1 : 0);
    }

    /**
     * Prints onViewClickListener as a literal null and leaves out emojiReactionSelectedListener
     * and viewListener. The superclass text is appended after the closing brace.
     */
    @Override
    public final String toString() {
        return "PostItemViewModel_{itemData_PostItemData=" + this.itemData + ", horizontalMargin_Int=" +
                this.horizontalMargin + ", showLine_Boolean=" + this.showLine + ", onViewClickListener_OnClickListener=" +
                null + ", onUserClickListener_OnClickListener=" + this.userClickListener +
                ", onReplyClickListener_OnClickListener=" + this.replyClickListener +
                ", onExtraActionsClickListener_OnClickListener=" + this.extraActionsClickListener +
                ", onThanksToClickListener_OnClickListener=" + this.thanksToClickListener +
                ", onPostItemReactionsClickListener_OnClickListener=" + this.postItemReactionsClickListener +
                ", onLikeCommentChangedListener_OnClickListener=" + this.likeCommentChangedListener +
                "}" + super.toString();
    }
}
