package usecases

import settings.VideoAutoplayProvider

/**
 * Holds the setting that says whether trailers play on their own.
 */
class GetVideoAutoplayUseCase(val settingsRepository: VideoAutoplayProvider)
