/*
 * An Epoxy model for one programmatically built community comments view in a title preview list.
 * Chained setters store values after calling onMutation, and addTo refuses the model until both
 * margins and stats are set. bind pushes every value to the view, while the two-argument bind
 * compares against the previously bound model and re-applies only what changed. equals, hashCode
 * and the diffing bind compare margins and stats by value but the two listeners only by whether
 * they are null. unbind clears the click and text-provider hooks on a recycled view.
 */
package co.jaltavo.app.core.ui.titlepreview;

import com.airbnb.epoxy.OnModelClickListener;
import android.view.View;
import android.view.ViewGroup;

import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewController;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import feedstats.CommunityFeedStats;

public class TitlePreviewCommunityCommentsModel extends EpoxyModel<TitlePreviewCommunityComments> implements GeneratedModel<TitlePreviewCommunityComments> {
    /**
     * Required before addTo and compared by value; set through margins(), which marks bit 0.
     */
    public TitlePreviewCommunityComments.MarginParams margins;
    public CommunityFeedStats stats;
    /**
     * addTo() checks bit 0 for margins and bit 1 for stats; the other bits are never read here.
     */
    public final BitSet assignedFields = new BitSet(4);
    /**
     * Holds the wrapped form of the listener given to onTopCommentClickListener(), or null.
     */
    public WrappedEpoxyModelClickListener onTopCommentClickListener = null;
    /**
     * Passed to the view as its text provider through a cast to Function1.
     */
    public TitlePreviewController bottomClickListener = null;

    /**
     * Runs after bind: it rejects changes made during binding, then calls bindComments on a view
     * that bind has already filled.
     */
    @Override
    public final void handlePostBind(TitlePreviewCommunityComments obj, int i) {
        TitlePreviewCommunityComments titlePreviewCommunityComments = (TitlePreviewCommunityComments) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        titlePreviewCommunityComments.bindComments();
    }

    /**
     * Rejects a model that was mutated after being added to the controller but before being bound.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, TitlePreviewCommunityComments obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController o_2Var) {
        super.addTo(o_2Var);
        addWithDebugValidation(o_2Var);
        BitSet assignedFields = this.assignedFields;
        // Only the assigned bit is tested, so margins(null) passes this check, but a model built
        // without calling margins() or stats() throws IllegalStateException here.
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setMargins");
        }
        if (!assignedFields.get(1)) {
            throw new IllegalStateException("A value is required for stats");
        }
    }

    /**
     * The full bind sets the top-comment listener on both the comments button and the whole view,
     * so a tap on either reaches the same listener.
     */
    @Override
    public final void bind(TitlePreviewCommunityComments obj) {
        TitlePreviewCommunityComments titlePreviewCommunityComments = (TitlePreviewCommunityComments) obj;
        titlePreviewCommunityComments.setMargins(this.margins);
        titlePreviewCommunityComments.setStats(this.stats);
        titlePreviewCommunityComments.setTextProvider((kotlin.jvm.functions.Function1) this.bottomClickListener);
        WrappedEpoxyModelClickListener x2 = this.onTopCommentClickListener;
        titlePreviewCommunityComments.getBinding().buttonCommunityComments.setOnClickListener(x2);
        titlePreviewCommunityComments.setOnClickListener(x2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitlePreviewCommunityCommentsModel) || !super.equals(obj)) {
            return false;
        }
        TitlePreviewCommunityCommentsModel titlePreviewCommunityCommentsModel = (TitlePreviewCommunityCommentsModel) obj;
        TitlePreviewCommunityComments.MarginParams marginParams = this.margins;
        if (marginParams == null ? titlePreviewCommunityCommentsModel.margins != null : !marginParams.equals(titlePreviewCommunityCommentsModel.margins)) {
            return false;
        }
        CommunityFeedStats communityFeedStats = this.stats;
        if (communityFeedStats == null ? titlePreviewCommunityCommentsModel.stats != null : !communityFeedStats.equals(titlePreviewCommunityCommentsModel.stats)) {
            return false;
        }
        // Listeners count as equal whenever both are null or both are non-null; for example, two
        // models with equal margins and stats but different non-null click listeners are equal.
        if ((this.onTopCommentClickListener == null) != (titlePreviewCommunityCommentsModel.onTopCommentClickListener == null)) {
            return false;
        }
        return (this.bottomClickListener == null) == (titlePreviewCommunityCommentsModel.bottomClickListener == null);
    }

    @Override
    public final void bind(TitlePreviewCommunityComments obj, EpoxyModel<?> u_2Var) {
        TitlePreviewCommunityComments titlePreviewCommunityComments = (TitlePreviewCommunityComments) obj;
        // A previous model of another type gives nothing to diff against, so every field is bound
        // as in bind.
        if (!(u_2Var instanceof TitlePreviewCommunityCommentsModel)) {
            titlePreviewCommunityComments.setMargins(this.margins);
            titlePreviewCommunityComments.setStats(this.stats);
            titlePreviewCommunityComments.setTextProvider((kotlin.jvm.functions.Function1) this.bottomClickListener);
            WrappedEpoxyModelClickListener x2 = this.onTopCommentClickListener;
            titlePreviewCommunityComments.getBinding().buttonCommunityComments.setOnClickListener(x2);
            titlePreviewCommunityComments.setOnClickListener(x2);
            return;
        }
        // Against a previous model of this type, each field is re-applied only when it differs;
        // for example, if only stats changed, setStats is the only call made.
        TitlePreviewCommunityCommentsModel titlePreviewCommunityCommentsModel = (TitlePreviewCommunityCommentsModel) u_2Var;
        TitlePreviewCommunityComments.MarginParams marginParams = this.margins;
        if (marginParams == null ? titlePreviewCommunityCommentsModel.margins != null : !marginParams.equals(titlePreviewCommunityCommentsModel.margins)) {
            titlePreviewCommunityComments.setMargins(this.margins);
        }
        CommunityFeedStats communityFeedStats = this.stats;
        if (communityFeedStats == null ? titlePreviewCommunityCommentsModel.stats != null : !communityFeedStats.equals(titlePreviewCommunityCommentsModel.stats)) {
            titlePreviewCommunityComments.setStats(this.stats);
        }
        TitlePreviewController titlePreviewController = this.bottomClickListener;
        // A listener is re-applied only when it switches between null and non-null, so a new
        // non-null listener that replaces an old one is not pushed to the view.
        if ((titlePreviewController == null) != (titlePreviewCommunityCommentsModel.bottomClickListener == null)) {
            titlePreviewCommunityComments.setTextProvider((kotlin.jvm.functions.Function1) titlePreviewController);
        }
        WrappedEpoxyModelClickListener x22 = this.onTopCommentClickListener;
        if ((x22 == null) != (titlePreviewCommunityCommentsModel.onTopCommentClickListener == null)) {
            titlePreviewCommunityComments.getBinding().buttonCommunityComments.setOnClickListener(x22);
            titlePreviewCommunityComments.setOnClickListener(x22);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View titlePreviewCommunityComments = new TitlePreviewCommunityComments(viewGroup.getContext());
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the item spans the parent's
        // width and is as tall as its content.
        titlePreviewCommunityComments.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return titlePreviewCommunityComments;
    }

    /**
     * Follows what equals compares: margins and stats by value (0 when null) and each listener as
     * 1 or 0. Two models that differ only in their non-null listeners therefore hash the same.
     */
    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        TitlePreviewCommunityComments.MarginParams marginParams = this.margins;
        int result = (hashCode + (marginParams != null ? marginParams.hashCode() : 0)) * 31;
        CommunityFeedStats communityFeedStats = this.stats;
        return ((result + (communityFeedStats != null ? communityFeedStats.hashCode() : 0)) * 31 + (this.onTopCommentClickListener != null ? 1 : 0)) * 31 + (this.bottomClickListener != null ? 1 : 0);
    }

    /**
     * The view comes from buildView, so there is no layout resource and any call throws.
     */
    @Override
    protected final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the first argument unchanged, whatever the position or item count.
     */
    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        return i;
    }

    @Override
    protected final int getViewType() {
        return 0;
    }

    /**
     * Visibility callbacks are ignored by this model.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitlePreviewCommunityComments obj) {
    }

    @Override
    public final void onVisibilityStateChanged(int i, TitlePreviewCommunityComments obj) {
    }

    /**
     * Clears both click listeners and the text provider, while margins and stats stay on the view
     * until the next bind overwrites them.
     */
    @Override
    public final void unbind(TitlePreviewCommunityComments obj) {
        TitlePreviewCommunityComments titlePreviewCommunityComments = (TitlePreviewCommunityComments) obj;
        titlePreviewCommunityComments.getBinding().buttonCommunityComments.setOnClickListener(null);
        titlePreviewCommunityComments.setOnClickListener(null);
        titlePreviewCommunityComments.setTextProvider(null);
    }

    @Override
    public final String toString() {
        return "TitlePreviewCommunityCommentsModel_{margins_MarginParams=" + this.margins + ", stats_FeedStatsAndTopComment=" + this.stats
                + ", onTopCommentClickListener_OnClickListener=" + this.onTopCommentClickListener + "}" + super.toString();
    }

    /**
     * onMutation runs before the value is stored, so Epoxy can reject a change to a model that was
     * already added.
     */
    public TitlePreviewCommunityCommentsModel margins(TitlePreviewCommunityComments.MarginParams margins) {
        assignedFields.set(0);
        onMutation();
        this.margins = margins;
        return this;
    }

    /**
     * Marks bit 1, the second value that addTo requires.
     */
    public TitlePreviewCommunityCommentsModel stats(CommunityFeedStats stats) {
        assignedFields.set(1);
        onMutation();
        this.stats = stats;
        return this;
    }

    /**
     * A null listener clears the field; otherwise the listener is wrapped in a
     * WrappedEpoxyModelClickListener, which is the View.OnClickListener that bind sets.
     */
    public TitlePreviewCommunityCommentsModel onTopCommentClickListener(OnModelClickListener<TitlePreviewCommunityCommentsModel, TitlePreviewCommunityComments> listener) {
        onMutation();
        this.onTopCommentClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    /**
     * This setter is not tracked in assignedFields, so the value is optional; null reaches the
     * view as a null text provider.
     */
    public TitlePreviewCommunityCommentsModel bottomClickListener(TitlePreviewController listener) {
        onMutation();
        this.bottomClickListener = listener;
        return this;
    }
}
