package co.jaltavo.app.feature.badge.databinding

import app.ui.binding4.ListToolbarBinding

/** The badge list's binding under the name the badge screens give it (layout list_toolbar). */
typealias FragmentToolbarAndListBinding = ListToolbarBinding
