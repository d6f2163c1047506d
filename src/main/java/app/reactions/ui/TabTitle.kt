/*
 * Describes a tab label: text alone, or text with a drawable resource.
 */
package app.reactions.ui

public sealed class TabTitle {

    public data class Text(val title: String) : TabTitle()

    public data class ImageAndText(val title: String, val drawableRes: Int) : TabTitle()
}
