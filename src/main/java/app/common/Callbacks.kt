package app.common

import app.config.Options

/**
 * Every callback defaults to null, so callers must null-check before invoking.
 */
class Callbacks(
    val onLoad: (() -> Unit)? = null,
    // Accepted for call compatibility; the value is not kept.
    options: Options = Options.Default,
    val onSuccess: (() -> Unit)? = null,
    val onError: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null,
    val onFinish: (() -> Unit)? = null,
)
