package co.jaltavo.app.feature.friends.detail

import co.jaltavo.app.core.ui.BaseViewModel
import usecase.GameDetailUseCase

/**
 * The use case is public because the fragment reads its repository directly.
 */
class GameDetailViewModel(
  val gameDetailUseCase: GameDetailUseCase,
) : BaseViewModel()
