/*
 * Binds the swipe-with-friends sheet. Nine required views are found below a LinearLayout root by
 * walking a table of ids, storing each hit in a parallel array and casting each to its type by
 * index. inflate can attach the new root to a parent before binding. The first id with no view
 * stops the walk with a NullPointerException that names it.
 */
package co.jaltavo.app.feature.swipewithfriends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.swipewithfriends.R;
import co.jaltavo.app.swipewithfriends.FilterCountView;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of bottom_sheet_swipe_with_friends (the host sheet of a game with friends). */
public final class BottomSheetSwipeWithFriendsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button clearButton;
    public final Button doneButton;
    public final LottieAnimationView emptyAnimation;
    public final Button enterRoomCodeButton;
    public final Button filterButton;
    public final FilterCountView filterCountDrawable;
    public final TextView myRoomCodeValue;
    public final ProgressBar roomCodeProgressBar;
    public final Button soloButton;

    private BottomSheetSwipeWithFriendsBinding(LinearLayout rootView, Button clearButton, Button doneButton,
            LottieAnimationView emptyAnimation, Button enterRoomCodeButton, Button filterButton,
            FilterCountView filterCountDrawable, TextView myRoomCodeValue, ProgressBar roomCodeProgressBar,
            Button soloButton) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.doneButton = doneButton;
        this.emptyAnimation = emptyAnimation;
        this.enterRoomCodeButton = enterRoomCodeButton;
        this.filterButton = filterButton;
        this.filterCountDrawable = filterCountDrawable;
        this.myRoomCodeValue = myRoomCodeValue;
        this.roomCodeProgressBar = roomCodeProgressBar;
        this.soloButton = soloButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Always inflates unattached and then adds the root itself when attachToParent is true, so
     * parent must be non-null in that case. When attachToParent is false, parent only supplies
     * layout params.
     */
    public static BottomSheetSwipeWithFriendsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_swipe_with_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetSwipeWithFriendsBinding bind(View rootView) {
        // Each id's index is the index its view takes in views and the position used in the
        // constructor call below. Adding, removing or reordering an id means updating the casts to
        // match; for example, clear_button is index 0 and solo_button is index 8.
        int[] ids = {R.id.clear_button, R.id.done_button, R.id.empty_animation, R.id.enter_room_code_button,
                R.id.filter_button, R.id.filter_count_drawable, R.id.my_room_code_value, R.id.room_code_progress_bar,
                R.id.solo_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A failed lookup throws inside the loop, so later ids are never searched. With
            // filter_button absent, indices 0 to 3 are found and the message names filter_button.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The array holds plain Views, so each cast must match the view type at its index; a
        // mismatch throws ClassCastException here rather than at lookup. The root must also be a
        // LinearLayout.
        return new BottomSheetSwipeWithFriendsBinding((LinearLayout) rootView, (Button) views[0], (Button) views[1],
                (LottieAnimationView) views[2], (Button) views[3], (Button) views[4], (FilterCountView) views[5],
                (TextView) views[6], (ProgressBar) views[7], (Button) views[8]);
    }
}
