/*
 * Binds the streaming providers screen: a ConstraintLayout holding an action button, a providers
 * RecyclerView and a toolbar. bind searches for them in that order and stops at the first one that
 * is absent, throwing a NullPointerException with its resource name. Otherwise it returns a holder
 * whose getRoot is the ConstraintLayout.
 */
package co.jaltavo.app.feature.streamingproviders.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.view.QueueToolbarView;

public final class FragmentStreamingProvidersBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button actionButton;

    public final RecyclerView rvProviders;

    public final QueueToolbarView toolbar;

    private FragmentStreamingProvidersBinding(ConstraintLayout rootView, Button actionButton,
            RecyclerView rvProviders, QueueToolbarView toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.rvProviders = rvProviders;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * id tracks the lookup under way, so the break leaves it at the missing view. With
     * action_button found but rv_providers absent, the message names rv_providers and toolbar is
     * skipped.
     */
    public static FragmentStreamingProvidersBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.rv_providers;
            RecyclerView rvProviders = ViewBindings.findChildViewById(rootView, id);
            if (rvProviders == null) {
                break missingId;
            }
            id = R.id.toolbar;
            QueueToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, after all three lookups have succeeded.
            return new FragmentStreamingProvidersBinding((ConstraintLayout) rootView, actionButton,
                    rvProviders, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
