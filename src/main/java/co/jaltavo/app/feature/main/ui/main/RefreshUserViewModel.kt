/*
 * Holds the user repository and analytics tracker that MainActivity uses for login analytics.
 */
package co.jaltavo.app.feature.main.ui.main

import androidx.lifecycle.ViewModel
import co.jaltavo.app.core.analytics.AnalyticsTracker
import app.user.api.UserApi

class RefreshUserViewModel(
    val repository: UserApi,
    val analytics: AnalyticsTracker,
) : ViewModel()
