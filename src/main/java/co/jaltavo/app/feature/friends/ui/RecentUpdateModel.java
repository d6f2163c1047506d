/*
 * Epoxy model that binds a User and an optional click listener to a FriendCardView built in code,
 * spanning the full row. The user setter sets a required bit that addTo checks, so adding the
 * model without a user throws. On rebind against a previous model of this type, the listener is
 * reassigned only when its presence changes, and the user only when it is unequal. handlePostBind
 * then calls the view's bind so it renders with both fields in place. Unbind clears the listener.
 */
package co.jaltavo.app.feature.friends.ui;

import android.view.View;
import android.view.ViewGroup;

import co.jaltavo.app.core.model.users.User;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

public class RecentUpdateModel extends EpoxyModel<FriendCardView>
    implements GeneratedModel<FriendCardView>{

  /**
   * Required attribute; it takes part in equals, hashCode and rebind diffing through User.equals.
   */
  public User user;

  /**
   * Bit 0 marks that user was set; addTo throws when it is still clear.
   */
  public final BitSet requiredAttributes = new BitSet(2);

  /**
   * Wrapped listener. Only whether it is null counts toward equality, hashing and rebind
   * decisions.
   */
  public WrappedEpoxyModelClickListener onUserClick = null;

  @Override
  public final void handlePostBind(FriendCardView view, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    // Runs after the field assignments in bind, so the view renders with the user and listener
    // already set.
    view.bind();
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, FriendCardView view, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!requiredAttributes.get(0)) {
      throw new IllegalStateException("A value is required for user");
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    View view = new FriendCardView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void bind(FriendCardView object) {
    object.setOnUserClick(onUserClick);
    object.user = user;
  }

  @Override
  public final void bind(FriendCardView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof RecentUpdateModel)) {
      view.setOnUserClick(onUserClick);
      view.user = user;
      return;
    }
    RecentUpdateModel that = (RecentUpdateModel) previousModel;
    // Only a change between null and non-null triggers reassignment; swapping one non-null
    // listener for another leaves the view's current listener in place.
    if ((onUserClick == null) != (that.onUserClick == null)) {
      view.setOnUserClick(onUserClick);
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      view.user = user;
    }
  }

  @Override
  public final void unbind(FriendCardView view) {
    // Removes the listener so a recycled view does not keep a click handler tied to this model.
    view.setOnUserClick(null);
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FriendCardView view) {
  }

  @Override
  public final void onVisibilityStateChanged(int state, FriendCardView view) {
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecentUpdateModel)) return false;
    if (!super.equals(o)) return false;
    RecentUpdateModel that = (RecentUpdateModel) o;
    // Users are compared by value, while listeners are compared only by presence.
    if ((user != null ? !user.equals(that.user) : that.user != null)) return false;
    if ((onUserClick == null) != (that.onUserClick == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (user != null ? user.hashCode() : 0);
    // Only listener presence feeds the hash: the running result is multiplied by 31, then 1 is
    // added if a listener exists and 0 otherwise.
    result = 31 * result + (onUserClick != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "RecentUpdateViewModel_{"
        + "user_User=" + user
        + ", onUserClick_OnClickListener=" + onUserClick
        + "}"
        + super.toString();
  }

  @Override
  public final RecentUpdateModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public final RecentUpdateModel user(User user) {
    // Passing a null user still sets the bit, so addTo accepts a model whose user is null.
    requiredAttributes.set(0);
    onMutation();
    this.user = user;
    return this;
  }

  public final RecentUpdateModel onUserClick(OnModelClickListener<RecentUpdateModel, FriendCardView> onUserClick) {
    onMutation();
    // A null argument stays null; otherwise the listener is wrapped in
    // WrappedEpoxyModelClickListener, which the view receives when bound.
    this.onUserClick = onUserClick == null ? null : new WrappedEpoxyModelClickListener(onUserClick);
    return this;
  }
}
