/*
 * Reads the user's stored skin tone on each request and maps it to that tone's emoji string and
 * like and dislike icons.
 */
package co.jaltavo.app.core.ui.skintone

import co.jaltavo.app.core.domain.userinfo.UserInfoStoreUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoUseCase
import co.jaltavo.app.core.ui.R
import org.koin.core.component.KoinComponent

/**
 * The user's emoji skin tone, stored as the tone's ordinal by the user info repository; nothing
 * stored yet (-1) reads as SKIN_TONE_1.
 */
class SkinToneProvider : KoinComponent {
    /**
     * lazy runs the injector only on the first read of value and keeps its result.
     */
    val userInfoUseCase: Lazy<UserInfoUseCase> = lazy(UserInfoUseCaseInjector(this, null, null))
    val userInfoStoreUseCase: Lazy<UserInfoStoreUseCase> = lazy(UserInfoStoreUseCaseInjector(this, null, null))

    /**
     * Read from the repository on every access, never cached; getOrNull turns any stored number
     * outside 0..5, such as -1 or 6, into SKIN_TONE_1, while a stored 2 gives SKIN_TONE_3.
     */
    val skinTone: SkinTone
        get() = SkinTone.entries.getOrNull(userInfoUseCase.value.repository.getSkinTone()) ?: SkinTone.SKIN_TONE_1

    /**
     * Each of these three calls reads the repository again through skinTone.
     */
    fun emoji(): String = skinTone.emoji

    fun likeIconRes(): Int = skinTone.likeIconRes

    fun dislikeIconRes(): Int = skinTone.dislikeIconRes

    /**
     * The stored value is the ordinal, so reordering or inserting entries changes which tone every
     * saved value means.
     */
    enum class SkinTone(val emoji: String, val likeIconRes: Int, val dislikeIconRes: Int) {
        SKIN_TONE_1("\uD83D\uDC4D", R.drawable.ic_like_skin_tone_1, R.drawable.ic_dislike_skin_tone_1),
        SKIN_TONE_2("\uD83D\uDC4D\uD83C\uDFFB", R.drawable.ic_like_skin_tone_2, R.drawable.ic_dislike_skin_tone_2),
        SKIN_TONE_3("\uD83D\uDC4D\uD83C\uDFFC", R.drawable.ic_like_skin_tone_3, R.drawable.ic_dislike_skin_tone_3),
        SKIN_TONE_4("\uD83D\uDC4D\uD83C\uDFFD", R.drawable.ic_like_skin_tone_4, R.drawable.ic_dislike_skin_tone_4),
        SKIN_TONE_5("\uD83D\uDC4D\uD83C\uDFFE", R.drawable.ic_like_skin_tone_5, R.drawable.ic_dislike_skin_tone_5),
        SKIN_TONE_6("\uD83D\uDC4D\uD83C\uDFFF", R.drawable.ic_like_skin_tone_6, R.drawable.ic_dislike_skin_tone_6),
    }
}
