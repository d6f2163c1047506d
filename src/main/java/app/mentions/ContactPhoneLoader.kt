/*
 * Reads every phone number in the device contacts once the user grants READ_CONTACTS, and
 * publishes both the permission answer and the numbers as state flows. With requestPermission
 * true, an observer waits for the owner's ON_CREATE, removes itself and launches the request, so
 * each instance asks only once. The launcher result stores the answer and, on grant, starts loader
 * 0 with this object as callbacks. That loader queries the phone table, and onLoadFinished
 * replaces the numbers list.
 */
package app.mentions

import android.Manifest
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ContactPhoneLoader(private val owner: Fragment, requestPermission: Boolean = true) :
    LoaderManager.LoaderCallbacks<Cursor> {

    companion object {
        /**
         * Only the number column is queried, so column 0 in onLoadFinished is always that number.
         */
        private val PROJECTION = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
    }

    private val selectedNumberState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /** The answer to the contacts permission request: null until asked, then whether it was granted. */
    val selectedNumber: StateFlow<Boolean?> = selectedNumberState.asStateFlow()

    /** The screen the contacts are loaded for. */
    val fragment: Fragment get() = owner

    private val phoneNumbersState: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val phoneNumbers: StateFlow<List<String>> = phoneNumbersState.asStateFlow()

    /**
     * Registered during construction. With requestPermission false, callers must launch it
     * themselves to start loading.
     */
    val contactPermissionLauncher = owner.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        selectedNumberState.value = isGranted
        if (isGranted) {
            LoaderManager.getInstance(owner).initLoader(0, null, this)
        }
    }

    init {
        if (requestPermission) {
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // An observer added after creation is still sent ON_CREATE while it catches up
                    // to the current state, so the request is made even for a loader built late.
                    if (event == Lifecycle.Event.ON_CREATE) {
                        source.lifecycle.removeObserver(this)
                        contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                    }
                }
            })
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        return CursorLoader(
            owner.requireContext(),
            Phone.CONTENT_URI,
            PROJECTION,
            null,
            null,
            null
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        if (data == null) {
            return
        }
        val phoneNumbers = mutableListOf<String>()
        // Start before the first row so the loop below visits every row
        data.moveToPosition(-1)
        while (data.moveToNext()) {
            (if (data.isNull(0)) null else data.getString(0))?.let { number -> phoneNumbers.add(number) }
        }
        phoneNumbersState.value = phoneNumbers
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
    }
}
