/*
 * An Epoxy model that renders a MessageView, created in code and sized to fill its parent, showing
 * one text value. The setter reports each change through onMutation, and the pre-bind and
 * post-bind hooks check that the model was not altered after being added to a controller. The
 * equals, hashCode and two-argument bind methods compare the base model plus text.
 */
package co.jaltavo.app.core.ui.content;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public class EmptyStateModel extends EpoxyModel<MessageView> implements GeneratedModel<MessageView> {

    /**
     * The value passed to MessageView.setText; it stays 0 unless the setter is called, and addTo
     * requires nothing to be set.
     */
    public int text = 0;

    public EmptyStateModel text(int text) {
        // onMutation comes before the write so Epoxy can reject a change made after the model was
        // added.
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public void handlePostBind(MessageView obj, int i) {
        MessageView view = (MessageView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MessageView obj, int i) {
        MessageView view = (MessageView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(MessageView obj) {
        MessageView view = (MessageView) obj;
        view.setText(text);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmptyStateModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        EmptyStateModel that = (EmptyStateModel) o;

        that.getClass();

        return text == that.text;
    }

    @Override
    public void bind(MessageView view, EpoxyModel<?> previousModel) {
        MessageView v = (MessageView) view;
        // A previous model of another class gives nothing to compare, so text is always applied.
        if (!(previousModel instanceof EmptyStateModel)) {
            v.setText(text);
            return;
        }

        EmptyStateModel that = (EmptyStateModel) previousModel;

        // Example: previous 7 and current 7 skip setText, while previous 7 and current 9 call
        // setText(9).
        if (text != that.text) {
            v.setText(text);
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        MessageView view = new MessageView(parent.getContext());
        // MATCH_PARENT on both axes makes the message fill the area it is placed in.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int hashCode() {
        // Example: a base hash of 2 and text 3 give 2 * 28629151 + 3 = 57258305; larger values
        // wrap around as int arithmetic does.
        return super.hashCode() * 28629151 + text;
    }

    @Override
    protected int getDefaultLayout() {
        // Views come from buildView, so any request for a layout resource fails instead of
        // inflating.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so in a grid the message takes a whole row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MessageView view) {
        MessageView v = (MessageView) view;
    }

    @Override
    public void onVisibilityStateChanged(int i, MessageView obj) {
        MessageView view = (MessageView) obj;
    }

    @Override
    public void unbind(MessageView o) {
        MessageView view = (MessageView) o;
    }

    @Override
    public String toString() {
        return "EmptyStateViewModel_{text_Int=" + text
                + "}" + super.toString();
    }
}
