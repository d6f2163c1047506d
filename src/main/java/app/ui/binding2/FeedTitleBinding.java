/*
 * Inflates the content item layout, appends it to the given FeedTitleView, and binds thirteen
 * required views inside it. These are two ConstraintLayout sections, paired posters, promotion
 * tooltips and streaming-provider views, a tag view, and four text views. inflate looks them up
 * one by one in a fixed order and throws a NullPointerException naming the first absent id; by
 * then the inflated FrameLayout is already inside parent. Callers read the public final fields
 * directly, and getRoot returns the inflated FrameLayout, not parent.
 */
package app.ui.binding2;

import co.jaltavo.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.poster.PosterView;
import co.jaltavo.app.core.ui.streamingproviders.PromotionTooltipView;
import co.jaltavo.app.core.ui.streamingproviders.StreamingProvidersView;
import co.jaltavo.app.core.ui.titles.FeedTitleView;
import co.jaltavo.app.core.ui.view.SpecialTagsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection unused
 */
public final class FeedTitleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Holds the view with id headerLayout; the field name and the id differ.
     */
    @NonNull
    public final ConstraintLayout compactView;

    /**
     * Holds the view with id contentLayout.
     */
    @NonNull
    public final ConstraintLayout largeView;

    /**
     * The primary and secondary posters come straight from ids posterPrimary and posterSecondary.
     */
    @NonNull
    public final PosterView posterPrimary;
    @NonNull
    public final PosterView posterSecondary;

    /**
     * promotionTooltip comes from id promoTooltipPrimary; the next field, promotionTooltipLarge,
     * comes from promoTooltipSecondary.
     */
    @NonNull
    public final PromotionTooltipView promotionTooltip;
    @NonNull
    public final PromotionTooltipView promotionTooltipLarge;

    /**
     * streamingProviders comes from id providersPrimary, and streamingProvidersLarge from
     * providersSecondary.
     */
    @NonNull
    public final StreamingProvidersView streamingProviders;
    @NonNull
    public final StreamingProvidersView streamingProvidersLarge;

    /**
     * Holds the SpecialTagsView with id specialTags.
     */
    @NonNull
    public final SpecialTagsView tag;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView yearText;

    @NonNull
    public final TextView ratingText;

    /**
     * Parameters arrive in the same order inflate looks the views up, and each is stored as is;
     * only the names change between id, parameter and field.
     */
    private FeedTitleBinding(
        @NonNull FrameLayout rootView,
        @NonNull ConstraintLayout headerLayout,
        @NonNull ConstraintLayout contentLayout,
        @NonNull PosterView posterPrimary,
        @NonNull PosterView posterSecondary,
        @NonNull PromotionTooltipView promoTooltipPrimary,
        @NonNull PromotionTooltipView promoTooltipSecondary,
        @NonNull StreamingProvidersView providersPrimary,
        @NonNull StreamingProvidersView providersSecondary,
        @NonNull SpecialTagsView specialTags,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView yearText,
        @NonNull TextView ratingText
    ) {
        this.rootView = rootView;

        // headerLayout and contentLayout become compactView and largeView; swapping these two
        // lines would hand callers the wrong section.
        this.compactView = headerLayout;
        this.largeView = contentLayout;
        this.posterPrimary = posterPrimary;
        this.posterSecondary = posterSecondary;
        // Primary maps to the plain field and secondary to the Large field, for tooltips and
        // providers alike.
        this.promotionTooltip = promoTooltipPrimary;
        this.promotionTooltipLarge = promoTooltipSecondary;
        this.streamingProviders = providersPrimary;
        this.streamingProvidersLarge = providersSecondary;
        this.tag = specialTags;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.yearText = yearText;
        this.ratingText = ratingText;
    }

    @NonNull
    public static FeedTitleBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final FeedTitleView parent) {
        // Passing parent with attachToRoot false lets the root take layout params suited to
        // parent, while leaving the attach to the next line.
        final View _view = inflater.inflate(R.layout.vitem_content, parent, false);
        // Added before any lookup, so a throw below leaves the partly bound view inside parent,
        // and calling inflate twice on one parent adds two children.
        parent.addView(_view);

        final int vId_headerLayout = R.id.headerLayout;
        // Lookups search only inside the inflated root; a matching id elsewhere under parent is
        // never returned by these calls.
        final ConstraintLayout headerLayout = ViewBindings.findChildViewById(_view, vId_headerLayout);
        if (headerLayout == null) {
            // For example, without headerLayout in the layout the message reads the fixed prefix
            // plus the full package:type/entry name, and no later lookup runs.
            String resourceName = _view.getResources().getResourceName(vId_headerLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_contentLayout = R.id.contentLayout;
        final ConstraintLayout contentLayout = ViewBindings.findChildViewById(_view, vId_contentLayout);
        if (contentLayout == null) {
            String resourceName = _view.getResources().getResourceName(vId_contentLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_posterPrimary = R.id.posterPrimary;
        final PosterView posterPrimary = ViewBindings.findChildViewById(_view, vId_posterPrimary);
        if (posterPrimary == null) {
            String resourceName = _view.getResources().getResourceName(vId_posterPrimary);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_posterSecondary = R.id.posterSecondary;
        final PosterView posterSecondary = ViewBindings.findChildViewById(_view, vId_posterSecondary);
        if (posterSecondary == null) {
            String resourceName = _view.getResources().getResourceName(vId_posterSecondary);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_promoTooltipPrimary = R.id.promoTooltipPrimary;
        final PromotionTooltipView promoTooltipPrimary = ViewBindings.findChildViewById(_view, vId_promoTooltipPrimary);
        if (promoTooltipPrimary == null) {
            String resourceName = _view.getResources().getResourceName(vId_promoTooltipPrimary);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_promoTooltipSecondary = R.id.promoTooltipSecondary;
        final PromotionTooltipView promoTooltipSecondary = ViewBindings.findChildViewById(_view, vId_promoTooltipSecondary);
        if (promoTooltipSecondary == null) {
            String resourceName = _view.getResources().getResourceName(vId_promoTooltipSecondary);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_providersPrimary = R.id.providersPrimary;
        final StreamingProvidersView providersPrimary = ViewBindings.findChildViewById(_view, vId_providersPrimary);
        if (providersPrimary == null) {
            String resourceName = _view.getResources().getResourceName(vId_providersPrimary);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_providersSecondary = R.id.providersSecondary;
        final StreamingProvidersView providersSecondary = ViewBindings.findChildViewById(_view, vId_providersSecondary);
        if (providersSecondary == null) {
            String resourceName = _view.getResources().getResourceName(vId_providersSecondary);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // specialTags is looked up after both provider views, so a layout missing several ids
        // reports only the earliest one in this order.
        final int vId_specialTags = R.id.specialTags;
        final SpecialTagsView specialTags = ViewBindings.findChildViewById(_view, vId_specialTags);
        if (specialTags == null) {
            String resourceName = _view.getResources().getResourceName(vId_specialTags);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_titleText = R.id.titleText;
        final TextView titleText = ViewBindings.findChildViewById(_view, vId_titleText);
        if (titleText == null) {
            String resourceName = _view.getResources().getResourceName(vId_titleText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_subtitleText = R.id.subtitleText;
        final TextView subtitleText = ViewBindings.findChildViewById(_view, vId_subtitleText);
        if (subtitleText == null) {
            String resourceName = _view.getResources().getResourceName(vId_subtitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_yearText = R.id.yearText;
        final TextView yearText = ViewBindings.findChildViewById(_view, vId_yearText);
        if (yearText == null) {
            String resourceName = _view.getResources().getResourceName(vId_yearText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_ratingText = R.id.ratingText;
        // ratingText is the thirteenth and last check; reaching the return means every field will
        // be non-null, as the annotations state.
        final TextView ratingText = ViewBindings.findChildViewById(_view, vId_ratingText);
        if (ratingText == null) {
            String resourceName = _view.getResources().getResourceName(vId_ratingText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast to FrameLayout; a layout with another root type fails here with
        // ClassCastException, after all lookups have passed.
        return new FeedTitleBinding(
            (FrameLayout) _view,
            headerLayout,
            contentLayout,
            posterPrimary,
            posterSecondary,
            promoTooltipPrimary,
            promoTooltipSecondary,
            providersPrimary,
            providersSecondary,
            specialTags,
            titleText,
            subtitleText,
            yearText,
            ratingText
        );
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the inflated FrameLayout that was added to parent.
        return rootView;
    }
}
