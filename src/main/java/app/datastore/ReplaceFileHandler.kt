package app.datastore

import androidx.datastore.core.CorruptionException

class ReplaceFileHandler<T>(
    val produceNewData: (CorruptionException) -> T
) : androidx.datastore.core.a_2<T> {

    /**
     * Whatever produceNewData builds from the exception is returned as the data.
     */
    override fun a(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
