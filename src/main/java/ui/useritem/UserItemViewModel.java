/*
 * Epoxy model that builds a UserItemView in code and binds a user, three click listeners and
 * button visibility flags to it. A BitSet records which optional setters ran: bits 1 and 3 mark
 * removeButtonVisible and user as set, and bit 2 hides the status button. Every setter calls
 * onMutation first, so Epoxy can reject changes to a model already added to a controller. equals
 * and hashCode let Epoxy notice changes, and when it rebinds a view, the two-argument bind touches
 * only properties that differ from the previous model.
 */
package ui.useritem;

import android.view.View;
import android.view.ViewGroup;

import co.jaltavo.app.core.model.users.User;
import co.jaltavo.app.core.ui.user.UserItemView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

public class UserItemViewModel
  extends EpoxyModel<UserItemView>
  implements GeneratedModel<UserItemView>
{
  /**
   * user(User) sets bit 3 along with this field; assigning the public field directly leaves bit 3
   * clear, so addTo would still throw.
   */
  public User user;
  public boolean removeButtonVisible;
  public View.OnClickListener onUserClick = null;
  public View.OnClickListener onStatusClick = null;
  public View.OnClickListener onRemoveClick = null;
  /**
   * Bits 0 to 3 are the ones bind, addTo, equals and hashCode read.
   */
  public final BitSet setFields = new BitSet(7);

  public final UserItemViewModel user(User paramUser)
  {
    // The bit is set before the value, and even a null user counts as set, so addTo accepts
    // user(null).
    setFields.set(3);
    onMutation();
    user = paramUser;
    return this;
  }

  public final User user()
  {
    return user;
  }

  @Override
  public final UserItemViewModel id(CharSequence id)
  {
    super.id(id);
    return this;
  }

  @Override
  public final int getDefaultLayout()
  {
    // Views come from buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup paramViewGroup)
  {
    UserItemView userItemView = new UserItemView(paramViewGroup.getContext());
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each item spans the parent's width and is as
    // tall as its content.
    userItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return userItemView;
  }

  @Override
  public final void addTo(EpoxyController epoxyController)
  {
    // The user check runs after the model has been added, so a missing user surfaces as an
    // exception from this call rather than at bind time.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    if (!setFields.get(3)) {
      throw new IllegalStateException("A value is required for user");
    }
  }

  @Override
  public final void onVisibilityStateChanged(int paramInt, UserItemView userItemView)
  {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UserItemView userItemView)
  {
  }

  @Override
  public final void handlePostBind(UserItemView userItemView, int paramInt)
  {
    // Epoxy compares the model's current state with its state when added and throws if a setter
    // ran in between; the view's own bind runs only after every property setter from bind has been
    // applied.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
    userItemView.bind();
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, UserItemView userItemView, int paramInt)
  {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
  }

  public UserItemViewModel() {
    super();
  }

  @Override
  public final void bind(UserItemView userItemView)
  {
    // A clear bit 1 resets the remove button to hidden instead of leaving a recycled view's old
    // state.
    if (setFields.get(1)) {
      userItemView.setRemoveButtonVisible(removeButtonVisible);
    } else {
      userItemView.setRemoveButtonVisible(false);
    }
    if (setFields.get(2)) {
      userItemView.setStatusButtonVisibility(false);
    } else {
      userItemView.setStatusButtonVisibility(true);
    }
    userItemView.setOnStatusClick(onStatusClick);
    userItemView.setOnRemoveClick(onRemoveClick);
    userItemView.setOnUserClick(onUserClick);
    if (setFields.get(0)) {
      userItemView.setShowFollowButton(false);
    } else {
      userItemView.setShowFollowButton(true);
    }
    userItemView.setUser(user);
  }

  @Override
  public final void bind(UserItemView userItemView, EpoxyModel<?> epoxyModel)
  {
    // A previous model of another class gives nothing to diff against, so every property is
    // applied.
    if (!(epoxyModel instanceof UserItemViewModel))
    {
      bind(userItemView);
      return;
    }
    UserItemViewModel userItemViewModel = (UserItemViewModel)epoxyModel;
    // Example: the previous model called removeButtonVisible(true) and this one never set it; bit
    // 1 is clear here but set there, so the button is reset to hidden.
    if (setFields.get(1))
    {
      if (removeButtonVisible != userItemViewModel.removeButtonVisible) {
        userItemView.setRemoveButtonVisible(removeButtonVisible);
      }
    } else {
      if (userItemViewModel.setFields.get(1)) {
        userItemView.setRemoveButtonVisible(false);
      }
    }
    // Status visibility is touched only when the previous model had bit 2 and this one lacks it,
    // which turns the button visible.
    if (!setFields.get(2)) {
      if (userItemViewModel.setFields.get(2)) {
        userItemView.setStatusButtonVisibility(true);
      }
    }
    // Listeners are compared only by being null or not, matching equals and hashCode, so replacing
    // one non-null listener with another calls no setter here.
    if ((onStatusClick == null) != (userItemViewModel.onStatusClick == null)) {
      userItemView.setOnStatusClick(onStatusClick);
    }
    if ((onRemoveClick == null) != (userItemViewModel.onRemoveClick == null)) {
      userItemView.setOnRemoveClick(onRemoveClick);
    }
    if ((onUserClick == null) != (userItemViewModel.onUserClick == null)) {
      userItemView.setOnUserClick(onUserClick);
    }
    if (setFields.get(0) != userItemViewModel.setFields.get(0)) {
      userItemView.setShowFollowButton(!setFields.get(0));
    }
    if (user != null ? !user.equals(userItemViewModel.user) : userItemViewModel.user != null) {
      userItemView.setUser(user);
    }
  }

  @Override
  public final void unbind(UserItemView userItemView)
  {
    // Clearing the listeners keeps a recycled view from firing callbacks meant for the model it
    // showed before.
    userItemView.setOnUserClick(null);
    userItemView.setOnStatusClick(null);
    userItemView.setOnRemoveClick(null);
  }

  public final void setOnStatusClickListener(OnModelClickListener onClickListener)
  {
    onMutation();
    // Wrapping lets the callback receive this model and its view, not only the clicked View.
    onStatusClick = new WrappedEpoxyModelClickListener(onClickListener);
  }

  public final void setOnUserClickListener(OnModelClickListener onClickListener)
  {
    onMutation();
    onUserClick = new WrappedEpoxyModelClickListener(onClickListener);
  }

  public final UserItemViewModel showFollowButton(boolean showFollowButton)
  {
    // bind hides the follow button while bit 0 is set
    setFields.set(0, !showFollowButton);
    onMutation();
    return this;
  }

  public final UserItemViewModel removeButtonVisible(boolean removeButtonVisible)
  {
    setFields.set(1);
    onMutation();
    // Bit 1 records the call, so removeButtonVisible(false) differs from never calling it in the
    // two-argument bind, but not in equals, which compares only the field value.
    this.removeButtonVisible = removeButtonVisible;
    return this;
  }

  public final UserItemViewModel onStatusClick(View.OnClickListener onClickListener)
  {
    onMutation();
    onStatusClick = onClickListener;
    return this;
  }

  public final UserItemViewModel onUserClick(View.OnClickListener onClickListener)
  {
    onMutation();
    onUserClick = onClickListener;
    return this;
  }

  @Override
  public final int getViewType()
  {
    return 0;
  }

  @Override
  public final int getSpanSize(int paramInt, int position, int itemCount)
  {
    // Returns the total span count it receives, so in a grid each item fills a whole row.
    return paramInt;
  }

  @Override
  public final String toString()
  {
    String str = "UserItemViewModel_{isFollowButtonVisible_Boolean=" + false + ", isRemoveButtonVisible_Boolean=" + removeButtonVisible + ", statusButtonVisibility_Boolean=" + false + ", user_User=" + user + ", onUserClick_OnClickListener=" + onUserClick + ", onStatusClick_OnClickListener=" + onStatusClick + ", onRemoveClick_OnClickListener=" + onRemoveClick + "}";

    return str + super.toString();
  }

  @Override
  public final boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof UserItemViewModel)) {
      return false;
    }
    if (!super.equals(object)) {
      return false;
    }

    UserItemViewModel userItemViewModel = (UserItemViewModel)object;

    // Example: one model never called removeButtonVisible and another called
    // removeButtonVisible(false); both fields are false, so they compare equal despite differing
    // bit 1.
    if (removeButtonVisible != userItemViewModel.removeButtonVisible) return false;
    if (setFields.get(0) != userItemViewModel.setFields.get(0)) return false;
    if (user != null ? !user.equals(userItemViewModel.user) : userItemViewModel.user != null) return false;
    if ((onUserClick == null) != (userItemViewModel.onUserClick == null)) return false;
    if ((onStatusClick == null) != (userItemViewModel.onStatusClick == null)) return false;
    if ((onRemoveClick == null) != (userItemViewModel.onRemoveClick == null)) return false;return true;
  }

  @Override
  public final int hashCode()
  {
    // 31^5: five constant components precede removeButtonVisible
    int i = super.hashCode() * 28629151;
    i = 31 * i + (removeButtonVisible ? 1 : 0);
    // Slot for whether the follow button is hidden
    i = 31 * i + (setFields.get(0) ? 1 : 0);
    i = 31 * i + (user != null ? user.hashCode() : 0);
    i = 31 * i + (onUserClick != null ? 1 : 0);
    i = 31 * i + (onStatusClick != null ? 1 : 0);
    i = 31 * i + (onRemoveClick != null ? 1 : 0);
    return i;
  }

  /**
   * Remove clicks have only this model-aware setter, which goes through the same wrapper as the
   * status and user click setters.
   */
  public final UserItemViewModel onRemoveClick(OnModelClickListener<UserItemViewModel, UserItemView> onClickListener)
  {
    onMutation();
    onRemoveClick = new WrappedEpoxyModelClickListener(onClickListener);
    return this;
  }

  /** Status clicks that get the model, as setOnStatusClickListener wraps them. */
  public final UserItemViewModel onStatusClick(OnModelClickListener<UserItemViewModel, UserItemView> onClickListener)
  {
    setOnStatusClickListener(onClickListener);
    return this;
  }

  /** User clicks that get the model, as setOnUserClickListener wraps them. */
  public final UserItemViewModel onUserClick(OnModelClickListener<UserItemViewModel, UserItemView> onClickListener)
  {
    setOnUserClickListener(onClickListener);
    return this;
  }

  /** The remove button's listener, as onRemoveClick sets it. */
  public final UserItemViewModel removeClickListener(OnModelClickListener<UserItemViewModel, UserItemView> onClickListener)
  {
    return onRemoveClick(onClickListener);
  }
}
