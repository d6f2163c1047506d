/*
 * Epoxy model for a ResultsInfoView that is built in code and bound to no data, so its equality
 * and hash come only from the base model. Epoxy calls addTo when the model joins a controller.
 * Binding then goes through the pre-bind and post-bind hooks, which check that the model was not
 * changed since it was added.
 */
package co.jaltavo.app.feature.copypaste.ui.results;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TitleResultDividerModel extends EpoxyModel<ResultsInfoView> implements GeneratedModel<ResultsInfoView> {

    @Override
    public final void handlePostBind(ResultsInfoView obj, int i) {
        // A change made while binding is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ResultsInfoView obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation is registered after adding, so later changes to the model can be caught
        // by the bind hooks.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(ResultsInfoView obj) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TitleResultDividerModel)) {
            return false;
        }
        return super.equals(obj);
    }

    @Override
    public final void bind(ResultsInfoView obj, EpoxyModel<?> epoxyModel) {
        boolean sameType = epoxyModel instanceof TitleResultDividerModel;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        ResultsInfoView resultsInfoView = new ResultsInfoView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the view takes the full parent width and
        // only the height of its content.
        resultsInfoView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return resultsInfoView;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power; for example, a super hash of 2 gives 1847042. Large
        // values wrap around in int arithmetic.
        return super.hashCode() * 923521;
    }

    @Override
    protected final int getDefaultLayout() {
        // buildView supplies the view, so there is no layout resource, and asking for one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count it is given, so the divider always fills a whole grid row.
        return i;
    }

    @Override
    protected final int getViewType() {
        // Every instance reports view type 0.
        return 0;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ResultsInfoView obj) {
    }

    @Override
    public final void onVisibilityStateChanged(int i, ResultsInfoView view) {
    }

    @Override
    public final void unbind(ResultsInfoView obj) {
    }

    @Override
    public final String toString() {
        return "TitleResultDividerModel_{}" + super.toString();
    }
}
