/*
 * EpoxyRecyclerView subclass that only forwards the three standard view constructors and adds no
 * behaviour of its own.
 */
package co.jaltavo.app.core.ui

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

class NoPoolEpoxyRecyclerView : EpoxyRecyclerView {
  constructor(context: Context) : this(context, null, 0)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
