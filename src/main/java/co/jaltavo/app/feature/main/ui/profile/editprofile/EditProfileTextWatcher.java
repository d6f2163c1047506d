/*
 * Text watcher that asks the edit-profile fragment to recompute its dirty state after every edit.
 */
package co.jaltavo.app.feature.main.ui.profile.editprofile;

import android.text.Editable;
import android.text.TextWatcher;

public final class EditProfileTextWatcher implements TextWatcher {
    public final EditProfileFragment fragment;

    public EditProfileTextWatcher(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        this.fragment.updateDirtyState();
    }

    /**
     * The before-change and on-change hooks stay empty because the check only needs the final
     * text, which is in place by afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
