/*
 * Groups small independent helpers: string building, seeded hash arithmetic, closing several
 * resource kinds, Compose composer calls and Koin factory registration. The object holds no state,
 * so callers can use any helper on its own. The file-level suppression lets it reach internal
 * Compose and Koin members such as composeRuntimeError and ComposerImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util3

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.ComposerImpl as j_2
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.ui.graphics.Color
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module as BeanRegistry
import androidx.compose.ui.node.ComposeUiNode
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Stateless container whose members are all internal to the module.
 */
object GeneralUtils {
internal fun appendFormattedDuration(
    value: Long,
    suffix: String,
    builder: StringBuilder
) {
    // The Long is reinterpreted as a packed Compose Color, and that color's toString text is
    // appended, followed by the suffix; no duration formatting happens.
    builder.append(Color(value.toULong()).toString()).append(suffix)
}

internal fun closeResource(closeable: AutoCloseable?) {
    // Branches are tried in order, and the parameter type is AutoCloseable?, so any non-null
    // argument is closed by the first branch, while null reaches else and throws
    // IllegalArgumentException.
    when (closeable) {
        is AutoCloseable -> closeable.close()
        is ExecutorService -> {
            // The JVM-wide common pool is left running; only other executors are shut down.
            if (closeable !== ForkJoinPool.commonPool()) {
                var terminated = closeable.isTerminated
                if (!terminated) {
                    closeable.shutdown()
                    var interrupted = false
                    // Waits in one-day slices until awaitTermination reports true, so the call
                    // blocks until every queued task ends.
                    while (!terminated) {
                        try {
                            terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            // The first interrupt forces the executor down with shutdownNow; later
                            // interrupts are absorbed and the wait continues.
                            if (!interrupted) {
                                closeable.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    // Re-raises the swallowed interrupt on the thread so that callers still see
                    // it.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
        }
        is TypedArray -> closeable.recycle()
        is MediaMetadataRetriever -> closeable.release()
        is MediaDrm -> closeable.release()
        else -> throw IllegalArgumentException()
    }
}

internal fun appendFourParts(
    builder: StringBuilder,
    number: Int,
    first: String,
    second: String,
    third: String
) {
    // Appends in a fixed order; for example, (7, "a", "b", "c") adds "7abc".
    builder.append(number).append(first).append(second).append(third)
}

/**
 * Appends the parts and passes the built text to composeRuntimeError, then always throws NullPointerException.
 * It never returns normally.
 */
internal fun appendPartsAndThrow(
    builder: StringBuilder,
    number: Int,
    first: String,
    second: String,
    third: String
) {
    builder.append(number).append(first).append(second).append(third)
    composeRuntimeError(builder.toString())
    throw NullPointerException()
}

/**
 * Computes (first - second) * third + fourth; for example, (5, 1, 0.5, 2) gives 4.0.
 */
internal fun interpolateFloat(
    first: Float,
    second: Float,
    third: Float,
    fourth: Float
): Float = (first - second) * third + fourth

internal fun updateTwoSlots(
    index: Int,
    slot: i_2,
    value: Int,
    composable: (ComposeUiNode, Int) -> Unit
) {
    // The calls run in this order on the composer: updateRememberedValue with the index, then
    // apply with the int and the node lambda.
    slot.updateRememberedValue(index)
    slot.apply(value, composable)
}

internal fun updateTwoSlots(
    index: Int,
    composable: j_2,
    slot: Int,
    scope: (ComposeUiNode, Int) -> Unit
) {
    // Makes the same two calls as the Composer overload, on ComposerImpl; here composable is the
    // composer and slot is the value passed to apply.
    composable.updateRememberedValue(index)
    composable.apply(slot, scope)
}

/**
 * Adds the seed to the value's hashCode, then multiplies; Int overflow wraps silently. The sibling
 * helpers use the same formula.
 */
internal fun combineFloatHash(
    value: Float,
    seed: Int,
    multiplier: Int
): Int = (value.hashCode() + seed) * multiplier

/**
 * For example, value 4, seed 1 and multiplier 31 give (4 + 1) * 31 = 155.
 */
internal fun combineIntHash(
    value: Int,
    seed: Int,
    multiplier: Int
): Int = (value.hashCode() + seed) * multiplier

/**
 * The parameter order differs from the Float and Int versions: seed and multiplier come first, so
 * positional callers must match it.
 */
internal fun combineStringHash(
    seed: Int,
    multiplier: Int,
    value: String
): Int = (value.hashCode() + seed) * multiplier

internal fun combineBooleanHash(
    seed: Int,
    multiplier: Int,
    value: Boolean
): Int = (value.hashCode() + seed) * multiplier

/**
 * Long.hashCode folds the high and low 32 bits together, so 1L hashes to 1 before the seed is
 * added.
 */
internal fun combineLongHash(
    seed: Int,
    value: Long,
    multiplier: Int
): Int = (value.hashCode() + seed) * multiplier

internal fun combineTextHash(
    value: androidx.compose.ui.text.TextStyle,
    seed: Int,
    multiplier: Int
): Int = (value.hashCode() + seed) * multiplier

/**
 * Position counts from the end, starting at 1: position 1 returns the last element, while 0 or any
 * value above the size throws IndexOutOfBoundsException.
 */
internal fun getFromEnd(
    position: Int,
    list: ArrayList<*>
): Any? = list[list.size - position]

/**
 * Builds init, first, separator, second in that order; for example, (1, 2, "p", ",") returns
 * "p1,2".
 */
internal fun concatIntPair(
    firstInt: Int,
    secondInt: Int,
    init: String,
    separator: String
): String = StringBuilder(init).append(firstInt).append(separator).append(secondInt).toString()

/**
 * Works like concatIntPair, with separator2 appended after the second int.
 */
internal fun concatWithInts(
    firstInt: Int,
    secondInt: Int,
    init: String,
    separator1: String,
    separator2: String
): String = StringBuilder(init).append(firstInt).append(separator1).append(secondInt).append(separator2).toString()

internal fun concatIntString(
    number: Int,
    init: String
): String = StringBuilder(init).append(number).toString()

internal fun concatIntStrings(
    number: Int,
    init: String,
    suffix: String
): String = StringBuilder(init).append(number).append(suffix).toString()

/**
 * Appends to the caller's builder, which stays changed, and returns all of its text, including
 * anything already in it.
 */
internal fun appendIntStringAndGet(
    number: Int,
    string: String,
    receiver: StringBuilder
): String = receiver.append(number).append(string).toString()

internal fun concatUri(
    uri: Uri,
    init: String
): String = StringBuilder(init).append(uri).toString()

internal fun concatStrings(
    init: String,
    separator: String,
    suffix: String
): String = StringBuilder(init).append(separator).append(suffix).toString()

/**
 * Same contract as appendIntStringAndGet: the passed builder is changed and its full contents are
 * returned.
 */
internal fun appendFloatCharAndGet(
    receiver: StringBuilder,
    number: Float,
    char: Char
): String = receiver.append(number).append(char).toString()

internal fun appendIntCharAndGet(
    receiver: StringBuilder,
    number: Int,
    char: Char
): String = receiver.append(number).append(char).toString()

internal fun appendStringsAndGet(
    receiver: StringBuilder,
    prefix: String,
    suffix: String
): String = receiver.append(prefix).append(suffix).toString()

internal fun appendBooleanAndGet(
    receiver: StringBuilder,
    bool: Boolean,
    string: String
): String = receiver.append(bool).append(string).toString()

/**
 * Returns the builder rather than a String, so the caller can keep appending.
 */
internal fun newBuilderWithInts(
    firstInt: Int,
    secondInt: Int,
    init: String,
    separator1: String,
    separator2: String
): StringBuilder = StringBuilder(init).append(firstInt).append(separator1).append(secondInt).append(separator2)

internal fun newBuilderIntStrings(
    number: Int,
    init: String,
    suffix: String
): StringBuilder = StringBuilder(init).append(number).append(suffix)

internal fun newCheckedBuilder(
    init: String,
    suffix: String
): StringBuilder = StringBuilder()

internal fun newBuilderStrings(
    init: String,
    separator: String,
    suffix: String
): StringBuilder = StringBuilder(init).append(separator).append(suffix)

/**
 * A factory instance factory builds a fresh instance on each request; it is indexed under its
 * primary type before being returned.
 */
@OptIn(KoinInternalApi::class)
internal fun <T> createAndRegisterInstance(
    definition: org.koin.core.definition.BeanDefinition<T>,
    registry: BeanRegistry
): org.koin.core.instance.FactoryInstanceFactory<T> = org.koin.core.instance.FactoryInstanceFactory(definition).also {
    registry.indexPrimaryType(it)
}

/**
 * Wraps the definition in a single instance factory, registers it, and returns that same instance.
 */
@OptIn(KoinInternalApi::class)
internal fun <T> createAndRegisterSingle(
    definition: org.koin.core.definition.BeanDefinition<T>,
    registry: BeanRegistry
): org.koin.core.instance.SingleInstanceFactory<T> = org.koin.core.instance.SingleInstanceFactory(definition).also {
    // Only the primary type is indexed; no secondary type binding is registered here.
    registry.indexPrimaryType(it)
}
}
