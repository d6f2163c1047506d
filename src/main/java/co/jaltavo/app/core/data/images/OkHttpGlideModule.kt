package co.jaltavo.app.core.data.images

import F6.KoinAware
import F6.inject
import G4.GlideModuleBase
import L6.named
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

/**
 * Replaces Glide's default network stack with OkHttp, so image requests go through the Koin client
 * named "apiOkHttp".
 */
class OkHttpGlideModule : GlideModuleBase(), KoinAware {
    private val okHttpClient: okhttp3.OkHttpClient by inject(named("apiOkHttp"))

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        val factory = OkHttpUrlLoader.Factory(okHttpClient)
        // Registers the loader factory backed by the app's OkHttp client
        registry.a.c(factory)
    }
}
