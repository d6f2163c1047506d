// FirebaseSessionsRegistrar is internal to its library; its component list is read as the SDK does
@file:Suppress("INVISIBLE_REFERENCE")

package co.jaltavo.app.feature.main.ui.profile

import android.content.Context
import android.os.Build
import android.text.Editable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import coil.EventListener
import coil.request.ImageRequest
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.perf.v1.PerfMetric
import io.branch.referral.BranchError
import co.jaltavo.app.feature.main.ui.main.MainScreenStub
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import io.branch.referral.Branch
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import timber.log.Timber
import java.nio.charset.Charset

/**
 * One object implements many unrelated callback interfaces. variant selects the behavior of apply,
 * create(container) and extract, and the other callbacks ignore it.
 */
class ProfileCallbacks(val variant: Int) : ActivityResultCallback<ActivityResult>, EventListener.Factory,
    Transformer<Any, Any>, TextInputLayout.LengthCounter,
    LibraryVersionComponent.VersionExtractor<Context>, ComponentFactory<Any>, ConsentForm.OnConsentFormDismissedListener,
    OnFailureListener, TransportScheduleCallback, ComponentRegistrarProcessor,
    SuccessContinuation<Any?, Void?>, HttpLoggingInterceptor.Logger, Branch.BranchReferralInitListener, OnCompleteListener<Boolean>
{
    /**
     * Builds variant 25, which matches no listed case, so apply, create(container) and extract all
     * take their else branches; the owner argument is not used.
     */
    constructor(owner: MainScreenStub) : this(25)

    override
    /**
     * Returns the no-op listener, so image requests get no event callbacks.
     */
    fun create(request: ImageRequest): EventListener = EventListener.NONE

    override
    /**
     * Variant 11 serializes a Crashlytics report to JSON and encodes it as UTF-8 bytes. Any other
     * variant expects a PerfMetric and uses its own byte encoding, so a mismatched input throws
     * ClassCastException.
     */
    fun apply(input: Any): Any =
        when(variant) {
            11 ->
                CrashlyticsReportJsonTransform()
                    .reportToJson(input as CrashlyticsReport)
                    .toByteArray(Charset.forName("UTF-8"))
            else ->
                (input as PerfMetric).toByteArray()
        }

    override
    /**
     * Called by the HTTP logging interceptor for each line it logs.
     */
    fun log(message: String) {
        // Tag the message as "OkHttp" on every planted tree, then log it
        val forest: Timber.Forest = Timber.Forest
        forest.tag("OkHttp")
        forest.d(message)
    }

    override
    fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        // Does nothing. Empty body.
    }

    override
    /**
     * Returns the registrar's components unchanged.
     */
    fun processRegistrar(registrar: ComponentRegistrar) = registrar.getComponents()

    override
    /**
     * Counts characters for the text field counter; null text counts as 0.
     */
    fun countLength(text: Editable?): Int = text?.length ?: 0

    override
    fun onActivityResult(result: ActivityResult) {
        // Does nothing. Empty body.
    }

    override
    /**
     * Each variant builds one component by index from a fresh registrar's component list, so each
     * index must match that list's order; an index past the end throws. Variants 16 to 19 take
     * sessions components 5 down to 2, while 20 takes 0 and 21 takes 1. Any unlisted variant, such
     * as 25, uses the first performance component.
     */
    fun create(container: ComponentContainer): Any =
        when(variant) {
            12 ->
                FirebaseInstallationsRegistrar().components[0].factory.create(container)

            16 ->
                FirebaseSessionsRegistrar().components[5].factory.create(container)

            17 ->
                FirebaseSessionsRegistrar().components[4].factory.create(container)

            18 ->
                FirebaseSessionsRegistrar().components[3].factory.create(container)

            19 ->
                FirebaseSessionsRegistrar().components[2].factory.create(container)

            20 ->
                FirebaseSessionsRegistrar().components[0].factory.create(container)

            21 ->
                FirebaseSessionsRegistrar().components[1].factory.create(container)

            22 ->
                AbtRegistrar().components[0].factory.create(container)

            // The transport variants run in reverse order: 26 takes index 2 and 28 takes index 0.
            26 ->
                TransportRegistrar().components[2].factory.create(container)

            27 ->
                TransportRegistrar().components[1].factory.create(container)

            28 ->
                TransportRegistrar().components[0].factory.create(container)

            else ->
                FirebasePerfRegistrar().components[0].factory.create(container)
        }

    override
    /**
     * Variants 4 and 5 give the target and minimum SDK as text, or empty if application info is
     * null. Any unlisted variant returns the installer package name with spaces and slashes turned
     * into underscores, so "a b/c" becomes "a_b_c"; no recorded installer gives an empty string.
     */
    fun extract(context: Context): String =
        when(variant) {
            4 ->
                context.getApplicationInfo()?.targetSdkVersion?.toString().orEmpty()

            5 ->
                context.getApplicationInfo()?.minSdkVersion?.toString().orEmpty()

            // Features are checked in order and the first match wins, so a device reporting both
            // television and watch yields "tv". The embedded check only runs on API 26 and up, and
            // no match gives an empty string.
            6 ->
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television"))
                    "tv"
                else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch"))
                    "watch"
                else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive"))
                    "auto"
                else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded"))
                    "embedded"
                else ""

            else ->
                context.getPackageManager().getInstallerPackageName(context.getPackageName())?.let { it.replace(' ', '_').replace('/', '_') } ?: ""
        }

    override
    fun onConsentFormDismissed(formError: FormError?) {
        // Does nothing. Empty body.
    }

    override
    fun onSchedule(exception: Exception?) {
        // Does nothing. Empty body.
    }

    override
    fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            task.result!!
            return
        }
        // On failure the exception, printed as null if absent, goes into a Crashlytics log
        // message; nothing is thrown.
        val exception = task.getException()
        val crashlytics = FirebaseCrashlytics.getInstance()
        val message = "Remote config fetch failed $exception"
        // Queue the message on the Crashlytics log with the time elapsed since start
        crashlytics.log(message)
    }

    override
    fun onFailure(exception: Exception) {
        // Writes the failure to the internal Crashlytics logger at error level, together with its
        // stack trace.
        Logger.getLogger().e("Error fetching settings.", exception)
    }

    override
    /**
     * Ignores the result and completes at once with a null value, so a chained task only waits for
     * the previous task to succeed.
     */
    fun then(result: Any?): Task<Void?> = Tasks.forResult(null)
}
