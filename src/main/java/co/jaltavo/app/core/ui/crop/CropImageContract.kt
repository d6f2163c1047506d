/*
 * Public entry to the crop flow. It starts CropActivity with the CropImageSource name as the
 * intent action, which CropActivity turns back into the enum with valueOf. It yields the result
 * data URI, or null when the crop was cancelled.
 */
package co.jaltavo.app.core.ui.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class CropImageContract() : ActivityResultContract<CropImageSource, Uri?>() {
    override fun createIntent(context: Context, input: CropImageSource): Intent {
        val intent = Intent(context, CropActivity::class.java)
        intent.action = input.name
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == Activity.RESULT_OK && intent != null) intent.data else null
    }
}
