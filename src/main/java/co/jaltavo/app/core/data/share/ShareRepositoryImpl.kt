/*
 * Gets a share link for a piece of content by choosing one of three APIs from the ShareType,
 * running that call through the inherited execute wrapper, and turning the Result2 outcome into a
 * Result. A success yields the response's link, and every other outcome becomes a Failure built by
 * exceptionOf.
 */
package co.jaltavo.app.core.data.share

import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.feed.FeedApi
import co.jaltavo.app.core.data.share.model.ShareBody
import co.jaltavo.app.core.data.titles.TitleCatalogApi
import co.jaltavo.app.core.data.userprofile.UserProfileApi
import co.jaltavo.app.core.model.share.ShareType
import result.Result
import result.Result2
import result.exceptionOf
import share.api.ShareRepository

class ShareRepositoryImpl(
    private val titlesApiService: TitleCatalogApi,
    private val feedApiService: FeedApi,
    private val userProfileApiService: UserProfileApi,
) : BaseRepository(), ShareRepository {
    override suspend fun share(
        contentId: String,
        type: ShareType,
        image: String?,
    ): Result<String> {
        val body = ShareBody(image = image)
        return when (val res = execute { when (type) {
            ShareType.TITLE -> titlesApiService.shareTitle(contentId, body)
            ShareType.COMMENT -> feedApiService.shareFeed(contentId, body)
            ShareType.USER -> userProfileApiService.shareUserProfile(contentId, body)
            // ME takes only the body, so contentId is ignored for this type.
            ShareType.ME -> userProfileApiService.shareProfile(body)
        } }) {
            is Result2.Success -> try {
                // Reading the link sits inside try so that any exception here comes back as a
                // Failure instead of being thrown.
                Result.Success(res.value.link)
            } catch (e: Exception) {
                Result.Failure(e)
            }
            else -> Result.Failure(exceptionOf(res))
        }
    }
}
