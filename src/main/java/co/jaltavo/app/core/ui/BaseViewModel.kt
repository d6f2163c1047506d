/*
 * Base ViewModel that runs requests in viewModelScope and reports loading and errors through
 * single-use LiveData events, using a Koin-injected analytics tracker and error mapper.
 * launchRequest raises loading, awaits the request, clears loading, then passes a success value to
 * onSuccess or maps a failure to an ErrorType. Companion helpers push values into LiveData held as
 * untyped references.
 */
package co.jaltavo.app.core.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.data.base.mapper.ErrorMapper
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import result.Result2

abstract class BaseViewModel : ViewModel(), KoinComponent {

    val analyticsTracker: AnalyticsTracker by inject()

    val errorEvent = SingleLiveEvent<Any>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val pendingEvent = SingleLiveEvent<Any>()
    val resultEvent = SingleLiveEvent<Any>()

    val errorMapper: ErrorMapper by inject()

    fun launchRequest(
        request: suspend () -> Result2<*>,
        onSuccess: (value: Any?) -> Unit,
        onFailure: (ErrorType) -> Boolean = { false },
        showLoading: Boolean = true,
    ) {
        // viewModelScope runs on the main dispatcher, so the synchronous value assignments below
        // are permitted, and the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            if (showLoading) {
                loadingEvent.setLiveDataValue(true)
            }

            val result = request()
            // Cleared for both outcomes, even when showLoading was false and loading was never
            // raised.
            loadingEvent.setLiveDataValue(false)
            when (result) {
                is Result2.Success -> {
                    onSuccess(result.value)
                    loadingEvent.setLiveDataValue(false)
                }
                is Result2.Failure -> {
                    val errorType = errorMapper.toErrorType(result.throwable)
                    // onFailure returning true marks the error as handled; the default returns
                    // false, so errorEvent receives the ErrorType.
                    if (!onFailure(errorType)) {
                        errorEvent.setLiveDataValue(errorType)
                    }
                }
            }
        }
    }

    fun trackEvent(event: ReportingEvent) {
        analyticsTracker.logEvent(event)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun LiveData<*>.call() {
            // Emits Unit as a bare signal; any other LiveData type throws instead.
            if (this is SingleLiveEvent<*>) {
                (this as SingleLiveEvent<Any?>).value = Unit
            } else {
                throw UnsupportedOperationException("Attempt to invoke .call() on a LiveData object that is not a SingleLiveEvent")
            }
        }

        /** [event].call(), in the form the screens' handlers write it: BaseViewModel.call(event). */
        @JvmName("callEvent")
        fun call(event: LiveData<*>) = event.call()

        @Suppress("UNCHECKED_CAST")
        fun LiveData<*>.setLiveDataValue(value: Any?) {
            // SingleLiveEvent is checked first; a LiveData that is neither it nor MutableLiveData
            // throws.
            if (this is SingleLiveEvent<*>) {
                (this as SingleLiveEvent<Any?>).value = value
            } else if (this is MutableLiveData<*>) { // Functions as a MutableLiveData
                (this as MutableLiveData<Any?>).value = value
            } else {
                throw UnsupportedOperationException("Attempt to mutate value on immutable LiveData")
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> MutableLiveData<List<T>>.mapListItems(predicate: (T) -> Boolean, transform: (T) -> T) {
            // Does nothing when value is null; otherwise it always assigns a new list, so
            // observers fire even if no item matched the predicate.
            value?.let { list ->
                value = list.map {
                    if (predicate(it)) {
                        transform(it)
                    } else {
                        it
                    }
                } as List<T>
            }
        }
    }
}
