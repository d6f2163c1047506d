package logging

import timber.log.Timber

/**
 * The app's logging facade: every call goes to Timber, which writes to the trees the app planted.
 */
object AppLogger {

    /** The facade itself, for callers that reach it as AppLogger.logger. */
    @JvmField
    val logger: AppLogger = this

    fun log(message: String?) = Timber.d(message)

    fun log(tag: String, message: String?) = Timber.tag(tag).d(message)

    fun info(message: String?) = Timber.i(message)

    fun i(message: String?) = Timber.i(message)

    fun warn(message: String?) = Timber.w(message)

    fun error(throwable: Throwable) = Timber.e(throwable)

    fun error(throwable: Throwable, message: String?) = Timber.e(throwable, message)

    fun e(throwable: Throwable) = Timber.e(throwable)

    fun e(message: String?) = Timber.e(message)

    fun logError(throwable: Throwable) = Timber.e(throwable)
}
