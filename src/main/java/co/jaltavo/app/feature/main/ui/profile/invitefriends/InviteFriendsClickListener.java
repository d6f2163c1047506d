package co.jaltavo.app.feature.main.ui.profile.invitefriends;

import android.view.View;

public final class InviteFriendsClickListener implements View.OnClickListener {
    public final int kind;
    public final InviteFriendsFragment fragment;

    public InviteFriendsClickListener(InviteFriendsFragment inviteFriendsFragment, int kind) {
        this.kind = kind;
        this.fragment = inviteFriendsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        InviteFriendsFragment inviteFriendsFragment = this.fragment;
        // Kind 0 navigates up from this fragment. Every other kind is the users list's retry, so
        // unknown kinds count as retry.
        switch (i) {
            case 0:
                androidx.navigation.fragment.NavHostFragment.findNavController(inviteFriendsFragment).navigateUp();
                return;
            default:
                inviteFriendsFragment.getInviteViewModel().getUsersContent().retry();
                return;
        }
    }
}
