/*
 * Builds Image models from API image records, each with a sized endpoint URL and an aspect ratio.
 */
package app.titles.mapper

import co.jaltavo.app.core.data.titles.model.ImageApi
import co.jaltavo.app.core.model.common.ImageDimension
import co.jaltavo.app.core.model.titles.Image
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

object ImageMapper: KoinComponent {

    /**
     * Read from Koin when the object is first used, so apiBaseUrl must be registered by then.
     */
    private val baseUrl: String = get(named("apiBaseUrl"))

    /**
     * The ratio is height over width, so an image 900 high and 600 wide gives 1.5.
     */
    fun toImage(
        input: ImageApi,
        imageDimension: ImageDimension
    ): Image = Image(
        imageUrl = baseUrl + "titles/images/" + input.id + "?d=" + imageDimension.value,
        ratio = input.height.toDouble() / input.width
    )

    fun toSmallImage(api: ImageApi): Image = toImage(api, ImageDimension.HEIGHT_SMALL)
}
