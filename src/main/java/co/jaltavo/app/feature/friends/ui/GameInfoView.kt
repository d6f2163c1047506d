/*
 * Displays one game: its icon, its title, a type label with a matching leading icon, a
 * player-count range and an action button. setGame fills the views and wires the button to report
 * the bound game. The button calls whichever listener ctaClickListener holds when it is clicked,
 * so the listener can be set before or after setGame.
 */
package co.jaltavo.app.feature.friends.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import co.jaltavo.app.core.model.friends.Game
import co.jaltavo.app.core.ui.extensions.loadResourceImage
import co.jaltavo.app.feature.friends.R
import app.binding.GameInfoContentBinding

class GameInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * This is public, so callers can reach the inflated views directly.
     */
    val binding = GameInfoContentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This can only be set through setCtaClickListener. While it is null, button clicks do
     * nothing.
     */
    var ctaClickListener: ((Game) -> Unit)? = null
        private set

    /**
     * The setter copies each assigned value, including null, into the action button's text.
     */
    var buttonText: String? = null
        set(value) {
            field = value
            binding.actionButton.text = value
        }

    fun setCtaClickListener(listener: (Game) -> Unit) {
        ctaClickListener = listener
    }

    private fun setGameType(type: Game.Type) {
        // Each type sets both the start drawable and the label, so a reused view never keeps the
        // previous type's icon.
        with(binding.secondaryText) {
            when (type) {
                Game.Type.COOPERATIVE -> {
                    setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.friends_ic_cooperative),
                        null, null, null,
                    )
                    setText(R.string.cooperative)
                }
                Game.Type.COMPETITIVE -> {
                    setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.friends_ic_competitive),
                        null, null, null,
                    )
                    setText(R.string.competitive)
                }
                Game.Type.RELAXING -> {
                    setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.friends_ic_relaxing),
                        null, null, null,
                    )
                    setText(R.string.relaxing)
                }
            }
        }
    }

    fun setGame(game: Game) {
        binding.iconImage.loadResourceImage(game.iconRes)
        binding.primaryText.setText(game.title)
        setGameType(game.type)
        // maxPlayerCount 0 means no upper limit. Examples: 2 and 0 gives "2+", 3 and 3 gives "3", 2
        // and 4 gives "2-4".
        binding.statusText.text = when {
            game.maxPlayerCount == 0 -> "${game.minPlayerCount}+"
            game.minPlayerCount == game.maxPlayerCount -> game.minPlayerCount.toString()
            else -> "${game.minPlayerCount}-${game.maxPlayerCount}"
        }
        // The lambda captures this game and reads ctaClickListener when clicked, so the latest
        // setGame call decides which game is reported.
        binding.actionButton.setOnClickListener { ctaClickListener?.invoke(game) }
    }

    companion object
}
