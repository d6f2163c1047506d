/*
 * Converts streaming provider DTOs into StreamingProvider models, adding a normal logo URL and a
 * grayed logo URL under the static streaming-providers path.
 */
package app.titles.mapper

import app.util2.Transformer
import co.jaltavo.app.core.data.titles.model.StreamingProviderDto
import co.jaltavo.app.core.model.common.ImageDimension
import co.jaltavo.app.core.model.titles.ServiceOffer
import co.jaltavo.app.core.model.titles.StreamingProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

object StreamingProviderMapper : Transformer<StreamingProviderDto, StreamingProvider>, KoinComponent {

    /**
     * Read from Koin when the object is first used, so apiBaseUrl must be registered before then.
     */
    private val baseUrl: String = get(named("apiBaseUrl"))
    private val logoDimension: ImageDimension = ImageDimension.WIDTH_SMALL

    override fun transform(input: StreamingProviderDto): StreamingProvider = toStreamingProvider(input)

    /**
     * The logo file name is imageName, or type when imageName is null. For example, a null
     * imageName with type abc gives abc.png and abc_GRAYED.png. The offer is decoded by
     * ServiceOffer.fromValue.
     */
    fun toStreamingProvider(input: StreamingProviderDto): StreamingProvider = StreamingProvider(
        id = input.id,
        link = input.link,
        type = input.type,
        offer = ServiceOffer.fromValue(input.offer),
        imageUrl = baseUrl + "static/streaming-providers/" + (input.imageName ?: input.type) + ".png?d=" + logoDimension,
        grayedImageUrl = baseUrl + "static/streaming-providers/" + (input.imageName ?: input.type) + "_GRAYED.png?d=" + logoDimension,
        name = input.name
    )
}
