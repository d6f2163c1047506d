package co.jaltavo.app.core.data.base

import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import result.Result2
import retrofit2.HttpException
import retrofit2.Response

/**
 * Subclasses use these helpers so that errors thrown by data calls come back as Result2.Failure
 * and are not propagated.
 */
abstract class BaseRepository : KoinComponent {

    // Runs the block and reports its outcome through the given analytics event builder, if any.
    suspend fun <T> execute(
        reportingEventBuilder: ReportingEventBuilder?,
        handler: suspend () -> T,
    ): Result2<T> {
        return try {
            val result = handler()
            // SUCCESS is reported only after handler returns, so a throw inside handler reports
            // FAILED instead.
            reportingEventBuilder?.setResult(EventResult.SUCCESS)
            reportingEventBuilder?.build()?.let { AnalyticsTracker.logEvent(it) }
            Result2.Success(result)
        } catch (throwable: Throwable) {
            reportingEventBuilder?.setResult(EventResult.FAILED)
            reportingEventBuilder?.build()?.let { AnalyticsTracker.logEvent(it) }
            Result2.Failure(throwable)
        }
    }

    /**
     * Same wrapping without analytics: any Throwable from handler becomes a Failure.
     */
    suspend fun <T> execute(handler: suspend () -> T): Result2<T> {
        return try {
            Result2.Success(handler())
        } catch (throwable: Throwable) {
            Result2.Failure(throwable)
        }
    }

    // Maps an unsuccessful HTTP response to a failure carrying an HttpException.
    suspend fun executeResponse(handler: suspend () -> Response<*>): Result2<Unit> {
        return try {
            val response = handler()
            // Only a 2xx status counts as success. The body is discarded and just Unit is
            // returned.
            if (response.isSuccessful) {
                Result2.Success(Unit)
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (throwable: Throwable) {
            // Network or I/O errors thrown by handler land here, apart from the HttpException
            // built for non-2xx responses.
            Result2.Failure(throwable)
        }
    }

    /**
     * Collects the flow and hands each value to the listener; errors of the flow reach the caller.
     */
    suspend fun <T> executeFlow(flow: Flow<T>, listener: suspend (T) -> Unit) {
        flow.collect { listener(it) }
    }
}
