/*
 * Runs at most one network action per action id in the given scope. Progress, success and error
 * updates are emitted on a shared flow, and a success or failure analytics event is logged when a
 * builder is given. A new call for an id cancels the earlier job for that id.
 */
package co.jaltavo.app.core.analytics.events

import actions.ActionUpdate
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.common.events.ActionState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.ConcurrentHashMap

class ContentUpdater<T>(private val scope: CoroutineScope) {
    private val jobs = ConcurrentHashMap<String, Job>()
    /**
     * The flow has no replay, so updates emitted while nothing is collecting are lost.
     */
    val updates = MutableSharedFlow<ActionUpdate<T>>()

    fun launchNewJob(
        block: suspend () -> Response<Unit>,
        actionId: String,
        errorContent: T,
        successContent: T,
        reportingEventBuilder: ReportingEventBuilder? = null,
    ) {
        // The older job is cancelled first so that it stops rather than running alongside the new
        // one.
        jobs.get(actionId)?.cancel()
        jobs.remove(actionId)

        jobs[actionId] = scope.launch {
            // The in-progress update already carries successContent, so observers can show the
            // expected result early.
            updates.emit(ActionUpdate(actionId, successContent, ActionState.IN_PROGRESS))

            try {
                val response = block()
                if (!response.isSuccessful) {
                    // A non-successful HTTP response is turned into an exception so it takes the
                    // error path.
                    throw HttpException(response)
                }

                val reportingEvent = reportingEventBuilder?.apply {
                    setResult(EventResult.SUCCESS)
                }?.build()

                reportingEvent?.let(AnalyticsTracker.Companion::logEvent)

                updates.emit(ActionUpdate(actionId, successContent, ActionState.SUCCESS))
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it is never reported as a failed action.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()

                val reportingEvent = reportingEventBuilder?.apply {
                    setResult(EventResult.FAILED)
                }?.build()

                reportingEvent?.let(AnalyticsTracker.Companion::logEvent)

                updates.emit(ActionUpdate(actionId, errorContent, ActionState.ERROR))
            } finally {
                // This removes the entry only if it still maps to this job, so a newer job for the
                // same id stays registered.
                jobs.remove(actionId, coroutineContext[Job]!!)
            }
        }
    }
}
