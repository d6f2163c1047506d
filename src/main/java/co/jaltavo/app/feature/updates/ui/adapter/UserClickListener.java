/*
 * Routes a click on a user row to one of two UserViewHolder callbacks, chosen by kind. 0 calls
 * onUserClick, any other value calls onUserActionClick, and both receive the same User.
 */
package co.jaltavo.app.feature.updates.ui.adapter;

import android.view.View;

import co.jaltavo.app.core.model.users.User;

public final class UserClickListener implements View.OnClickListener {
   public final int kind;
   public final UserViewHolder holder;
   public final User user;

   public UserClickListener(UserViewHolder holder, User user, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.user = user;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            this.holder.onUserClick.e(this.user);
            break;
         default:
            this.holder.onUserActionClick.e(this.user);
      }

   }
}
