/*
 * Handles clicks by an action code, casting receiver and data to what that code needs. Codes 0 and
 * 1 pass the stored game to a GameAdapter's itemClick. Any other code treats the argument as a
 * game and the receiver as a ViewPager2 whose nav controller chooses the destination: games with
 * steps open the detail screen, the spinner opens practice mode, swipe-together goes on once
 * notification permission is settled, and any other game shows a coming-soon dialog.
 */
package co.jaltavo.app.feature.friends

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import co.jaltavo.app.core.model.friends.Game
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode
import co.jaltavo.app.core.model.titles.spinner.SpinnerParams
import co.jaltavo.app.core.model.titles.spinner.SpinnerSettings
import app.country.ComingSoonDialogFactory.createComingSoonDialog
import androidx.core.content.ContextCompat
import com.permissionx.guolindev.PermissionX

class GameItemHandler(
    private val action: Int,
    private val receiver: Any,
    private val data: Any
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when(action) {
            0 -> {
                (receiver as GameAdapter).itemClick.invoke(data as Game)
            }
            1 -> {
                (receiver as GameAdapter).itemClick.invoke(data as Game)
            }
            else -> {
                val game = arg as Game
                val gameId = game.id
                val pager = receiver as ViewPager2
                // Steps are checked first, so a game with steps opens its details even if it is
                // the spinner or swipe-together.
                if (game.steps != null){
                    // Game Details screen
                    pager.findNavController().navigate(GameDetailDirections.OpenGameDetail(gameId.name))
                } else if (gameId == Game.Id.SPINNER) {
                    // The practice spinner starts with an empty title list and ignores any cached
                    // title count.
                    val params = SpinnerParams(
                        emptyList(),
                        SpinnerSettings(mode = SpinnerMode.PRACTICE, ignoreCachedTitleCount = true)
                    )
                    pager.findNavController().navigate(FriendsDirections.OpenSpinner(params))
                } else {
                    // Only this branch reads data, and here it must be the FriendsFragment; a
                    // different type throws ClassCastException.
                    val fragment = data as FriendsFragment
                    if (gameId == Game.Id.SWIPE_TOGETHER) {
                        // Check for post notifications permissions
                        val sdkInt = Build.VERSION.SDK_INT
                        // Below API 33 there is no runtime notification permission, so the flow
                        // navigates at once; from 33 on it navigates at once only if the
                        // permission is already granted.
                        if (sdkInt >= Build.VERSION_CODES.TIRAMISU &&
                            ContextCompat.checkSelfPermission(
                                fragment.requireContext(),
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // Ask for permission
                            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                                // Two separate FriendsListeners serve as the forward-to-settings
                                // callback and the result callback; both act only on the same
                                // fragment.
                                val request = PermissionX.init(fragment).permissions(Manifest.permission.POST_NOTIFICATIONS)
                                request.forwardToSettingsCallback = FriendsListeners(fragment)
                                request.request(FriendsListeners(fragment))
                            }
                        } else {
                            fragment.clearGameAndNavigate()
                        }
                    } else {
                        // The game id's enum name is passed to the dialog.
                        createComingSoonDialog(fragment.requireContext(), gameId.name)
                    }
                }
            }
        }
    }
}
