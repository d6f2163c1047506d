/*
 * Binds an existing fragment view whose root is a CustomSwipeToRefresh. It looks up thirteen
 * descendants in a fixed order; each must be present, and the first missing one aborts with a
 * NullPointerException naming its resource. After all lookups succeed, the private constructor
 * receives the found views plus the root, and getRoot returns that root. Nothing is inflated here,
 * so the caller owns the view hierarchy and its lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.jaltavo.app.core.ui.addView.BannerAdView;
import co.jaltavo.app.core.ui.chip.QueueChipGroup;
import co.jaltavo.app.core.ui.search.QueueSearchView;
import co.jaltavo.app.core.ui.util.CustomSwipeToRefresh;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class FriendsFragmentBinding implements ViewBinding {
    public final BannerAdView bannerAdView;
    public final MaterialButton actionButton;
    public final AppBarLayout appBarLayout;
    public final ViewPager2 viewPager;
    public final CustomSwipeToRefresh refreshLayout;
    public final CustomSwipeToRefresh pullRefreshLayout;
    public final QueueSearchView searchView;
    public final View firstDivider;
    public final View secondDivider;
    public final QueueChipGroup chipGroup;
    public final ViewPager2 secondaryViewPager;

    /**
     * The root arrives twice, as refreshLayout and as pullRefreshLayout, so both fields reference
     * the same CustomSwipeToRefresh object.
     */
    private FriendsFragmentBinding(CustomSwipeToRefresh refreshLayout, BannerAdView bannerAdView, ConstraintLayout constraintLayout, MaterialButton actionButton, CoordinatorLayout coordinatorLayout, View firstDivider, View secondDivider, QueueChipGroup chipGroup, AppBarLayout appBarLayout, ViewPager2 viewPager, TextView titleText, ViewPager2 secondaryViewPager, CustomSwipeToRefresh pullRefreshLayout, TextView secondaryTitleText, QueueSearchView searchView) {
        this.bannerAdView = bannerAdView;
        this.actionButton = actionButton;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.chipGroup = chipGroup;
        this.appBarLayout = appBarLayout;
        this.viewPager = viewPager;
        this.secondaryViewPager = secondaryViewPager;
        this.refreshLayout = refreshLayout;
        this.pullRefreshLayout = pullRefreshLayout;
        this.searchView = searchView;
    }

    public static FriendsFragmentBinding bind(View view) {
        // Both dividers are declared here because they are assigned inside the compound condition
        // below.
        View firstDivider;
        View secondDivider;
        // i records the ID being searched and is updated before every lookup, including inline
        // inside the condition below, so that the single throw at the end can name exactly the
        // view that was missing.
        int i = 2131361877;
        BannerAdView bannerAdView = (BannerAdView) ViewBindings.findChildViewById(view, 2131361877);
        if (bannerAdView != null) {
            i = 2131361878;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361878);
            if (constraintLayout != null) {
                i = 2131361884;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131361884);
                if (materialButton != null) {
                    i = 2131362115;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, 2131362115);
                    // Evaluation short-circuits left to right: a missing coordinator leaves i at
                    // 2131362115, a missing first divider sets i to 2131362197 first, and a
                    // missing second divider sets it to 2131362198. Only when all three are
                    // present does control reach the chip group lookup.
                    if (coordinatorLayout != null && (firstDivider = ViewBindings.findChildViewById(view, (i = 2131362197))) != null && (secondDivider = ViewBindings.findChildViewById(view, (i = 2131362198))) != null) {
                        i = 2131362334;
                        QueueChipGroup queueChipGroup = (QueueChipGroup) ViewBindings.findChildViewById(view, 2131362334);
                        if (queueChipGroup != null) {
                            i = 2131362365;
                            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131362365);
                            if (appBarLayout != null) {
                                i = 2131362383;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, 2131362383);
                                if (viewPager2 != null) {
                                    i = 2131362384;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362384);
                                    if (textView != null) {
                                        i = 2131362744;
                                        ViewPager2 viewPager22 = (ViewPager2) ViewBindings.findChildViewById(view, 2131362744);
                                        if (viewPager22 != null) {
                                            // The root cast happens partway through the chain,
                                            // after the second pager is found; a root that is not
                                            // a CustomSwipeToRefresh throws ClassCastException
                                            // here, while any earlier missing view is reported
                                            // first.
                                            CustomSwipeToRefresh customSwipeToRefresh = (CustomSwipeToRefresh) view;
                                            i = 2131362844;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362844);
                                            if (textView2 != null) {
                                                i = 2131362909;
                                                QueueSearchView queueSearchView = (QueueSearchView) ViewBindings.findChildViewById(view, 2131362909);
                                                if (queueSearchView != null) {
                                                    // Arguments match the constructor's parameters by
                                                    // position, and several share a type (two
                                                    // ViewPager2, two View, two TextView), so swapping
                                                    // them would compile but bind the wrong views.
                                                    return new FriendsFragmentBinding(customSwipeToRefresh, bannerAdView, constraintLayout, materialButton, coordinatorLayout, firstDivider, secondDivider, queueChipGroup, appBarLayout, viewPager2, textView, viewPager22, customSwipeToRefresh, textView2, queueSearchView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The method throws instead of returning null, so callers never get a partially bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Returns the same object as pullRefreshLayout.
        return refreshLayout;
    }
}
