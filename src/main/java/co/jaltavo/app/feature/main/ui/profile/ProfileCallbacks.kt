package co.jaltavo.app.feature.main.ui.profile

import android.content.Context
import android.os.Build
import android.text.Editable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import co.jaltavo.app.feature.main.ui.main.MainScreenStub
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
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
import java.nio.charset.Charset

/**
 * One class serves many callback interfaces; `variant` picks the behavior of `apply`, `g` and
 * `extract`, while the other callbacks ignore it.
 */
class ProfileCallbacks(val variant: Int) : ActivityResultCallback<ActivityResult>, coil.c_2.c_3,
    com.google.android.datatransport.j_2<Any, Any>, TextInputLayout.LengthCounter,
    LibraryVersionComponent.VersionExtractor<Context>, com.google.firebase.components.f_2<Any>, t5.a_2.a_3,
    OnFailureListener, com.google.android.datatransport.g_2, com.google.firebase.components.e_2,
    SuccessContinuation<Any?, Void?>, HttpLoggingInterceptor.Logger, Branch.b_2, OnCompleteListener<Boolean>
{
    /**
     * Always uses variant 25, which no `when` below lists, so every switch here takes its `else`
     * branch.
     */
    constructor(owner: MainScreenStub) : this(25)

    override
    fun a(): coil.c_2.a = coil.c_2.a

    override
    /**
     * Variant 11 serializes to UTF-8 bytes; every other variant expects the other input type, and
     * a mismatched input throws ClassCastException.
     */
    fun apply(input: Any): Any =
        when(variant) {
            11 ->
                com.google.firebase.crashlytics.internal.model.serialization.b_2.a
                    .b(input as com.google.firebase.crashlytics.internal.model.F_2)
                    .toByteArray(Charset.forName("UTF-8"))
            else ->
                (input as com.google.firebase.perf.v1.g_2).t()
        }

    override
    fun log(message: String) {
        // Tag the message as "OkHttp" on every planted tree, then log it
        val forest: Q6.a_2.b_2 = Q6.a_2.a
        for (tree in Q6.a_2.c) {
            tree.a.set("OkHttp")
        }
        forest.a(message)
    }

    override
    fun c(referringParams: JSONObject?, error: io.branch.referral.h_2?) {
        // Does nothing. Empty body.
    }

    override
    fun d(registrar: ComponentRegistrar) = registrar.getComponents()

    override
    /**
     * Null text counts as zero characters.
     */
    fun countLength(text: Editable?): Int = text?.length ?: 0

    override
    fun onActivityResult(result: ActivityResult) {
        // Does nothing. Empty body.
    }

    override
    /**
     * Each variant maps to one registrar factory; any unlisted value, including 25, falls through
     * to FirebasePerfRegistrar.
     */
    fun g(container: com.google.firebase.components.b_2): Any =
        when(variant) {
            12 ->
                FirebaseInstallationsRegistrar.a(container)

            16 ->
                FirebaseSessionsRegistrar.f(container)

            17 ->
                FirebaseSessionsRegistrar.e(container)

            18 ->
                FirebaseSessionsRegistrar.d(container)

            19 ->
                FirebaseSessionsRegistrar.c(container)

            20 ->
                FirebaseSessionsRegistrar.a(container)

            21 ->
                FirebaseSessionsRegistrar.b(container)

            22 ->
                AbtRegistrar.a(container)

            26 ->
                TransportRegistrar.c(container)

            27 ->
                TransportRegistrar.b(container)

            28 ->
                TransportRegistrar.a(container)

            else ->
                FirebasePerfRegistrar.a(container)
        }

    override
    /**
     * Variants 4 and 5 yield an empty string when the value is missing, never null.
     */
    fun extract(context: Context): String =
        when(variant) {
            4 ->
                context.getApplicationInfo()?.targetSdkVersion?.toString().orEmpty()

            5 ->
                context.getApplicationInfo()?.minSdkVersion?.toString().orEmpty()

            // Features are checked in a fixed order and the first match wins; "embedded" is only
            // tested on API 26 and up.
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
                context.getPackageManager().getInstallerPackageName(context.getPackageName())?.let { FirebaseCommonRegistrar.a(it) } ?: ""
        }

    override
    fun i(value: t5.b_2) {
        // Does nothing. Empty body.
    }

    override
    fun j(exception: Exception?) {
        // Does nothing. Empty body.
    }

    override
    fun onComplete(task: Task<Boolean>) {
        // On success nothing is logged; the result only has to be non-null, or `!!` throws.
        if (task.isSuccessful) {
            task.result!!
            return
        }
        // Only failures reach Crashlytics, with the exception's text embedded in the message.
        val exception = task.getException()
        val crashlytics = com.google.firebase.crashlytics.d_2.a()
        val message = "Remote config fetch failed $exception"
        // Queue the message on the Crashlytics log with the time elapsed since start
        val core = crashlytics.a
        val elapsed = System.currentTimeMillis() - core.d
        core.o.a.a(com.google.firebase.crashlytics.internal.common.u_2(core, elapsed, message, 1))
    }

    override
    fun onFailure(exception: Exception) {
        com.google.firebase.crashlytics.internal.e_2.b.c("Error fetching settings.", exception)
    }

    override
    /**
     * Always completes with null, whatever the incoming result.
     */
    fun then(result: Any?): Task<Void?> = Tasks.forResult(null)
}
