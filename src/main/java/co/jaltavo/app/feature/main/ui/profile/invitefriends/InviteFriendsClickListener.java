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
        // Kind 0 runs the navigation call on this fragment. Every other kind fires the view
        // model's invite event, so unknown kinds count as invite.
        switch (i) {
            case 0:
                androidx.navigation.fragment.c_2.a(inviteFriendsFragment).t();
                return;
            default:
                inviteFriendsFragment.getInviteViewModel().inviteEvent.trigger();
                return;
        }
    }
}
