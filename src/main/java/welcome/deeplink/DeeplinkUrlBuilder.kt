package welcome.deeplink

import android.content.res.Resources
import androidx.annotation.StringRes
import co.jaltavo.app.core.common.R

public object DeeplinkUrlBuilder {

  public fun buildUrl(resources: Resources, @StringRes insidePackagePathId: Int): String {
    val scheme = resources.getString(R.string.deeplink_scheme)
    val host = resources.getString(R.string.deeplink_host)
    val insidePackagePath = resources.getString(insidePackagePathId)
    // The parts are joined as read. A path starting with a slash would give a double slash.
    return "$scheme://$host/$insidePackagePath"
  }
}
