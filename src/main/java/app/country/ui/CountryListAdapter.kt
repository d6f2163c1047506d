/*
 * Shows selectable countries in a RecyclerView, each row binding a flag image, a name and a
 * checkmark, and passing the tapped country to onClick.
 */
package app.country.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.ui.ViewClickBinder
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import co.jaltavo.feature.country.countries.SelectableCountry
import databinding.ViewholderCountryBinding

/**
 * items is the caller's mutable list, read directly, so changes appear only after the adapter is
 * notified.
 */
class CountryListAdapter(
  val items: MutableList<SelectableCountry>, private val onClick: (SelectableCountry) -> Unit
) : RecyclerView.Adapter<CountryListAdapter.CountryViewHolder>() {

  class CountryViewHolder(
    val binding: ViewholderCountryBinding,
    private val onClick: (SelectableCountry) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelectableCountry) {
      binding.flagIcon.loadUrlImage("https://api.app.example/static/countries/${item.code}.png")
      // Only the US entry goes through a string resource that takes the name as an argument; other
      // entries show the raw name.
      val name = if (item.code == "US") {
        binding.root.context.getString(2132017370, item.name)
      } else {
        item.name
      }
      binding.countryName.text = name
      // INVISIBLE rather than GONE keeps the checkmark's space, so names stay aligned.
      binding.checkmark.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
      ViewClickBinder.bindClick(binding.root) { onClick(item) }
    }

    companion object {
      const val TYPE = 0
    }
  }

  override fun getItemCount() = items.size

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): CountryViewHolder =
    CountryViewHolder(
      ViewholderCountryBinding.inflate(LayoutInflater.from(parent.context), parent), onClick
    )

  override fun onBindViewHolder(holder: CountryViewHolder, position: Int) = holder.bind(items[position])
}
