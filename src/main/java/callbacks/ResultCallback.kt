package callbacks

/**
 * Handler that BaseViewModel.launchRequest calls with the value of a successful request.
 */
interface ResultCallback : (Any?) -> Unit {
    fun handle(any: Any): Any

    override fun invoke(value: Any?) {
        handle(value as Any)
    }
}
