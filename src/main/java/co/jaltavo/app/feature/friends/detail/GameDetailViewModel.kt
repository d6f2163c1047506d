/*
 * Exposes the repository wrapper so the fragment can look up games by name itself.
 */
package co.jaltavo.app.feature.friends.detail

import co.jaltavo.app.core.ui.BaseViewModel
import app.friends.FriendsRepositoryWrapper

class GameDetailViewModel(
  val gameDetailUseCase: FriendsRepositoryWrapper,
) : BaseViewModel()
