/*
 * Binds a screen rooted in a MotionLayout that holds a RecyclerView, a divider, two buttons, an
 * EpoxyRecyclerView, a title TextView, a NestedScrollView and a QueueToolbarView. bind looks up
 * these eight children one after another. On the first missing one it throws NullPointerException
 * naming its resource, and the later lookups are skipped. Unlike the smaller bindings, this one
 * stores every child it finds, and it stores the root twice.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.jaltavo.app.core.ui.view.QueueToolbarView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
    public final MotionLayout root;

    public final RecyclerView listView;

    public final View divider;

    public final Button cancelButton;

    public final Button confirmButton;

    public final MotionLayout motionRoot;

    public final EpoxyRecyclerView epoxyList;

    public final TextView titleView;

    public final NestedScrollView scrollView;

    public final QueueToolbarView toolbar;

    /**
     * Receives the same MotionLayout as both root and motionRoot; bind has already null-checked
     * every other argument.
     */
    private ListScreenBinding(MotionLayout root, RecyclerView listView, View divider, Button cancelButton, Button confirmButton, MotionLayout motionRoot, EpoxyRecyclerView epoxyList, TextView titleView, NestedScrollView scrollView, QueueToolbarView toolbar) {
        this.root = root;
        this.listView = listView;
        this.divider = divider;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.motionRoot = motionRoot;
        this.epoxyList = epoxyList;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ListScreenBinding bind(View v) {
        int id;
        // The first lookup decides the first reported miss: if the list and the divider are both
        // absent, only 2131361982 is named.
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(v, 2131361982);
        if (listView != null) {
            // Kept as a plain View, so any view class with this id passes.
            View divider = ViewBindings.findChildViewById(v, 2131362033);
            if (divider != null) {
                Button cancelButton = (Button) ViewBindings.findChildViewById(v, 2131362854);
                if (cancelButton != null) {
                    Button confirmButton = (Button) ViewBindings.findChildViewById(v, 2131362855);
                    if (confirmButton != null) {
                        // The root is cast, not searched for. motionRoot gets no null check, and a
                        // root of another class fails here with ClassCastException before the
                        // remaining lookups run.
                        MotionLayout motionRoot = (MotionLayout) v;
                        EpoxyRecyclerView epoxyList = (EpoxyRecyclerView) ViewBindings.findChildViewById(v, 2131363257);
                        if (epoxyList != null) {
                            TextView titleView = (TextView) ViewBindings.findChildViewById(v, 2131363258);
                            if (titleView != null) {
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(v, 2131363259);
                                if (scrollView != null) {
                                    QueueToolbarView toolbar = (QueueToolbarView) ViewBindings.findChildViewById(v, 2131363262);
                                    if (toolbar != null) {
                                        // motionRoot is passed twice, filling both root and
                                        // motionRoot with the one view.
                                        return new ListScreenBinding(motionRoot, listView, divider, cancelButton, confirmButton, motionRoot, epoxyList, titleView, scrollView, toolbar);
                                    }
                                    id = 2131363262;
                                } else {
                                    id = 2131363259;
                                }
                            } else {
                                id = 2131363258;
                            }
                        } else {
                            id = 2131363257;
                        }
                    } else {
                        id = 2131362855;
                    }
                } else {
                    id = 2131362854;
                }
            } else {
                id = 2131362033;
            }
        } else {
            id = 2131361982;
        }
        // For example, with every view present except the scroll view, id is 2131363259 when this
        // runs, so the toolbar is never looked up and the message names the scroll view's
        // resource.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
