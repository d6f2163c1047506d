package comments

import app.commentsdi.commentsModule
import org.koin.core.module.Module

/**
 * The name App.kt lists for app.commentsdi.commentsModule.
 */
object CommentsModule {
    val module: Module = commentsModule
}
