package app.config

/** Options accepted by [app.common.Callbacks]; [Default] is the only set. */
class Options private constructor() {
    companion object {
        val Default = Options()
    }
}
