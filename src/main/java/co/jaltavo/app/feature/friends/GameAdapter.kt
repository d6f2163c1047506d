/*
 * Shows a fixed list of games as info cards in a RecyclerView, binding each card's artwork, game
 * info, blur and button text. Taps on the whole card and on the call-to-action button are both
 * wrapped in a GameItemHandler, which passes the bound game back to the itemClick callback.
 */
package co.jaltavo.app.feature.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.model.friends.Game
import co.jaltavo.app.core.ui.ViewClickBinder
import app.binding.GameInfoCardBinding

class GameAdapter(
    private val games: List<Game>,
    val itemClick: (Game) -> Unit,
) : RecyclerView.Adapter<GameAdapter.GameViewHolder>() {

  override fun getItemCount() = games.size

  override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
    val item = games[position]
    with(holder.binding) {
      // A game with an animation resource gets only the animation; title text and image are set
      // only when it has none.
      item.animationRawRes?.let {
        animationView.setAnimation(it.toInt())
      } ?: run {
        textView.text = item.title
        imageView.setImageResource(item.imageRes)
      }
      gameInfoView.setGame(item)
      blurView.setupWith(rootView).setBlurEnabled(true)
      gameInfoView.buttonText = item.listButtonTitle
      // Codes 0 and 1 both end in itemClick with this item, so card taps and button taps act the
      // same.
      ViewClickBinder.bind(root, GameItemHandler(0, this@GameAdapter, item))
      gameInfoView.setCtaClickListener(GameItemHandler(1, this@GameAdapter, item))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
    val binding = GameInfoCardBinding.inflate(LayoutInflater.from(parent.context), parent)
    return GameViewHolder(binding)
  }

  inner class GameViewHolder(
      val binding: GameInfoCardBinding
  ) : RecyclerView.ViewHolder(binding.root)
}
