package co.jaltavo.app.core.ui.crop

/**
 * Where the crop screen takes its picture from; the name travels as the intent action.
 */
enum class CropImageSource {
    GALLERY,
    CAMERA,
}
