package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

public final class ContextDrawables {
    /**
     * Never instantiated; the class only exposes a static helper.
     */
    private ContextDrawables() {}

    /**
     * Loads the drawable with the given resource ID.
     *
     * @param context used to access resources
     * @param id      the ID of the drawable to load
     * @return the loaded drawable
     */
    public static Drawable getDrawable(Context context, int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }
}
