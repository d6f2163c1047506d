/*
 * Builds and binds one Epoxy row that shows a category's icon and a horizontal carousel of that
 * category's titles inside a TopTitlesItemView. The builder methods record fields and report each
 * change through onMutation, and addTo rejects a model that has no category. bind pushes the flag,
 * the listeners and the category onto the view. handlePostBind then sets up the carousel's layout
 * manager and TopTitlesController, loads the icon with Glide and restores any scroll position
 * saved for the category's id. equals and hashCode decide when Epoxy rebinds, and they compare the
 * lambdas and listeners only by whether they are null.
 */
package co.jaltavo.app.core.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.categories.CategoryListItem
import co.jaltavo.app.feature.discover.ui.DiscoverFragment
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.fragment.app.Fragment
import app.categories.CategoryTitle
import co.jaltavo.app.core.ui.buttons.QueueMiniButton
import listeners.TitleClickListener
import app.recycler.ReverseIndexMapper
import java.util.BitSet

class TopTitlesItemViewModel : EpoxyModel<TopTitlesItemView>(), GeneratedModel<TopTitlesItemView> {
	var fragmentHolder: (() -> Fragment)? = null
	
	@JvmField
	var category: CategoryListItem? = null
	
	/**
	 * Only bit 1 is ever used: category() sets it and addTo checks it.
	 */
	val requiredFlags = BitSet(4)
	var singleActionMediaButton = false
	var clickHandler: ((QueueMiniButton.QueueState, CategoryTitle) -> Any)? = null
	var dataListener: TitleClickListener? = null
	
	/**
	 * When fragmentHolder is set, the fragment it returns must be a DiscoverFragment or this cast throws; each
	 * bind adds the row to that fragment's carouselViews.
	 */
	override fun handlePostBind(`object`: TopTitlesItemView, position: Int) {
		val listener = fragmentHolder
		if (listener != null) {
			(listener() as DiscoverFragment).carouselViews.add(`object`)
		}
		// Epoxy throws here if the model's state has changed since it was added to the controller,
		// because the bound view would then no longer match the diffed model.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
		// Set up the titles carousel and restore its saved scroll position
		val binding = `object`.binding
		val recyclerView = binding.recyclerView
		recyclerView.setHasFixedSize(true)
		recyclerView.setChildDrawingOrderCallback(ReverseIndexMapper())
		// The same manager is also stored on the view, so that the saved scroll state can be
		// restored into it further down.
		recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
			.also { `object`.layoutManager = it }
		// A new TopTitlesController is created on every bind and stored on the view, and the
		// non-null assertion before setData relies on this assignment.
		recyclerView.setController(TopTitlesController(`object`).also { `object`.topTitlesController = it })
		// The view's category was assigned by bind, which Epoxy runs before handlePostBind, so
		// this assertion holds whenever category() was given.
		val imageUrl = `object`.category!!.categoryIconURL
		val imageView = binding.image
		if (imageUrl != null) {
			Glide.with(imageView).load(imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
		} else {
			// Clearing cancels any load still pending from the view's previous use, so a recycled
			// row with no icon URL shows no stale image.
			Glide.with(imageView).clear(imageView)
			imageView.setImageDrawable(null)
		}
		`object`.topTitlesController!!.setData(`object`.category!!.titles)
		// scrollStates is keyed by category id. When there is no entry, the fresh
		// LinearLayoutManager keeps its start position, so a category bound for the first time
		// begins at its first title.
		val savedState = TopTitlesItemView.scrollStates[`object`.category!!.category.id]
		if (savedState != null) {
			`object`.layoutManager?.onRestoreInstanceState(savedState)
		}
	}
	
	override fun handlePreBind(holder: EpoxyViewHolder, `object`: TopTitlesItemView, position: Int) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
	}
	
	/**
	 * The required-field check runs only after the model has been handed to the controller, so a
	 * missing category shows up as an exception thrown while the controller builds its models.
	 */
	override fun addTo(epoxyController: EpoxyController) {
		super.addTo(epoxyController)
		addWithDebugValidation(epoxyController)
		if (!requiredFlags[1]) {
			throw IllegalStateException("A value is required for category")
		}
	}
	
	/**
	 * Views are built in code at full width and wrap-content height, which is why getDefaultLayout
	 * throws.
	 */
	override fun buildView(parent: ViewGroup): View {
		val view = TopTitlesItemView(parent.context)
		view.layoutParams = ViewGroup.MarginLayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		return view
	}
	
	/**
	 * Dropping both listeners keeps a recycled view from calling the handlers of a model that is
	 * no longer bound to it.
	 */
	override fun unbind(`object`: TopTitlesItemView) {
		`object`.queueStateListener = null
		`object`.titleSelectedListener = null
	}
	
	override fun bind(`object`: TopTitlesItemView) {
		`object`.setIsSingleActionMediaButton(singleActionMediaButton)
		`object`.titleSelectedListener = dataListener
		`object`.queueStateListener = clickHandler
		`object`.category = category!!
	}
	
	/**
	 * When the previous model is the same type, only differing values are pushed. Listeners are
	 * reassigned only when their null state differs, which mirrors how equals compares them.
	 */
	override fun bind(`object`: TopTitlesItemView, previousModel: EpoxyModel<*>) {
		if (previousModel !is TopTitlesItemViewModel) {
			`object`.setIsSingleActionMediaButton(singleActionMediaButton)
			`object`.titleSelectedListener = dataListener
			`object`.queueStateListener = clickHandler
			`object`.category = category!!
		} else {
			if (this.singleActionMediaButton != previousModel.singleActionMediaButton) {
				`object`.setIsSingleActionMediaButton(this.singleActionMediaButton)
			}
			if ((this.dataListener == null && previousModel.dataListener != null) || (this.dataListener != null&& previousModel.dataListener == null)) {
				`object`.titleSelectedListener = this.dataListener
			}
			if ((this.clickHandler == null && previousModel.clickHandler != null) || (this.clickHandler != null&& previousModel.clickHandler == null)) {
				`object`.queueStateListener = this.clickHandler
			}
			// The category is compared with equals, so an equal but distinct CategoryListItem is
			// not reassigned.
			if (category != previousModel.category) {
				`object`.category = category!!
			}
		}
	}
	
	override fun onVisibilityStateChanged(visibilityState: Int, view: TopTitlesItemView) {}
	
	override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: TopTitlesItemView) {}
	
	override fun getDefaultLayout(): Int = throw UnsupportedOperationException(
		"Layout resources are unsupported for views created programmatically."
	)
	
	override fun getViewType(): Int = 0
	
	/**
	 * Returning the full span count makes the row take the whole width of a grid layout.
	 */
	override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
	
	/**
	 * fragmentHolder, clickHandler and dataListener count only as present or absent, so two models
	 * holding different non-null lambdas compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other is TopTitlesItemViewModel && super.equals(other)) {
			other as TopTitlesItemViewModel
			
			if ((fragmentHolder == null) != (other.fragmentHolder == null)) return false
			if (singleActionMediaButton != other.singleActionMediaButton) return false
			if (category != other.category) return false
			if ((clickHandler == null) != (other.clickHandler == null)) return false
			return (dataListener == null) == (other.dataListener == null)
		}
		
		return false
	}
	
	/**
	 * Folds in the same fields as equals and in the same order, with each lambda contributing 1
	 * when it is set and 0 when it is not.
	 */
	override fun hashCode(): Int = super.hashCode().let {
		it * 31  +  (if (fragmentHolder != null) 1 else 0)
	}.let {
		// 923521 == 31^4
		it * 923521  +  (if (singleActionMediaButton) 1 else 0)
	}.let {
		it * 31  +  (category?.hashCode() ?: 0)
	}.let {
		it * 31  +  (if (clickHandler != null) 1 else 0)
	}.let {
		it * 31  +  (if (dataListener == null) 0 else 1)
	}
	
	/**
	 * Listeners and fragmentHolder are left out; only the flag, the category and the base model's
	 * string appear.
	 */
	override fun toString(): String {
		return "TopTitlesItemViewModel_{" +
			"isSingleActionMediaButton_Boolean=" + singleActionMediaButton +
			", category_CategoryListItem=" + category +
			"}" + super.toString()
	}

	/**
	 * Each setter calls onMutation before it assigns, which lets Epoxy reject changes to a model
	 * that has already been added to a controller.
	 */
	fun fragmentHolder(fragmentHolder: () -> Fragment) = apply { onMutation(); this.fragmentHolder = fragmentHolder }

	fun singleActionMediaButton(singleActionMediaButton: Boolean) = apply { onMutation(); this.singleActionMediaButton = singleActionMediaButton }

	/**
	 * This setter also sets bit 1 of requiredFlags, which is the only thing addTo checks.
	 */
	fun category(category: CategoryListItem) = apply { requiredFlags.set(1); onMutation(); this.category = category }

	fun clickHandler(clickHandler: (QueueMiniButton.QueueState, CategoryTitle) -> Any) = apply { onMutation(); this.clickHandler = clickHandler }

	fun dataListener(dataListener: TitleClickListener) = apply { onMutation(); this.dataListener = dataListener }
}
