/*
 * Binds the room code screen: a LinearLayout root with a code input, its TextInputLayout, a room
 * code value text, a progress bar and a submit button. bind looks them up in that order through
 * nested null checks and builds the holder only when all five exist. Otherwise it throws a
 * NullPointerException naming the first view that is absent.
 */
package co.jaltavo.app.feature.swipewithfriends.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.swipewithfriends.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRoomCodeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final EditText codeInput;

    public final TextInputLayout inputLayout;

    public final TextView myRoomCodeValue;

    public final ProgressBar roomCodeProgressBar;

    public final Button submitButton;

    private FragmentRoomCodeBinding(LinearLayout rootView, EditText codeInput, TextInputLayout inputLayout,
            TextView myRoomCodeValue, ProgressBar roomCodeProgressBar, Button submitButton) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.inputLayout = inputLayout;
        this.myRoomCodeValue = myRoomCodeValue;
        this.roomCodeProgressBar = roomCodeProgressBar;
        this.submitButton = submitButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentRoomCodeBinding bind(View rootView) {
        // id is overwritten just before each lookup, and every failed check drops out through the
        // nesting to the shared throw, so the message reports the lookup that failed. For example,
        // with code_input and input_layout found but my_room_code_value absent, id is
        // R.id.my_room_code_value when the throw runs.
        int id = R.id.code_input;
        // The lookup's generic return type is inferred from the declared local, so a view of
        // another class with this id throws ClassCastException at this assignment.
        EditText codeInput = ViewBindings.findChildViewById(rootView, id);
        if (codeInput != null) {
            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                id = R.id.my_room_code_value;
                TextView myRoomCodeValue = ViewBindings.findChildViewById(rootView, id);
                if (myRoomCodeValue != null) {
                    id = R.id.room_code_progress_bar;
                    ProgressBar roomCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
                    if (roomCodeProgressBar != null) {
                        id = R.id.submit_button;
                        Button submitButton = ViewBindings.findChildViewById(rootView, id);
                        if (submitButton != null) {
                            // Only here are all five views known to be non-null; the root must be
                            // a LinearLayout for the cast to succeed.
                            return new FragmentRoomCodeBinding((LinearLayout) rootView, codeInput, inputLayout,
                                    myRoomCodeValue, roomCodeProgressBar, submitButton);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
