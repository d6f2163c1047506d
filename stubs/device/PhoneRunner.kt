/*
 * Part of the phone stand-in: Robolectric's runner, but the application starts as on a phone: the
 * content providers the manifest declares (Firebase's init provider among them) are created before
 * Application.onCreate. The sandbox is shared with tests run after under the plain runner, so the
 * setting is put back when the test ends. As each run of the app on a phone is a new process, Koin's
 * Compose defaults are read anew in each test, and the app's Application creates a new Branch instance.
 */
package stubs.device

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

class PhoneRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var sandbox: AndroidSandbox? = null

    private fun installContentProviders(on: Boolean) {
        val environment = sandbox!!.testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, on)
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        this.sandbox = sandbox as AndroidSandbox
        installContentProviders(true)
        forgetKoinComposeDefaults(sandbox.robolectricClassLoader)
        forgetBranch(sandbox.robolectricClassLoader)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /**
     * Koin's Compose locals (the running Koin, its root scope) compute their default once, on first read,
     * and would keep the stopped Koin of the test that read it first: each gets a new lazy default.
     */
    private fun forgetKoinComposeDefaults(loader: ClassLoader) {
        val holder = loader.loadClass("androidx.compose.runtime.LazyValueHolder").getConstructor(loader.loadClass("kotlin.jvm.functions.Function0"))
        val default = loader.loadClass("androidx.compose.runtime.CompositionLocal").getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        val locals = loader.loadClass("org.koin.compose.KoinApplicationKt")
        for (name in listOf("LocalKoinApplication", "LocalKoinScope")) {
            val factory = loader.loadClass("org.koin.compose.KoinApplicationKt\$$name\$1").getField("INSTANCE").apply { isAccessible = true }.get(null)
            default.set(locals.getDeclaredField(name).apply { isAccessible = true }.get(null), holder.newInstance(factory))
        }
    }

    /** Branch's SDK keeps its instance, which follows the activities of the Application that created it, in statics. */
    private fun forgetBranch(loader: ClassLoader) {
        loader.loadClass("io.branch.referral.Branch").getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        super.finallyAfterTest(method)
        installContentProviders(false)
    }
}
