package network.retry

import org.koin.core.module.Module as BeanRegistry
import co.jaltavo.app.feature.updates.ui.UpdatesUiLambdaDispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object NetworkModule {

    fun configureOkHttp(
        builder: OkHttpClient.Builder,
        loggingEnabled: Boolean,
        interceptor: HttpLoggingInterceptor,
    ) {
        // The three fields each call b() separately; the interceptor is added only when
        // loggingEnabled is true.
        builder.w = t6.c_2.b()
        builder.x = t6.c_2.b()
        builder.y = t6.c_2.b()
        if (loggingEnabled) {
            builder.a(interceptor)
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
