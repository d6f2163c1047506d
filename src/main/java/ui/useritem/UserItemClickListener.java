/*
 * Click listener for a user item: whatever type it was built with, a click gives a short vibration
 * through the item view's context and then forwards the click to the wrapped listener, if one is
 * present.
 */
package ui.useritem;

import android.content.Context;
import android.view.View;

import co.jaltavo.app.core.ui.extensions.ContextUtils;
import co.jaltavo.app.core.ui.user.UserItemView;

public final class UserItemClickListener implements View.OnClickListener {

    public final int type;
    public final UserItemView view;
    public final View.OnClickListener listener;

    public UserItemClickListener(UserItemView view, View.OnClickListener onClickListener, int i) {
        this.type = i;
        this.view = view;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        // Only a default branch exists, so every type value takes the same path.
        switch (this.type) {
            default: {
                View.OnClickListener onClickListener = this.listener;
                UserItemView itemView = this.view;
                int i = UserItemView.DEFAULT_INDEX;
                Context context = itemView.getContext();
                if (context != null) {
                    ContextUtils.vibrate(context, 25L, 10);
                }
                if (onClickListener != null) {
                    // The clicked view is forwarded, not the stored item view.
                    onClickListener.onClick(view);
                }
            }
        }
    }
}
