/*
 * Converts a suggested title tag DTO into a TitleTag, resolving its navigation target, image URL,
 * display priorities and reaction from the optional assets and attributed title.
 */
package app.titles.mapper

import app.util2.Transformer
import co.jaltavo.app.core.data.titles.model.TitleTagDto
import co.jaltavo.app.core.model.titles.DisplayPriority
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.TitleTag
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

object TitleTagMapper : Transformer<TitleTagDto, TitleTag>, KoinComponent {

    private val baseUrl: String = get(named("apiBaseUrl"))

    override fun transform(input: TitleTagDto): TitleTag = toTitleTag(input)

    /**
     * imageUrl prefers the attributed title's small poster. isStreamingProvider is true whenever
     * the assets text is missing. displayPriority values go through valueOf, which throws on an
     * unknown name.
     */
    fun toTitleTag(input: TitleTagDto): TitleTag = TitleTag(
        position = input.position,
        category = input.category,
        navigateTo = input.navigateTo?.let { navigateToDto ->
            NavigateToMapper.toNavigateTo(navigateToDto)
        },
        title = input.assets?.text,
        backgroundColorHex = input.assets?.color,
        imageName = input.assets?.imageName,
        imageUrl = input.attributedTitle?.posterImage?.let { posterImage ->
            ImageMapper.toSmallImage(posterImage).imageUrl
        } ?: if (input.assets?.animated == false) {
            // Used only when assets.animated is exactly false. The file name falls back to
            // category when imageName is null.
            baseUrl + "static/suggested-title-tags/" + (input.assets?.imageName ?: input.category) + ".png"
        } else {
            // Used when animated is true or absent, including when assets itself is null.
            baseUrl + "static/suggested-title-tags/" + (input.assets?.imageName ?: input.category) + ".gif"
        },
        isImageAnimated = input.assets?.animated ?: false,
        displayPriority = input.displayPriority?.map { priority ->
            DisplayPriority.valueOf(priority)
        },
        isStreamingProvider = input.assets?.text == null,
        reaction = Reaction.fromValue(input.attributedTitle?.currentUserAction ?: "")
    )
}
