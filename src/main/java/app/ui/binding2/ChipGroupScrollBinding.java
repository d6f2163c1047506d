/*
 * Inflates the chip_group_scroll layout as a separate view, adds it to the given
 * HorizontalScrollView and checks that a chip group exists beneath it before returning the
 * binding. The inflated root is itself cast to HorizontalScrollView and kept as rootView. If the
 * chip group is absent, the code throws a NullPointerException that names its resource ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupScrollBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollView rootView;

    @NonNull
    public final ChipGroup chipGroup;

    // The root scroll view is passed twice; only the first is kept.
    private ChipGroupScrollBinding(@NonNull HorizontalScrollView rootView,
            @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView sv) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipGroupScrollBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull HorizontalScrollView parent) {
        View root = inflater.inflate(R.layout.chip_group_scroll, parent, false);
        // A HorizontalScrollView accepts only one direct child, so a second inflate on the same
        // parent throws at this addView; attachToRoot false above lets parent supply layout params
        // without attaching.
        parent.addView(root);
        int id;
        missingId: {
            id = R.id.chip_group;
            ChipGroup chipGroup = ViewBindings.findChildViewById(root, id);
            if (chipGroup != null) {
                HorizontalScrollView sv = (HorizontalScrollView) root;
                return new ChipGroupScrollBinding((HorizontalScrollView) root, chipGroup, sv);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
