package co.jaltavo.app.core.model.common

/**
 * Size class of a served image, sent as the d query parameter of image URLs.
 */
enum class ImageDimension(val value: String) {
    HEIGHT_SMALL("HEIGHT_SMALL"),
    WIDTH_SMALL("WIDTH_SMALL"),
}
