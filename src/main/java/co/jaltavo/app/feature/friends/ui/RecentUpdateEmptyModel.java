/*
 * Epoxy model that shows a string-resource description in a FriendsDescriptionView built in code,
 * spanning the full row. The description setter sets a required bit that addTo checks, so a
 * controller rejects the model unless the description was set first. When rebinding against a
 * previous model of this type, the text is reapplied only if the descriptions differ. Equality and
 * hashing depend only on the superclass state and the description, so Epoxy's diffing treats
 * models with equal text as unchanged.
 */
package co.jaltavo.app.feature.friends.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

public class RecentUpdateEmptyModel extends EpoxyModel<FriendsDescriptionView>
    implements GeneratedModel<FriendsDescriptionView>{

  /**
   * Bit 0 records that the description was set; addTo throws if it is still clear.
   */
  public final BitSet requiredAttributes = new BitSet(1);

  /**
   * Stores the resource id set through description(int) and resolves it to text against the view's
   * Context at bind time.
   */
  public final StringAttributeData description = new StringAttributeData();

  @Override
  public final void handlePostBind(FriendsDescriptionView view, int index) {
    // Fails with this message if the model's state differs from its state when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, FriendsDescriptionView view, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is added, so a missing description fails while models are
    // being built, and the message names the setter.
    if (!requiredAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    View view = new FriendsDescriptionView(parent.getContext());
    // No layout resource supplies params, so the view gets full width and a height that wraps its
    // content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void bind(FriendsDescriptionView object) {
    Context context = object.getContext();
    object.setDescription(description.toString(context));
  }

  @Override
  public final void bind(FriendsDescriptionView view, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the text is always set.
    if (!(previousModel instanceof RecentUpdateEmptyModel)) {
      Context context = view.getContext();
      view.setDescription(description.toString(context));
      return;
    }
    RecentUpdateEmptyModel that = (RecentUpdateEmptyModel) previousModel;
    // The setDescription call is skipped when both models hold equal descriptions, which avoids
    // redundant text updates on rebind.
    if (description != null ? !description.equals(that.description) : that.description != null) {
      Context context = view.getContext();
      view.setDescription(description.toString(context));
    }
  }

  @Override
  public final int getDefaultLayout() {
    // Views come only from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the item fill a whole grid row; for example, it takes 3 of 3
    // spans.
    return spanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FriendsDescriptionView view) {
  }

  @Override
  public final void onVisibilityStateChanged(int state, FriendsDescriptionView view) {
  }

  @Override
  public final void unbind(FriendsDescriptionView view) {
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecentUpdateEmptyModel)) return false;
    if (!super.equals(o)) return false;
    RecentUpdateEmptyModel that = (RecentUpdateEmptyModel) o;
    if ((description != null ? !description.equals(that.description) : that.description != null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The superclass hash is multiplied by a fixed factor and the description's hash is added, so
    // equal descriptions give equal hashes, matching equals.
    int result = super.hashCode() * 28629151;
    result = result + (description != null ? description.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "RecentUpdateEmptyViewModel_{"
        + "description_StringAttributeData=" + description
        + "}"
        + super.toString();
  }

  @Override
  public final RecentUpdateEmptyModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * onMutation runs before any field changes so Epoxy's mutation check comes first. Then bit 0 is
   * set and the resource id is stored.
   */
  public final RecentUpdateEmptyModel description(@StringRes int stringRes) {
    onMutation();
    requiredAttributes.set(0);
    description.setValue(stringRes);
    return this;
  }
}
