/*
 * Holds typed references to the legal screen's views. bind looks up five required views below a
 * LinearLayout root and stores them in final fields, and getRoot hands back that root. The lookups
 * run in a fixed order and stop at the first view that is absent, so only that one view is
 * reported.
 */
package co.jaltavo.app.feature.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.view.QueueToolbarView;

public final class FragmentLegalBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView communityGuidelines;

    public final TextView description;

    public final TextView privacyPolicy;

    public final TextView termsOfService;

    public final QueueToolbarView toolbar;

    private FragmentLegalBinding(LinearLayout rootView, TextView communityGuidelines, TextView description,
            TextView privacyPolicy, TextView termsOfService, QueueToolbarView toolbar) {
        this.rootView = rootView;
        this.communityGuidelines = communityGuidelines;
        this.description = description;
        this.privacyPolicy = privacyPolicy;
        this.termsOfService = termsOfService;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a LinearLayout, or the cast before the return throws
     * ClassCastException. Each listed id must also be found somewhere below rootView.
     */
    public static FragmentLegalBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup break out with id still set to the id that was
        // not found. For example, if privacy_policy is absent, id holds R.id.privacy_policy and
        // the lookup for toolbar never runs.
        missingId: {
            id = R.id.community_guidelines;
            TextView communityGuidelines = ViewBindings.findChildViewById(rootView, id);
            if (communityGuidelines == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.privacy_policy;
            TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }
            id = R.id.terms_of_service;
            TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
            if (termsOfService == null) {
                break missingId;
            }
            id = R.id.toolbar;
            QueueToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when all five lookups returned non-null, so every field of the new
            // instance is set.
            return new FragmentLegalBinding((LinearLayout) rootView, communityGuidelines, description,
                    privacyPolicy, termsOfService, toolbar);
        }
        // Turns the failing numeric id into its resource name so the message names the view. It
        // then throws instead of returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
