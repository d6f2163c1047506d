package view.binding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {

    private ViewBindings() {
        // no instance
    }

    /**
     * Searches each direct child of the given view, and that child's descendants, for a view with
     * the given id. Returns null if none is found or the view is not a ViewGroup.
     */
    public static View findChildViewById(View v, int id) {
        // A non-ViewGroup has no children, so the search ends with null.
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            final int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = group.getChildAt(i);
                // findViewById also matches the child itself. The starting view v is never
                // matched, only its descendants.
                v = child.findViewById(id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
