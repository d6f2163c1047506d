package co.jaltavo.app.swipewithfriends

import androidx.lifecycle.MutableLiveData

/** R8's name for LiveData's setValue, as this package's handlers call it. */
internal fun <T> MutableLiveData<T>.l(value: T) {
    this.value = value
}
