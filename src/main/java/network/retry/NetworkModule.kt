package network.retry

import org.koin.core.module.Module as BeanRegistry
import co.jaltavo.app.feature.updates.ui.UpdatesUiLambdaDispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

// R8 folded the timeout into each call; 30 s is chosen here.
private const val TIMEOUT_SECONDS = 30L

object NetworkModule {

    fun configureOkHttp(
        builder: OkHttpClient.Builder,
        loggingEnabled: Boolean,
        interceptor: HttpLoggingInterceptor,
    ) {
        // The three timeouts are set separately; the interceptor is added only when
        // loggingEnabled is true.
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        if (loggingEnabled) {
            builder.addInterceptor(interceptor)
        }
    }

    /**
     * Built once, when NetworkModule is first accessed.
     */
    val module: BeanRegistry = run {
        val declaration = UpdatesUiLambdaDispatcher(26)
        val registry = BeanRegistry(false)
        declaration.invoke(registry)
        registry
    }
}
