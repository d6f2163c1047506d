package co.jaltavo.app.spinner.customspin

/**
 * Stateless and shared; the model argument, even null, is never read.
 */
object CustomSpinItemKey : (Any?) -> Any? {
  /** Default content type of a grid item: none. */
  override fun invoke(model: Any?): Any? {
    return null
  }
}
