package app.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtras {

    /**
     * Returns the owner's default creation extras. Keep the lookup between startReplaceableGroup and
     * endReplaceableGroup on $composer so that every path runs both.
     */
    public static final CreationExtras creationExtras(final ViewModelStoreOwner owner, final Composer $composer) {
        $composer.startReplaceableGroup(19932612);
        // Owners without a default factory get empty extras
        final CreationExtras extras = (owner instanceof HasDefaultViewModelProviderFactory) ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        $composer.endReplaceableGroup();
        return extras;
    }
}
