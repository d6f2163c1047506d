package app.viewmodel;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtras {

    /**
     * Returns the owner's default creation extras. Keep the lookup between the f and H calls on
     * $composer so that every path runs both.
     */
    public static final CreationExtras creationExtras(final g0_2 owner, final i_2 $composer) {
        $composer.f(19932612);
        final m0_2 viewModelStoreOwnerLocalProvider = l_2.a;
        // Owners without a default factory get empty extras
        final CreationExtras extras = (owner instanceof HasDefaultViewModelProviderFactory) ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        $composer.H();
        return extras;
    }
}
