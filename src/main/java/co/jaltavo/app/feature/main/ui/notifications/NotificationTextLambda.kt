/*
 * Function object that sets a NotificationText receiver's parts to three strings and returns that
 * same receiver, so it fits where a builder for NotificationText is expected.
 */
package co.jaltavo.app.feature.main.ui.notifications

class NotificationTextLambda(
    private val firstPart: String,
    private val secondPart: String,
    private val thirdPart: String,
    private val index: Int
) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        // A receiver of any other type throws ClassCastException.
        receiver as NotificationText
        // Every index, including values other than 0 and 1, stores the parts in constructor order.
        when (index) {
            0 -> {
                val parts = arrayOf(
                    firstPart, secondPart, thirdPart
                )
                receiver.parts = parts
                return receiver

            }
            1 -> {
                val parts = arrayOf(
                    firstPart, secondPart, thirdPart
                )
                receiver.parts = parts
                return receiver
            }
            else -> {
                val parts = arrayOf(
                    firstPart, secondPart, thirdPart
                )
                receiver.parts = parts
                return receiver
            }
        }
    }
}
