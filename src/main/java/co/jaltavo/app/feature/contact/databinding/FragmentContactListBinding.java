/*
 * Binds the contact list screen's views. bind looks up each required child by id in a fixed order
 * and builds the holder only when all of them are found. The first id that is not found ends the
 * lookup, and its resource name goes into a NullPointerException. getRoot gives back the
 * LinearLayout that bind received.
 */
package co.jaltavo.app.feature.contact.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class FragmentContactListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Toolbar toolbar;

    public final LinearLayout titleGroup;

    public final LinearLayout contactsPromptLayout;

    public final Button contactsPromptConfirm;

    public final Button contactsPromptCancel;

    public final EpoxyRecyclerView contactList;

    public final Button addFriendsButtonDone;

    /**
     * Private, so instances come only from bind, with every view present.
     */
    private FragmentContactListBinding(LinearLayout rootView, Toolbar toolbar, LinearLayout titleGroup, LinearLayout contactsPromptLayout, Button contactsPromptConfirm, Button contactsPromptCancel, EpoxyRecyclerView contactList, Button addFriendsButtonDone) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleGroup = titleGroup;
        this.contactsPromptLayout = contactsPromptLayout;
        this.contactsPromptConfirm = contactsPromptConfirm;
        this.contactsPromptCancel = contactsPromptCancel;
        this.contactList = contactList;
        this.addFriendsButtonDone = addFriendsButtonDone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentContactListBinding bind(View rootView) {
        int id;
        // Leaving this labeled block early skips the return, so control reaches the throw with id
        // still holding the view that was not found.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches the root's children, not the root itself.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            // Stops at the first missing view; later ids are not looked up, so the error names
            // just that one.
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.title_group;
            LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
            if (titleGroup == null) {
                break missingId;
            }
            id = R.id.contacts_prompt_layout;
            LinearLayout contactsPromptLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactsPromptLayout == null) {
                break missingId;
            }
            id = R.id.contacts_prompt_confirm;
            Button contactsPromptConfirm = ViewBindings.findChildViewById(rootView, id);
            if (contactsPromptConfirm == null) {
                break missingId;
            }
            id = R.id.contacts_prompt_cancel;
            Button contactsPromptCancel = ViewBindings.findChildViewById(rootView, id);
            if (contactsPromptCancel == null) {
                break missingId;
            }
            id = R.id.contact_list;
            EpoxyRecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
            if (contactList == null) {
                break missingId;
            }
            id = R.id.add_friends_button_done;
            Button addFriendsButtonDone = ViewBindings.findChildViewById(rootView, id);
            if (addFriendsButtonDone == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new FragmentContactListBinding((LinearLayout) rootView, toolbar, titleGroup, contactsPromptLayout, contactsPromptConfirm, contactsPromptCancel, contactList, addFriendsButtonDone);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
