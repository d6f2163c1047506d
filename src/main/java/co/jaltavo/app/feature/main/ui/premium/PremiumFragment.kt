package co.jaltavo.app.feature.main.ui.premium

import androidx.fragment.app.Fragment
import co.jaltavo.app.feature.main.R

/**
 * The premium screen the profile opens (action_profileFragment_to_premiumFragment). The project
 * holds no premium or purchase code, so it only says that premium is not available; its toolbar
 * navigates back.
 */
class PremiumFragment : Fragment(R.layout.fragment_premium)
