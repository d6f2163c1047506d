/*
 * Inflates the bottom_sheet layout without a parent and binds its ConstraintLayout root and the
 * Flow helper found under button_list. inflate checks the drag handle, the button list and the
 * sheet title in that order, and throws a NullPointerException naming the first missing ID. The
 * constructor stores only the root and the Flow.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.R;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Flow flow;

    private BottomSheetBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final BottomSheetDragHandleView dragHandle,
        @NonNull final Flow buttonList,
        @NonNull final TextView textView
    ) {
        this.root = rootView;
        this.flow = buttonList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
        BottomSheetDragHandleView dragHandle;
        Flow buttonList;
        TextView textView;
        View rootView;
        // A null parent with attachToRoot false leaves the view detached and ignores the layout_
        // params of its root element, as LayoutInflater does for any parentless inflate.
        rootView = inflater.inflate(R.layout.bottom_sheet, null, false);
        int id = R.id.drag_handle;
        dragHandle = ViewBindings.findChildViewById(rootView, id);
        if (dragHandle != null) {
            id = R.id.button_list;
            buttonList = ViewBindings.findChildViewById(rootView, id);
            if (buttonList != null) {
                // Reached only after drag_handle and button_list were both found, so a failure
                // from here on reports sheet_title.
                id = R.id.sheet_title;
                textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new BottomSheetBinding(
                        (ConstraintLayout) rootView,
                        dragHandle,
                        buttonList,
                        textView
                    );
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
            "Missing required view with ID: "
                .concat(resourceName)
        );
    }
}
