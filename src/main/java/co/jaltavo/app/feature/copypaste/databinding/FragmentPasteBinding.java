/*
 * Binds the paste screen: a cancel text, a secondary button and the titles input are looked up by
 * id under the root. The first one missing ends bind with a NullPointerException that names it.
 */
package co.jaltavo.app.feature.copypaste.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

public final class FragmentPasteBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView cancel;

    /**
     * The same object as rootView, exposed under a second name.
     */
    public final LinearLayout pasteLayout;

    public final Button secondaryButton;

    public final EditText titlesInput;

    private FragmentPasteBinding(LinearLayout rootView, TextView cancel, LinearLayout pasteLayout,
            Button secondaryButton, EditText titlesInput) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.pasteLayout = pasteLayout;
        this.secondaryButton = secondaryButton;
        this.titlesInput = titlesInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPasteBinding bind(View rootView) {
        int id;
        missingId: {
            // Looked up first, so a layout that lacks several of these views reports cancel.
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            // Not looked up: the root itself is cast and used, so this field and rootView always
            // match, and id does not change here.
            LinearLayout pasteLayout = (LinearLayout) rootView;
            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.titles_input;
            // The last lookup; if it fails, id still names titles_input.
            EditText titlesInput = ViewBindings.findChildViewById(rootView, id);
            if (titlesInput == null) {
                break missingId;
            }
            return new FragmentPasteBinding((LinearLayout) rootView, cancel, pasteLayout, secondaryButton,
                    titlesInput);
        }
        // id here is cancel, secondary_button or titles_input, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
