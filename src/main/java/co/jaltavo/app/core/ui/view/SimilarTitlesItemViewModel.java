/*
 * Epoxy model for a SimilarTitlesItemView row. It carries a list of titles and two optional
 * callbacks, giving the callbacks to the view's nested Epoxy controller and the titles to the
 * view. The fluent setters call onMutation, and addTo rejects the model unless titles() was
 * called. After every bind, handlePostBind passes the view's titles to the nested controller so
 * the inner list is rebuilt. equals, hashCode and the diffing bind compare the list by content but
 * each listener only by whether it is present.
 */
package co.jaltavo.app.core.ui.view;

import android.view.View;
import android.view.ViewGroup;

import co.jaltavo.app.core.model.titles.Title;
import co.jaltavo.app.core.ui.buttons.QueueMiniButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.BitSet;
import java.util.List;

public class SimilarTitlesItemViewModel extends EpoxyModel<SimilarTitlesItemView> implements GeneratedModel<SimilarTitlesItemView>
{

    /**
     * Only bit 0, for titles, is ever set or checked. Both listeners are optional.
     */
    public final BitSet requiredFields = new BitSet(3);

    /**
     * Compared with List.equals, so diffing depends on how the elements define equality.
     */
    public List titles;

    public Function2<QueueMiniButton.QueueState, Title, Unit> mediaButtonListener = null;

    public Function1<Title, Unit> openTitleListener = null;

    @Override
    public final void handlePostBind(SimilarTitlesItemView obj, int i) {
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Runs after both bind variants, so setData always receives the view's current titles,
        // even when the diffing bind left them unchanged.
        similarTitlesItemView.getEpoxyController().setData(similarTitlesItemView.getTitles());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, SimilarTitlesItemView obj, int i) {
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // This check runs after registration. A model added without calling titles() throws, while
        // titles(null) still counts as set.
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for titles");
        }
    }

    @Override
    public final void bind(SimilarTitlesItemView obj) {
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
        // The listeners go to the nested controller, not the row view, before the titles are set
        // on the view.
        similarTitlesItemView.getEpoxyController().setOpenTitleListener(this.openTitleListener);
        similarTitlesItemView.getEpoxyController().setMediaButtonListener(this.mediaButtonListener);
        similarTitlesItemView.setTitles(this.titles);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SimilarTitlesItemViewModel) || !super.equals(obj)) {
            return false;
        }
        SimilarTitlesItemViewModel similarTitlesItemViewModel = (SimilarTitlesItemViewModel) obj;
        similarTitlesItemViewModel.getClass();
        List list = this.titles;
        if (list == null ? similarTitlesItemViewModel.titles != null : !list.equals(similarTitlesItemViewModel.titles)) {
            return false;
        }
        // Listeners count only by presence. Models that differ only in which non-null callbacks
        // they hold are equal.
        if ((this.mediaButtonListener == null) != (similarTitlesItemViewModel.mediaButtonListener == null)) {
            return false;
        }
        if ((this.openTitleListener == null) != (similarTitlesItemViewModel.openTitleListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void bind(SimilarTitlesItemView obj, EpoxyModel<?> previousModel) {
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
        // With no comparable previous model, all three values are applied, the same as bind(view).
        if (!(previousModel instanceof SimilarTitlesItemViewModel)) {
            similarTitlesItemView.getEpoxyController().setOpenTitleListener(this.openTitleListener);
            similarTitlesItemView.getEpoxyController().setMediaButtonListener(this.mediaButtonListener);
            similarTitlesItemView.setTitles(this.titles);
            return;
        }
        SimilarTitlesItemViewModel similarTitlesItemViewModel = (SimilarTitlesItemViewModel) previousModel;
        // As in equals, a listener is rebound only when it changes between set and unset.
        if ((this.openTitleListener == null) != (similarTitlesItemViewModel.openTitleListener == null)) {
            similarTitlesItemView.getEpoxyController().setOpenTitleListener(this.openTitleListener);
        }
        if ((this.mediaButtonListener == null) != (similarTitlesItemViewModel.mediaButtonListener == null)) {
            similarTitlesItemView.getEpoxyController().setMediaButtonListener(this.mediaButtonListener);
        }
        List list = this.titles;
        // The titles are set again only when the list differs from the previous model's by
        // List.equals, or one of them is null.
        if (list != null ? !list.equals(similarTitlesItemViewModel.titles) : similarTitlesItemViewModel.titles != null) {
            similarTitlesItemView.setTitles(this.titles);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        SimilarTitlesItemView similarTitlesItemView = new SimilarTitlesItemView(viewGroup.getContext());
        // Width is MATCH_PARENT (-1) and height is WRAP_CONTENT (-2), so the row's height follows
        // its content.
        similarTitlesItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return similarTitlesItemView;
    }

    @Override
    public final int hashCode() {
        // Example: with both listeners set, the last two steps give (h*28629151 + listHash)*961 +
        // 32, where h is the super hash and int overflow wraps.
        int hashCode = (super.hashCode() * 28629151) + (this.titles != null ? this.titles.hashCode() : 0);
        return (((hashCode * 31) + (this.mediaButtonListener != null ? 1 : 0)) * 31) + (this.openTitleListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count it receives, so the row spans the full grid width.
        return i;
    }

    @Override
    public final int getViewType() {
        // Returns 0 because getDefaultLayout has no layout id to give.
        return 0;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SimilarTitlesItemView obj) {
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
    }

    @Override
    public final void onVisibilityStateChanged(int i, SimilarTitlesItemView obj) {
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
    }

    @Override
    public final void unbind(SimilarTitlesItemView obj) {
        SimilarTitlesItemView similarTitlesItemView = (SimilarTitlesItemView) obj;
        // Both callbacks are cleared so that a recycled row's nested controller keeps nothing from
        // this model.
        similarTitlesItemView.getEpoxyController().setMediaButtonListener(null);
        similarTitlesItemView.getEpoxyController().setOpenTitleListener(null);
    }

    @Override
    public final String toString() {
        return "SimilarTitlesItemViewModel_{titles_List=" + this.titles + "}" + super.toString();
    }

    public SimilarTitlesItemViewModel titles(List titles) {
        // Setting the list, even to null, satisfies the check in addTo.
        requiredFields.set(0);
        onMutation();
        this.titles = titles;
        return this;
    }

    public SimilarTitlesItemViewModel mediaButtonListener(Function2<QueueMiniButton.QueueState, Title, Unit> listener) {
        // Sets no required bit. A null listener is passed to the nested controller as null on
        // bind.
        onMutation();
        this.mediaButtonListener = listener;
        return this;
    }

    public SimilarTitlesItemViewModel openTitleListener(Function1<Title, Unit> listener) {
        onMutation();
        this.openTitleListener = listener;
        return this;
    }
}
