/*
 * Places two avatars inside a constraint layout scope, the game owner's from userOne and the
 * collaborator's from userTwo, both taken from scope.c(). For each avatar, it combines a Q_2.f
 * modifier built with 44f, the reference and a constraints object through l_2.a, then passes that
 * result and an avatar factory to AndroidView. Each constraints object is stored once through
 * composer.D and reused afterwards. Each factory is replaced whenever composer.l(game) returns
 * true.
 */
package co.jaltavo.app.swipewithfriends.results

import android.content.Context
import androidx.compose.foundation.layout.Q_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.g_2
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.d_2
import androidx.constraintlayout.compose.l_2
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.ui.view.avatar.UserImageView

/**
 * Content of the results constraint layout: the avatars of the game owner and of the collaborator.
 */
class ResultsAvatarsContent(
    val state: i0_2<Unit>,
    val scope: l_2,
    val action: () -> Unit,
    val game: Game,
) : (i_2, Int) -> Unit {

    override fun invoke(composer: i_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.s() is true, only composer.w()
        // runs and neither avatar is built.
        if ((changed and 0x3) == 2 && composer.s()) {
            composer.w()
        } else {
            // state is set to Unit on every pass through this branch, before scope.d() and
            // scope.c() are called.
            state.setValue(Unit)
            scope.d()
            composer.K(-614935283);
            val (userOne, userTwo) = scope.c()
            val userOneSize = Q_2.f(g_2.a_2, 44f)
            composer.K(118715500);
            var f = composer.g()
            // UserOneConstraints goes to composer.D only when composer.g() returns i_2.a_2.b;
            // otherwise the value already returned is used.
            if (f == i_2.a_2.b) {
                f = UserOneConstraints
                composer.D(f)
            }
            composer.C()
            val userOneContent = l_2.a(
                userOneSize,
                userOne,
                f as (d_2) -> Unit
            )
            composer.K(118722615);
            val f2 = composer.l(game)
            var f3 = composer.g()
            // A new UserOneAvatarFactory is built when composer.l(game) is true or nothing is held
            // yet, so the factory captures the current game.
            if (f2 || f3 == i_2.a_2.b) {
                f3 = UserOneAvatarFactory(game)
                composer.D(f3)
            }
            composer.C()
            AndroidView(f3 as (Context) -> UserImageView, userOneContent, null, composer, 0, 4)
            // The collaborator avatar repeats the same steps with UserTwoConstraints,
            // UserTwoAvatarFactory and its own K keys.
            val userTwoSize = Q_2.f(g_2.a_2, 44f)
            composer.K(118743980);
            var f4 = composer.g()
            if (f4 == i_2.a_2.b) {
                f4 = UserTwoConstraints
                composer.D(f4)
            }
            composer.C()
            val userTwoContent = l_2.a(
                userTwoSize,
                userTwo,
                f4 as (d_2) -> Unit
            )
            composer.K(118751026);
            val f5 = composer.l(game)
            var f6 = composer.g()
            if (f5 || f6 == i_2.a_2.b) {
                f6 = UserTwoAvatarFactory(game)
                composer.D(f6)
            }
            composer.C()
            AndroidView(f6 as (Context) -> UserImageView, userTwoContent, null, composer, 0, 4)
            // This closes the K(-614935283) opened before the first avatar; each K call above is
            // matched by one C call.
            composer.C()
        }
    }
}
