/*
 * Context helpers for showing errors, vibrating, reading theme attributes, opening links, sharing,
 * copying to the clipboard and restarting the app. showError chains into restartApp for an expired
 * session, and restartApp needs the receiver to be an Activity. The theme readers all resolve into
 * a fresh TypedValue but differ in which field they return and in how they handle an unresolved
 * attribute.
 */
@file:JvmName("ContextUtils")

package co.jaltavo.app.core.ui.extensions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.ui.R
import dialogs.showSessionExpiredDialog

/**
 * An expired session shows a dialog whose callback restarts the app. Every other error type shows
 * its messageRes as a short toast.
 */
fun Context.showError(errorType: ErrorType) {
    when (errorType) {
        ErrorType.SESSION_EXPIRED -> {
            showSessionExpiredDialog {
                restartApp()
            }
        }
        else -> {
            Toast.makeText(this, errorType.messageRes, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Picks the vibration API by platform level. From API 31 a one-shot effect goes to every vibrator
 * through VibratorManager, from API 26 it goes to the single Vibrator, and below that only the
 * duration is used and amplitude is ignored. If the service is missing, nothing happens.
 */
fun Context.vibrate(duration: Long, amplitude: Int) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Vibrator availability checking
        val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager

        vibratorManager?.let {
            val combinedVibration = CombinedVibration.createParallel(
                VibrationEffect.createOneShot(duration, amplitude)
            )

            it.vibrate(combinedVibration)
        }
    }
    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Vibrator availability checking
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

        val vibrationEffect = VibrationEffect.createOneShot(duration, amplitude)

        // Finally vibrate
        vibrator?.let {
            it.vibrate(vibrationEffect)
        }
    }
    else {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

        vibrator?.let {
            it.vibrate(duration)
        }
    }
}

/**
 * The return value of resolveAttribute is not checked, so an unresolved attribute returns whatever
 * data the new TypedValue holds.
 */
fun Context.themeAttributeData(@AttrRes attr: Int): Int {
    val outValue = TypedValue()
    theme.resolveAttribute(attr, outValue, true)
    return outValue.data
}

/**
 * The color a theme attribute holds, or -1 when the theme does not resolve it.
 */
fun Context.resolveColorAttribute(@AttrRes attr: Int): Int {
    val outValue = TypedValue()
    return if (theme.resolveAttribute(attr, outValue, true)) outValue.data else -1
}

/**
 * Returns the resource id behind the attribute, not its raw data, so it suits attributes that
 * point at drawables, styles or layouts.
 */
fun Context.themeAttributeResourceId(@AttrRes attr: Int): Int {
    val outValue = TypedValue()
    theme.resolveAttribute(attr, outValue, true)
    return outValue.resourceId
}

/**
 * Converts a dimension attribute to whole pixels for the current display, for example 16dp at
 * density 2.0 gives 32. Returns 0 when the theme does not resolve the attribute.
 */
fun Context.getThemeDimensionPixelSize(@AttrRes attr: Int): Int {
    val outValue = TypedValue()
    return if (theme.resolveAttribute(attr, outValue, true)) {
        TypedValue.complexToDimensionPixelSize(outValue.data, resources.displayMetrics)
    } else {
        0
    }
}

/**
 * Unwraps at most one ContextThemeWrapper layer and casts its base context to AppCompatActivity.
 */
val Context.appCompatActivity: AppCompatActivity
    get() = when (this) {
        is AppCompatActivity -> this
        is androidx.appcompat.view.ContextThemeWrapper -> baseContext as AppCompatActivity
        else -> (this as ContextThemeWrapper).baseContext as AppCompatActivity
    }

fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Checks for a handler first so that a URL with no app to open it shows a toast instead of
    // starting an activity that cannot be found.
    if (packageManager.resolveActivity(intent, 0) != null) {
        ContextCompat.startActivity(this, intent, null)
    } else {
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }
}

fun Context.shareText(text: String) {
    val shareIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    // The chooser has no title, and lets the user pick the target app on every share.
    ContextCompat.startActivity(this, Intent.createChooser(shareIntent, null), null)
}

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The copied text is also used as the clip's label.
    val clip = ClipData.newPlainText(text, text)
    clipboard.setPrimaryClip(clip)
}

/**
 * Starts the app's launch activity again as a new task with the custom cleanup action, after
 * finishing every activity in this task's affinity.
 */
fun Context.restartApp() {
    val activity = this as Activity
    val pm = activity.packageManager
    val intent = pm.getLaunchIntentForPackage(activity.packageName)?.apply {
        action = "actionCleanupUserData"
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    activity.finishAffinity()
    activity.startActivity(intent)
}
