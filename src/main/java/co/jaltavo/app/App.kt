/*
 * Sets up the whole process when the app starts. Koin is started with a fixed list of modules,
 * then Branch is set up, a Timber tree is planted, AppInitializer runs and a process lifecycle
 * observer is registered. Both injected members are resolved lazily from Koin, so they are only
 * read inside onCreate after startKoin has run. The class is also Coil's image loader factory,
 * which sizes the memory and disk caches. On terminate it releases the cache held by
 * SimpleCacheHolder.
 */
package co.jaltavo.app

import ads.AdsModule
import app.di6.AnalyticsModule
import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import auth.AuthModule
import avatar.AvatarModule
import cachelayer.CacheLayerModule
import app.cache.holder.SharedCaches
import cast.CastModule
import co.jaltavo.app.core.data.base.CrashlyticsTree
import co.jaltavo.app.core.data.lifecycle.LifecycleModule
import co.jaltavo.app.core.ui.addView.SimpleCacheHolder
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger
import collection.CollectionModule
import comments.CommentsModule
import app.core.holder.ClientHolder
import constants.Colors.DEFAULT_COLOR
import common.HistoryModule
import app.di3.ModuleHolder
import common.ProfileMenuModule
import app.state.SharedState
import common.WidgetModule
import app.di4.CoreModule.coreModuleDefinition
import config.ConfigModule
import copypaste.CopyPasteUiModule
import app.defaults.Defaults
import app.userinfo.di.DiscoverModule
import app.updates.di.FeatureUpdatesModule.featureUpdatesDefinition
import features.ContactModule
import app.di2.DependencyHolder
import app.di3.EditProfileModule
import features.FollowModule
import app.di5.LinkSentModule
import features.ReviewModule
import features.SaveSkinToneUseCase
import app.di5.TopTitlesModule
import feed.FeedModule
import filter.FilterModule
import home.HomeModule
import io.branch.referral.Branch
import io.branch.referral.BranchLogger
import app.pool.large.LargePoolHolder
import lists.ListModule
import locale.LocaleModule
import app.di.modules.MediumPoolHolder
import network.retry.NetworkModule
import notification.NotificationModule
import notifications.NotificationsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import player.PlayerModule
import profile.ProfileModule
import progress.ProgressModule
import recent.RecentModule
import search.SearchModule
import services.ServicesModule
import session.SessionModule
import app.config.SharedSettings
import share.ShareModule
import signin.SignInModule
import app.pool.small.SmallPoolHolder
import stats.StatsModule
import storage.StorageModule
import text.TextModule
import theme.ThemeModule
import thumbnail.ThumbnailModule
import timber.log.Timber
import title.TitleModule
import app.util3.Validators

class App : Application(), KoinComponent, ImageLoaderFactory {
    /**
     * Koin property delegate, so the lookup happens on first read. The first read is in onCreate,
     * after startKoin; reading it earlier would find no started Koin context.
     */
    private val debugEnabled: Boolean by inject(named("isDebugBuild"))
    /**
     * startKoin in onCreate loads this whole list in one call. It is internal, so other code in
     * the same module can read the same list.
     */
    internal val modules = listOf(
        ProfileModule.module,
        AuthModule.module,
        NetworkModule.module,
        AnalyticsModule.analyticsModule,
        Validators.defaultSettings,
        StorageModule.module,
        SessionModule.module,
        ThemeModule.module,
        ReviewModule.module,
        SearchModule.module,
        FollowModule.module,
        SignInModule.module,
        SaveSkinToneUseCase.module,
        TopTitlesModule.module,
        ContactModule.module,
        ShareModule.module,
        LinkSentModule.module,
        DependencyHolder.module,
        NotificationsModule.module,
        WidgetModule.module,
        CommentsModule.module,
        EditProfileModule.module,
        ModuleHolder.module,
        DEFAULT_COLOR,
        SharedCaches.cache,
        HomeModule.module,
        ProfileMenuModule.module,
        SharedState.shared,
        RecentModule.module,
        FeedModule.module,
        HistoryModule.module,
        NotificationModule.module,
        AdsModule.module,
        ListModule.module,
        ClientHolder.module,
        ProgressModule.module,
        SharedSettings.settings,
        PlayerModule.module,
        SmallPoolHolder.pool,
        TitleModule.module,
        DiscoverModule.module,
        CacheLayerModule.module,
        AvatarModule.module,
        CopyPasteUiModule.module,
        LargePoolHolder.pool,
        Defaults.config,
        ThumbnailModule.module,
        MediumPoolHolder.pool,
        LocaleModule.module,
        TextModule.module,
        featureUpdatesDefinition,
        CollectionModule.module,
        FilterModule.module,
        StatsModule.module,
        coreModuleDefinition,
        CastModule.module,
        ApiModule.module,
        ServicesModule.module,
        LifecycleModule,
        ConfigModule.module,
    )

    /**
     * Held as a Lazy and only dereferenced by .value on the last step of onCreate, so the lookup
     * runs after Koin has started.
     */
    private val processObserver: Lazy<LifecycleObserver> =
        KoinJavaComponent.inject(LifecycleObserver::class.java)

    /**
     * Coil calls this factory when it builds its shared image loader, so these cache settings
     * apply to every image it loads.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this)
                    .maxSizePercent(IMAGE_CACHE_SIZE_PERCENT)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_disk_cache"))
                    .maxSizeBytes(IMAGE_DISK_CACHE_SIZE_BYTES)
                    .build()
            }
            .logger(DebugLogger())
            .respectCacheHeaders(false)
            .build()
    }

    override fun onCreate() {
        super.onCreate()

        // Must come first, because the Branch check, the Timber tree and the lifecycle observer
        // below all resolve their objects from Koin.
        startKoin {
            androidContext(this@App)
            modules(
                modules,
            )
        }

        // Turned on before getAutoInstance, so output from Branch's own setup is logged too.
        if (debugEnabled) {
            Branch.enableLogging()
        }
        Branch.getAutoInstance(this)
        val branch = Branch.getInstance()
        // Stops Branch's tracking right after the instance is created.
        branch.disableTracking(true)

        // Debug builds log to logcat. Other builds send logs through the CrashlyticsTree taken
        // from Koin.
        val tree: Timber.Tree = if (debugEnabled) Timber.DebugTree() else get<CrashlyticsTree>()
        Timber.plant(tree)
        // Runs after the tree is planted, so any Timber output from initialisation is captured.
        AppInitializer.init()
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver.value)
    }

    override fun onTerminate() {
        super.onTerminate()
        // The safe call makes this do nothing when no cache was created. Setting the holder to
        // null afterwards keeps later readers away from the released instance.
        SimpleCacheHolder.simpleCache?.release()
        SimpleCacheHolder.simpleCache = null
    }

    private companion object {
        /**
         * 20% of the memory available to the app, passed to maxSizePercent.
         */
        private const val IMAGE_CACHE_SIZE_PERCENT = 0.2
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes, which is 5 MiB of disk cache.
         */
        private const val IMAGE_DISK_CACHE_SIZE_BYTES = 5 * 1024 * 1024L
    }
}
