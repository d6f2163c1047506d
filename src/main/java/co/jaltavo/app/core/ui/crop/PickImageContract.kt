/*
 * Opens the system picker for any image type and returns the picked URI, or null when cancelled or
 * when no intent comes back.
 */
package co.jaltavo.app.core.ui.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

internal class PickImageContract : ActivityResultContract<Void?, Uri?>() {
    override fun createIntent(context: Context, v: Void?): Intent {
        return Intent(Intent.ACTION_PICK).setType("image/*")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (intent != null && resultCode == Activity.RESULT_OK) intent.data else null
    }

    private companion object
}
