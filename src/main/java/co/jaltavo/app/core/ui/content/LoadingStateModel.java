/*
 * An Epoxy model for a ContentStateView, built in code and filling its parent, that shows a text
 * value plus optional subtitle and icon values. It binds the icon, then the subtitle, then the
 * text. Its equals, hashCode and two-argument bind all compare those three fields, using null-safe
 * checks for the two Integer fields. The pre-bind and post-bind hooks check that the model was not
 * changed after being added to a controller.
 */
package co.jaltavo.app.core.ui.content;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public class LoadingStateModel extends EpoxyModel<ContentStateView> implements GeneratedModel<ContentStateView> {

    /**
     * Passed to setText; it is 0 unless assigned.
     */
    public int text = 0;

    /**
     * A public field with no setter here, so assigning it skips onMutation; null is passed to
     * setSubtitle unchanged.
     */
    public Integer subtitle = null;

    /**
     * Works like subtitle: null goes straight to setIcon, and a change is detected by
     * Integer.equals.
     */
    public Integer icon = null;

    @Override
    public void handlePostBind(ContentStateView object, int i) {
        ContentStateView view = (ContentStateView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ContentStateView object, int i) {
        ContentStateView view = (ContentStateView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(ContentStateView object) {
        ContentStateView view = (ContentStateView) object;
        view.setIcon(icon);
        view.setSubtitle(subtitle);
        view.setText(text);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingStateModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        LoadingStateModel that = (LoadingStateModel) o;

        that.getClass();

        if (text != that.text) {
            return false;
        }
        // Example: null and null match, null against 3 differs, and 3 against 3 matches by value,
        // not by reference.
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
            return false;
        }
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
            return false;
        }

        return true;
    }

    @Override
    public void bind(ContentStateView object, EpoxyModel<?> previousModel) {
        ContentStateView view = (ContentStateView) object;
        // A previous model of another class leaves nothing to diff, so all three values are set in
        // full.
        if (!(previousModel instanceof LoadingStateModel)) {
            view.setIcon(icon);
            view.setSubtitle(subtitle);
            view.setText(text);
            return;
        }

        LoadingStateModel that = (LoadingStateModel) previousModel;

        // Each field is pushed only when it differs; going from icon 4 to null calls
        // setIcon(null).
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
            view.setIcon(icon);
        }
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
            view.setSubtitle(subtitle);
        }
        if (text != that.text) {
            view.setText(text);
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        ContentStateView view = new ContentStateView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int hashCode() {
        // Example: base 0, text 1, subtitle hash 2 and a null icon give 1, then 31 * 1 + 2 = 33,
        // then 31 * 33 + 0 = 1023.
        int result = super.hashCode() * 28629151 + text;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        return result;
    }

    @Override
    protected int getDefaultLayout() {
        // Requests for a layout resource throw because buildView makes the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans all columns, so the state view fills a whole grid row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ContentStateView object) {
        ContentStateView view = (ContentStateView) object;
    }

    @Override
    public void onVisibilityStateChanged(int i, ContentStateView object) {
        ContentStateView view = (ContentStateView) object;
    }

    @Override
    public void unbind(ContentStateView object) {
        ContentStateView view = (ContentStateView) object;
    }

    @Override
    public String toString() {
        return "LoadingStateViewModel_{text_Int=" + text +
                ", subtitle_Integer=" + subtitle +
                ", icon_Integer=" + icon +
                "}" + super.toString();
    }
}
