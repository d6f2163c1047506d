/*
 * Routes Glide's URL image loads through the OkHttp client that Koin provides under the
 * "apiOkHttp" qualifier, in place of Glide's default loader for GlideUrl-to-InputStream loads.
 */
package co.jaltavo.app.core.data.images

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import java.io.InputStream

class OkHttpGlideModule : AppGlideModule(), KoinComponent {
    /**
     * Resolved lazily on first access inside registerComponents, so Koin must already hold this
     * qualified client when Glide initializes.
     */
    private val okHttpClient: okhttp3.OkHttpClient by inject(named("apiOkHttp"))

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        val factory = OkHttpUrlLoader.Factory(okHttpClient)
        // Registers the loader factory backed by the app's OkHttp client
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }
}
